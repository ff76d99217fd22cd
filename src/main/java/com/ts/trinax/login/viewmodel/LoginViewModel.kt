/*
 * Drives the login screen. Each sign-in variant sends one server call through the base class's
 * request helper. On response, it records the last account under an "INTERNAL" or "EXTERNAL" tag
 * and posts the response data to loginLiveData, while guest login posts a Boolean to
 * guestLoginLiveData instead. Sending an SMS code starts a 60-second countdown that publishes the
 * remaining seconds and toggles codeSent. loadH5UserInfo runs only when the device is online, and
 * it caches the user info only if the access token is unchanged since the request began.
 */
package com.ts.trinax.login.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.NetworkUtils
import app.ui.ToastHelper
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionCoordinator
import com.ts.trinax.login.model.FastLoginByMailReqBean
import com.ts.trinax.login.model.FastLoginByPhoneReqBean
import com.ts.trinax.login.model.LoginByPasswordReqBean
import com.ts.trinax.login.model.LoginBySmsReqBean
import com.ts.trinax.login.model.LoginRespBean
import com.ts.trinax.login.service.LoginApis
import com.ts.trinax.mine.MineApis
import com.ts.trinax.mine.UserInfoCache
import kotlinx.coroutines.launch
import app.viewmodel.BaseViewModel
import app.viewmodel.request

/**
 * Screens observe the LiveData fields below rather than receiving return values from the login
 * methods.
 */
internal class LoginViewModel : BaseViewModel() {
    /**
     * Holds the Boolean returned by GuestSessionCoordinator.ensureSession().
     */
    val guestLoginLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Nullable because each login posts response?.data, which can itself be null.
     */
    val loginLiveData by lazy { MutableLiveData<LoginRespBean?>() }
    /**
     * Remaining whole seconds of the SMS resend countdown, ending at 0.
     */
    val verificationCodeCountdownLiveData by lazy { MutableLiveData<Int>() }
    val signOutSuccessLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Only one timer is kept; startCountdown replaces it and onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True from startCountdown until the timer finishes; cancelling the timer in onCleared does
     * not reset it.
     */
    var codeSent: Boolean = false

    fun signOut() {
        // Only the response path sets the flag; no error handler is passed here.
        request(block = { LoginApis.server.logout() },
            onResponse = { r -> signOutSuccessLiveData.value = true },
            isShowDialog = true)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further ticks from writing to LiveData after the ViewModel is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        codeSent = true
        // Cancelling the old timer first means a second send restarts at 60 seconds, instead of
        // two timers writing to the same LiveData.
        countDownTimer?.cancel()
        countDownTimer = null
        // Total of 60,000 ms with a tick every 1,000 ms.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 42,500 ms left is shown as 42.
                verificationCodeCountdownLiveData.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                codeSent = false
                // Publishes 0 explicitly, because the last onTick may report a value above zero.
                verificationCodeCountdownLiveData.value = 0
            }
        }
        countDownTimer?.start()
    }

    /**
     * 密码登录
     *
     * @param account
     * @param password
     */
    fun loginByPassword(account: String, password: String) {
        viewModelScope.launch {
            // The request helper is called inside a launched coroutine here, unlike in
            // loginAsGuest, loginBySms and getVerificationCode.
            request(
                block = {
                    LoginApis.server.loginByPassword(LoginByPasswordReqBean(account,password))
                },
                onResponse = { response ->
                    LoginManager.saveLastLoginAccount("INTERNAL", account)
                    loginLiveData.value = response?.data
                },
                error = { ToastHelper.showError(it) },
                isShowDialog = true,
                dismissOnSuccess = true
            )
        }
    }

    /**
     * 游客登录
     */
    fun loginAsGuest() {
        request(
            block = { GuestSessionCoordinator.ensureSession() },
            onResponse = { success ->
                guestLoginLiveData.value = success
                if (!success) {
                    // A false result arrives as a normal response, so the same toast used by the
                    // error path is shown here too.
                    ToastHelper.showToast(R.string.guest_login_failed)
                }
            },
            error = { ToastHelper.showToast(R.string.guest_login_failed) },
            isShowDialog = true,
            dismissOnSuccess = true
        )
    }

    /**
     * 短信登录
     *
     * @param phoneNum 手机号
     * @param smsCode 验证码
     */
    fun loginBySms(phoneNum: String, smsCode: String) {
        request(
            block = {
                LoginApis.server.loginBySms(LoginBySmsReqBean(phoneNum, smsCode))
            },
            onResponse = { response ->
                LoginManager.saveLastLoginAccount(
                    "EXTERNAL",
                    phoneNum
                )
                loginLiveData.value = response?.data
            },
            error = { ToastHelper.showError(it) },
            isShowDialog = true,
            dismissOnSuccess = true
        )
    }

    /**
     * 邮箱登录
     *
     * @param mail
     * @param password
     */
    fun fastLoginByMail(mail: String, password: String) {
        viewModelScope.launch {
            request(
                block = {
                    LoginApis.server.fastLoginByMail(FastLoginByMailReqBean(mail, password))
                },
                onResponse = { response ->
                    LoginManager.saveLastLoginAccount(
                        "INTERNAL",
                        mail
                    )
                    LoginManager.savePasswordForFastLogin(mail, password)
                    loginLiveData.value = response?.data
                },
                error = { ToastHelper.showError(it) },
                isShowDialog = true,
                dismissOnSuccess = true
            )
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNum
     */
    fun getVerificationCode(phoneNum: String) {
        request(
            block = { LoginApis.server.sendSmsCode(phoneNum) },
            onResponse = { startCountdown() },
            error = { ToastHelper.showError(it) },
            isShowDialog = true,
            dismissOnSuccess = true
        )
    }

    /**
     * 手机号登录
     *
     * @param phone
     * @param code 验证码
     */
    fun fastLoginByPhone(phone: String, code: String) {
        viewModelScope.launch {
            request(
                block = {
                    LoginApis.server.fastLoginByPhone(FastLoginByPhoneReqBean(phone, code))
                },
                onResponse = { response ->
                    LoginManager.saveLastLoginAccount(
                        "EXTERNAL",
                        phone
                    )
                    loginLiveData.value = response?.data
                },
                error = { ToastHelper.showError(it) },
                isShowDialog = true,
                dismissOnSuccess = true
            )
        }
    }

    fun loadH5UserInfo(onComplete: (Boolean) -> Unit) {
        // When offline, no request is made; the caller gets false right away.
        if (!NetworkUtils.isConnected(BaseApplication.instance)) {
            ToastHelper.showToast(R.string.str_network_error)
            onComplete(false)
            return
        }
        // A snapshot of the token, compared after the response to detect a logout or a switch to
        // another account mid-request.
        val requestTokenAtStart = LoginManager.getAccessToken()
        request(
            block = { MineApis.getServer().getUserInfo() },
            onResponse = { response ->
                val userInfo = response?.data
                if (response?.success != true || userInfo?.userId.isNullOrBlank()) {
                    ToastHelper.showMessage("用户信息加载失败，请重试登录")
                    onComplete(false)
                    return@request
                }
                // 请求期间登录态发生变化时不保存该用户信息
                if (!LoginManager.hasAccessToken() ||
                    LoginManager.getAccessToken() != requestTokenAtStart
                ) {
                    ToastHelper.showMessage("用户信息加载失败，请重试登录")
                    onComplete(false)
                    return@request
                }
                UserInfoCache.saveUserInfo(userInfo!!)
                onComplete(true)
            },
            error = {
                ToastHelper.showError(it)
                onComplete(false)
            },
            isShowDialog = true,
            dismissOnSuccess = true
        )
    }

}
