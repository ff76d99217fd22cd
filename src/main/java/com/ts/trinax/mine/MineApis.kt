/*
 * Declares the Retrofit endpoints for the user's own area: user info, name change, sending and
 * verifying SMS codes, user withdrawal, to-do counts and the dealUser calls. Every method is a
 * suspend POST or GET that returns the Response wrapper. The companion creates one implementation
 * lazily through ServiceFactory.getGuestService, and getServer and getInstance both return that
 * same object.
 */
package com.ts.trinax.mine

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.mine.model.ChangeNameReq
import com.ts.trinax.mine.model.DealUserBean
import com.ts.trinax.mine.model.DealUserReq
import com.ts.trinax.mine.model.MineToDoResp
import com.ts.trinax.mine.model.SaleDealUserReq
import com.ts.trinax.mine.model.SmsReqBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MineApis {

    @POST("/sharedapi/dealUser/dealUser")
    suspend fun dealUser(@Body req: DealUserReq): Response<DealUserBean>

    @POST("/partnerbff/user/updatePartnerUserInfo")
    suspend fun updatePartnerUserInfo(@Body req: ChangeNameReq): Response<Any>

    @POST("/sharedapi/dealUser/sale/dealUser")
    suspend fun dealSaleUser(@Body req: SaleDealUserReq): Response<DealUserBean>

    /**
     * Takes no body, unlike sendSmsCode and the two verify calls, which post a SmsReqBean.
     */
    @POST("/partnerbff/user/external/sendModifySmsCode")
    suspend fun sendModifySmsCode(): Response<String>

    @POST("/staffbff/withdrawInternalUser")
    suspend fun withdrawInternalUser(): Response<Any>

    @POST("/partnerbff/user/external/VerifyModifySmsCode")
    suspend fun verifyModifySmsCode(@Body sms: SmsReqBean): Response<String>

    @POST("/partnerbff/user/external/verifyConfirmSmsCode")
    suspend fun verifyConfirmSmsCode(@Body sms: SmsReqBean): Response<String>

    @POST("/partnerbff/user/withDrawUser")
    suspend fun withDrawUser(): Response<Any>

    @POST("/sharedapi/todo-list/getTodoListNumResDTO")
    suspend fun getTodoNums(): Response<MineToDoResp>

    /// 发送验证码
    @POST("/partnerbff/user/external/sendConfirmSmsCode")
    suspend fun sendSmsCode(@Body sms: SmsReqBean): Response<String>

    @GET("/sharedapi/getUserInfo")
    suspend fun getUserInfo(): Response<UserInfo>


    companion object {
        // SYNCHRONIZED mode makes concurrent first callers wait while a single caller creates the
        // service, so only one instance is built.
        private val serverHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(MineApis::class.java)
        }

        fun getServer() = serverHolder.value

        fun getInstance() = getServer()
    }
}
