/*
 * Shows the home menu as rows of CustomEnum entries with an icon, a title and, for three entries,
 * a new badge, and turns taps into navigation. The owner passes three callbacks: one for the
 * all-applications entry, one offered every other tap first, which consumes the tap by returning
 * true, and one for channel orders. Taps that are not consumed are routed here to the enterprise
 * list, a WeChat mini-program after confirmation, or a web page, mostly through openUrl.
 */
package com.ts.trinax.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.AppConfig
import com.ts.trinax.wxapi.WeChatHelper
import app.ui.IntentRouter
import com.chad.library.adapter.base.viewholder.QuickViewHolder

class HomeMenuAdapter(
    private val onChannelOrderClick: () -> Unit,
    private val onApplicationClick: (CustomEnum) -> Boolean,
    private val onAllApplicationsClick: () -> Unit,
) : BaseQuickAdapter<CustomEnum, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.home_menu_item, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CustomEnum?) {
        val menuItemPhoto = holder.getView(R.id.home_menu_item_photo) as ImageView
        val menuItemTitle = holder.getView(R.id.home_menu_item_title) as TextView
        val menuItemNewTip = holder.getView(R.id.home_menu_item_new) as ImageView
        // Holders are reused, so a null item clears the image, title, badge and listener;
        // otherwise the row would keep acting as its previous entry.
        if (item == null) {
            menuItemPhoto.setImageDrawable(null)
            menuItemTitle.text = null
            menuItemNewTip.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            return
        }
        bindMenuItem(holder, menuItemPhoto, menuItemTitle, menuItemNewTip, item)
    }

    private fun bindMenuItem(
        holder: QuickViewHolder,
        menuItemPhoto: ImageView,
        menuItemTitle: TextView,
        menuItemNewTip: ImageView,
        item: CustomEnum
    ) {
        menuItemPhoto.setImageResource(item.drawableResPath)
        menuItemTitle.text = item.menuTitle
        // Only these three entries show the badge; hiding it for every other entry also resets
        // recycled rows.
        val showTip = item == CustomEnum.MENU_TYPE_CHANNEL_ORDER ||
                item == CustomEnum.MENU_TYPE_WAREHOUSE ||
                item == CustomEnum.MENU_TYPE_FINANCIAL
        menuItemNewTip.visibility = if (showTip) View.VISIBLE else View.GONE

        // Each bind replaces the holder's previous listener with one that captures this item.
        holder.itemView.setOnClickListener {
            when (item) {
                // This entry goes straight to its callback and is never offered to
                // onApplicationClick.
                CustomEnum.MENU_TYPE_ALL_APPLICATIONS -> onAllApplicationsClick.invoke()
                else -> {
                    // True means the owner handled the tap, so the routing below is skipped; false
                    // falls through, e.g. the warehouse entry then opens the quality-control page.
                    if (onApplicationClick.invoke(item)) return@setOnClickListener
                    when (item) {
                        CustomEnum.MENU_TYPE_ENTERPRISE ->
                            IntentRouter.openEnterpriseList(context)
                        // Both mini-program entries show the same confirmation text and differ
                        // only in the fixed key passed to WeChatHelper.
                        CustomEnum.MENU_TYPE_TIANHECHA ->
                            WeChatHelper.confirmAndGotoMiniProgram(context, context.getString(R.string.wechat_miniprogram_confirm_tips), "tianhecha")
                        CustomEnum.MENU_TYPE_ZHIZUNTANG ->
                            WeChatHelper.confirmAndGotoMiniProgram(context, context.getString(R.string.wechat_miniprogram_confirm_tips), "zhizuntang")
                        // The demand page opens without the appRouteSource parameter that openUrl
                        // adds.
                        CustomEnum.MENU_TYPE_DEMAND ->
                            IntentRouter.openWebView(context, ApiUrls.getRequisitionFormUrl())
                        CustomEnum.MENU_TYPE_INTERTION ->
                            openUrl(ApiUrls.getCreateOrderUrl())
                        CustomEnum.MENU_TYPE_SHIPMENT ->
                            openUrl(ApiUrls.getChooseOrderTypeDispatchUrl())
                        CustomEnum.MENU_TYPE_INVOICE ->
                            openUrl(ApiUrls.getCreateInvoiceUrl())
                        CustomEnum.MENU_TYPE_WAREHOUSE ->
                            openUrl(ApiUrls.getQualityControlUrl())
                        CustomEnum.MENU_TYPE_FINANCIAL ->
                            openUrl(ApiUrls.getFinancialUrl())
                        // Entries not listed here do nothing when tapped.
                        CustomEnum.MENU_TYPE_CHANNEL_ORDER ->
                            onChannelOrderClick.invoke()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Appends with "?", so url must not already carry a query; the home value is added as-is.
     * Example: ".../check" becomes ".../check?appRouteSource=" + AppConfig.home.
     */
    private fun openUrl(url: String) {
        IntentRouter.openWebView(
            context, url + "?appRouteSource=" + AppConfig.home
        )
    }
}
