/*
 * Guest home screen that hosts HomeFragment and ensures a guest session on start. If the session
 * can't be made and there is no full login, it drops the guest state and sends the user to the
 * login screen.
 */
package com.ts.trinax.login.guest

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.home.HomeFragment
import com.ts.trinax.login.LoginManager
import com.ts.trinax.wxapi.WeChatHelper

import kotlinx.coroutines.launch

import app.ui.IntentRouter

class GuestMainActivity : BaseActivity() {
    override fun needRequestUserInfo(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_guest_main)
        WeChatHelper.ensureRegistered(this)

        // Adds the fragment only on first creation; after recreation the restored fragment is
        // kept, so no duplicate is stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_guest_content, HomeFragment())
                .commit()
        }

        lifecycleScope.launch {
            val ready = GuestSessionCoordinator.ensureSession()
            if (!ready) {
                // A real access token counts as signed in, so the screen stays even though the
                // guest session failed.
                if (LoginManager.hasAccessToken()) return@launch
                GuestSessionStore.invalidate()
                IntentRouter.openLogin(this@GuestMainActivity)
                // Opens the login screen without a transition and finishes this one, so Back does
                // not return to the guest home.
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
