/*
 * Sets up app-wide services when the process starts, and exposes the application as a static
 * instance for context lookups. It then counts started activities to detect when the app enters or
 * leaves the foreground. Each return to the foreground launches a token update on the main
 * dispatcher.
 */
package com.ts.trinax.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import app.ui.ActivityProvider
import app.ui.Logger
import app.ui.MmkvStore

import cn.jiguang.api.utils.JCollectionAuth

import com.ts.trinax.base.net.TokenUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseApplication :Application(){
    companion object {
        /**
         * Set in onCreate, so appContext throws if called before the application is created.
         */
        lateinit var instance: BaseApplication

        fun appContext(): Context = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        JCollectionAuth.setAuth(this, false)
        // Assigned before the store and provider are initialised, so appContext already works
        // during their setup.
        instance = this
        MmkvStore.init(this)
        ActivityProvider.init(this)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // 已启动的 Activity 数量，用于判断应用前后台切换
            private var startedActivityCount = 0

            override fun onActivityStarted(activity: Activity) {
                // Android starts the next activity before stopping the previous one, so switching
                // screens keeps the count above zero. Only a 0→1 change counts as foreground.
                if (startedActivityCount == 0) {
                    onAppForeground()
                }
                startedActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                // Dropping back to zero means no activity is visible, which marks the move to the
                // background.
                startedActivityCount--
                if (startedActivityCount == 0) {
                    onAppBackground()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun onAppBackground() {
        Logger.log("BaseApplication", "onAppBackground====")
    }

    private fun onAppForeground() {
        Logger.log("BaseApplication", "onAppForeground===")
        // Each foreground entry gets a new scope that is not tied to any lifecycle. The launched
        // coroutine's scope is passed to tryUpdateToken.
        CoroutineScope(Dispatchers.Main).launch {
            TokenUtils.tryUpdateToken(this)
        }
    }
}
