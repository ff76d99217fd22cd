package com.ts.trinax.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.MmkvStore
import app.ui.binding.ActMainBinding
import cn.jpush.android.api.JPushInterface
import com.ts.trinax.base.AppConfig
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.cart.CartViewModel
import com.ts.trinax.deeplink.DeepLinkHelper
import com.ts.trinax.home.ui.MainTabView
import com.ts.trinax.jiguang.JPushManager
import com.ts.trinax.jiguang.viewmodel.JiGuangViewModel
import com.ts.trinax.notification.NotificationDialog
import com.ts.trinax.notification.NotificationReminder
import com.ts.trinax.order.network.OrderViewModel
import com.ts.trinax.version_update.VersionUpdateDataResp
import com.ts.trinax.version_update.VersionUpdateDialog
import com.ts.trinax.version_update.VersionUpdateHelper
import com.ts.trinax.version_update.VersionUpdateModel
import com.ts.trinax.wxapi.WeChatHelper

class MainActivity : BaseActivity() {

    companion object {
    }

    /**
     * At most one update dialog is kept here: displayUpdateDialog dismisses the old one before it
     * creates the next.
     */
    private var versionUpdateDialog: VersionUpdateDialog? = null
    private val binding: ActMainBinding by lazy {
        ActMainBinding.inflate(layoutInflater)
    }

    private val fragmentAdapter by lazy {
        MainFragmentAdapter(supportFragmentManager, lifecycle)
    }

    /**
     * showPage keeps this value when SHOW_PAGE_INDEX holds a name it does not recognise.
     */
    private var currentTabIndex = 1 // 默认显示产品中心页面

    private val jiGuangViewModel by lazy {
        ViewModelProvider(this)[JiGuangViewModel::class.java]
    }

    private val versionUpdateModel by lazy {
        ViewModelProvider(this)[VersionUpdateModel::class.java]
    }

    private val orderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    private val cartViewModel by lazy {
        ViewModelProvider(this)[CartViewModel::class.java]
    }

    /**
     * The observer is registered before the request is made. A dialog opens only for a non-null
     * response that VersionUpdateHelper.shouldShowUpdate accepts.
     */
    private fun checkVersionUpdate() {
        versionUpdateModel.versionUpdateLiveData.observe(this) {
            if (it != null) {
                if (VersionUpdateHelper.shouldShowUpdate(it)) {
                    showVersionUpdate(it)
                }
            }
        }

        versionUpdateModel.requestLatestVersion()
    }

    /**
     * 初始化角标数据
     */
    private fun initData() {
        cartViewModel.cartCountsLiveData.observe(this) { updateTabBadge(2, it) }
        mineViewModel.todoNumbsLiveData.observe(this) { updateTabBadge(4, it) }
        initUnreadData()
    }

    private fun initThirdParty() {
        JPushManager.init(this)

        jiGuangViewModel.updateJGid()

        WeChatHelper.ensureRegistered(this)
    }

    private fun initUnreadData() {

        // Any tab click refetches the unread count, so the message badge is refreshed whenever the
        // user moves between tabs.
        binding.tabMain.setOnTabClickListener(object : MainTabView.OnTabClickListener {
            override fun onTabClick() {
                orderViewModel.fetchUnread()
            }
        })

        orderViewModel.fetchUnread()
        orderViewModel.unReadLiveData.observe(this) {
            // The badge is given systemMessageUnread as is, so a null response or field passes
            // null to setBadgeCount.
            binding.tabMain.setBadgeCount(it?.systemMessageUnread)
        }
    }

    private fun initView() {

        // 设置ViewPager2
        binding.vpMain.apply {
            adapter = fragmentAdapter
            // Swiping is off, so page changes come only from the tab bar's onTabSelectedCallback.
            isUserInputEnabled = false // 禁用滑动切换
            // The limit equals the page count, currently 5, so every page stays attached once it
            // is created.
            offscreenPageLimit = fragmentAdapter.itemCount
        }

        // 设置Tab点击监听
        binding.tabMain.onTabSelectedCallback = { position ->
            binding.vpMain.setCurrentItem(position, false)
        }

        // 默认选中首页
        binding.tabMain.clickTab(0)
    }

