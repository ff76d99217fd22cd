/*
 * Wraps enterprise-related server calls for the UI layer and exposes each result as a lazily
 * created LiveData. Every action method passes ApiRequestRunner.request this view model, a request
 * lambda, and success and error callbacks. The success callback writes the outcome into one of the
 * private LiveData fields, which screens read through the matching getter. Several results carry
 * the caller's own input rather than response data, such as the deleted address id or the unbound
 * enterprise id. Error callbacks mostly show an API error toast, and some also post an empty list
 * or null so list observers still receive a value.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseAddressBean
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import com.ts.trinax.enterprise.model.EnterpriseBindReq
import com.ts.trinax.enterprise.model.EnterpriseExternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseInternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers
import com.ts.trinax.enterprise.model.EnterpriseSaveAddressReq
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean
import com.ts.trinax.enterprise.model.EnterpriseUserItem
import com.ts.trinax.enterprise.service.EnterpriseApis
import app.ui.ToastHelper
import app.viewmodel.ApiRequestRunner
import app.viewmodel.BaseViewModel

/**
 * Each LiveData below is built by lazy on first access and then reused, so every getter returns
 * the same instance for the life of this view model, and observers registered on it keep receiving
 * later posts.
 */
class EnterpriseViewModel : BaseViewModel() {
    private val enterpriseSearchAmountLiveData by lazy { MutableLiveData<Int>() }

    fun getSearchAmountLiveData(): MutableLiveData<Int> {
        return enterpriseSearchAmountLiveData
    }

    private val enterpriseSearchListLiveData by lazy { MutableLiveData<List<EnterpriseItemBeanV2>>() }
    fun getSearchListLiveData(): MutableLiveData<List<EnterpriseItemBeanV2>> {
        return enterpriseSearchListLiveData
    }
    private val enterpriseAssociatedListLiveData by lazy { MutableLiveData<List<EnterpriseAssociatedBean>?>() }
    fun getAssociatedListLiveData(): MutableLiveData<List<EnterpriseAssociatedBean>?> {
        return enterpriseAssociatedListLiveData
    }

