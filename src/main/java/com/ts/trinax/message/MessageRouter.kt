/*
 * Turns a message into an in-app destination by matching its bizCode against prefixes in order.
 * Most branches build an H5 route carrying bizNo, status and messageId and open it through
 * IntentRouter under ApiUrls.h5BaseUrl. Questionnaire notices instead open bizNo itself as the
 * page address. The optional callback runs only when bizCode is null, since every other branch
 * opens a page and returns.
 */
package com.ts.trinax.message

import android.content.Context
import app.ui.IntentRouter
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.message.model.MessageItemBean
import com.ts.trinax.mine.UserInfoCache

object MessageRouter {

    /**
     * Kotlin string templates print a null bizNo, status or messageId as the text "null" inside
     * the query string.
     */
    fun navigate(context: Context, message: MessageItemBean, callback: (() -> Unit)? = null) {
        message.bizCode?.let { bizCode ->
            val url = when {
                bizCode.startsWith("IO_") -> {     // 意向订单消息
                    if (bizCode == "IO_INTERNAL_NEED_REALNAME") {
                        // Requires cached user info, since the !! throws if UserInfoCache holds
                        // none; a user already real-name authenticated gets the info page, others
                        // the authentication page.
                        if (UserInfoCache.getUserInfo()!!.authRealName) {
                            "/identity-auth-info?appRouteSource=message"
                        } else {
                            "/identity-auth?appRouteSource=message"
                        }
                    } else {
                        "/orderDetail?intentOrderNo=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}"
                    }
                }

                bizCode.startsWith("CONTRACT_") -> {   // 合同消息
                    if (bizCode == "CONTRACT_STORAGE_INTERNAL_NOTICE" || bizCode == "CONTRACT_STORAGE_EXTERNAL_NOTICE") {
                        "/inventory-age"
                    } else {
                        "/contract/contractDetail?contractId=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}"
                    }
                }

                // Matches any code starting with QO, with or without an underscore.
                bizCode.startsWith("QO") -> {       // 订单消息
                    "/quickOrderDetail?intentOrderNo=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}&&appRouteSource=message"
                }

                // Order matters: the generic ENTERPRISE_ branch further down would also match
                // ENTERPRISE_AD and ENTERPRISE_AUTH codes, so these narrower checks must stay
                // above it.
                bizCode.startsWith("ENTERPRISE_AD") -> {
                    "/company/companyDetail?enterpriseId=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                // Same company page as above, plus activeKey=ChannelOrderAuthorization.
                bizCode.startsWith("ENTERPRISE_AUTH") || bizCode.startsWith("ENTERPRISE_AU") -> { // 企业授权消息
                    "/company/companyDetail?enterpriseId=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}&activeKey=ChannelOrderAuthorization&appRouteSource=message"
                }

                // For example, bizCode "DR_SIGNED" with bizNo "D1" opens h5BaseUrl followed by
                // "/dispatch/dispatchDetail?deliverNo=D1&messageStatus=...".
                bizCode.startsWith("DR_") -> {      // 送货消息
                    "/dispatch/dispatchDetail?deliverNo=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                bizCode.startsWith("FEEDBACK_") -> {
                    "/useFeedbackRes?feedbackId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                bizCode.startsWith("ENTERPRISE_") -> {
                    "/company/companyDetail?enterpriseId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                bizCode.startsWith("CO_BIND_") -> { //  绑定消息
                    // The four listed codes go to the company page, sales assignment goes to the
                    // user page keyed by bizNo, and any other CO_BIND_ code goes to the generic
                    // message detail.
                    when (bizCode) {
                        "CO_BIND_INTERNAL_BIND", "CO_BIND_AUTH_PASSED", "CO_BIND_AUTH_FAILED",  // 认证通过/认证失败/分配主销员
                        "CO_BIND_ALLOCATION_MAIN_SALE" -> "/company/companyDetail?enterpriseId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"

                        "CO_BIND_ALLOCATION_SALE" ->  // 分配销员
                            "/company/userDetail?userId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"

                        else -> "/messageDetail?bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                    }
                }

                bizCode.startsWith("RQ_") -> { //  需求单消息
                    "/requisition/requisitionDetail?requireOrderNo=${message.bizNo}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                // FRAME_CONTRACT_ codes never reach the CONTRACT_ branch above, because startsWith
                // compares from the first character.
                bizCode.startsWith("FRAME_CONTRACT_") -> { //  框架合同消息跳转
                    "/frameContract/contractDetail?contractId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                bizCode.startsWith("INVOICE_") -> { //  开票消息跳转
                    "/invoice/invoiceDetail?invoiceApplicationId=${message.bizNo}&bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }

                bizCode.startsWith("QUESTIONNAIRE_NOTICE") -> {
                    // Here bizNo holds the page address itself; spaces are stripped and the page
                    // opens as given, without h5BaseUrl.
                    val url = (message.bizNo ?: "").replace(" ", "")
                    IntentRouter.openWebViewWithOptions(context, url, showCancel = true, mTitle = "问卷调查")
                    // Returns straight from navigate, so neither the h5BaseUrl route below nor the
                    // callback runs.
                    return
                }

                // Neither questionnaire prefix starts the other, so the order of these two
                // branches does not matter.
                bizCode.startsWith("QUESTIONNAIRE_AFTER_COUNTERSIGNED_NOTICE") -> {
                    "/satisfaction-survey?contractId=${message.bizNo}"
                }

                else -> {
                    "/messageDetail?bizCode=${message.bizCode}&messageStatus=${message.status}&messageId=${message.messageId}&appRouteSource=message"
                }
            }

            // Every branch yields a non-empty literal path, so this check passes whenever bizCode
            // is set and the method returns here.
            if (!url.isNullOrBlank()) {
                // 仅反馈消息传 false
                IntentRouter.openWebViewWithOptions(context, "${ApiUrls.h5BaseUrl}$url", canFeedback = !bizCode.startsWith("FEEDBACK_"))
                return
            }
        }

        // Reached only when the message has no bizCode.
        callback?.invoke()
    }
}
