/*
 * Builds the home screen from HomeViewModel and MineViewModel LiveData: banners, a notice strip, a
 * shortcut menu, new and hot products, recommendations and help categories. onViewCreated
 * registers the observers in initData and then wires adapters and clicks in initView. onResume
 * starts the loads, with separate guest and signed-in paths. The menu state lives in menuItems and
 * menuExpanded: buildMenu fills it, and setMenuItems and updateMenuView render it. The pop-notice
 * dialog is created once, reused, and its banner follows onStart, onStop and onDestroy, while
 * shownPopNoticeIds remembers notices already confirmed as read.
 */
package com.ts.trinax.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.utils.Log
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.common.CommonConfirmDialog
import com.ts.trinax.home.adapter.HomeNewProductAdapter
import com.ts.trinax.home.model.HomeBannerBean
import com.ts.trinax.home.model.HomeDownloadCategory
import com.ts.trinax.home.model.NoticeRespBean
import com.ts.trinax.login.guest.GuestFeatureGuard
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.MineViewModel
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.wxapi.WeChatHelper
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.indicator.CircleIndicator
import app.ui.dp
import app.ui.IntentRouter
import app.ui.binding.HomeFragBinding
import app.ui.binding.ItemHomeHelpCategoryBinding
import app.home.HomeBannerAdapter
import app.home.NoticeBannerAdapter
import app.home.NoticeBannerAdapter2
import app.home.ProductAdapter
import app.home.RecommendationAdapter

class HomeFragment : BaseFragment() {

    companion object

    /**
     * Lazy at fragment level, so the same binding instance is kept for the fragment's lifetime,
     * and each onCreateView returns that same root.
     */
    private val binding by lazy { HomeFragBinding.inflate(layoutInflater) }

    /**
     * The callback receives the dialog's notice type. Only "DISCLAIMER", set by the agreement
     * observer, opens the power-of-attorney page; a "quickOrder" notice only closes.
     */
    private val mHomeNoticeDialog by lazy {
        HomeNoticeDialog(requireContext()) {
            if (it == "DISCLAIMER") {
                IntentRouter.openWebView(requireContext(), ApiUrls.getPowerOfAttorneyUrl())
            }
        }
    }
    /**
     * Shown by handleChannelOrderClick when a non-internal user has not completed real-name
     * authentication. Confirming opens the identity authentication page.
     */
    private val identityAuthNoticeDialog by lazy {
        CommonConfirmDialog.Builder(requireContext())
            .setContent("请完善实名信息后，再尝试提交哦~")
            .setConfirmText("去实名认证")
            .setConfirmListener {
                IntentRouter.openWebView(requireContext(), ApiUrls.getIdentityAuthUrl())
            }
            .build()
    }
    /**
     * The full list last passed to setMenuItems. updateMenuView decides how much of it is
     * displayed, depending on menuExpanded.
     */
    private var menuItems: List<CustomEnum> = emptyList()
    private var menuExpanded = false
    /**
     * ViewModelProvider(this) scopes both view models to this fragment, not to the hosting
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    private val mineViewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }
    /**
     * A null entity still opens product detail, with null id and category. context?.let skips
     * navigation once the fragment is detached.
     */
    private val homeNewProductAdapter by lazy {
        HomeNewProductAdapter(viewLifecycleOwner) {
            context?.let { ctx ->
                IntentRouter.openProductionDetail(
                    ctx,
                    it?.productId,
                    it?.productCategory
                )
            }
        }
    }
    private val homeHotProductAdapter by lazy {
        ProductAdapter()
    }
    private val homeRecommendationAdapter by lazy {
        RecommendationAdapter()
    }
    private val mPopNoticeBannerAdapter by lazy {
        NoticeBannerAdapter2(emptyList())
    }
    /**
     * Created on the first non-empty pop-notice emission and reused afterwards.
     */
    private var popNoticeDialog: PopNoticeDialog? = null
    /**
     * Ids the server confirmed as read through the pop-notice-read LiveData. Duplicates are not
     * added.
     */
    private val shownPopNoticeIds = arrayListOf<Int>()

    /**
     * Internal users go straight to the quick-order page. Other users need authRealName == true,
     * and missing user info counts as not authenticated. Only then is getCanQuickOrder called; its
     * answer arrives in the quick-order observer in initData, which continues the chain.
     */
    private fun handleChannelOrderClick() {
        if (UserInfoCache.isInternalUser()) {
            IntentRouter.openWebView(requireContext(), ApiUrls.getCreateQuickOrderUrl())
        } else {
            val userInfo = UserInfoCache.getUserInfo()
            if (userInfo?.authRealName != true) {
                identityAuthNoticeDialog.show()
            } else {
                viewModel.getCanQuickOrder()
            }
        }
    }

