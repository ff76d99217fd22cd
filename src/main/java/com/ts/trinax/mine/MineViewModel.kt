/*
 * Backs the user's own screens by turning each user action into one runApiRequest call, scoped to
 * this view model, whose result lands in a matching LiveData that the screen observes. Each
 * LiveData is created lazily on first access, and postValue lets the callbacks deliver results to
 * main-thread observers. Most failure paths show a toast and post null or false, so an observer
 * can tell that the attempt ended. Some do not: getFollowUpUser and getCanQuickOrder post nothing
 * on failure, and getTodoNumbs posts 0 without a toast. getUserInfo reads and writes UserInfoCache
 * and checks the LoginManager token, so that stale responses cannot overwrite a different
 * session's data.
 */
package com.ts.trinax.mine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ui.ToastHelper
import com.ts.trinax.home.model.QuickOrderBean
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.model.ChangeNameReq
import com.ts.trinax.mine.model.DealUserBean
import com.ts.trinax.mine.model.DealUserQuery
import com.ts.trinax.mine.model.DealUserReq
import com.ts.trinax.mine.model.SaleDealUserQuery
import com.ts.trinax.mine.model.SaleDealUserReq
import com.ts.trinax.mine.model.SmsReqBean
import app.viewmodel.BaseViewModel
import app.viewmodel.runApiRequest

class MineViewModel : BaseViewModel() {

    /**
     * Filled twice by getUserInfo, first from the cache and then from the server when the data
     * differs.
     */
    val userInfoLiveData by lazy { MutableLiveData<UserInfo?>() }

    val dealUserLiveData by lazy { MutableLiveData<DealUserBean?>() }

    val quickOrderLiveData by lazy { MutableLiveData<QuickOrderBean?>() }

    /**
     * Fed by sendModifySmsCode, not by sendConfirmSmsCode, and null means the send failed or
     * returned no data.
     */
    val sendSmsLiveData by lazy { MutableLiveData<String?>() }
    /**
     * Fed by verifyModifySmsCode, and null means failure or empty data.
     */
    val verifySmsLiveData by lazy { MutableLiveData<String?>() }
    /**
     * The confirm pair: sendConfirmSmsCode feeds this one and verifyConfirmSmsCode feeds the next.
     */
    val sendConfirmSmsLiveData by lazy { MutableLiveData<String?>() }
    val verifyConfirmSmsLiveData by lazy { MutableLiveData<String?>() }

    /**
     * True only when the withdraw request succeeds, and the response body itself is never read.
     */
    val writeOffLiveData by lazy { MutableLiveData<Boolean>() }

    val changeNameLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Falls back to 0 when the request fails or the count is missing.
     */
    val todoNumbsLiveData by lazy { MutableLiveData<Int>() }

