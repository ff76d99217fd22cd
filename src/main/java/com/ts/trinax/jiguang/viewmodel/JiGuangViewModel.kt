/*
 * Sends the current push registration id to the server through ApiRequestRunner and logs any
 * failure.
 */
package com.ts.trinax.jiguang.viewmodel

import com.ts.trinax.jiguang.JPushManager
import com.ts.trinax.jiguang.JiGuangApis
import com.ts.trinax.jiguang.model.UserUpdateRegistrationIdDTO
import app.ui.Logger
import app.viewmodel.ApiRequestRunner
import app.viewmodel.BaseViewModel

class JiGuangViewModel : BaseViewModel() {

    /**
     * 更新id
     */
    fun updateJGid() {
        // Failures are only logged through Logger.debug; nothing here retries or rethrows them.
        ApiRequestRunner.request<Boolean>(this, false, {
            // Only the registration id is filled in; userId and alert go out as empty strings.
            val dto = UserUpdateRegistrationIdDTO(
                JPushManager.registrationId,
                "",
                ""
            )
            JiGuangApis.server.updateRegistrationId(dto)
        }, onError = { err ->
            Logger.debug(
                "HttpDebugInterceptor 更新极光设备id",
                err.toString()
            )
        })
    }
}
