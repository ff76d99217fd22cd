/*
 * Shows the user's cart as a paged, pull-to-refresh list, keeps a running total and count for the
 * checked rows, and sends row taps to product detail, intent-order or delete flows. Data comes
 * from CartViewModel LiveData into the adapter, and every list or selection change ends in
 * updateSummary, which refreshes the amount, the count label, the select-all box and the submit
 * button. The intent-order flow takes two steps: applySelectedItem stores the row and requests
 * product detail, then the detail observer builds the order dialog from that stored row and clears
 * it.
 */
package com.ts.trinax.cart

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.cart.model.CartItemBean
import com.ts.trinax.home.MainActivity
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.order.CreateOrderDialogV2
import com.ts.trinax.order.PriceFormatUtil
import com.ts.trinax.order.entity.WebInfoBean
import com.ts.trinax.production.ProductionViewModel
import app.ui.ActivityProvider
import app.ui.Base64Utils
import app.ui.DensityUtils
import app.ui.IntentRouter
import app.ui.ToastHelper
import app.ui.binding.FragCartBinding
import java.math.BigDecimal

class CartFragment : BaseFragment() {

    /**
     * 当前选中的购物车数据bean
     */
    private var selectedItem: CartItemBean? = null
    private var orderDialog: CreateOrderDialogV2? = null
    /**
     * Last total computed by updateSummary; the submit handler checks this value, so it is only as
     * current as the latest updateSummary call.
     */
    private var totalAmount = BigDecimal(0)

