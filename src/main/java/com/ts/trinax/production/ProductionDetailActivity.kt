/*
 * Shows one product's detail screen: a slide banner, a list of parameters, images and documents,
 * and a bottom bar for cart, buying, favourites and purchase requests. onCreate sets the content
 * view, wires clicks in initView, then initData registers LiveData observers and asks
 * ProductionViewModel for the detail by the id and category taken from intent extras. When a
 * detail arrives, its observer fills the banner and the list, and for non-guest sessions requests
 * documents, which are later appended to the list. Favourite state is kept on the detail object
 * held by the view model and mirrored into ivFavorite's selected state. The guest session and user
 * permissions decide which bottom-bar buttons are visible.
 */
package com.ts.trinax.production

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DensityUtils.toPixels
import app.ui.IntentRouter
import app.ui.binding.ActProductionDetailBinding
import com.google.android.material.appbar.AppBarLayout
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.cart.CartViewModel
import com.ts.trinax.login.guest.GuestFeatureGuard
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.order.CreateOrderDialogV2
import com.ts.trinax.wxapi.WeChatHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.math.abs

class ProductionDetailActivity : BaseActivity() {

    /**
     * 标题栏在展开状态下透明， 滑动范围过后显示颜色
     */
    private val scrollThreshold = toPixels(48)

    companion object {

    }

    /**
     * Inflated on first access, which is setContentView in onCreate, so every view lookup below
     * goes through this one instance.
     */
    private val binding: ActProductionDetailBinding by lazy {
        ActProductionDetailBinding.inflate(layoutInflater)
    }

    /**
     * Both view models are scoped to this activity; cartViewModel only feeds the cart badge count.
     */
    private val viewModel: ProductionViewModel by lazy {
        ViewModelProvider(this)[ProductionViewModel::class.java]
    }

    private val cartViewModel: CartViewModel by lazy {
        ViewModelProvider(this)[CartViewModel::class.java]
    }

    /**
     * A missing extra stays null here; requestProductionDetail receives "" instead, while the
     * purchase-request JSON template would print the text null.
     */
    private val productionId: String? by lazy {
        intent.getStringExtra("ARGS_PRODUCTION_ID")
    }

    /**
     * Drives the document request path, the adapter's productCategory, the purchase-request JSON
     * and the button layout in handlerBusinessPermissions.
     */
    private val productionCategory: String? by lazy {
        intent.getStringExtra("ARGS_PRODUCTION_CATEGORY")
    }

    private val detailAdapter: ProductionDetailAdapter by lazy {
        // Row click from the list opens the order dialog in the combined cart-and-buy mode, but
        // only when GuestFeatureGuard.requireLogin returns false.
        ProductionDetailAdapter {
            if (!GuestFeatureGuard.requireLogin(this)) {
                showOrderDialog("BUTTON_TYPE_SHOW_CAR_ANDBUY")
            }
        }
    }

    private val orderDialog: CreateOrderDialogV2 by lazy {
        // One dialog instance is reused for every order action; after its callback the cart badge
        // is refetched and the heart icon is resynced from the view model's detail.
        CreateOrderDialogV2(this) {
            cartViewModel.getCartCount()
            refreshFavourite()
        }
    }

    private fun refreshFavourite() {
        // Selected only when favourite is exactly "1"; a null detail or any other value clears the
        // selection.
        binding.ivFavorite.isSelected = viewModel.getProductionDetail()?.favourite == "1"
    }