    /**
     * Posts an empty list when the response has no data and null on failure, so an observer can
     * tell an empty result (empty list) from a failed request (null).
     */
    fun getAssociatedEnterpriseList(showLoading:Boolean,id: String?) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { getAssociatedEnterpriseList(id) },
            success = {
                enterpriseAssociatedListLiveData.postValue(it?.data ?: listOf())
            },
            error = {
                enterpriseAssociatedListLiveData.postValue(null)
                ToastHelper.showApiError(it)
            }
        )
    }
    /**
     * Shares its LiveData with getAssociatedEnterpriseList and posts only the records of the
     * requested page, replacing the previous value rather than appending to it; a success with
     * null data posts nothing and leaves the last value in place.
     */
    fun getAssociatedEnterpriseListByPage(showLoading: Boolean,page:Int) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { getAssociatedEnterpriseListByPage(page) },
            success = {
                it?.data?.let { data -> enterpriseAssociatedListLiveData.postValue(data.records) }
            },
            error = {
                enterpriseAssociatedListLiveData.postValue(null)
                ToastHelper.showApiError(it)
            }
        )
    }


    private val enterpriseInternalDetailLiveData by lazy { MutableLiveData<EnterpriseInternalDetailBean>() }
    fun getInternalDetailLiveData(): MutableLiveData<EnterpriseInternalDetailBean> {
        return enterpriseInternalDetailLiveData
    }

    private val enterpriseExternalDetailLiveData by lazy { MutableLiveData<EnterpriseExternalDetailBean>() }
    fun getExternalDetailLiveData(): MutableLiveData<EnterpriseExternalDetailBean> {
        return enterpriseExternalDetailLiveData
    }

    private val enterpriseAddressListLiveData by lazy { MutableLiveData<List<EnterpriseAddressItemBean>>() }
    fun getAddressListLiveData(): MutableLiveData<List<EnterpriseAddressItemBean>> {
        return enterpriseAddressListLiveData
    }
    private val deleteAddressIdLiveData by lazy { MutableLiveData<String>() }
    /**
     * Fixes the JVM name of this getter so Java callers invoke deleteAddressIdLiveData() instead
     * of getDeleteAddressIdLiveData().
     */
    @JvmName("deleteAddressIdLiveData")
    fun getDeleteAddressIdLiveData(): MutableLiveData<String> {
        return deleteAddressIdLiveData
    }
    private val enterpriseRelativeUsersLiveData by lazy { MutableLiveData<List<EnterpriseRelativeUsers>>() }
    fun getRelativeUsersLiveData(): MutableLiveData<List<EnterpriseRelativeUsers>> {
        return enterpriseRelativeUsersLiveData
    }

    private val enterpriseSaveAddressLiveData by lazy { MutableLiveData<Boolean>() }
    fun getSaveAddressLiveData(): MutableLiveData<Boolean> {
        return enterpriseSaveAddressLiveData
    }

    private val enterpriseReginList by lazy { MutableLiveData<List<EnterpriseAddressBean>>() }
    fun getRegionList(): MutableLiveData<List<EnterpriseAddressBean>> {
        return enterpriseReginList
    }
    /**
     * Nullable because unbindEnterprise posts whatever id the caller passed, which may itself be
     * null; the rebind and bind holders below are nullable in the same way.
     */
    private val enterpriseUnbindLiveData by lazy { MutableLiveData<String?>() }
    fun getUnbindLiveData(): MutableLiveData<String?> {
        return enterpriseUnbindLiveData
    }
    private val enterpriseSyncLiveData by lazy { MutableLiveData<String>() }
    fun getSyncLiveData(): MutableLiveData<String> {
        return enterpriseSyncLiveData
    }
    private val enterpriseRebindLiveData by lazy { MutableLiveData<String?>() }
    fun getRebindLiveData(): MutableLiveData<String?> {
        return enterpriseRebindLiveData
    }
    private val enterpriseBindLiveData by lazy { MutableLiveData<String?>() }
    fun getBindLiveData(): MutableLiveData<String?> {
        return enterpriseBindLiveData
    }
    private val enterpriseTianYanChaDetailLiveData by lazy { MutableLiveData<EnterpriseTianYanChaDetailBean>() }
    fun getTianYanChaDetailLiveData(): MutableLiveData<EnterpriseTianYanChaDetailBean> {
        return enterpriseTianYanChaDetailLiveData
    }
    private val enterpriseUsersLiveData by lazy { MutableLiveData<List<EnterpriseUserItem>>() }
    fun getUsersLiveData(): MutableLiveData<List<EnterpriseUserItem>> {
        return enterpriseUsersLiveData
    }
    private val enterpriseVerificationLiveData by lazy { MutableLiveData<EnterpriseItemBeanV2>() }
    fun getVerificationLiveData(): MutableLiveData<EnterpriseItemBeanV2> {
        return enterpriseVerificationLiveData
    }

    /**
     * The runtime type of the response data picks the target: internal detail goes to
     * enterpriseInternalDetailLiveData, external detail goes to enterpriseExternalDetailLiveData,
     * and any other or null data posts nothing. Failures are dropped without a toast.
     */
    fun getEnterpriseDetail(id: String) {
        ApiRequestRunner.request(this, showLoading = true,
            request = { requestEnterpriseDetail(id) },
            success = {
                if (it?.data is EnterpriseInternalDetailBean) enterpriseInternalDetailLiveData.postValue(it.data) else if (it?.data is EnterpriseExternalDetailBean)enterpriseExternalDetailLiveData.postValue(it.data)
            },
            error = {
            }
        )
    }

    /**
     * Posts the response data as is, so a missing data field reaches observers as null; errors are
     * dropped silently.
     */
    fun getEnterpriseAddressList(id: String){
        ApiRequestRunner.request(this, showLoading = true,
            request = { requestEnterpriseAddressList(id) },
            success = {
                enterpriseAddressListLiveData.postValue(it?.data)
            },
            error = {
            }
        )
    }

    /**
     * The call names its package so it reaches the package-level deleteAddress; unqualified, it
     * would resolve to this member function of the same name and call itself. On success, a toast
     * is shown and then the id passed in, not response data, is posted.
     */
    fun deleteAddress(id: String?){
        ApiRequestRunner.request(this, showLoading = true,
            request = { com.ts.trinax.enterprise.deleteAddress(id) },
            success = {
                ToastHelper.showToast("删除成功")
                deleteAddressIdLiveData.postValue(id)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    fun getRelativeUsersInEnterprise(enterpriseId: String){
        ApiRequestRunner.request(this, showLoading = true,
            request = { requestRelativeUsers(enterpriseId) },
            success = {
                enterpriseRelativeUsersLiveData.postValue(it?.data)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * The loading argument is forwarded into the request function, while the runner's own
     * showLoading is always true. Success posts true and ignores the response body, and failure
     * posts nothing.
     */
    fun saveEnterpriseAddress(loading:Boolean,saveAddressReq: EnterpriseSaveAddressReq){
        ApiRequestRunner.request(this, showLoading = true,
            request = { saveEnterpriseAddressRequest(loading,saveAddressReq) },
            success = {
                enterpriseSaveAddressLiveData.postValue(true)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * The parent id defaults to "CHN" only when the argument is omitted; passing null explicitly
     * skips the default and sends null.
     */
    fun getRegion(id: String?="CHN"){
        ApiRequestRunner.request(this, showLoading = true,
            request = { requestRegion(id) },
            success = {
                enterpriseReginList.postValue(it?.data)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * Shows the loading indicator only when page is 1, so page 2 onward loads silently. On success
     * the total is set before the records are posted. On failure an empty list is posted and the
     * total keeps its old value.
     */
    fun searchEnterpriseList(searchKey: String, page: Int, item: String?) {
        ApiRequestRunner.request(this, showLoading = page == 1,
            request = { searchEnterpriseListRequest(searchKey, page, item) },
            success = {
                it?.data?.let { data ->
                    getSearchAmountLiveData().setValue(data.total)
                    // setValue is only allowed on the main thread and delivers the total at once,
                    // while postValue hands the records to a later main-thread task, so observers
                    // of both see the new total before the new records.
                    getSearchListLiveData().postValue(data.records)
                }
            },
            error = {
                ToastHelper.showApiError(it)
                getSearchListLiveData().postValue(listOf())
            }
        )
    }
    /**
     * Posts the page's records, or null when the response has no data; on failure it posts an
     * empty list before the error toast.
     */
    fun searchEnterpriseUsers(showLoading:Boolean,enterpriseId: String?, page: Int) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { searchEnterpriseUsersRequest(page, enterpriseId) },
            success = {
                getUsersLiveData().postValue(it?.data?.records)
            },
            error = {
                getUsersLiveData().postValue(listOf())
                ToastHelper.showApiError(it)
            }
        )
    }
    /**
     * Posts the enterprise id passed in, not anything from the response, so observers learn which
     * enterprise the call was for; the loading flag is given positionally as true.
     */
    fun unbindEnterprise(enterpriseId: String?) {
        ApiRequestRunner.request(this, true,
            request = { unbindEnterpriseRequest(enterpriseId) },
            success = {
                getUnbindLiveData().postValue(enterpriseId)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }

    /**
     * Follows the same pattern as unbindEnterprise: success posts the given id, which may be null,
     * to the rebind LiveData.
     */
    fun rebindEnterprise(enterpriseId: String?) {
        ApiRequestRunner.request(this, true,
            request = { requestRebindEnterprise(enterpriseId) },
            success = {
                getRebindLiveData().postValue(enterpriseId)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }
    /**
     * Success is handled by a TianYanChaDetailCallback object built with the company name and this
     * view model, instead of an inline lambda; errors only show a toast.
     */
    fun getEnterpriseTianYanChaDetail(companyName: String) {
        ApiRequestRunner.request(this, true,
            request = { requestTianYanChaDetail(companyName) },
            success = TianYanChaDetailCallback(companyName, this),
            error = { ToastHelper.showApiError(it) }
        )
    }

    /**
     * Success echoes the caller's enterpriseData through setValue and ignores the response body,
     * so this path also depends on the success callback running on the main thread.
     */
    fun verifyEnterprise(enterpriseData: EnterpriseItemBeanV2) {
        ApiRequestRunner.request(this, true,
            request = { verifyEnterpriseRequest(enterpriseData) },
            success = {
                getVerificationLiveData().setValue(enterpriseData)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }

    /**
     * 绑定企业
     * @param enterpriseBean 企业详情（提供名称、base 和信用代码）
     * @param userId 用户 id，可为空
     */
    fun bindEnterprise(enterpriseBean: EnterpriseItemBeanV2,userId: String? = null) {
        // Builds the request from the bean's fields plus userId and calls EnterpriseApis.instance
        // directly rather than a helper function. On success, a toast is shown and then the bean's
        // credit code, not an id from the response, is posted.
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.bindEnterpriseByTianYanCha(EnterpriseBindReq(enterpriseBean.name,enterpriseBean.base, enterpriseBean.creditCode,userId)) },
            success = {
                ToastHelper.showToast("绑定成功")
                getBindLiveData().postValue(enterpriseBean.creditCode)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }
}
