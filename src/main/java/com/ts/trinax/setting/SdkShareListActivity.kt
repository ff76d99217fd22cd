/*
 * Shows the third-party SDKs the app shares data with, one row per SDK, using the same setup as
 * the personal-info list. onCreate sets the binding's root as the content view, gives rvList a
 * vertical LinearLayoutManager, and passes the buildItems result to SdkShareAdapter. Each SdkInfo
 * holds the SDK's name, purpose, provider and collected data, plus a list of SdkLink label and URL
 * pairs. This activity never opens those URLs itself; it only passes them along in the list.
 */
package com.ts.trinax.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SdkShareListBinding
import com.ts.trinax.base.BaseActivity

/**
 * Holds no state beyond the binding; all content is fixed at compile time in buildItems.
 */
class SdkShareListActivity : BaseActivity() {
    /**
     * Lazy, like the personal-info screen, so inflation waits until the first use inside onCreate,
     * when the activity can already provide layoutInflater.
     */
    val binding by lazy {
        SdkShareListBinding.inflate(layoutInflater)
    }
    /**
     * Always false, because the list shown is the same for every user.
     */
    override fun needRequestUserInfo(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before rvList is configured. Reading binding here also
        // triggers the lazy inflation.
        setContentView(binding.root)

        // Uses the default vertical orientation, so the SDK order in buildItems is the on-screen
        // order.
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter gets the list at construction. This activity keeps no other reference to it,
        // so later changes to the SDK set mean editing buildItems.
        binding.rvList.adapter = SdkShareAdapter(buildItems())
    }

    /**
     * Returns nine SdkInfo entries and builds a new list on every call. The trailing commas inside
     * listOf are legal Kotlin and add no element, so both the entry count and each link count are
     * exactly what is written.
     */
    fun buildItems(): List<SdkInfo> {
        // Link lists vary: some SDKs give only a privacy-policy link, while others put a home-page
        // link first. Code reading links must not assume a fixed count or a fixed position for
        // either label.
        return listOf(

            SdkInfo(
                name = "契约锁",
                purpose = "用于第三方服务商验证您的身份并签署电子协议",
                provider = "上海亘岩网络科技有限公司",
                dataFields = "姓名，手机号，有效证件号码，人脸生物识别信息，银行账号（部分场景使用）",
                links = listOf(
                    SdkLink("官网", "https://www.qiyuesuo.com/?source=1&keyword=pc-220321-447&bd_vid=6931824400414352052"),
                    SdkLink("隐私政策", "https://www.qiyuesuo.com/appagreement"),
                )
            ),

            SdkInfo(
                name = "微信分享",
                purpose = "支持微信分享",
                provider = "深圳市腾讯计算机系统有限公司",
                dataFields = "设备标识符（Android如IMEI、Android ID、Serial）、MAC地址、WLAN接入点、分享图片或内容",
                links = listOf(
                    SdkLink("隐私政策", "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJkLOrQwu0nb8"),
                )
            ),

            SdkInfo(
                name = "极光推送",
                purpose = "消息推送",
                provider = "深圳市和讯华谷信息技术有限公司",
                dataFields = "联网信息，设备信息，手机号，Android ID",
                links = listOf(
                    SdkLink("隐私政策", "https://www.jiguang.cn/license/privacy"),
                )
            ),

            SdkInfo(
                name = "小米推送",
                purpose = "消息推送",
                provider = "北京小米移动软件有限公司",
                dataFields = "设备标识符（如 Android ID、OAID、GAID）、设备信息",
                links = listOf(
                    SdkLink("官网", "https://dev.mi.com/console/appservice/push.html"),
                    SdkLink("隐私政策", "https://dev.mi.com/console/doc/detail?pId=1822"),
                )
            ),

            SdkInfo(
                name = "华为HMS",
                purpose = "推送消息，用于华为手机终端",
                provider = "华为软件技术有限公司",
                dataFields = "应用基本信息、应用内设备标识符、设备的硬件信息、系统基本信息和系统设置信息",
                links = listOf(
                    SdkLink("官网", "https://developer.huawei.com/consumer/cn/"),
                    SdkLink("隐私政策", "https://developer.huawei.com/consumer/cn/doc/development/HMSCore-Guides/sdk-data-security-0000001050042177"),
                )
            ),

            SdkInfo(
                name = "荣耀推送",
                purpose = "推送消息",
                provider = "荣耀终端股份有限公司",
                dataFields = "应用匿名标识 (AAID)，应用 Token",
                links = listOf(
                    SdkLink("官网", "https://developer.hihonor.com/cn/promoteService"),
                    SdkLink("隐私政策", "https://www.hihonor.com/cn/privacy/privacy-policy/"),
                )
            ),

            SdkInfo(
                name = "OPPO 推送",
                purpose = "推送消息",
                provider = "广东欢太科技有限公司",
                dataFields = "设备标识符（如 IMEI、ICCID、IMSI、Android ID、GAID）、应用信息（如应用包名、版本号和运行状态）、网络信息（如 IP 或域名连接结果，当前网络类型）",
                links = listOf(
                    SdkLink("官网", "https://open.oppomobile.com/new/introduction?page_name=oppopush"),
                    SdkLink("隐私政策", "https://open.oppomobile.com/wiki/doc#id=10288"),
                )
            ),

            SdkInfo(
                name = "vivo 推送",
                purpose = "推送消息",
                provider = "广东天宸网络科技有限公司",
                dataFields = "设备信息",
                links = listOf(
                    SdkLink("官网", "https://dev.vivo.com.cn/promote/pushNews"),
                    SdkLink("隐私政策", "https://www.vivo.com.cn/about-vivo/privacy-policy"),
                )
            ),

            SdkInfo(
                name = "魅族推送",
                purpose = "推送消息",
                provider = "珠海市魅族通讯设备有限公司",
                dataFields = "设备标识信息、位置信息、网络状态信息、运营商信息",
                links = listOf(
                    SdkLink("官网", "https://open.flyme.cn/service?type=push"),
                    SdkLink("隐私政策", "https://www.meizu.com/legal.html"),
                )
            ),
        )
    }
}
