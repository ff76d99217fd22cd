/*
 * Handles a tap on a push notification by extracting its payload and routing the user to the
 * matching screen. The payload string comes from the intent's data URI or, failing that, the
 * JMessageExtra extra; its n_extras object holds a data string that Gson maps to a message item,
 * whose bizCode picks between MessageRouter and the home screen's message tab.
 */
package com.ts.trinax.jiguang

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.message.MessageRouter
import com.ts.trinax.message.model.MessageItemBean
import app.ui.IntentRouter
import app.ui.Logger
import org.json.JSONObject

class OpenClickActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.info("OpenClickActivity", "onCreate")
        handleOpenClick()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleOpenClick reads the new notification rather than the
        // one that first created the activity.
        setIntent(intent)
        handleOpenClick()
    }

    fun handleOpenClick() {
        Logger.info("OpenClickActivity", "用户点击打开了通知")
        var jMessageExtra: String? = if (intent.data != null) intent.data.toString() else null
        if (TextUtils.isEmpty(jMessageExtra) && intent.extras != null) {
            jMessageExtra = intent.extras?.getString("JMessageExtra")
        }
        Logger.debug("OpenClickActivity", "msg content is $jMessageExtra")
        if (TextUtils.isEmpty(jMessageExtra)) return
        try {
            val jsonExtras = JSONObject(jMessageExtra ?: "").optJSONObject("n_extras")
            Logger.info("OpenClickActivity", "extras:${jsonExtras}}")
            val messageData =
                Gson().fromJson(
                    jsonExtras?.optString("data") ?: "",
                    MessageItemBean::class.java,
                )
            Logger.info("OpenClickActivity", "messageData:${messageData}}")
            val bizCode = messageData.bizCode
            // A blank bizCode, and any parsing or routing exception below, falls back to opening
            // home on the message tab.
            if (bizCode.isNullOrBlank()) {
                IntentRouter.openHome(BaseApplication.instance.applicationContext, "message")
            } else {
                MessageRouter.navigate(this, messageData) {
                    IntentRouter.openHome(BaseApplication.instance.applicationContext, "message")
                }
            }
        } catch (e: Exception) {
            IntentRouter.openHome(BaseApplication.instance.applicationContext, "message")
        }
        finish()
    }

    companion object
}
