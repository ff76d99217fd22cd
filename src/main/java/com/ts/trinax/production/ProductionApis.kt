/*
 * Declares the Retrofit endpoints for paged product lists, favourites, product and storage
 * details, and downloadable documents, each a suspend call returning a Response wrapper. The
 * companion creates one implementation through ServiceFactory.getGuestService on first use and
 * shares it, so callers go through server or getInstance rather than building their own.
 */
package com.ts.trinax.production

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.base.net.model.ResponsePage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductionApis {
    /**
     * 分页查询产品列表
     * */
    @POST("/sharedapi/product/products-page")
    suspend fun getProductsPage(@Body request: ProductionReq): Response<ResponsePage<ProductionItem>>

    /**
     * 取消收藏
     * */
    @POST("/sharedapi/product-favourite/delete")
    suspend fun deleteFavourite(@Query("productFavouriteId") productFavouriteId: String): Response<Any>

    /**
     * 分页查询收藏列表
     * */
    @POST("/sharedapi/product-favourite/pageContractResPc")
    suspend fun listFavoritesPage(
        @Body request: ProductFavoriteListPageReq
    ): Response<ResponsePage<ProductionItem>>

    /**
     * 添加收藏
     * */
    @POST("/sharedapi/product-favourite/add")
    suspend fun addFavourite(
        @Body request: ProductFavoriteAddReq
    ): Response<String>

    /**
     * 存储详情
     * */
    @GET("/sharedapi/products/app-product/storage/{productId}")
    suspend fun getStorageDetail(
        @Path("productId") id: String
    ): Response<ProductionDetailBean>

    /**
     * 产品详情
     * */
    @GET("/sharedapi/product/{productId}/{productCategory}")
    suspend fun getProductDetail(
        @Path("productId") productId: String,
        @Path("productCategory") productCategory: String
    ): Response<ProductionDetailBean>

    /**
     * 获取下载文档
     * */
    @GET("/sharedapi/product/docs")
    suspend fun getProductDocs(
        @Query("productId") productId: String?,
        @Query("version") version: String?,
        @Query("regions") regions: String?
    ): Response<List<ProductionDocResp>>

    /**
     * 存储类文档下载
     * */
    @GET("/sharedapi/product/storage/docs")
    suspend fun getStorageDocs(
        @Query("productFamily") productFamily: String?
    ): Response<List<ProductionDocResp>>

    companion object {
        // Has only a getter and no backing field, so declaring it before serverLazy does not read
        // an uninitialized value during companion setup.
        val server: ProductionApis
            get() = serverLazy.value

        // Returns the same shared instance as server, for callers that prefer a method call.
        fun getInstance() = server

        // SYNCHRONIZED locks during the first initialization, so concurrent first callers share
        // one service instead of each creating one; later reads return the cached value.
        private val serverLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                ServiceFactory.getGuestService(
                    ProductionApis::class.java
                )
            }
    }

}
