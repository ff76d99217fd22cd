/*
 * Lists the home menu entries, and each entry pairs a drawable resource with the title text shown
 * for it.
 */
package com.ts.trinax.home

import com.ts.trinax.R

/**
 * drawableResPath holds an R.drawable id, not a path. The order of the entries below is the order
 * that values() and ordinal follow.
 */
enum class CustomEnum(val drawableResPath: Int, val menuTitle: String) {
    //公司绑定
    MENU_TYPE_ENTERPRISE(R.drawable.ic_home_menu_enterprise, "公司绑定"),

    //需求发布
    MENU_TYPE_DEMAND(R.drawable.ic_home_menu_demand, "需求发布"),

    //天合查
    MENU_TYPE_TIANHECHA(R.drawable.ic_home_menu_tianyancha, "天合查"),

    //至尊堂
    MENU_TYPE_ZHIZUNTANG(R.drawable.ic_home_menu_zhizuntang, "至尊堂"),

    //意向填报
    MENU_TYPE_INTERTION(R.drawable.ic_home_menu_intention, "意向填报"),

    //发货申请
    MENU_TYPE_SHIPMENT(R.drawable.ic_home_menu_shipments, "发货申请"),

    //知识赋能
    MENU_TYPE_ENERGIZE(R.drawable.ic_home_menu_energize, "知识赋能"),

    //开票申请
    MENU_TYPE_INVOICE(R.drawable.ic_home_menu_invoice, "开票申请"),

    //渠道订单
    MENU_TYPE_CHANNEL_ORDER(R.drawable.ic_home_menu_channel_order, "渠道订单"),

    //库位查询
    MENU_TYPE_WAREHOUSE(R.drawable.ic_home_menu_warehouse, "库位查询"),

    //财务数据
    MENU_TYPE_FINANCIAL(R.drawable.ic_home_menu_financial, "财务数据"),

    //全部应用
    MENU_TYPE_ALL_APPLICATIONS(R.drawable.ic_home_menu_all_applications, "全部应用");

    /**
     * Empty companion object, which lets extension functions be declared on CustomEnum.Companion.
     */
    companion object
}