    /**
     * Called on every onResume, so the three badge counts are reloaded each time the screen
     * returns to the foreground.
     */
    private fun refreshData() {
        refreshOrders()
        cartViewModel.getCartCount()
        mineViewModel.getTodoNumbs()
    }

    fun refreshOrders() {
        orderViewModel.fetchUnread()
    }

    /**
     * A null count is shown as 0.
     */
    fun updateTabBadge(index: Int, count: Int?) {
        binding.tabMain.setTabBadge(index, count ?: 0)
    }

    private fun displayUpdateDialog(version: VersionUpdateDataResp) {
        // The previous dialog is dismissed first, so repeated responses do not stack dialogs.
        versionUpdateDialog?.dismiss()
        versionUpdateDialog = null
        versionUpdateDialog = VersionUpdateDialog(this, version)
        versionUpdateDialog?.show()
        // Read back by VersionUpdateHelper.shouldShowUpdate, which skips the same version for a day.
        MmkvStore.putString("KEY_LAST_SHOW_BEAN", VersionUpdateHelper.gson.toJson(VersionUpdateHelper.CheckVersionBean(version.buildVersion.orEmpty(), System.currentTimeMillis())))
    }

    private fun showVersionUpdate(version: VersionUpdateDataResp) {
        displayUpdateDialog(version)
    }

    private fun requestNotificationPermission() {
        // The system permission request runs only if the reminder is needed and the user confirms
        // in NotificationDialog, which passes true.
        if (NotificationReminder.isReminderNeeded(this)) {
            NotificationDialog(this) {
                if (it) {
                    NotificationReminder.requestPermission(this)
                }
            }.show()
        }
    }

    private fun handleDeepLink() {
        // The URI is cleared after it is handled, so a later onCreate does not replay the same
        // link.
        DeepLinkHelper.currentUri?.let { uri ->
            DeepLinkHelper.handleDeepLink(uri)
            DeepLinkHelper.currentUri = null
        }
    }

    override fun onBackPressed() {
        // A fragment can block the back press by returning false from isBackPressEnabled. A null
        // fragment makes the comparison false, so the default back handling runs.
        val currentFragment = fragmentAdapter.getFragment(binding.vpMain.currentItem)
        if (currentFragment?.isBackPressEnabled() == false) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before showPage, so a tab requested by the intent overrides the default
        // clickTab(0).
        setContentView(binding.root)
        initData()
        initView()
        showPage(intent)
        initThirdParty()
        requestNotificationPermission()
        handleDeepLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showPage(intent)
    }

    /** The tab named by SHOW_PAGE_INDEX, on a new intent and on the one that created the screen. */
    private fun showPage(intent: Intent) {
        // Example: "shopCar" sets AppConfig.home to "shopCar" and clicks tab 2. An unknown value
        // such as "foo" clicks currentTabIndex again. A blank or missing extra does nothing.
        intent.getStringExtra("SHOW_PAGE_INDEX")?.let { index ->
            if (index.isNotBlank()) {
                currentTabIndex = when (index) {
                    "home" -> {
                        AppConfig.home = "home"
                        0
                    }

                    "product" -> {
                        AppConfig.home = "product"
                        1
                    }

                    "shopCar" -> {
                        AppConfig.home = "shopCar"
                        2
                    }

                    "message" -> {
                        AppConfig.home = "message"
                        3
                    }

                    "mine" -> {
                        AppConfig.home = "mine"
                        4
                    }

                    else -> currentTabIndex
                }
                binding.tabMain.clickTab(currentTabIndex)
                // The extra is blanked after use, so a later call on the same intent does not
                // switch tabs again.
                intent.putExtra("SHOW_PAGE_INDEX", "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception from clearing the launcher badge is swallowed, so the resume work below
        // still runs.
        try {
            JPushInterface.setBadgeNumber(this, 0)
        } catch (e: Exception) {
        }

        checkVersionUpdate()
        refreshData()
    }
}
