/*
 * Wraps JPush setup and lookup of this device's push registration ID.
 */
package com.ts.trinax.jiguang

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.ts.trinax.base.BaseApplication

abstract class JPushManager {
    companion object {
        val registrationId: String
            get() = JPushInterface.getRegistrationID(BaseApplication.instance.applicationContext)

        /**
         * Turns off SDK debug logging, starts the SDK, then grants it data-collection
         * authorization.
         */
        fun init(context: Context) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(context)
            JCollectionAuth.setAuth(context, true)
        }
    }
}