    /**
     * A success whose data is null posts the same null as a failure, so observers cannot tell the
     * two apart from the value alone.
     */
    fun sendConfirmSmsCode(phoneNumber: String){
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                MineApis.getInstance()
                    .sendSmsCode(SmsReqBean(phoneNumber = phoneNumber))
            },
            onSuccess = { response ->
                sendConfirmSmsLiveData.postValue(response?.data)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                sendConfirmSmsLiveData.postValue(null)
            }
        )
    }

    /**
     * No phone number is sent, so the server chooses where the code goes.
     */
    fun sendModifySmsCode(){
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                MineApis.getInstance()
                    .sendModifySmsCode()
            },
            onSuccess = { response ->
                sendSmsLiveData.postValue(response?.data)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                sendSmsLiveData.postValue(null)
            }
        )
    }

    fun verifyConfirmSmsCode(phoneNumber: String, newPhoneNumber: String, verifyCode: String){
        Log.d("verifyConfirmSmsCode", "$phoneNumber, $newPhoneNumber")
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                MineApis.getInstance()
                    .verifyConfirmSmsCode(SmsReqBean(phoneNumber = phoneNumber, verifyCode = verifyCode, newPhoneNumber = newPhoneNumber))
            },
            onSuccess = { response ->
                verifyConfirmSmsLiveData.postValue(response?.data)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                verifyConfirmSmsLiveData.postValue(null)
            }
        )
    }

    /**
     * The response data is posted as is, and observers read a null value as failure.
     */
    fun verifyModifySmsCode(phoneNumber: String, verifyCode: String){
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                MineApis.getInstance()
                    .verifyModifySmsCode(SmsReqBean(phoneNumber = phoneNumber, verifyCode = verifyCode))
            },
            onSuccess = { response ->
                verifySmsLiveData.postValue(response?.data)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                verifySmsLiveData.postValue(null)
            }
        )
    }

    fun writeOff(){
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                if (UserInfoCache.isInternalUser()){
                    MineApis.getInstance().withdrawInternalUser()
                }else{
                    MineApis.getInstance().withDrawUser()
                }
            },
            onSuccess = { response ->
                writeOffLiveData.postValue(true)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                writeOffLiveData.postValue(false)
            }
        )
    }

    /**
     * ChangeNameReq takes its arguments by position, with each code ahead of its name, so
     * reordering either list swaps province and city codes with names.
     */
    fun changeName(name: String, province: String? = null, provinceCode: String? = null, cityName: String? = null, cityCode: String? = null){
        runApiRequest(
            scope = this,
            isHandleAuth = true,
            block = {
                MineApis.getInstance().updatePartnerUserInfo(
                    ChangeNameReq(
                        name,
                        provinceCode,
                        province,
                        cityCode,
                        cityName
                    )
                )
            },
            onSuccess = { response ->
                changeNameLiveData.postValue(true)
            },
            onFailed = { error ->
                ToastHelper.showError(error)
                changeNameLiveData.postValue(false)
            }
        )
    }

    /**
     * Nothing is requested, and dealUserLiveData keeps its old value, when there is no cached user
     * or the user has no roleIds.
     */
    fun getFollowUpUser(){
        val userInfo = UserInfoCache.getUserInfo()
        userInfo?.let { user ->
            user.roleIds?.let { roleIds ->
                if (roleIds.contains("R001200")) {
                    // Users holding R001200 get the first record (index 1, size 1) with isAssigned
                    // 0, and all others get the first record with saleFollowStatus 0, and both
                    // paths post to the same LiveData.
                    runApiRequest(
                        scope = this,
                        isHandleAuth = false,
                        block = {
                            MineApis.getInstance()
                                .dealUser(
                                    DealUserReq(
                                        index = 1,
                                        query = DealUserQuery(isAssigned = 0),
                                        size = 1
                                    )
                                )
                        },
                        onSuccess = { response ->
                            dealUserLiveData.postValue(response?.data)
                        },
                        onFailed = { error ->
                            ToastHelper.showError(error)
                        }
                    )
                } else {
                    runApiRequest(
                        scope = this,
                        isHandleAuth = false,
                        block = {
                            MineApis.getInstance()
                                .dealSaleUser(
                                    SaleDealUserReq(
                                        index = 1,
                                        query = SaleDealUserQuery(saleFollowStatus = 0),
                                        size = 1
                                    )
                                )
                        },
                        onSuccess = { response ->
                            dealUserLiveData.postValue(response?.data)
                        },
                        onFailed = { error ->
                            ToastHelper.showError(error)
                        }
                    )
                }
            }
        }
    }

    fun getTodoNumbs(){
        runApiRequest(
            scope = this,
            isHandleAuth = false,
            block = {
                MineApis.getInstance().getTodoNums()
            },
            onSuccess = { response ->
                todoNumbsLiveData.postValue(response?.data?.todo ?: 0)
            },
            onFailed = { _ ->
                todoNumbsLiveData.postValue(0)
            }
        )
    }

    fun getCanQuickOrder() {
        runApiRequest(
            scope = this,
            isHandleAuth = false,
            block = { canQuickOrderRequest() },
            onSuccess = CanQuickOrderSuccess(this),
            onFailed = CanQuickOrderError
        )
    }

    fun getUserInfo() {
        // The token is captured before the request so the reply can be matched to the session that
        // sent it.
        val requestToken = LoginManager.getAccessToken()
        val originUserInfo = UserInfoCache.getUserInfo()
        // The cached user is posted at once so the screen fills in before the network returns.
        originUserInfo?.let {
            userInfoLiveData.postValue(it)
        }

        runApiRequest(
            scope = this,
            isHandleAuth = false,
            block = { MineApis.getInstance().getUserInfo() },
            onSuccess = { response ->
                if (LoginManager.hasAccessToken() && LoginManager.getAccessToken() == requestToken) {
                    response?.data?.let {
                        // The cache is always refreshed, but a post happens only when the fetched
                        // user differs by equals from the one already posted, which avoids a
                        // repeat update.
                        UserInfoCache.saveUserInfo(it)
                        if (null == originUserInfo || originUserInfo != it) {
                            userInfoLiveData.postValue(it)
                        }
                    }
                }
            },
            onFailed = { error ->
                ToastHelper.showError(error)
            }
        )
    }

}
