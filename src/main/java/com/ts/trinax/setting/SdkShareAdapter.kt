/*
 * Binds SdkInfo entries into item_sdk_share rows. onCreateViewHolder inflates the layout and
 * onBindViewHolder forwards to bindSdkItem, which fills the name and labeled text fields, rebuilds
 * the clickable link list and hides the divider on the last row. Views are fetched with
 * getViewOrNull, so a layout that lacks an id simply skips that field.
 */
package com.ts.trinax.setting

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import app.ui.IntentRouter
import com.chad.library.adapter.base.viewholder.QuickViewHolder

class SdkShareAdapter(data: List<SdkInfo>) : BaseQuickAdapter<SdkInfo, QuickViewHolder>(data) {

    /**
     * positionItem is compared with items.size minus one, so it must be the item's position within
     * the adapter's current list.
     */
    fun bindSdkItem(holder: QuickViewHolder, positionItem: Int, sdkInfo: SdkInfo?) {
        (holder.getViewOrNull(R.id.tv_sdk_name) as TextView?)?.text = sdkInfo?.name
        (holder.getViewOrNull(R.id.tv_sdk_purpose) as TextView?)?.text = "收集目的：${sdkInfo?.purpose}"
        (holder.getViewOrNull(R.id.tv_sdk_provider) as TextView?)?.text = "供应商：${sdkInfo?.provider}"
        (holder.getViewOrNull(R.id.tv_sdk_data_fields) as TextView?)?.text = "收集字段：${sdkInfo?.dataFields}"
        val linksContainer = holder.getViewOrNull(R.id.ll_links) as LinearLayout?
        linksContainer?.removeAllViews()
        
        sdkInfo?.links?.forEach { link ->
            val linkView = TextView(holder.itemView.context).apply {
                text = "${link.label}：${link.url}"
                setTextColor(0xFF1890FF.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // Each link opens its own url in the in-app web view, using the context of the
                // TextView itself.
                setOnClickListener {
                    val context = this.context
                    IntentRouter.openWebView(context, link.url)
                }
            }
            linksContainer?.addView(linkView)
        }
        
        // 设置分割线可见性，最后一项不显示分割线
        (holder.getViewOrNull(R.id.v_divider) as View?)?.visibility = if (positionItem == items.size - 1) View.GONE else View.VISIBLE
    }

    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_sdk_share, parent)
    }

    public override fun onBindViewHolder(holder: QuickViewHolder, p: Int, item: SdkInfo?) {
        bindSdkItem(holder, p, item)
    }
}
