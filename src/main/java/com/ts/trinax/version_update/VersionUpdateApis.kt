/*
 * Declares a form-encoded POST that asks the update service whether a build newer than the given
 * version exists, with every field filled by a default.
 */
package com.ts.trinax.version_update

import com.ts.trinax.base.net.ServiceFactory
import kotlin.LazyThreadSafetyMode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VersionUpdateApis {
    companion object {
        /**
         * Built once on first access, even when several threads reach it.
         */
        val server by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getPgyerService(VersionUpdateApis::class.java)
        }
    }

    @FormUrlEncoded
    @POST("/apiv2/app/check")
    suspend fun requestLatestVersion(
        @Field("_api_key") key: String = "YOUR_PGYER_API_KEY",
        @Field("appKey") appKey: String = "YOUR_PGYER_APP_KEY",
        @Field("buildVersion") version: String = "1.1.11"
    ): VersionUpdateResp
}
