/*
 * Shows an enterprise's addresses in a list and lets the user add one, open one for editing, or
 * delete one after confirming. The fragment reads the enterprise id from its arguments, asks the
 * view model for the list on every resume, and feeds the observed list into the adapter. Tapping a
 * row's delete area stores its id in a shared field and opens a confirmation dialog. On confirm
 * the view model deletes that id, and the observed deleted id removes the row and reloads the
 * list.
 */
package com.ts.trinax.enterprise.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.EnterpriseAddressDeleteDialog
import com.ts.trinax.enterprise.EnterpriseViewModel
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import app.ui.ActivityProvider
import app.ui.IntentRouter
import app.ui.TextFormatUtils
import app.ui.binding.FragEnterpriseAddressBinding
import app.ui.binding.ItemEnterpriseShippingAddressBinding

class EnterpriseAddressFragment : BaseFragment() {

    /**
     * A missing argument gives an empty id, which is still used for loading and for the add
     * screen.
     */
    private val enterpriseId: String by lazy { arguments?.getString("ARGS_ENTERPRISE_ID")?:"" }

    /**
     * Created once per fragment instance because of the lazy delegate, so every onCreateView
     * returns this same root.
     */
    private val binding: FragEnterpriseAddressBinding by lazy { FragEnterpriseAddressBinding.inflate(layoutInflater) }

    private val viewModel: EnterpriseViewModel by lazy {
        ViewModelProvider(this)[EnterpriseViewModel::class.java]
    }

    private val addressAdapter: AddressAdapter by lazy {
        // The delete callback only remembers the id, because the dialog's confirm handler reads it
        // later.
        AddressAdapter({addressId ->
            selectedAddressId = addressId
            showDeleteDialog()
        }, {
            // The edit callback uses "SHIPPING" as the address type when the item or its type is
            // null.
            context?.let { context ->
                IntentRouter.openAddAddress(context, enterpriseId, it?.addressType ?: "SHIPPING", it)
            }
        })
    }

    /**
     * Shared by the adapter's delete callback and the dialog, so a confirm deletes whichever id
     * was tapped last.
     */
    private var selectedAddressId = ""

    private val deleteDialog: EnterpriseAddressDeleteDialog by lazy {
        // Bound to whatever activity is on top when first used; only a confirmed result starts
        // deletion.
        EnterpriseAddressDeleteDialog(ActivityProvider.getTopActivityOrApp() ){ confirmed ->
            if (confirmed)
                viewModel.deleteAddress(selectedAddressId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, including on return from the add or edit
        // screen.
        viewModel.getEnterpriseAddressList( enterpriseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
        initRecyclerView()
    }

    private fun initLiveData(){
        // LiveData delivers only once the view lifecycle is started, so the adapter set in
        // initRecyclerView is already attached when this cast runs.
        viewModel.getAddressListLiveData().observe(viewLifecycleOwner ){
            (binding.rv.adapter as? AddressAdapter)?.submitList(it)
        }

        viewModel.getDeleteAddressIdLiveData().observe(viewLifecycleOwner ){
            // Removes the matching row at once; if no row matches, nothing is removed. The list is
            // then reloaded either way.
            addressAdapter.items.firstOrNull { item -> item.addressId == it }?.let { bean->
                addressAdapter.remove(bean)
            }
            viewModel.getEnterpriseAddressList( enterpriseId)
        }

    }

    private fun initRecyclerView(){
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = addressAdapter
        context?.let {
            // Shown in place of rows when the list is empty.
            addressAdapter.isEmptyViewEnable = true
            addressAdapter.setEmptyViewLayout(it, R.layout.layout_production_empty)
        }

        // Opens the add screen with no existing address.
        binding.tvAdd.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                context?.let { context ->
                    IntentRouter.openAddAddress(context, enterpriseId)
                }
            }
        })
    }

    private fun showDeleteDialog() {
        // Skips showing if already visible, so repeated taps do not stack dialogs; any exception
        // from show is printed, not thrown.
        try {
            if (!deleteDialog.isShowing) {
                deleteDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    class AddressAdapter(
        val deleteCallback: (addressId: String) -> Unit,
        private val onItemClick: (EnterpriseAddressItemBean?)->Unit

    ) :
        BaseQuickAdapter<EnterpriseAddressItemBean, AddressAdapter.AddressViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): AddressViewHolder {
            return AddressViewHolder(
                ItemEnterpriseShippingAddressBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int, item: EnterpriseAddressItemBean?) {
            // Listeners are set on every bind so they capture the item now bound to this recycled
            // holder.
            holder.viewBinding.content.setOnClickListener {
                onItemClick(item)
            }

            // The badge appears only when isDefault is exactly 1.
            holder.viewBinding.tvDefault.visibility = if (item?.isDefault == 1) View.VISIBLE else View.GONE
            // Parts are joined with no separators and null parts become empty, so province "A",
            // city "B", a null area and detail "5 Rd" give "AB5 Rd".
            holder.viewBinding.tvEnterpriseName.text = "${item?.province?.name?:""}${item?.city?.name?:""}${item?.area?.name?:""}${item?.detailAddress?:""}"
            holder.viewBinding.tvUserName.text= item?.recipientName
            holder.viewBinding.tvPhone.text = TextFormatUtils.maskPhone(item?.recipientPhone, false)
            holder.viewBinding.right.setOnClickListener(object : ThrottledClickListener(){
                override fun onThrottledClick(v: View) {
                    // A null item or id sends an empty string as the id to delete.
                    deleteCallback(item?.addressId ?: "")
                }
            })

        }

        class AddressViewHolder(val viewBinding: ItemEnterpriseShippingAddressBinding) : RecyclerView.ViewHolder(viewBinding.root)
    }

}
