/*
 * Shows a fixed, scrolling list of the kinds of personal data the app collects, with one row per
 * business feature. onCreate sets the inflated binding as the content view, gives rvList a
 * LinearLayoutManager, and hands it a PersonalInfoAdapter built from buildItems. Every row is
 * hard-coded in buildItems, so changing the screen means editing that list; nothing is loaded from
 * storage or the network.
 */
package com.ts.trinax.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActPersonalInfoCollectionListBinding
import com.ts.trinax.base.BaseActivity

class PersonalInfoCollectionListActivity : BaseActivity() {
    /**
     * Lazy, so the inflater is first used in onCreate after super.onCreate; a non-lazy initializer
     * would run during construction, before the activity can give out a layoutInflater.
     */
    val binding by lazy {
        ActPersonalInfoCollectionListBinding.inflate(layoutInflater)
    }
    /**
     * Always false: the rows come only from buildItems and do not depend on the signed-in user.
     */
    override fun needRequestUserInfo(): Boolean {
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // LinearLayoutManager(this) defaults to vertical, so the rows stack top to bottom in the
        // order buildItems returns them.
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // buildItems builds a new list on each onCreate, so a recreated activity gets a fresh,
        // identical list.
        binding.rvList.adapter = PersonalInfoAdapter(buildItems())
    }

    /**
     * Returns eight entries in display order. Each one pairs a feature with its data category, the
     * fields taken, the purpose and how the data is obtained, and three distinct phrases are used
     * for that last value. Several fields are joined into one string with the Chinese enumeration
     * comma, so each is a single text value and not a list.
     */
    fun buildItems(): List<PersonalInfoItem> {
        return listOf(
            PersonalInfoItem(
                businessFunction = "注册",
                infoCategory = "账号资料",
                fields = "姓名、手机号码、您所在公司",
                purpose = "为您所在企业创建至尊宝账号",
                collectionMethod = "主动提供"
            ),
            PersonalInfoItem(
                businessFunction = "登录",
                infoCategory = "账号资料",
                fields = "手机号码",
                purpose = "为您登录至尊宝使用",
                collectionMethod = "主动提供"
            ),
            PersonalInfoItem(
                businessFunction = "实名认证",
                infoCategory = "账号资料",
                fields = "姓名、身份证号",
                purpose = "当您所在企业为渠道商时，为您创建渠道订单使用",
                collectionMethod = "主动提供"
            ),
            PersonalInfoItem(
                businessFunction = "创建意向单服务",
                infoCategory = "账号资料、意向单信息",
                fields = "您所在公司、手机号码",
                purpose = "通过系统为您所在企业生成采购产品的意向单，该意向单中载明您所在企业所下单的产品信息、意向单编号、意向单创建时间、购买方式、意向单金额。",
                collectionMethod = "主动提供"
            ),
            PersonalInfoItem(
                businessFunction = "发货申请服务",
                infoCategory = "账号资料、发货申请信息",
                fields = "进行发货申请的公司名、关联方、收货人姓名、收货地址、收货人联系方式",
                purpose = "通过系统为您所在企业生成发货申请单，该发货申请单中会载明您所在企业进行申请的发货产品信息，发货申请编号，发货申请创建时间",
                collectionMethod = "主动提供"
            ),
            PersonalInfoItem(
                businessFunction = "消息推送",
                infoCategory = "设备权限",
                fields = "IP地址、手机IMEI码、MAC地址、版本号信息",
                purpose = "为保证消息通知信息及时有效的推送给您；检查至尊宝消息接收服务状态是否正常；以及判断至尊宝自身的服务状态",
                collectionMethod = "系统收集"
            ),
            PersonalInfoItem(
                businessFunction = "短信提醒",
                infoCategory = "账号资料",
                fields = "手机号码",
                purpose = "向您发送与您相关的信息提醒。如您不希望接收此类内容，您可通过回复短信退订以拒绝该类短信。",
                collectionMethod = "自主提供"
            ),
            PersonalInfoItem(
                businessFunction = "服务稳定性及连续性、运营安全、性能改进",
                infoCategory = "日志信息、设备权限",
                fields = "设备型号、操作系统、唯一设备标识符、软件版本号、登录IP地址、接入网络方式、类型和状态、网络质量数据、程序异常日志、用户行为日志、显示系统窗口、地理位置信息（如开启）、设备名称、Android ID、BSSID、MAC、SSID、运营商信息",
                purpose = "为了排查至尊宝的错误与故障，保护运营安全，评估、改进性能",
                collectionMethod = "系统收集"
            )
        )
    }
}
