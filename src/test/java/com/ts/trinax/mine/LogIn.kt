/*
 * Helpers shared by the mine tests: logIn clears the stored session and logs in with a password or
 * an SMS code, mineTab opens the mine tab and returns the fragment's view, and settleRefusingExit
 * settles while turning the app's process exit into a caught exception.
 */
package com.ts.trinax.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginManager
import java.time.Duration

/**
 * Starts the app and logs in on its login screen: an internal account with its password, or an
 * external phone with the SMS code the server sent to it. App objects outlive a test, so the
 * tokens and user an earlier test left in memory are dropped first.
 */
fun AppDriver.logIn(account: String, password: String? = null): AppDriver {
    LoginManager.clearLoginData()
    UserInfoCache.clearUserInfo()
    start()
    if (password != null) {
        click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, password)
    } else {
        server.advanceClock(Duration.ofMinutes(1)) // past the resend wait of an earlier test's code
        type(R.id.etPhoneNum, account).click(R.id.tvGetCode).type(R.id.etVerificationCode, server.lastSmsCode(account))
    }
    return click(R.id.cbPolicy).click(R.id.tvLogin)
}

/** Opens the mine tab (tab 4) of the home screen and returns its page. */
fun AppDriver.mineTab(): View = click(R.id.llMine).let {
    (front as FragmentActivity).supportFragmentManager.fragments.first { it is MineFragmentV2 }.requireView()
}

/**
 * Settles with System.exit refused (the forced logout ends in exitProcess) until the app is quiet,
 * so no logout left pending reaches a later test; true if the app called it.
 */
fun AppDriver.settleRefusingExit(): Boolean {
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        // Every other permission check passes, so only exit is refused.
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    })
    var exited = false
    try {
        // An exit aborts settle partway, so settle is repeated until one run finishes with no
        // exit; any exit along the way is recorded.
        while (true) try {
            settle()
            break
        } catch (e: SecurityException) {
            exited = true
        }
    } finally {
        // The previous manager is restored even if settle fails in some other way.
        System.setSecurityManager(previous)
    }
    return exited
}