    /**
     * A guest session gets a fixed enterprise and demand pair, plus the two WeChat entries when
     * WeChat is installed, and returns before any permission check. Otherwise the add order is the
     * display order. For example, a non-internal user holding only APP_MY_DELIVER_BTN, with WeChat
     * installed, gets enterprise, shipment, ZHIZUNTANG and TIANHECHA.
     */
    private fun buildMenu() {
        val menuItems = mutableListOf<CustomEnum>()
        if (GuestSessionStore.isGuestAuthenticated()) {
            menuItems.add(CustomEnum.MENU_TYPE_ENTERPRISE)
            menuItems.add(CustomEnum.MENU_TYPE_DEMAND)
            if (WeChatHelper.isWeChatInstalled(BaseApplication.instance.applicationContext)) {
                menuItems.add(CustomEnum.MENU_TYPE_ZHIZUNTANG)
                menuItems.add(CustomEnum.MENU_TYPE_TIANHECHA)
            }
            setMenuItems(menuItems)
            return
        }
        if (!UserInfoCache.isInternalUser()) {
            menuItems.add(CustomEnum.MENU_TYPE_ENTERPRISE)

            if (UserInfoCache.hasPermission("APP_REQUIRE_ORDER_CREATE_BTN")) {
                menuItems.add(CustomEnum.MENU_TYPE_DEMAND)
            }
        }
        if (UserInfoCache.hasPermission("APP_MY_INTENT_ORDER_BTN")) {
            menuItems.add(CustomEnum.MENU_TYPE_INTERTION)
        }
        if (UserInfoCache.hasPermission("APP_MY_QUICK_ORDER_BTN")) {
            menuItems.add(CustomEnum.MENU_TYPE_CHANNEL_ORDER)
        }
        if (UserInfoCache.hasPermission("APP_MY_DELIVER_BTN")) {
            menuItems.add(CustomEnum.MENU_TYPE_SHIPMENT)
        }
        if (UserInfoCache.hasPermission("APP_INVOICE_CREATE")) {
            menuItems.add(CustomEnum.MENU_TYPE_INVOICE)
        }
        if (UserInfoCache.hasPermission("APP_WAREHOUSE_CHECK_PAGE")) {
            menuItems.add(CustomEnum.MENU_TYPE_WAREHOUSE)
        }
        if (WeChatHelper.isWeChatInstalled(BaseApplication.instance.applicationContext)) {
            menuItems.add(CustomEnum.MENU_TYPE_ZHIZUNTANG)
            menuItems.add(CustomEnum.MENU_TYPE_TIANHECHA)
        }
        if (UserInfoCache.hasPermission("APP_FINANCE_MANAGE_PAGE")) {
            menuItems.add(CustomEnum.MENU_TYPE_FINANCIAL)
        }
        setMenuItems(menuItems)
    }

    /**
     * An empty list leaves any earlier banner adapter in place. Each non-empty emission installs a
     * new adapter and indicator and registers the lifecycle observer again.
     */
    private fun showBanners(banners: List<HomeBannerBean>) {
        if (banners.isEmpty()) return
        binding.banner.setAdapter(object : HomeBannerAdapter(banners) {
        })
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
    }

