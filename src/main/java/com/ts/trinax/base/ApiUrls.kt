/*
 * Builds the backend, file and H5 page URLs from the environment name held by EnvironmentConfig.
 * getEnvSuffix and getApiHost turn that name into host fragments. Each page getter appends a path
 * to getH5Prefix, which uses a configured test H5 link when one exists. Getters with %s return
 * format templates that still need an id filled in.
 */
package com.ts.trinax.base

import com.ts.trinax.debug.EnvironmentConfig

/**
 * h5BaseUrl, baseUrl and fileBaseUrl are computed once, when the object is first used. Page
 * getters call getH5Prefix again on every call.
 */
object ApiUrls {
    //H5地址
    val h5BaseUrl = "https://portalh5${getEnvSuffix()}.company.example"
    //后台地址（系统属性 trinax.api.host 设置时，接口与文件地址都改用它，如 "http://127.0.0.1:8080"）
    val baseUrl = System.getProperty("trinax.api.host") ?: "https://portal${getApiHost()}.company.example"
    val fileBaseUrl = System.getProperty("trinax.api.host") ?: "https://portalfile${getEnvSuffix()}.company.example"//文件地址

    fun getChooseOrderTypeUrl() = "${getH5Prefix()}/chooseOrderType"//选择订单类型

    fun getCompleteInfoUrl() = "${getH5Prefix()}/completeInfo"//企业信息完善

    fun getContentUrl() = "${getH5Prefix().trimEnd('/')}/content"//内容主页

    fun getContentFavoritesUrl() = "${getH5Prefix().trimEnd('/')}/content-favorites"//内容收藏夹

    /**
     * %s is a format placeholder for the enterprise id, so the string must be formatted before it
     * is loaded.
     */
    fun getEditCustomerUrl() = "${getH5Prefix()}/company/editCustomer?enterpriseId=%s"//编辑客户资料页

    fun getCompanyDetailUrl() = "${getH5Prefix()}/company/companyDetail?enterpriseId=%s"//企业详情页

    fun getContractDetailUrl() = "${getH5Prefix()}/contract/contractDetail?contractId=%s"//合同详情

    fun getContractListUrl() = "${getH5Prefix()}/contract/contractList"//合同列表页

    fun getQuickOrderListUrl() = "${getH5Prefix()}/quickOrderList?appRouteSource=mine"//快捷下单 tab 订单列表页

    fun getCreateQuickOrderUrl() = "${getH5Prefix()}/createQuickOrder?appRouteSource=home"//创建快捷下单

    fun getCreateOrderUrl()=  "${getH5Prefix()}/createOrder"//标准下单

    fun getCockpitUrl() = "${getH5Prefix()}/cockpit"//工作台

    fun getPowerOfAttorneyUrl() = "${getH5Prefix()}/power-of-attorney/agreement?appRouteSource=home"//代理授权

    fun getOrderListUrl() = "${getH5Prefix()}/orderList"//销售订单

    fun getDownloadCenterUrl() = "${getH5Prefix().trimEnd('/')}/download-center"//下载专区

    fun getAuthenticatingCompanyUrl() = "${getH5Prefix()}/company/authenticatingCompanyDetail?enterpriseId=%s"

    fun getRequisitionListUrl() = "${getH5Prefix()}/requisition/requisitionList"//备货申请列表

    fun getRequisitionFormUrl() = "${getH5Prefix()}/requisition/createOrEditRequisition"//填写备货申请表单

    fun getUserDetailUrl() = "${getH5Prefix()}/company/userDetail?userId=%s"//人员详情页

    fun getPrivacyPolicyUrl() = "${getH5Prefix()}/private?type=POLICY"//隐私政策

    fun getChooseOrderTypeDispatchUrl() = "${getH5Prefix()}/dispatch/chooseOrderType"//下发新订单

    fun getDispatchListUrl() = "${getH5Prefix()}/dispatch/dispatchList"//下发订单列表

    /**
     * Returns the raw environment name, with no suffix or prefix added.
     */
    fun getEnvName() = EnvironmentConfig.getDefaultEnvironment()

    fun getFinancialUrl() = "${getH5Prefix()}/financial"//资金管理

    fun getFollowUserUrl() = "${getH5Prefix()}/followUser"//关注的人

    fun getFrameContractListUrl() = "${getH5Prefix()}/frameContract/contractList?enterpriseId=%s"//框架合同列表页

    fun getHelpFaqUrl() = "${getH5Prefix().trimEnd('/')}/help/faq"//常见问题

    fun getHelpGuideUrl() = "${getH5Prefix().trimEnd('/')}/help/guide"//快速入门

    fun getInvoiceListUrl() = "${getH5Prefix()}/invoice/invoiceList"//开票列表

    fun getCreateInvoiceUrl() = "${getH5Prefix()}/invoice/createOrEditInvoiceApplication"//新建/编辑开票申请

    fun getIdentityAuthUrl() = "${getH5Prefix()}/identity-auth"//个人认证

    fun getIdentityAuthInfoUrl() = "${getH5Prefix()}/identity-auth-info"//个人认证

    fun getChannelAuthorizationUrl() = "${getH5Prefix()}/company/companyDetail?enterpriseId=%s&activeKey=ChannelOrderAuthorization"//渠道下单授权

    fun getPartnerAccessUrl() = "${getH5Prefix()}/partnerAccess?enterpriseId=%s"//Partner Access

    fun getQualityControlUrl() = "${getH5Prefix()}/warehouse-check"//质量评价

    fun getTodoListUrl()= "${getH5Prefix()}/toDoList"

    fun getUserAgreementUrl() = "${getH5Prefix()}/private?type=AGREEMENT"//用户服务协议

    fun getBulletinDetailUrl() = "${getH5Prefix()}/bulletinDetail?id=%s"//公告详情页

    fun getCreateRequisitionUrl() = "${getH5Prefix()}/requisition/createOrEditRequisition"//新建备货申请

    fun getAiServiceUrl() = "${getH5Prefix().trimEnd('/')}/ai-service"

    fun getEnvSuffix(): String {
        // "prd" gives "" and "uat" gives "-uat", so production hosts carry no environment marker.
        return if (EnvironmentConfig.getDefaultEnvironment() == "prd") "" else "-${EnvironmentConfig.getDefaultEnvironment()}"
    }

    //获取api中间地址
    fun getApiHost():String{
        return when (EnvironmentConfig.getDefaultEnvironment()) {
            "prd" -> "api"
            "uat", "sit", "dev" -> "api-${getEnvName()}"
            else -> EnvironmentConfig.getDefaultEnvironment()
        }
    }

    /**
     * The test link is used only when hasTestH5Link is true and getH5Link is non-null. Otherwise
     * it falls back to h5BaseUrl.
     */
    fun getH5Prefix() = if (EnvironmentConfig.hasTestH5Link()) EnvironmentConfig.getH5Link() ?: h5BaseUrl else h5BaseUrl

    object Environments{
        /**
         * The four known environment names.
         */
        val environments = listOf("dev", "sit", "uat", "prd")
    }
}
