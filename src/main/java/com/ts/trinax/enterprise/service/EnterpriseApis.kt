/*
 * Declares the enterprise HTTP endpoints as Retrofit suspend functions and keeps one shared
 * implementation of them in the companion object. Callers go through instance or getServer(),
 * which return the same lazily built object. Each call is a coroutine suspend point that sends the
 * given request model as a JSON body or query parameter. The paths fall under three prefixes:
 * sharedapi for endpoints used by both sides, staffbff for the direct-sales (直营侧) side and
 * partnerbff for the distribution (分销侧) side. Most calls wrap their payload in Response<T>, while
 * the two list* endpoints return ResponseList directly.
 */
package com.ts.trinax.enterprise.service

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.base.net.model.ResponseList
import com.ts.trinax.base.net.model.ResponsePage
import com.ts.trinax.enterprise.model.EnterpriseAddressBean
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import com.ts.trinax.enterprise.model.EnterpriseBindReq
import com.ts.trinax.enterprise.model.EnterpriseExternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseInternalDetailBean
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2
import com.ts.trinax.enterprise.model.EnterpriseListReq
import com.ts.trinax.enterprise.model.EnterprisePageReq
import com.ts.trinax.enterprise.model.EnterpriseRebindReq
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers
import com.ts.trinax.enterprise.model.EnterpriseSaveAddressReq
import com.ts.trinax.enterprise.model.EnterpriseSearchReq
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean
import com.ts.trinax.enterprise.model.EnterpriseUserItem
import com.ts.trinax.enterprise.model.EnterpriseUserSearchReq
import com.ts.trinax.enterprise.model.EnterpriseVerifyReq

import kotlin.LazyThreadSafetyMode

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface from the annotations on each method, so the
 * HTTP verb, path and parameter names on a method must match what the server expects. Changing a
 * signature here changes the wire request.
 */
interface EnterpriseApis {

  /**
   * Holds the single EnterpriseApis object for the process, so that callers do not build a new
   * Retrofit service each time they make a request.
   */
  companion object {
    /**
     * SYNCHRONIZED mode runs the initializer at most once even when several threads touch it at
     * the same moment, and every thread then gets the same object. If the initializer throws, the
     * value stays uninitialized and the next access tries the build again.
     */
    private val serverApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      // The object comes from ServiceFactory's guest-service builder, so any client setup such as
      // base URL, interceptors or converters is decided there and not in this interface.
      ServiceFactory.getGuestService(EnterpriseApis::class.java)
    }

    /**
     * Reading serverApi here triggers the one-time build on first use and returns the cached
     * object on every later call.
     */
    fun getServer(): EnterpriseApis {
      return serverApi
    }

