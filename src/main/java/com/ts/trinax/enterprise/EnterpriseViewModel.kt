package com.ts.trinax.enterprise

import androidx.lifecycle.d0_2
import com.ts.trinax.enterprise.model.EnterpriseAddressBean
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import com.ts.trinax.enterprise.model.EnterpriseBindReq
import com.ts.trinax.enterprise.model.EnterpriseExternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseInternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers
import com.ts.trinax.enterprise.model.EnterpriseSaveAddressReq
import com.ts.trinax.enterprise.model.EnterpriseUserItem
import com.ts.trinax.enterprise.service.EnterpriseApis
import app.ui.ToastHelper
import app.viewmodel.ApiRequestRunner
import app.viewmodel.BaseViewModel

class EnterpriseViewModel : BaseViewModel() {
    /**
     * Each holder is created on first access through its getter, so observing it before any
     * request is made is allowed.
     */
    private val enterpriseSearchAmountLiveData by lazy { d0_2<Int>() }

    fun getSearchAmountLiveData(): d0_2<Int> {
        return enterpriseSearchAmountLiveData
    }

    private val enterpriseSearchListLiveData by lazy { d0_2<List<EnterpriseItemBeanV2>>() }
    fun getSearchListLiveData(): d0_2<List<EnterpriseItemBeanV2>> {
        return enterpriseSearchListLiveData
    }
    private val enterpriseAssociatedListLiveData by lazy { d0_2<List<EnterpriseAssociatedBean>?>() }
    fun getAssociatedListLiveData(): d0_2<List<EnterpriseAssociatedBean>?> {
        return enterpriseAssociatedListLiveData
    }