    /**
     * Registered in onViewCreated, before onStart. LiveData only delivers to a started owner, so
     * initView has attached every adapter before the first value arrives.
     */
    private fun initData() {
        viewModel.getRecommendationsLiveData().observe(viewLifecycleOwner) { data ->
            binding.llRecommend.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            homeRecommendationAdapter.submitList(data)
        }
        viewModel.downloadCategoriesLiveData.observe(viewLifecycleOwner) { categories ->
            showHelpCategories(categories)
        }
        viewModel.getBannersLiveData().observe(viewLifecycleOwner) {
            it?.let { showBanners(it) }
        }
        // The hot-product section is always hidden here. The new-product background depends on the
        // count: 3 or more uses bg_home_product_new, exactly 2 uses the only_two variant, and 0, 1
        // or null data uses only_one.
        viewModel.getHomeRespLiveData().observe(viewLifecycleOwner) { data ->
            binding.flProductNew.visibility =
                if (data?.newProducts.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.llProductHot.visibility = View.GONE
            homeNewProductAdapter.submitList(
                HomeNewProductAdapter.HomeProductNewEntity.buildEntities(data?.newProducts)
            )
            val newProductCount = data?.newProducts?.size ?: 0
            when {
                newProductCount >= 3 -> binding.flProductNew.setBackgroundResource(R.drawable.bg_home_product_new)
                newProductCount == 2 -> binding.flProductNew.setBackgroundResource(R.drawable.bg_home_product_new_only_two)
                else -> binding.flProductNew.setBackgroundResource(R.drawable.bg_home_product_new_only_one)
            }
        }
        viewModel.getNoticesLiveData().observe(viewLifecycleOwner) {
            it?.let { initNotice(it) }
        }
        // The emitted value is ignored. buildMenu reads permissions from UserInfoCache, so every
        // user-info refresh rebuilds the menu.
        mineViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            buildMenu()
        }
        // Lets onPageSelected skip notices whose read status is already confirmed.
        viewModel.getPopNoticeReadLiveData().observe(viewLifecycleOwner) {
            it?.let {
                if (!shownPopNoticeIds.contains(it.id)) {
                    shownPopNoticeIds.add(it.id)
                }
            }
        }
        // Null or empty lists are ignored, and so is any emission that arrives while the dialog is
        // showing, so a reload from onResume never swaps visible content. Each show sets the data
        // and replaces the page listener.
        viewModel.getPopNoticeLiveData().observe(viewLifecycleOwner) {
            Log.v("HomeFragment", "popNoticeLiveData: $it")
            if (it == null || it.isEmpty()) return@observe
            if (popNoticeDialog?.isShowing == true) return@observe
            val dialog = popNoticeDialog ?: PopNoticeDialog(requireContext()).also {
                popNoticeDialog = it
            }
            mPopNoticeBannerAdapter.setDatas(it)
            dialog.setAdapter(mPopNoticeBannerAdapter)
            dialog.setPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // it is the notice list from this emission, so position indexes the same list
                    // the adapter was given.
                    val notice = it[position]
                    val id = notice?.id
                    if (shownPopNoticeIds.contains(id)) {
                        return
                    }
                    viewModel.readPopNotice(id.toString())
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // The page indicator appears only when there is more than one notice.
            dialog.setNoticeVisible(it.size > 1)
            dialog.show()
            // The first notice is reported as read on every show, without checking
            // shownPopNoticeIds. Later pages are reported only when swiped to and not yet
            // confirmed.
            it[0]?.let { viewModel.readPopNotice(it.id.toString()) }
        }
        // Second step of the quick-order chain: if allowed, ask for agreement status; otherwise
        // show the no-permission notice with type "quickOrder".
        viewModel.getQuickOrderLiveData().observe(viewLifecycleOwner) {
            if (it?.canQuickOrder == true) {
                viewModel.getAgreementStatus()
            } else {
                mHomeNoticeDialog.noticeContent = getString(R.string.channel_order_no_permission)
                mHomeNoticeDialog.noticeType = "quickOrder"
                mHomeNoticeDialog.show()
            }
        }
        // Last step: if the agreement is read, open the quick-order page; otherwise show a
        // "DISCLAIMER" notice, whose callback opens the power-of-attorney page.
        viewModel.getAgreementStatusLiveData().observe(viewLifecycleOwner) {
            if (it?.isRead == true) {
                IntentRouter.openWebView(requireContext(), ApiUrls.getCreateQuickOrderUrl())
            } else {
                mHomeNoticeDialog.noticeContent = getString(R.string.agreement_permission)
                mHomeNoticeDialog.noticeType = "DISCLAIMER"
                mHomeNoticeDialog.show()
            }
        }
    }

    /**
     * An empty list hides the strip and gives the menu a 10dp top margin; a non-empty list gives
     * 0dp.
     */
    private fun initNotice(noticeList: List<NoticeRespBean>) {
        binding.llNoticeMsg.visibility = if (noticeList.isEmpty()) View.GONE else View.VISIBLE
        binding.homeMenuContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (noticeList.isEmpty()) 10.dp else 0.dp
        }
        // The adapter is created only once, with user swiping disabled. Later calls only replace
        // its data, which clears the strip when the list is empty.
        if (binding.noticeMsg.adapter == null) {
            binding.noticeMsg.viewPager2.isUserInputEnabled = false
            binding.noticeMsg.setAdapter(object : NoticeBannerAdapter(emptyList(), {
                showNoticeDetail(it)
            }) {
            }).addBannerLifecycleObserver(this)
        }

