/*
 * Lists the users related to one enterprise and reloads them through the view model on each
 * resume. The LiveData observer hands each result to the RecyclerView's adapter. For every row,
 * the adapter shows the verification state, name, role, phone and mail. Tapping the phone number
 * dials it.
 */
package com.ts.trinax.enterprise.fragment

import android.content.Context
import android.graphics.Color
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
import com.ts.trinax.enterprise.EnterpriseViewModel
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers
import app.ui.IntentRouter
import app.ui.binding.EnterpriseRelativeUsersBinding
import app.ui.binding.ItemEnterpriseRelativeUsersBinding

class EnterpriseRelationFragment: BaseFragment() {
    // 企业ID
    private val enterpriseId: String by lazy { arguments?.getString("ARGS_ENTERPRISE_ID") ?: "" }

    private val binding: EnterpriseRelativeUsersBinding by lazy { EnterpriseRelativeUsersBinding.inflate(layoutInflater) }
    private val viewModel: EnterpriseViewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }

    override fun onResume() {
        super.onResume()
        viewModel.getRelativeUsersInEnterprise(enterpriseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the observer before the adapter exists works because LiveData delivers only
        // once the view lifecycle is started. By then onViewCreated has returned and setupList has
        // attached the adapter.
        observeUsers()
        setupList()
    }

    private fun observeUsers() {
        viewModel.getRelativeUsersLiveData().observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? RelativeUsersAdapter)?.submitList(it)
        }
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = RelativeUsersAdapter().apply {
            // With the empty view enabled, an empty list shows layout_production_empty instead of
            // rows.
            isEmptyViewEnable = true
            setEmptyViewLayout(binding.recyclerView.context, R.layout.layout_production_empty)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Binds EnterpriseRelativeUsers items, whose nullable item parameter is handled with safe
     * calls throughout.
     */
    class RelativeUsersAdapter : BaseQuickAdapter<EnterpriseRelativeUsers, RelativeUsersAdapter.RelativeUserViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RelativeUserViewHolder {
            return RelativeUserViewHolder(ItemEnterpriseRelativeUsersBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: RelativeUserViewHolder, position: Int, item: EnterpriseRelativeUsers?) {
            holder.binding.also {
                // Only the exact string "1" counts as verified. A null item, a null flag or any
                // other value shows the grey not-verified state.
                if (item?.isChecked == "1") {
                    it.tvVerify.setText(R.string.enterprise_client_verify)
                    it.tvVerify.setTextColor(Color.parseColor("#1BBE6B"))
                    it.vPoint.setBackgroundResource(R.drawable.shape_1bbe6b_point)
                } else {
                    it.tvVerify.setText(R.string.enterprise_client_not_verify)
                    it.tvVerify.setTextColor(Color.parseColor("#808080"))
                    it.vPoint.setBackgroundResource(R.drawable.shape_808080_point)
                }
                it.tvName.text = item?.userName
                it.tvRole.text = item?.getRoleString()
                it.tvPhone.text = item?.mobile
                it.tvMail.text = item?.userEmail

                // The listener is reset on every bind, so a recycled row dials the number of the
                // item it currently shows.
                it.tvPhone.setOnClickListener { view -> dialMobile(item, view) }
            }
        }

        class RelativeUserViewHolder(val binding: ItemEnterpriseRelativeUsersBinding) : RecyclerView.ViewHolder(binding.root)

        companion object {
            private fun dialMobile(users: EnterpriseRelativeUsers?, v: View) {
                // A null user or null mobile dials an empty string.
                IntentRouter.dialPhone(users?.mobile ?: "")
            }
        }
    }
}