    /**
     * A computed property with no backing field: each read calls getServer(), so it returns the
     * same object as getServer() and adds no state of its own.
     */
    val instance: EnterpriseApis get() = getServer()
  }

  /**
   * 组织认证，底库查找
   */
  @POST("/sharedapi/enterprise/bindEnterpriseCheck")
  suspend fun bindEnterpriseCheck(@Body req: EnterpriseVerifyReq): Response<Any>

  /**
   *
   * 请求企业认证信息接口
   */
  @GET("/sharedapi/company/qryCompanyInfo")
  suspend fun qryCompanyInfo(@Query("keyword") enterpriseName: String): Response<EnterpriseTianYanChaDetailBean>

  /**
   * 绑定组织
   */
  @POST("/sharedapi//enterprise/bindEnterpriseByTianYanCha")
  suspend fun bindEnterpriseByTianYanCha(@Body req: EnterpriseBindReq): Response<Any>

  /**
   *
   * 查询组织的地址信息
   */
  @GET("/sharedapi/enterprise/getAddress")
  suspend fun getAddress(@Query("enterpriseId") enterpriseId: String): Response<MutableList<EnterpriseAddressItemBean>>

  /**
   * 按上级编码拉取区域
   */
  @GET("/sharedapi/region/getRegion")
  suspend fun getRegion(@Query("parentCode") parentCode: String?): Response<MutableList<EnterpriseAddressBean>>

  /**
   * 直营侧查询某个组织信息接口
   */
  @GET("/staffbff/enterprise/getEnterpriseByEnterpriseId")
  suspend fun getStaffEnterpriseByEnterpriseId(@Query("enterpriseId") enterpriseId: String): Response<EnterpriseInternalDetailBean>

  /**
   * 分销侧查询某个组织信息接口
   */
  @GET("/partnerbff/enterprise/getEnterpriseByEnterpriseId")
  suspend fun getEnterpriseByEnterpriseId(@Query("enterpriseId") enterpriseId: String): Response<EnterpriseExternalDetailBean>


  /**
   * 直营侧查询企业列表
   */
  @POST("/staffbff/dealer-sales-relation/pageInternalEnterprise")
  suspend fun pageInternalEnterprise(@Body req: EnterprisePageReq): Response<ResponsePage<EnterpriseAssociatedBean>>

  /**
   * 直营侧查询当前员工维护的企业列表
   */
  @POST("/staffbff/dealer-sales-relation/listInternalEnterprise")
  suspend fun listInternalEnterprise(@Body req: EnterpriseListReq): ResponseList<EnterpriseAssociatedBean>

  /**
   * 分销侧查询企业列表
   */
  @POST("/partnerbff/dealer-sales-relation/pageExternalEnterprise")
  suspend fun pageExternalEnterprise(@Body req: EnterprisePageReq): Response<ResponsePage<EnterpriseAssociatedBean>>

  /**
   * 分销侧查询当前员工维护的企业列表
   */
  @POST("/partnerbff/dealer-sales-relation/listExternalEnterprise")
  suspend fun listExternalEnterprise(@Body req: EnterpriseListReq): ResponseList<EnterpriseAssociatedBean>

  /**
   * 查询当前员工维护的用户列表
   */
  @POST("/sharedapi/dealer-sales-relation/pageMyDealers")
  suspend fun pageMyDealers(@Body req: EnterpriseUserSearchReq): Response<ResponsePage<EnterpriseUserItem>>

  /**
   * 分销侧解绑接口
   */
  @GET("/partnerbff/enterprise/unBinding")
  suspend fun unBinding(@Query("enterpriseId") enterpriseId: String): Response<Any>

  /**
   * 分销侧重新绑定
   */
  @POST("/partnerbff/dealer-sales-relation/enterpriseUserReboot")
  suspend fun enterpriseUserReboot(@Body req: EnterpriseRebindReq): Response<Any>


  /**
   * 直营侧查询某个组织下对应的特定角色列表
   */
  @GET("/staffbff/user/internal/usersByEnterpriseIdForSales")
  suspend fun getUsersByEnterpriseIdForSales(@Query("enterpriseId") enterpriseId: String,
    @Query("enterpriseUserType") enterpriseUserType: String?): Response<MutableList<EnterpriseRelativeUsers>>

  /**
   * 分销侧增加地址
   */
  @POST("/partnerbff/enterprise/saveEnterpriseAddress")
  suspend fun savePartnerEnterpriseAddress(@Body req: EnterpriseSaveAddressReq): Response<Any>

  /**
   * 分销侧修改地址
   */
  @POST("/partnerbff/enterprise/updateEnterpriseAddress")
  suspend fun updatePartnerEnterpriseAddress(@Body req: EnterpriseSaveAddressReq): Response<Any>

  /**
   * 分销侧删除地址
   */
  @DELETE("/partnerbff/enterprise/deleteAddress")
  suspend fun deletePartnerAddress(@Query("addressId") addressId: String?): Response<Any>

  /**
   * 直营侧增加地址
   */
  @POST("/staffbff/enterprise/saveEnterpriseAddress")
  suspend fun saveStaffEnterpriseAddress(@Body req: EnterpriseSaveAddressReq): Response<Any>

  /**
   * 直营侧修改地址
   */
  @POST("/staffbff/enterprise/updateEnterpriseAddress")
  suspend fun updateStaffEnterpriseAddress(@Body req: EnterpriseSaveAddressReq): Response<Any>

  /**
   * 直营侧删除地址
   */
  @DELETE("/staffbff/enterprise/deleteAddress")
  suspend fun deleteStaffAddress(@Query("addressId") addressId: String?): Response<Any>

  /**
   * 查询组织列表
   */
  @POST("/sharedapi/company/searchCompany")
  suspend fun searchCompany(@Body req: EnterpriseSearchReq): Response<ResponsePage<EnterpriseItemBeanV2>>

  /**
   * 直营侧同步业务构建信息
   */
  @GET("/staffbff/enterprise/syncBusinessBuild")
  suspend fun syncBusinessBuild(@Query("enterpriseId") enterpriseId: String): Response<Any>
}