        if (noticeList.isNotEmpty()) {
            (binding.noticeMsg.adapter as? NoticeBannerAdapter)?.setDatas(noticeList)
        } else {
            (binding.noticeMsg.adapter as? NoticeBannerAdapter)?.setDatas(listOf())
        }
        // The listener is reset on each call. It reads the real item behind the banner's current
        // page, and any exception is swallowed, so a failed lookup makes the click do nothing.
        binding.llNoticeMsg.setOnClickListener {
            try {
                val data = binding.noticeMsg.adapter.getRealData(binding.noticeMsg.currentItem)
                if (data is NoticeRespBean) {
                    IntentRouter.openWebView(requireContext(), String.format(ApiUrls.getBulletinDetailUrl(), data.id))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * announcementType 1 opens the first attached file as a document that can be downloaded but
     * not shared. Any other type opens the bulletin page, formatted with the notice id. Exceptions
     * are swallowed.
     */
    fun showNoticeDetail(data: NoticeRespBean) {
        try {
            if (data.announcementType == 1) {
                IntentRouter.openDocument(
                    requireContext(),
                    data.fileInfos?.firstOrNull()?.getDownloadUrl(),
                    data.fileInfos?.firstOrNull()?.originalFileName,
                    supportToDownload = true,
                    supportToShare = false
                )
            } else {
                IntentRouter.openWebView(requireContext(), String.format(ApiUrls.getBulletinDetailUrl(), data.id))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rows are rebuilt from scratch on every emission, so repeated emissions never stack
     * duplicates.
     */
    private fun showHelpCategories(categories: List<HomeDownloadCategory>) {
        binding.llHelpCenter.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        binding.llHelpCategories.removeAllViews()
        categories.forEach { category ->
            val categoryBinding = ItemHomeHelpCategoryBinding.inflate(layoutInflater, binding.llHelpCategories, false)
            categoryBinding.tvHelpCategoryName.text = category.name.orEmpty()
            categoryBinding.tvHelpCategoryDescription.text = category.description.orEmpty()
            categoryBinding.ivHelpCategoryIcon.contentDescription = category.name.orEmpty()
            val categoryIconUrl = category.iconUrl
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { rawUrl ->
                    when {
                        rawUrl.startsWith("https://", true) || rawUrl.startsWith(
                            "http://",
                            true
                        ) -> rawUrl

                        rawUrl.startsWith("//") -> "https:$rawUrl"
                        else -> "${ApiUrls.fileBaseUrl.trimEnd('/')}/${rawUrl.trimStart('/')}"
                    }
                }
            SvgGlideLoader.loadSvg(categoryBinding.ivHelpCategoryIcon, categoryIconUrl)
            categoryBinding.root.setOnClickListener {
                context?.let {
                    IntentRouter.openDownloadCenter(it, category.id)
                }
            }
            binding.llHelpCategories.addView(categoryBinding.root)
        }
    }

    private fun initView() {
        // Five columns. This must match spanCount in updateMenuView, which sizes the list's
        // height.
        binding.rvIcons.layoutManager = GridLayoutManager(context, 5)
        binding.rvIcons.adapter = HomeMenuAdapter(
            onChannelOrderClick = { handleChannelOrderClick() },
            onApplicationClick = { menu ->
                val isWeChatMenu =
                    menu == CustomEnum.MENU_TYPE_ZHIZUNTANG || menu == CustomEnum.MENU_TYPE_TIANHECHA
                GuestSessionStore.isGuestAuthenticated() && !isWeChatMenu &&
                    GuestFeatureGuard.requireLogin(requireContext())
            },
            onAllApplicationsClick = {
                menuExpanded = true
                updateMenuView()
            }
        )
        binding.tvHomeMenuCollapse.setOnClickListener {
            menuExpanded = false
            updateMenuView()
        }
        // Pushes the current list into the new adapter: empty on first creation, or the previous
        // list when the view is recreated.
        setMenuItems(menuItems)
        binding.rvRecommendations.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRecommendations.adapter = homeRecommendationAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val contentId = getItem(position)?.id
                // Items with a null or blank id do nothing when clicked.
                if (contentId.isNullOrBlank()) return@setOnItemClickListener
                this@HomeFragment.context?.let {
                    IntentRouter.openContentById(it, contentId)
                }
            }
        }
        binding.rvProductNew.adapter = homeNewProductAdapter
        binding.rvProductNew.layoutManager =
            GridLayoutManager(context, 306, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when {
                            homeNewProductAdapter.getItem(position)?.itemType == HomeNewProductAdapter.HomeProductNewEntity.TYPE_BANNERS -> 190
                            homeNewProductAdapter.getItem(position)?.itemType == HomeNewProductAdapter.HomeProductNewEntity.TYPE_DOUBLE_PRODUCTS -> 116
                            homeNewProductAdapter.getItem(position)?.itemType == HomeNewProductAdapter.HomeProductNewEntity.TYPE_BIG_PRODUCT -> 306
                            else -> 153
                        }
                    }
                }
            }
        binding.rvProductHot.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvProductHot.adapter = homeHotProductAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                this@HomeFragment.context?.let {
                    IntentRouter.openProductionDetail(
                        it,
                        getItem(position)?.productId,
                        getItem(position)?.productCategory
                    )
                }
            }
        }
        binding.tvNewProductShowMore.setOnClickListener {
            context?.let {
                IntentRouter.openHome(it, "product")
            }
        }
        binding.tvHotProductShowMore.setOnClickListener {
            context?.let {
                IntentRouter.openHome(it, "product")
            }
        }
        // Set once in initView, so the show-more links stay hidden for guest sessions.
        binding.tvNewProductShowMore.isVisible = !GuestSessionStore.isGuestAuthenticated()
        binding.tvHotProductShowMore.isVisible = !GuestSessionStore.isGuestAuthenticated()
        binding.tvRecommendShowMore.setOnClickListener {
            context?.let {
                IntentRouter.openContentPage(it)
            }
        }
        binding.tvHelpCenterMore.setOnClickListener {
            context?.let {
                IntentRouter.openSupportPage(it)
            }
        }
    }