    private val binding by lazy {
        FragCartBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the hosting activity rather than this fragment, and null if first read while no
     * activity is attached.
     */
    private val productionViewModel by lazy { activity?.let { ViewModelProvider(it)[ProductionViewModel::class.java] } }
    private val viewModel by lazy { ViewModelProvider(this)[CartViewModel::class.java] }
    private val adapter by lazy {
        CartAdapter { type, item ->
            when (type) {
                // 打开详情
                0 -> {
                    if (item.admittanceToDetail()) {
                        context?.let {
                            IntentRouter.openProductionDetail(it, item.productId, item.productCategory)
                        }
                    }
                }

                // 意向单
                1 -> {
                    applySelectedItem(item)
                }

                // 删除
                2 -> {
                    // A null cart id becomes an empty string. The id is kept in a field because
                    // the lazily built dialog's callback reads it only when the user confirms.
                    pendingDeleteId = item.cartId ?: ""
                    deleteDialog.show()
                }

                // 更新合计
                3 -> {
                    updateSummary()
                }
            }
        }
    }

    private var pendingDeleteId = ""
    private val deleteDialog by lazy {
        // Built once, on the first delete tap, against whatever activity is on top at that moment.
        CartDeleteDialog(ActivityProvider.getTopActivityOrApp()) { deleted ->
            if (deleted) {
                viewModel.delCart(pendingDeleteId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page one and re-checks the submit permission on every resume, not just once
        // when the view is created.
        viewModel.queryCartByPage(true)
        updateSubmitVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initRecyclerView()
        initViews()
    }

    /**
     * Unavailable rows are dropped from the selection first, so they count neither in the total
     * nor in the selected count.
     */
    private fun updateSummary() {
        adapter.removeUnavailableSelections()
        var total = BigDecimal.valueOf(0)
        adapter.getSelectedItems().forEach {
            val itemTotal = if (UserInfoCache.isInternalUser()) {
                // Internal users are priced by avgPrice parsed from text. A null or unparseable
                // value counts as 0.0, so that row adds nothing to the total.
                val avgPrice = it.avgPrice?.toDoubleOrNull() ?: 0.0
                PriceFormatUtil.computeTotal(it.quantityW, avgPrice)
            } else {
                PriceFormatUtil.computeTotal(it.quantityW, it.referencePrice)
            }
            total = total.add(itemTotal)
        }
        totalAmount = total
        val amountText = PriceFormatUtil.formatDecimal(total)
        binding.tvAmountInTotal.text = PriceFormatUtil.buildPriceText(amountText, BaseApplication.instance.applicationContext, 18)

        val countsString = adapter.getSelectedIds().size.toString()
        val fullText = getString(R.string.cart_has_selected, countsString)
        // The count is found by its first occurrence in the formatted text so that only those
        // characters are coloured.
        val start = fullText.indexOf(countsString)
        val end = start + countsString.length
        val ssb = SpannableString(getString(R.string.cart_has_selected, countsString))
        val color = Color.parseColor("#008BD6")
        ssb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHasSelected.text = ssb
        // Checked only when something is selected and every enabled row is selected. For example,
        // 3 enabled rows with 3 selected gives checked, 3 with 2 gives unchecked, and an empty
        // list gives unchecked.
        val shouldChecked = adapter.items.isNotEmpty() && adapter.getSelectedIds().isNotEmpty() && adapter.getSelectedIds().size == adapter.getEnabledItems().size
        if (shouldChecked != binding.cbSelectAll.isChecked) {
            binding.cbSelectAll.isChecked = shouldChecked
        }
        binding.tvSubmit.isEnabled = adapter.getSelectedIds().isNotEmpty()
    }

    private fun updateSubmitVisibility() {
        binding.tvSubmit.visibility = if (UserInfoCache.hasPermission("APP_INTENT_ORDER_CREATE_BTN")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initData() {
        viewModel.cartListLiveData.observe(viewLifecycleOwner) {
            // The empty view is switched on only after the first response, so it does not show
            // while the first load is in flight.
            adapter.isEmptyViewEnable = true
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Page 1 replaces the list and later pages append. Null records leave the list as it
            // is, but the refresh spinners still stop and the summary is still recomputed.
            it?.records?.let { list ->
                if (viewModel.page == 1) {
                    adapter.submitList(list)
                } else {
                    adapter.addAll(list)
                }
            }

            updateSummary()
        }

        viewModel.cartCountsLiveData.observe(viewLifecycleOwner){
            (activity as? MainActivity)?.updateTabBadge(2,it)
            binding.tvCartQuantity.text = getString(R.string.cart_amount,it.toString())
        }

        viewModel.delCartLiveData.observe(viewLifecycleOwner) {
            viewModel.queryCartByPage(true)
        }
        (activity as? BaseActivity)?.let { act ->
            productionViewModel?.productionDetailLiveData?.observe(viewLifecycleOwner) { detail ->
                if (selectedItem == null) return@observe
                orderDialog?.dismiss()
                orderDialog = null
                val cartId = selectedItem?.cartId
                val bean = WebInfoBean(
                    power = selectedItem?.power,
                    unit = if (PriceFormatUtil.isAspPurchase(selectedItem)) "片" else "瓦",
                    num = selectedItem?.quantityP.toString(),
                    totalWatts = selectedItem?.quantityW.toString(),
                    asp = selectedItem?.avgPrice,
                    netPrice = selectedItem?.netPrice,
                    otherCostPrice = selectedItem?.otherCostPrice,
                    customizedScenario = selectedItem?.customizedScenario
                )
                // Cleared before the dialog opens, so later detail emissions are ignored until the
                // next intent-order tap.
                selectedItem = null
                orderDialog = CreateOrderDialogV2(act,cartId,bean) {
                    // The cart is reloaded from page one when the dialog reports back.
                    viewModel.queryCartByPage(true)
                }
                orderDialog?.buttonType = "BUTTON_TYPE_SHOW_AFFIRM"
                orderDialog?.show()
            }
        }

    }

    private fun initRecyclerView() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.queryCartByPage(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.queryCartByPage(false)
        }
        binding.rvCart.layoutManager = LinearLayoutManager(context)
        binding.rvCart.adapter = adapter
        context?.let {
            // Starts disabled and is turned on by the cart list observer.
            adapter.isEmptyViewEnable = false
            adapter.setEmptyViewLayout(it, R.layout.layout_production_empty)
        }
    }

    private fun initViews() {
        //padding
        binding.tvCartQuantity.setPadding(
            0, ImmersionBar.getStatusBarHeight(BaseApplication.instance.applicationContext) + DensityUtils.toPixels(24),
            0, DensityUtils.toPixels(11)
        )
        
        binding.tvCartQuantity.text = getString(R.string.cart_amount, "0")
        binding.cbSelectAll.setOnClickListener {
            // The click has already toggled the box, so its new state decides whether all rows are
            // selected or cleared.
            adapter.selectAll(binding.cbSelectAll.isChecked)
            updateSummary()
        }
        binding.tvSubmit.setOnClickListener {
            context?.let {
                // Strict comparison: a total of exactly MAX_TOTAL_AMOUNT is allowed through, and
                // anything above it only shows a toast.
                if (totalAmount > MAX_TOTAL_AMOUNT) {
                    ToastHelper.showToast("单笔意向合计金额不能超过千亿，请拆成多笔意向再进行下单哦~")
                } else {
                    // The selected ids are serialised as a JSON array, Base64-encoded and passed
                    // as the cartList query value of the web page path.
                    val cartIdFormat = Gson().toJson(adapter.getSelectedIds())
                    val path = "?cartList=" + Base64Utils.encode(cartIdFormat.toByteArray())
                    IntentRouter.openWebViewWithPath(it, path)
                }
            }
        }
        // Runs once before any data arrives, so the labels read zero and submit starts disabled.
        updateSummary()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * 打开意向单弹窗
     */
    private fun applySelectedItem(item: CartItemBean?) {
        selectedItem = item
        // Missing ids are sent as empty strings. The reply arrives through the
        // productionDetailLiveData observer set up in initData.
        productionViewModel?.requestProductionDetail(item?.productId ?: "", item?.productCategory ?: "")
    }

    companion object {
        /**
         * 1E12 is one trillion, the cap the submit handler checks against.
         */
        val MAX_TOTAL_AMOUNT = BigDecimal(1E12)
    }

}
