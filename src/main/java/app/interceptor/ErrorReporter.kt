/*
 * Turns a response code into a forced logout. Codes outside AppConfig's authFailureCodes return at
 * once. 498 and 499 show their own toast first, while other auth failure codes log out with no
 * toast. The logout is scheduled against the top activity, or the application when none is open.
 */
package app.interceptor

import app.ui.ActivityProvider
import app.ui.ToastHelper
import com.ts.trinax.R
import com.ts.trinax.base.AppConfig
import com.ts.trinax.login.LoginManager

/**
 * 接口错误码上报：鉴权失败的错误码触发强制登出
 */
object ErrorReporter {
    @JvmStatic
    fun report(code: Int) {
        if (code !in AppConfig.ValidationRules.authFailureCodes) return
        when (code) {
            498 -> ToastHelper.show(R.string.str_network_498)
            499 -> ToastHelper.show(R.string.str_network_499)
        }
        LoginManager.scheduleLogout(ActivityProvider.getTopActivityOrApp())
    }
}