    /**
     * initData runs before initView. Delivery still waits until the view lifecycle is started,
     * after both have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    /**
     * Runs on every resume. Guests load guest data, hide the notice strip and build the menu
     * directly. Other users load home data and pop notices, and fetch user info, whose observer
     * rebuilds the menu.
     */
    override fun onResume() {
        super.onResume()
        if (GuestSessionStore.isGuestAuthenticated()) {
            viewModel.getGuestHomePageData()
            binding.llNoticeMsg.visibility = View.GONE
            buildMenu()
        } else {
            viewModel.getHomePageData()
            mineViewModel.getUserInfo()
            viewModel.getPopNoticeData()
        }
    }

    /**
     * Banner autoplay follows the fragment's visible lifecycle. A dialog that has not been created
     * yet is skipped.
     */
    override fun onStart() {
        super.onStart()
        popNoticeDialog?.startBanner()
    }

    override fun onStop() {
        super.onStop()
        popNoticeDialog?.stopBanner()
    }

    /**
     * Tied to the fragment, not the view, because popNoticeDialog outlives view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        popNoticeDialog?.destroyBanner()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        return binding.root
    }

    /**
     * Expansion is reset only when the list content changes, so rebuilding an equal list keeps an
     * expanded menu open. toList keeps a separate copy.
     */
    private fun setMenuItems(items: List<CustomEnum>) {
        if (menuItems != items) {
            menuExpanded = false
        }
        menuItems = items.toList()
        updateMenuView()
    }

    /**
     * With more than 10 items, the collapsed view shows the first 9 plus an all-applications tile,
     * filling two rows of five; exactly 10 items are always shown in full. Height is rows times
     * 102dp. For example, 13 items expanded give (13+4)/5 = 3 rows (306dp), collapsed they give 2
     * rows (204dp), and an empty list gives height 0.
     */
    private fun updateMenuView() {
        val shouldCollapse = menuItems.size > 10
        val displayedMenus = if (shouldCollapse && !menuExpanded) {
            menuItems.take(9) + CustomEnum.MENU_TYPE_ALL_APPLICATIONS
        } else {
            menuItems
        }
        (binding.rvIcons.adapter as? HomeMenuAdapter)?.submitList(displayedMenus)

        binding.homeMenuContainer.isVisible = menuItems.isNotEmpty()
        binding.rvIcons.isVisible = menuItems.isNotEmpty()
        binding.ivIconsBg.isVisible = menuItems.isNotEmpty()
        binding.tvHomeMenuCollapse.isVisible = shouldCollapse && menuExpanded

        val spanCount = 5
        val rowCount = (displayedMenus.size + spanCount - 1) / spanCount
        binding.rvIcons.updateLayoutParams<ViewGroup.LayoutParams> {
            height = rowCount * 102.dp
        }
    }
}
