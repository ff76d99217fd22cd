/*
 * Receives the callbacks WeChat sends to this app and hands each launch or new intent to
 * WeChatHelper to parse. It closes itself when nothing was handled, and again once a request or
 * response has been processed. A failed share shows a toast; success and user cancellation stay
 * silent.
 */
package com.ts.trinax.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ts.trinax.R
import app.ui.ToastHelper

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handled = WeChatHelper.handleWeChatIntent(this, intent, this)
        if (!handled) finish()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this callback rather than the intent that
        // first launched the activity.
        setIntent(intent)
        val handled = WeChatHelper.handleWeChatIntent(this, intent, this)
        if (!handled) finish()
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                val errCode = baseResp.errCode
                if (errCode != BaseResp.ErrCode.ERR_OK && errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastHelper.showToast(R.string.content_share_failed)
                }
            }
        }
        finish()
    }
}
