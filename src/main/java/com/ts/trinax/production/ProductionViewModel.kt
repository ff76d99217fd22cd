/*
 * Loads product lists, product details, favourites and product documents through ProductionApis
 * and publishes each result to its own LiveData for the screen to observe. Every request goes
 * through ApiRequestRunner with this view model as owner. Results are sent with postValue, so
 * observers see them only after the posted update is delivered. Detail data lives in two LiveData
 * fields that getProductionDetail merges, preferring the version-specific one.
 */
package com.ts.trinax.production

import androidx.lifecycle.MutableLiveData
import app.ui.ToastHelper
import com.ts.trinax.mine.UserInfoCache
import app.viewmodel.ApiRequestRunner
import app.viewmodel.BaseViewModel

class ProductionViewModel : BaseViewModel() {
    /**
     * The Int is the request's page index, paired with that page's records, which may be null.
     */
    val productionLiveData: MutableLiveData<Pair<Int, List<ProductionItem>?>> by lazy { MutableLiveData() }
    val productionDetailLiveData: MutableLiveData<ProductionDetailBean?> by lazy { MutableLiveData() }
    /**
     * Filled only by requestProductionDetailWhenVersionChanged and cleared by
     * requestProductionDetail; when non-null it wins over productionDetailLiveData in
     * getProductionDetail.
     */
    val productionDetailCurrentLiveData: MutableLiveData<ProductionDetailBean?> by lazy { MutableLiveData() }
    val productionDocListLiveData: MutableLiveData<List<ProductionDocResp>> by lazy { MutableLiveData() }
    val productionDocDownloading: MutableLiveData<Pair<String, Boolean>> by lazy { MutableLiveData() }
    val productOrderStringData: MutableLiveData<String?> by lazy { MutableLiveData() }
    val productFavoriteLiveData: MutableLiveData<List<ProductionItem>?> by lazy { MutableLiveData() }
    val deleteProductFavoriteLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }
    val addProductFavoriteLiveData: MutableLiveData<Pair<String?, String?>> by lazy { MutableLiveData() }

    fun requestProductionDetail(productionId: String, productionCategory: String) {
        // Clearing this first makes getProductionDetail fall back to the newly requested base
        // detail, not a version picked for an earlier product. It uses .value, so this must run on
        // the main thread.
        productionDetailCurrentLiveData.value = null
        // Only "Storage" and "Module" start a request. Any other category just clears the current
        // detail and leaves productionDetailLiveData unchanged.
        when(productionCategory) {
            "Storage" -> ApiRequestRunner.request(
                owner = this,
                isShowLoading = true,
                blockApi = { ProductionApis.getInstance().getStorageDetail(productionId) },
                onSuccess = { productionDetailLiveData.postValue(it?.data) },
                onFailure = { ToastHelper.showError(it) },
            )
            "Module" -> ApiRequestRunner.request(
                owner = this,
                isShowLoading = true,
                blockApi = { ProductionApis.getInstance().getProductDetail(productionId, productionCategory) },
                onSuccess = { productionDetailLiveData.postValue(it?.data) },
                onFailure = { ToastHelper.showError(it) },
            )
        }
    }

    /**
     * Runs a silent refresh with no loading indicator. Failures are ignored, so the last current
     * detail stays in place.
     */
    fun requestProductionDetailWhenVersionChanged(productionId: String, productionCategory: String) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = false,
            blockApi = { ProductionApis.getInstance().getProductDetail(productionId, productionCategory) },
            onSuccess = { productionDetailCurrentLiveData.postValue(it?.data) },
            onFailure = {},
        )
    }

    /**
     * Tagging the records with req.index lets an observer tell a first page from a later page that
     * should be appended.
     */
    fun search(req: ProductionReq, isShowLoading: Boolean) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = isShowLoading,
            blockApi = { ProductionApis.getInstance().getProductsPage(req) },
            onSuccess = { productionLiveData.postValue(req.index to it?.data?.records) },
            onFailure = { ToastHelper.showError(it) },
        )
    }

    /**
     * Internal users favourite a specific version by productId. All other users favourite the
     * product family by name, with productId sent as an empty string. On success the original
     * productId is posted with the returned data.
     */
    fun addProductFavorite(productId: String?, productName: String?, isShowLoading: Boolean) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = isShowLoading,
            blockApi = {
                ProductionApis.getInstance().addFavourite(
                    ProductFavoriteAddReq(
                        favouriteType = if (UserInfoCache.isInternalUser()) "PRODUCT_VERSION" else "PRODUCT_FAMILY",
                        productId = if (UserInfoCache.isInternalUser()) productId else "",
                        productName = productName,
                    )
                )
            },
            onSuccess = {
                addProductFavoriteLiveData.postValue(Pair(productId, it?.data))
                ToastHelper.showToast("已收藏")
            }
        )
    }

    /**
     * A null id is sent as an empty string, but the LiveData receives the original, possibly null,
     * id.
     */
    fun deleteProductFavorite(productFavouriteId: String?, isShowLoading: Boolean) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = isShowLoading,
            blockApi = { ProductionApis.getInstance().deleteFavourite(productFavouriteId ?: "") },
            onSuccess = {
                deleteProductFavoriteLiveData.postValue(productFavouriteId)
                ToastHelper.showToast("取消收藏")
            }
        )
    }

    /**
     * For example, right after requestProductionDetail this returns the base detail. Once a
     * version refresh posts, it returns that version's detail instead.
     */
    fun getProductionDetail(): ProductionDetailBean? = productionDetailCurrentLiveData.value ?: productionDetailLiveData.value

    /**
     * Page size is fixed at 20, and a null name becomes an empty filter.
     */
    fun getProductFavoriteList(page: Int, productName: String?, isShowLoading: Boolean) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = isShowLoading,
            blockApi = { ProductionApis.getInstance().listFavoritesPage(ProductFavoriteListPageReq(page, 20, ProductFavoriteReq(productName?:""))) },
            onSuccess = {
                it?.data?.records?.forEach {
                    // Every returned record is marked with favourite "1", and its productIcon is
                    // copied into icon before the list is posted.
                    it.favourite = "1"
                    it.icon = it.productIcon
                }
                productFavoriteLiveData.postValue(it?.data?.records) },
            onFailure = {
                productFavoriteLiveData.postValue(emptyList())
                ToastHelper.showError(it)
            },
        )
    }

    /**
     * A successful response with null data posts nothing, so observers keep the previous list. A
     * failure replaces the list with an empty one.
     */
    fun getProductionDoc(productCode: String?, regionCode: String?, productVersion: String?) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = false,
            blockApi = { ProductionApis.getInstance().getProductDocs(productCode, productVersion, regionCode) },
            onSuccess = { it?.data?.let { data -> productionDocListLiveData.postValue(data) } },
            onFailure = {
                productionDocListLiveData.postValue(emptyList())
            }
        )
    }

    /**
     * Shares productionDocListLiveData with getProductionDoc, so whichever response posts last is
     * what observers see.
     */
    fun getStorageProductionDoc(productFamilyCode: String?) {
        ApiRequestRunner.request(
            owner = this,
            isShowLoading = false,
            blockApi = { ProductionApis.getInstance().getStorageDocs(productFamilyCode) },
            onSuccess = { it?.data?.let { data -> productionDocListLiveData.postValue(data) } },
            onFailure = {
                productionDocListLiveData.postValue(emptyList())
            }
        )
    }
}
