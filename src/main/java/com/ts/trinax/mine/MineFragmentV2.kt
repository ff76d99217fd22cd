/*
 * Shows the user's "mine" screen: a profile header, red-dot counters and a menu of entries that
 * each open another page. onViewCreated wires the menu clicks and registers observers on three
 * MineViewModel LiveData streams. onStart then asks the view model for follow-up users, user info
 * and to-do counts, so each return to the screen refreshes the data. The user-info observer
 * decides which menu entries are shown, reading internal-user status and permission codes from
 * UserInfoCache. Each click handler opens a native page or a web view through IntentRouter, taking
 * the URL from ApiUrls for web pages.
 */
package com.ts.trinax.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MineV2Binding
import app.ui.IntentRouter
import com.bumptech.glide.Glide
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.home.HomeNoticeDialog
import com.ts.trinax.home.MainActivity
import com.ts.trinax.wxapi.WeChatHelper

/**
 * 功能：我的页面 V2 版本（ViewBinding）
 */
class MineFragmentV2 : BaseFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, so every
     * onCreateView call for this fragment instance returns the same binding root.
     */
    private val binding by lazy { MineV2Binding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the view model and its LiveData
     * live in the fragment's ViewModelStore rather than in the activity's.
     */
    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }

    private val mHomeNoticeDialog: HomeNoticeDialog by lazy {
        HomeNoticeDialog(requireContext())
    }

    /**
     * The passed inflater and container are not used; the view comes from the lazy binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * The three requests run on every start, not just the first. Results arrive through the
     * observers registered in initData, which onViewCreated has already run by this point.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getFollowUpUser()
        viewModel.getUserInfo()
        viewModel.getTodoNumbs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before the first onStart triggers the loads, so no
        // result arrives without an observer.
        bindClickListeners()
        initData()
    }

    /**
     * 根据权限缓存更新菜单项可见性
     */
    private fun refreshMenuVisibility() = with(binding) {
        // Each entry maps to one permission code. A missing permission sets GONE rather than
        // INVISIBLE, so the row gives up its space. This is called from the user-info observer, so
        // visibility follows the cached permissions each time user info is delivered.
        itemMineRequisition.visibility = if (UserInfoCache.hasPermission("APP_MY_REQUIRE_ORDER_BTN")) View.VISIBLE else View.GONE
        itemMineOrder.visibility = if (UserInfoCache.hasPermission("APP_MY_INTENT_ORDER_BTN")) View.VISIBLE else View.GONE
        itemMineChannelOrder.visibility = if (UserInfoCache.hasPermission("APP_MY_QUICK_ORDER_BTN")) View.VISIBLE else View.GONE
        itemMineContract.visibility = if (UserInfoCache.hasPermission("APP_MY_CONTRACT_BTN")) View.VISIBLE else View.GONE
        itemMineShipments.visibility = if (UserInfoCache.hasPermission("APP_MY_DELIVER_BTN")) View.VISIBLE else View.GONE
        itemMineInvoice.visibility = if (UserInfoCache.hasPermission("APP_INVOICE_QUERY")) View.VISIBLE else View.GONE
        itemMineFinancial.visibility = if (UserInfoCache.hasPermission("APP_FINANCE_MANAGE_PAGE")) View.VISIBLE else View.GONE
    }

    private fun initData() = with(binding) {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added for a new view.
        viewModel.dealUserLiveData.observe(viewLifecycleOwner) {
            // A null value leaves the follow-up badge as it was.
            if (it != null) {
                val total = it.total
                // The display is capped at two digits. A total of 150 shows "99+", 7 shows "7",
                // and 0 sets the text "0" but hides the badge.
                if (total > 99) tvMyFollowupRedDot.text = "99+"
                else tvMyFollowupRedDot.text = total.toString()
                tvMyFollowupRedDot.visibility = if (total > 0) View.VISIBLE else View.GONE
            }
        }
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // The value may be null; the name text is then set to null and the avatar load
            // receives a null model.
            tvName.text = it?.userName
            if (it?.headImg.isNullOrEmpty()) {
                Glide.with(this@MineFragmentV2).load(it?.headImg)
                    .placeholder(R.drawable.ic_avatar_placeholder2)
                    .into(ivAvatar)
            } else Glide.with(this@MineFragmentV2).load(it?.headImg).into(ivAvatar)

            // 更新企业入驻文案
            if (UserInfoCache.isInternalUser()) {
                // Internal users get the client-list icon and label on the enterprise row. Other
                // users get the bind-enterprise variant, and only they are checked for the cockpit
                // permission below.
                iconBindEnterprise.setImageResource(R.drawable.ic_mine_my_clients)
                tvMineEnterprise.setText(R.string.enterprise_my_client_list)
            } else {
                iconBindEnterprise.setImageResource(R.drawable.ic_mine_bind_enterprise)
                tvMineEnterprise.setText(R.string.enterprise_bind_list_title)
                // Searches the cached user's permission list for APP_COCKPIT_PAGE. A null user or
                // permission list yields null, which leaves the dashboard row unchanged.
                val permission = UserInfoCache.getUserInfo()?.permissions?.firstOrNull { data -> data.permissionCode == "APP_COCKPIT_PAGE" }
                if (permission != null) itemMineDashboard.visibility = View.VISIBLE
            }

            // 更新我的用户 & 我的跟进用户显示
            itemMyUsers.visibility = if (UserInfoCache.isInternalUser()) View.VISIBLE else View.GONE
            // Both user rows use the same internal-user check, so they are always shown or hidden
            // together.
            itemMyFollowupUsers.visibility = if (UserInfoCache.isInternalUser()) View.VISIBLE else View.GONE

            // 根据权限控制各菜单项可见性
            refreshMenuVisibility()
        }
        viewModel.todoNumbsLiveData.observe(viewLifecycleOwner) {
            // The raw count is also passed to the MainActivity tab badge at index 4. Under any
            // other host activity, only the local badge updates.
            if (activity is MainActivity) (activity as MainActivity).updateTabBadge(4, it)
            // The same cap applies here: 100 shows "99+" and 99 shows "99".
            if (it > 99) tvMineTodoRedDot.text = "99+"
            else tvMineTodoRedDot.text = "$it"
            tvMineTodoRedDot.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every listener passes the clicked view on, but the handlers use only the fragment context.
     */
    private fun bindClickListeners() = with(binding) {
        itemMineRequisition.setOnClickListener { openRequisitionPage(it) }
        itemMineDashboard.setOnClickListener { openDashboard(it) }
        itemMyUsers.setOnClickListener { openMyUsers(it) }
        itemMyFollowupUsers.setOnClickListener { openFollowupUsers(it) }
        itemMineOperationGuide.setOnClickListener { openOperationGuide(it) }
        itemMineFaq.setOnClickListener { openFaq(it) }
        itemMineSetting.setOnClickListener { openSettings(it) }
        itemMineOrder.setOnClickListener { openOrderList(it) }
        itemMineEnterprise.setOnClickListener { openEnterpriseList(it) }
        itemMineContract.setOnClickListener { openContractList(it) }
        itemMineFinancial.setOnClickListener { openFinancialPage(it) }
        itemMineShipments.setOnClickListener { openShipmentPage(it) }
        itemMineFavorite.setOnClickListener { openProductFavorites(it) }
        itemMineContentFavorite.setOnClickListener { openContentFavorites(it) }
        itemMineShare.setOnClickListener { shareAppToWeChat(it) }
        itemMineToDo.setOnClickListener { openTodoList(it) }
        itemMineInvoice.setOnClickListener { openInvoicePage(it) }
        itemMineChannelOrder.setOnClickListener { openQuickOrderList(it) }
    }

    private fun openFaq(view: View) {
        // context is null once the fragment is detached, and in that case the click does nothing.
        context?.let {
            IntentRouter.openPrivacyPage(it)
        }
    }

    private fun openContentFavorites(view: View) {
        context?.let {
            IntentRouter.openFavorites(it)
        }
    }

    private fun openTodoList(view: View) {
        context?.let {
            // Web-backed entries open a generic web view. The URL is read from ApiUrls at click
            // time, not when the fragment is created.
            IntentRouter.openWebView(it, ApiUrls.getTodoListUrl())
        }
    }

    private fun openProductFavorites(view: View) {
        context?.let {
            IntentRouter.openProductFavorites(it)
        }
    }

    private fun openOperationGuide(view: View) {
        context?.let {
            IntentRouter.openHelpCenter(it)
        }
    }

    private fun openOrderList(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getOrderListUrl())
        }
    }

    private fun openInvoicePage(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getInvoiceListUrl())
        }
    }

    private fun openContractList(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getContractListUrl())
        }
    }

    private fun openDashboard(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getCockpitUrl())
        }
    }

    private fun openEnterpriseList(view: View) {
        context?.let {
            IntentRouter.openEnterpriseList(it)
        }
    }

    private fun openSettings(view: View) {
        context?.let {
            IntentRouter.openSettings(it)
        }
    }

    private fun openQuickOrderList(view: View) {
        context.let {
            IntentRouter.openWebView(requireContext(), ApiUrls.getQuickOrderListUrl())
        }
    }

    private fun openShipmentPage(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getDispatchListUrl())
        }
    }

    private fun openFinancialPage(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getFinancialUrl())
        }
    }

    private fun openRequisitionPage(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getRequisitionListUrl())
        }
    }

    private fun openMyUsers(view: View) {
        context?.let {
            IntentRouter.openEnterpriseSearch(it)
        }
    }

    private fun openFollowupUsers(view: View) {
        context?.let {
            IntentRouter.openWebView(it, ApiUrls.getFollowUserUrl())
        }
    }

    /**
     * Asks for confirmation through WeChatHelper, then shares to a chat rather than the timeline.
     * The share uses the launcher icon as its thumbnail and an empty description.
     */
    private fun shareAppToWeChat(view: View) {
        context?.let {
            // The download address from getDownloadPageUrl() is used both as the shared URL and inside
            // the tips text, so the two always match.
            WeChatHelper.confirmAndShareUrl(
                context = it,
                message = getString(R.string.wechat_share_confirm_tips),
                url = WeChatHelper.getDownloadPageUrl(),
                description = "",
                title = "我正在使用至尊宝App，感觉不错，你也来试试吧!地址:${WeChatHelper.getDownloadPageUrl()}",
                thumbBitmap = WeChatHelper.loadBitmapResource(it, R.mipmap.ic_launcher),
                isTimeline = false
            )
        }
    }

}
