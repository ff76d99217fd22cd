/*
 * Holds the home screen's state in LiveData holders and fills them from HomeApis requests made
 * through runApi. Callers start loads with the non-getter methods and observe the holders returned
 * by the get...LiveData methods; getHomePageData runs everything getGuestHomePageData does, plus
 * the notice request. Most failures show a toast, but notice and pop-notice failures reset their
 * holders to an empty list instead.
 */
package com.ts.trinax.home

import androidx.lifecycle.MutableLiveData
import app.ui.ToastHelper
import app.viewmodel.BaseViewModel
import app.viewmodel.runApi
import com.ts.trinax.home.model.AgreementStatusBean
import com.ts.trinax.home.model.HomeBannerBean
import com.ts.trinax.home.model.HomeDownloadCategory
import com.ts.trinax.home.model.HomeRecommendationItem
import com.ts.trinax.home.model.HomeRespBean
import com.ts.trinax.home.model.NoticeRespBean
import com.ts.trinax.home.model.PopNoticeBean
import com.ts.trinax.home.model.QuickOrderBean
import com.ts.trinax.login.guest.GuestSessionStore

class HomeViewModel : BaseViewModel () {

    private val bannersLiveData = MutableLiveData<List<HomeBannerBean>?>()

    private val productsLiveData by lazy { MutableLiveData<HomeRespBean?>() } //首页商品

    private val noticesLiveData = MutableLiveData<List<NoticeRespBean>?>() //公告

    private val popNoticeLiveData = MutableLiveData<List<PopNoticeBean>?>() //弹告

    private val popNoticeReadLiveData = MutableLiveData<PopNoticeBean?>()

    private val quickOrderLiveData = MutableLiveData<QuickOrderBean?>() //是否可以快速下单
    /**
     * These start as empty lists, while the holders above start with no value.
     */
    private val recommendationsLiveData = MutableLiveData<List<HomeRecommendationItem>>(emptyList())

    /**
     * This is the only holder exposed as a public property; the others are reached through getter
     * methods.
     */
    val downloadCategoriesLiveData = MutableLiveData<List<HomeDownloadCategory>>(emptyList())

    private val agreementStatusLiveData = MutableLiveData<AgreementStatusBean?>()

    fun readPopNotice(id: String) {
        runApi(
            false,
            apiCall = { HomeApis.instance.server().readAgreement(id) },
            onSuccess = {
                if(popNoticeReadLiveData.value?.equals(it?.data) != true) {
                    popNoticeReadLiveData.value = it?.data
                }
            },
            onError = { ToastHelper.instance.show(it) }
        )
    }

    fun getAgreementStatusLiveData() = agreementStatusLiveData
    /**
     * The result is stored unconditionally, including null data; a failure leaves the previous
     * value in place.
     */
    fun getAgreementStatus() {
        runApi(
            false,
            apiCall = { HomeApis.instance.server().getDisclaimer() },
            onSuccess = { agreementStatusLiveData.value = it?.data },
            onError = { ToastHelper.instance.show(it) }
        )
    }

    fun getBannersLiveData() = bannersLiveData
    fun getCanQuickOrder() {
        runApi(
            false,
            apiCall = { HomeApis.instance.server().canQuickOrder() },
            onSuccess = { quickOrderLiveData.value = it?.data },
            onError = { ToastHelper.instance.show(it) }
        )
    }

    fun getRecommendationsLiveData() = recommendationsLiveData

    /**
     * Starts four independent requests, and each one fills only its own holder. Banners and
     * products are written only when they differ from the stored value.
     */
    fun getGuestHomePageData() {
        getHomeRecommendations()
        getDownloadCategories()
        runApi(
            false,
            apiCall = { HomeApis.instance.server().getBanners() },
            onSuccess = {
                if(bannersLiveData.value?.equals(it?.data) != true) {
                    bannersLiveData.value = it?.data
                }
            },
            onError = { ToastHelper.instance.show(it) }
        )
        runApi(
            false,
            apiCall = { HomeApis.instance.server().getHomeProducts() },
            onSuccess = {
                if(productsLiveData.value?.equals(it?.data) != true) {
                    productsLiveData.value = it?.data
                }
            },
            onError = { ToastHelper.instance.show(it) }
        )
    }

    /**
     * The notice request is added to the full guest set of four requests.
     */
    fun getHomePageData(){
        getGuestHomePageData()
        runApi(
            false,
            apiCall = { HomeApis.instance.server().getHomeNotice() },
            onSuccess = { resp ->
                // 仅在数据真正变化时更新，避免无效刷新
                if (noticesLiveData.value?.equals(resp?.data) != true) {
                    // Null response data is stored as an empty list. Even when the stored value is
                    // still null, it becomes an empty list rather than staying null.
                    noticesLiveData.value = resp?.data ?: emptyList()
                }
            },
            onError = {
                noticesLiveData.value = emptyList()
            }
        )
    }

    private fun getHomeRecommendations() {
        runApi(
            false,
            apiCall = {
                // 游客已认证时走认证接口
                val api = if (GuestSessionStore.isGuestAuthenticated()) {
                    HomeApis.instance.authenticated()
                } else {
                    HomeApis.instance.server()
                }
                api.getHomeRecommendations()
            },
            onSuccess = {
                recommendationsLiveData.postValue(it?.data?.records.orEmpty().take(6))
            },
            onError = {
                ToastHelper.instance.show(it)
            }
        )
    }

    private fun getDownloadCategories() {
        runApi(
            false,
            apiCall = {
                val api = if (GuestSessionStore.isGuestAuthenticated()) {
                    HomeApis.instance.authenticated()
                } else {
                    HomeApis.instance.server()
                }
                api.downloadCategories()
            },
            onSuccess = {
                val categories = it?.data.orEmpty().filter { item -> item.id != null && item.id!! > 0 }.take(3)
                downloadCategoriesLiveData.postValue(categories)
            },
            onError = {
                ToastHelper.instance.show(it)
            }
        )
    }

    fun getNoticesLiveData() = noticesLiveData

    /**
     * Data is stored without a change check, so observers receive every response, including null
     * data.
     */
    fun getPopNoticeData(){
        runApi(
            false,
            apiCall = { HomeApis.instance.server().popNotifications() },
            onSuccess = {
                popNoticeLiveData.value = it?.data
            },
            onError = {
                popNoticeLiveData.value = emptyList()
            }
        )
    }

    fun getPopNoticeLiveData() = popNoticeLiveData

    fun getPopNoticeReadLiveData() = popNoticeReadLiveData

    /**
     * Exposes the products holder, which the lazy delegate creates on first access.
     */
    fun getHomeRespLiveData() = productsLiveData

    fun getQuickOrderLiveData() = quickOrderLiveData

}
