/*
 * Retrofit endpoint that posts a PreviewGetUrlReq and returns a document preview link; the guest
 * service is created once, on first use of instance, under a lock.
 */
package com.ts.trinax.preview

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All calls are suspend functions, so they must be called from a coroutine.
 */
interface PreviewApis {

    companion object {
        val instance: PreviewApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(PreviewApis::class.java)
        }
    }

    // 获取文档预览链接
    @POST("/sharedapi/product/docs/previewUrl")
    suspend fun fetchPreviewUrl(@Body req: PreviewGetUrlReq): Response<PreviewGetUrlResp>
}
