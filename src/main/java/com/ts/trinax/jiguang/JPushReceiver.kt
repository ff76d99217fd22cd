/*
 * Turns a tap on a JPush notification into a launch of MainActivity opened on the tab given by the
 * payload's page number.
 */
package com.ts.trinax.jiguang

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ts.trinax.home.MainActivity

class JPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
            val bundle = intent.extras ?: return
            // Without a page, 0 picks the home tab.
            val page = bundle.getInt("page", 0)

            // 拉起 MainActivity 并跳转到对应 tab
            val mainIntent = Intent(context, MainActivity::class.java).apply {
                // MainActivity takes the tab by name; an index past the five names none.
                putExtra("SHOW_PAGE_INDEX", arrayOf("home", "product", "shopCar", "message", "mine").getOrNull(page))
                // NEW_TASK is required when starting from a receiver context; CLEAR_TOP removes
                // activities above an existing MainActivity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(mainIntent)
        }
    }
}