    /**
     * Feeds the banner; each slide string is handed to ProductDisplayUtils together with the
     * holder's image view.
     */
    class ProductionDetailBannerAdapter(data: List<String>) :
        BannerImageAdapter<String>(data) {

        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int,
        ) {
            ProductDisplayUtils.loadRoundedImageWithPlaceholder(holder.itemView, data, holder.imageView, 8)
        }
    }

    private fun shareProduct() {
        val confirmTips = getString(R.string.wechat_share_confirm_tips)
        // Product id and category come from the current LiveData value, so before a detail has
        // loaded both are inserted as the text null.
        val url = ApiUrls.h5BaseUrl + "/openApp?openType=product_detail&productId=${viewModel.productionDetailLiveData.value?.productId}&productCategory=${viewModel.productionDetailLiveData.value?.productCategory}"
        val description = ""
        val title = "我正在查看${viewModel.productionDetailLiveData.value?.productName}产品，感觉不错，你也来看看吧！"
        // The launcher icon serves as the share thumbnail; isTimeline is false in this call.
        val thumbnail = WeChatHelper.loadBitmapResource(this, R.mipmap.ic_launcher)
        WeChatHelper.confirmAndShareUrl(
            context = this,
            message = confirmTips,
            url = url,
            description = description,
            title = title,
            thumbBitmap = thumbnail,
            isTimeline = false,
        )
    }

    private fun renderBanner(slides: List<String>?) {
        // A null or empty slide list leaves the banner and tvIndicator as they were.
        if (!slides.isNullOrEmpty()) {
            binding.banner.setIntercept(false)
            binding.banner.setAdapter(ProductionDetailBannerAdapter(slides))
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        binding.tvIndicator.text = "${position + 1}/${binding.banner.adapter.realCount}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                .removeIndicator()

            binding.tvIndicator.text = "1/${binding.banner.adapter.realCount}"
            binding.tvIndicator.isVisible = slides.isNotEmpty()
        }
    }


    private fun initData() {
        // Each emission rebuilds the list: submitList replaces rows with parameters and images,
        // and documents fetched afterwards are appended by addAll in the doc observer.
        viewModel.productionDetailLiveData.observe(this) { productDetail ->
            renderBanner(productDetail?.slides)
            productDetail?.let { production ->
                detailAdapter.submitList(
                    ProductionDetailEntity.createParamsAndImages(production)
                )
            }
            detailAdapter.productCategory = productionCategory

            if (!GuestSessionStore.isGuestAuthenticated() && productDetail != null) {
                // Module products look up documents by id, regions and version; every other
                // category uses only productFamily.
                if (productDetail.productCategory == "Module") {
                    viewModel.getProductionDoc(
                        productDetail.productId,
                        productDetail.regions,
                        productDetail.productVersion,
                    )
                } else {
                    viewModel.getStorageProductionDoc(productDetail.productFamily)
                }
            }
            binding.ivFavorite.isSelected = productDetail?.favourite == "1"
        }

        // Documents are appended rather than submitted, so they always follow the parameter and
        // image rows.
        viewModel.productionDocListLiveData.observe(this) { docList ->
            detailAdapter.addAll(ProductionDetailEntity.createDocs(docList))
        }

        // Issued after the detail and document observers are registered; null extras become empty
        // strings.
        viewModel.requestProductionDetail(productionId ?: "", productionCategory ?: "")

        // Each emission is a pair of document id and download status, forwarded so the adapter can
        // update that document's row.
        viewModel.productionDocDownloading.observe(this) { (docInfoId, status) ->
            detailAdapter.updateDocDownloading(docInfoId, status)
        }

        // The option string is written into the entity at adapter position 0, and that row is then
        // redrawn. If getItem(0) yields null, nothing is stored, but the row is still notified.
        viewModel.productOrderStringData.observe(this) { option ->
            val entity = detailAdapter.getItem(0)
            entity?.paramsEntity?.localOptionString = option
            detailAdapter.notifyItemChanged(0)
        }


        cartViewModel.cartCountsLiveData.observe(this) { countNum ->
            binding.tvCartNum.text = countNum.toString()
        }

        // it.second is stored as the favourite id because onFavouriteClick needs it later to
        // delete the favourite.
        viewModel.addProductFavoriteLiveData.observe(this) {
            viewModel.getProductionDetail()?.favourite = "1"
            viewModel.productionDetailLiveData.value?.productFavouriteId = it.second
            binding.ivFavorite.isSelected = true
        }

        viewModel.deleteProductFavoriteLiveData.observe(this) {
            // Favourite flag and id are both reset, so the next click on the heart takes the add
            // path again.
            viewModel.getProductionDetail()?.favourite = "0"
            binding.ivFavorite.isSelected = false
            viewModel.getProductionDetail()?.productFavouriteId = null
        }
    }


    private fun initRecyclerView() {
        binding.rvProduction.layoutManager = LinearLayoutManager(this)
        binding.rvProduction.adapter = detailAdapter
    }

    private fun initView() {
        binding.llShopping.setOnClickListener(::onShoppingCartClick)
        binding.ivBackTop.setOnClickListener(::onBackClick)
        binding.title.setFunctionVisible(true)
        // The title's function button and ivShare both lead to shareProduct.
        binding.title.setFunctionButton(R.drawable.ic_share) { shareProduct() }
        binding.ivShare.setOnClickListener(::onShareClick)
        // Add-to-cart and buy-now go through ThrottledClickListener and differ only in the
        // buttonType given to the dialog.
        binding.tvAddInCart.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                if (!GuestFeatureGuard.requireLogin(this@ProductionDetailActivity)) {
                    showOrderDialog("BUTTON_TYPE_SHOW_CAR")
                }
            }
        })
        binding.tvBuyNow.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                if (!GuestFeatureGuard.requireLogin(this@ProductionDetailActivity)) {
                    showOrderDialog("BUTTON_TYPE_SHOW_BUY")
                }
            }
        })
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onOffsetChanged(appBarLayout, verticalOffset)
        }
        binding.llFavorite.setOnClickListener(::onFavouriteClick)
        binding.tvPurchaseRequest.setOnClickListener(::onPurchaseRequestClick)
        initRecyclerView()
    }

    private fun onShoppingCartClick(view: View) {
        if (GuestFeatureGuard.requireLogin(this)) {
            return
        }
        IntentRouter.openHome(this, "shopCar")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        shareProduct()
    }

    /**
     * verticalOffset is 0 when the app bar is expanded and grows negative as it collapses; if
     * scrollThreshold were 120 px, offset -60 gives alpha 0.5 and enabled, 0 gives alpha 0 and
     * disabled, -150 gives alpha 1.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = abs(verticalOffset)
        if (range >= scrollThreshold) {
            binding.title.isEnabled = true
            binding.title.alpha = 1f
        } else {
            val t = abs(verticalOffset).toFloat() / scrollThreshold
            binding.title.isEnabled = t != 0f
            binding.title.alpha = t
        }
    }

    /**
     * Does nothing for guests or while no detail is loaded; the icon only changes once an add or
     * delete observer fires.
     */
    private fun onFavouriteClick(view: View) {
        if (GuestFeatureGuard.requireLogin(this)) {

        } else {
            viewModel.getProductionDetail()?.let { productDetail ->
                if (productDetail.favourite == "1") {
                    viewModel.deleteProductFavorite(productDetail.productFavouriteId, true)
                } else {
                    viewModel.addProductFavorite(productDetail.productId, productDetail.productName, true)
                }
            }
        }
    }

    private fun onPurchaseRequestClick(view: View) {
        if (GuestFeatureGuard.requireLogin(this)) {

        } else {
            // Built by string template, e.g. category Module and id A1 give
            // {"requireType":"Module","requireProduct":"A1"}, then URL-encoded as UTF-8 so the
            // whole object travels as one initialData query value.
            val params =
                """{"requireType":"$productionCategory","requireProduct":"$productionId"}"""
            val encodeParams = URLEncoder.encode(params, StandardCharsets.UTF_8.toString())
            val url = ApiUrls.getCreateRequisitionUrl() + "?initialData=$encodeParams"
            IntentRouter.openWebView(this, url)
        }
    }

    private fun showOrderDialog(buttonType: String) {
        // The type is updated even when the dialog is already open, but show is not called again.
        orderDialog.buttonType = buttonType
        if (!orderDialog.isShowing) {
            orderDialog.show()
        }
    }

    override fun handlerBusinessPermissions() {
        // Guests lose buying and cart controls but keep favourites and purchase requests.
        val isGuest = GuestSessionStore.isGuestAuthenticated()

        if (isGuest) {
            binding.tvBuyNow.visibility = View.GONE
            binding.llShopping.visibility = View.GONE
            binding.tvCartNum.visibility = View.GONE
            binding.tvAddInCart.visibility = View.GONE

            binding.llFavorite.visibility = View.VISIBLE
            binding.tvPurchaseRequest.visibility = View.VISIBLE

            return
        }

        val buyPermission =
            UserInfoCache.hasPermission("APP_INTENT_ORDER_CREATE_BTN")
        val onDemandPermission =
            UserInfoCache.hasPermission("APP_REQUIRE_ORDER_CREATE_BTN")
        // Module with buy permission shows buy-now and restyles add-to-cart as a secondary button;
        // on-demand permission alone leaves only purchase request; neither permission hides the
        // whole bar.
        if (productionCategory == "Module") {
            if (buyPermission) {
                binding.tvBuyNow.visibility = if (buyPermission) View.VISIBLE else View.GONE
                binding.tvAddInCart.setBackgroundResource(R.drawable.shape_white_radius_4_stoke)
                binding.tvAddInCart.setTextColor(Color.parseColor("#5A5A5A"))
            } else if (onDemandPermission) {
                binding.tvBuyNow.visibility = View.GONE
                binding.llShopping.visibility = View.GONE
                binding.tvCartNum.visibility = View.GONE
                binding.tvAddInCart.visibility = View.GONE
                binding.tvPurchaseRequest.visibility = View.VISIBLE
            } else {
                binding.tvBuyNow.visibility = View.GONE
                binding.llShopping.visibility = View.GONE
                binding.tvCartNum.visibility = View.GONE
                binding.tvAddInCart.visibility = View.GONE
                binding.llFavorite.visibility = View.GONE
                binding.tvPurchaseRequest.visibility = View.GONE
            }
        } else if (productionCategory == "Storage") {
            if (buyPermission || onDemandPermission) {
                binding.tvBuyNow.visibility = View.GONE
                binding.llShopping.visibility = View.GONE
                binding.tvCartNum.visibility = View.GONE
                binding.tvAddInCart.visibility = View.GONE
                binding.tvPurchaseRequest.visibility = View.VISIBLE
            } else {
                binding.tvBuyNow.visibility = View.GONE
                binding.llShopping.visibility = View.GONE
                binding.tvCartNum.visibility = View.GONE
                binding.tvAddInCart.visibility = View.GONE
                binding.llFavorite.visibility = View.GONE
                binding.tvPurchaseRequest.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be the content view before initView wires its clicks and initData
        // starts observing and requesting.
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge on every resume for non-guests, e.g. after returning from the cart
        // opened through onShoppingCartClick.
        if (!GuestSessionStore.isGuestAuthenticated()) {
            cartViewModel.getCartCount()
        }
    }
}
