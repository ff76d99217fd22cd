/*
 * Answers login and role questions from the access token and the cached user info; with no cached
 * user info, isVip and isAuthorized return false.
 */
package common

import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.UserInfoCache

/**
 * 当前用户状态，均取自登录信息与缓存的用户信息
 */
object UserState {
    fun isLoggedIn(): Boolean = LoginManager.hasAccessToken()

    fun isVip(): Boolean = UserInfoCache.getUserInfo()?.manager == true

    fun isEnterprise(): Boolean = UserInfoCache.isInternalUser()

    fun isAuthorized(): Boolean = UserInfoCache.getUserInfo()?.authRealName == true
}