    /**
     * On success with null data this emits an empty list, but on error it emits null. Observers
     * can use that difference to tell a failed load from an empty one.
     */
    fun getAssociatedEnterpriseList(showLoading:Boolean,id: String?) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { EnterpriseApis.instance.associatedList(id) },
            success = {
                enterpriseAssociatedListLiveData.j(it?.data ?: listOf())
            },
            error = {
                enterpriseAssociatedListLiveData.j(null)
                ToastHelper.showApiError(it)
            }
        )
    }
    /**
     * Unlike the non-paged call, a success with null data emits nothing here. Errors still emit
     * null into the same holder, so both loaders share one failure signal.
     */
    fun getAssociatedEnterpriseListByPage(showLoading: Boolean,page:Int) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { EnterpriseApis.instance.associatedListByPage(page) },
            success = {
                it?.data?.let { data -> enterpriseAssociatedListLiveData.j(data.records) }
            },
            error = {
                enterpriseAssociatedListLiveData.j(null)
                ToastHelper.showApiError(it)
            }
        )
    }


    private val enterpriseInternalDetailLiveData by lazy { d0_2<EnterpriseInternalDetailBean>() }
    fun getInternalDetailLiveData(): d0_2<EnterpriseInternalDetailBean> {
        return enterpriseInternalDetailLiveData
    }

    private val enterpriseExternalDetailLiveData by lazy { d0_2<EnterpriseExternalDetailBean>() }
    fun getExternalDetailLiveData(): d0_2<EnterpriseExternalDetailBean> {
        return enterpriseExternalDetailLiveData
    }

    private val enterpriseAddressListLiveData by lazy { d0_2<List<EnterpriseAddressItemBean>>() }
    fun getAddressListLiveData(): d0_2<List<EnterpriseAddressItemBean>> {
        return enterpriseAddressListLiveData
    }
    private val deleteAddressIdLiveData by lazy { d0_2<String>() }
    fun getDeleteAddressIdLiveData(): d0_2<String> {
        return deleteAddressIdLiveData
    }
    private val enterpriseRelativeUsersLiveData by lazy { d0_2<List<EnterpriseRelativeUsers>>() }
    fun getRelativeUsersLiveData(): d0_2<List<EnterpriseRelativeUsers>> {
        return enterpriseRelativeUsersLiveData
    }

    private val enterpriseSaveAddressLiveData by lazy { d0_2<Boolean>() }
    fun getSaveAddressLiveData(): d0_2<Boolean> {
        return enterpriseSaveAddressLiveData
    }

    private val enterpriseReginList by lazy { d0_2<List<EnterpriseAddressBean>>() }
    fun getRegionList(): d0_2<List<EnterpriseAddressBean>> {
        return enterpriseReginList
    }
    private val enterpriseUnbindLiveData by lazy { d0_2<String?>() }
    fun getUnbindLiveData(): d0_2<String?> {
        return enterpriseUnbindLiveData
    }
    private val enterpriseSyncLiveData by lazy { d0_2<String>() }
    fun getSyncLiveData(): d0_2<String> {
        return enterpriseSyncLiveData
    }
    private val enterpriseRebindLiveData by lazy { d0_2<String?>() }
    fun getRebindLiveData(): d0_2<String?> {
        return enterpriseRebindLiveData
    }
    private val enterpriseBindLiveData by lazy { d0_2<String?>() }
    fun getBindLiveData(): d0_2<String?> {
        return enterpriseBindLiveData
    }
    private val enterpriseTianYanChaDetailLiveData by lazy { d0_2<EnterpriseExternalDetailBean>() }
    fun getTianYanChaDetailLiveData(): d0_2<EnterpriseExternalDetailBean> {
        return enterpriseTianYanChaDetailLiveData
    }
    private val enterpriseUsersLiveData by lazy { d0_2<List<EnterpriseUserItem>>() }
    fun getUsersLiveData(): d0_2<List<EnterpriseUserItem>> {
        return enterpriseUsersLiveData
    }
    private val enterpriseVerificationLiveData by lazy { d0_2<EnterpriseItemBeanV2>() }
    fun getVerificationLiveData(): d0_2<EnterpriseItemBeanV2> {
        return enterpriseVerificationLiveData
    }

    /**
     * The response payload arrives untyped, so it is routed by runtime type: an internal detail
     * goes to the internal holder and an external detail to the external one, with the internal
     * check first. Any other payload, and any error, emits nothing and shows no toast.
     */
    fun getEnterpriseDetail(id: String?) {
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.getEnterpriseDetail(id) },
            success = {
                if (it?.data is EnterpriseInternalDetailBean) enterpriseInternalDetailLiveData.j(it.data as EnterpriseInternalDetailBean) else if (it?.data is EnterpriseExternalDetailBean)enterpriseExternalDetailLiveData.j(it.data as EnterpriseExternalDetailBean)
            },
            error = {
            }
        )
    }

    fun getEnterpriseAddressList(id: String?){
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.getEnterpriseAddressList(id) },
            success = {
                enterpriseAddressListLiveData.j(it?.data)
            },
            error = {
            }
        )
    }

    /**
     * Emits the id that was requested, not a value from the response, so observers can drop that
     * address from their own list.
     */
    fun deleteAddress(id: String?){
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.deleteAddress(id) },
            success = {
                ToastHelper.showToast("删除成功")
                deleteAddressIdLiveData.j(id)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    fun getRelativeUsersInEnterprise(enterpriseId: String?){
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.getRelativeUsersInEnterprise(enterpriseId) },
            success = {
                enterpriseRelativeUsersLiveData.j(it?.data)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * The indicator is always shown here. The `loading` argument is passed on to `addAddress` and
     * does not affect it.
     */
    fun saveEnterpriseAddress(loading:Boolean,saveAddressReq: EnterpriseSaveAddressReq){
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.addAddress(loading,saveAddressReq) },
            success = {
                enterpriseSaveAddressLiveData.j(true)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * With no argument the request uses "CHN". An explicit null is passed on as null.
     */
    fun getRegion(id: String?="CHN"){
        ApiRequestRunner.request(this, showLoading = true,
            request = { EnterpriseApis.instance.getRegion(id) },
            success = {
                enterpriseReginList.j(it?.data)
            },
            error = {
                ToastHelper.showApiError(it)
            }
        )
    }

    /**
     * The loading indicator is shown only for page 1, so paging further does not block the list.
     * On success the total is passed before the records. Null data emits nothing at all. On error
     * an empty list is emitted instead.
     */
    fun searchEnterpriseList(searchKey: String, page: Int, item: String?) {
        ApiRequestRunner.request(this, showLoading = page == 1,
            request = { EnterpriseApis.instance.searchEnterpriseList(searchKey, page, item) },
            success = {
                it?.data?.let { data ->
                    getSearchAmountLiveData().l(data.total)
                    getSearchListLiveData().j(data.records)
                }
            },
            error = {
                ToastHelper.showApiError(it)
                getSearchListLiveData().j(listOf())
            }
        )
    }
    /**
     * On success the records are passed as they are, which may be null if the response has no
     * data. On error an empty list is emitted instead.
     */
    fun searchEnterpriseUsers(showLoading:Boolean,enterpriseId: String?, page: Int) {
        ApiRequestRunner.request(this, showLoading = showLoading,
            request = { EnterpriseApis.instance.searchEnterpriseUsers(page, enterpriseId) },
            success = {
                getUsersLiveData().j(it?.data?.records)
            },
            error = {
                getUsersLiveData().j(listOf())
                ToastHelper.showApiError(it)
            }
        )
    }
    /**
     * Emits the requested `enterpriseId` on success, so a list screen can locate the affected row.
     */
    fun unbindEnterprise(enterpriseId: String?) {
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.unbindEnterpriseByTianYanCha(enterpriseId) },
            success = {
                getUnbindLiveData().j(enterpriseId)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }

    fun rebindEnterprise(enterpriseId: String?) {
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.rebindEnterpriseByTianYanCha(enterpriseId) },
            success = {
                getRebindLiveData().j(enterpriseId)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }
    fun getEnterpriseTianYanChaDetail(companyName: String) {
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.getEnterpriseDetailByTianYanCha(companyName) },
            success = {
                enterpriseTianYanChaDetailLiveData.j(it?.data)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }

    /**
     * Emits the input bean itself on success, not the response, so observers get exactly what was
     * submitted.
     */
    fun verifyEnterprise(enterpriseData: EnterpriseItemBeanV2) {
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.bindEnterpriseByTianYanCha(enterpriseData.toReq()) },
            success = {
                getVerificationLiveData().l(enterpriseData)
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
        // Builds the request from the bean's name, base and credit code. `userId` may be null. On
        // success the credit code, not a server id, is emitted as the key of the bound enterprise.
        ApiRequestRunner.request(this, true,
            request = { EnterpriseApis.instance.bindEnterpriseByTianYanCha(EnterpriseBindReq(enterpriseBean.name,enterpriseBean.base, enterpriseBean.creditCode,userId)) },
            success = {
                ToastHelper.showToast("绑定成功")
                getBindLiveData().j(enterpriseBean.creditCode)
            },
            error = { ToastHelper.showApiError(it) }
        )
    }
}
