/*
 * Retrofit interface for the home screen's server calls: banners, home products, download
 * categories, paged recommendations, notices, quick-order eligibility, the disclaimer, pop-up
 * notices and marking an agreement as read. Its companion lazily builds two shared instances from
 * ServiceFactory, one from the guest service and one from the plain service. It also adds accessor
 * aliases over the guest one. Every call is a suspend function that returns a Response or
 * ResponseList wrapper, so callers must run it inside a coroutine.
 */
package com.ts.trinax.home

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.base.net.model.ResponseList
import com.ts.trinax.home.model.AgreementStatusBean
import com.ts.trinax.home.model.HomeBannerBean
import com.ts.trinax.home.model.HomeDownloadCategory
import com.ts.trinax.home.model.HomeRecommendationPage
import com.ts.trinax.home.model.HomeRecommendationRequest
import com.ts.trinax.home.model.HomeRespBean
import com.ts.trinax.home.model.NoticeReqBean
import com.ts.trinax.home.model.NoticeRespBean
import com.ts.trinax.home.model.PopNoticeBean
import com.ts.trinax.home.model.QuickOrderBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApis {
    companion object {
        /**
         * Created once, on first access from any thread. The SYNCHRONIZED lock stops two threads
         * from each building an instance.
         */
        val server: HomeApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(HomeApis::class.java)
        }

        /**
         * Same interface, but built through ServiceFactory.getPlainService, so its requests use
         * that service's setup instead of the guest one.
         */
        val publicServer: HomeApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getPlainService(HomeApis::class.java)
        }

        /**
         * HomeApis.instance.server() / authenticated(): both are the guest service, which sends the
         * user or guest token when there is one.
         */
        val instance get() = this

        /**
         * Function form of the server property. authenticated() below returns this same instance,
         * so the two are interchangeable.
         */
        fun server() = server

        fun authenticated() = server
    }

    @GET("/sharedapi/bannerImage/list")
    suspend fun getBanners(): ResponseList<HomeBannerBean>

    @GET("/sharedapi/product/products-home")
    suspend fun getHomeProducts(): Response<HomeRespBean>

    @GET("/sharedapi/help/client/category/list")
    suspend fun downloadCategories(): ResponseList<HomeDownloadCategory>

    /**
     * Callers may omit the body, in which case Kotlin passes a HomeRecommendationRequest built
     * with its default values.
     */
    @POST("/sharedapi/recommend/client/listPage")
    suspend fun getHomeRecommendations(
        @Body request: HomeRecommendationRequest = HomeRecommendationRequest(),
    ): Response<HomeRecommendationPage>

    /**
     * An omitted body becomes a NoticeReqBean built with its defaults. The result is a list of
     * notices.
     */
    @POST("/sharedapi/agreement/queryList")
    suspend fun getHomeNotice(@Body bean: NoticeReqBean = NoticeReqBean()): ResponseList<NoticeRespBean>

    @GET("sharedapi/intentOrder/canQuickOrder")
    suspend fun canQuickOrder(): Response<QuickOrderBean>

    /**
     * 首页免责声明
     */
    @GET("/sharedapi/agreement/view?type=DISCLAIMER")
    suspend fun getDisclaimer(): Response<AgreementStatusBean>

    /**
     * 弹窗公告信息
     */
    @POST("/sharedapi/agreement/popNotification")
    suspend fun popNotifications(): ResponseList<PopNoticeBean>

    /**
     * 用户是否阅读过协议内容
     */

    @POST("/sharedapi/agreement/readGgreement")
    suspend fun readAgreement(@Query("contentId") contentId: String): Response<PopNoticeBean>
}
