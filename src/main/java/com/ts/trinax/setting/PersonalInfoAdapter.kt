/*
 * Fills each row of item_personal_info_collection from a PersonalInfoItem, with labelled text
 * views and a divider hidden only on the last row.
 */
package com.ts.trinax.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder

class PersonalInfoAdapter(data: List<PersonalInfoItem>) : BaseQuickAdapter<PersonalInfoItem, QuickViewHolder>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_personal_info_collection, parent)
    }

    /**
     * A null item still binds, and each template then prints null for that field. With 4 items,
     * position 3 equals items.size - 1, so only that row loses its divider.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PersonalInfoItem?) {
        // getViewOrNull with ?. skips any id the layout lacks instead of failing.
        holder.getViewOrNull<TextView>(R.id.tv_business_function)?.text = "【${item?.businessFunction}】"
        holder.getViewOrNull<TextView>(R.id.tv_info_category)?.text = "信息类别：${item?.infoCategory}"
        holder.getViewOrNull<TextView>(R.id.tv_fields)?.text = "收集信息：${item?.fields}"
        holder.getViewOrNull<TextView>(R.id.tv_purpose)?.text = "使用目的：${item?.purpose}"
        holder.getViewOrNull<TextView>(R.id.tv_collection_method)?.text = "收集方式：${item?.collectionMethod}"

        // The divider is hidden below the last item
        holder.getViewOrNull<View>(R.id.v_divider)?.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }
}
