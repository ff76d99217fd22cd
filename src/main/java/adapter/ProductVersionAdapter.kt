/*
 * Lists product versions by productId as a single-select list, highlighting the row at
 * selectedPosition and showing the recommend badge on row 0 only. A tap moves the selection,
 * redraws the old and new rows and reports the new item from the click handler itself, so
 * rebinding never reports it again. selectedPosition is public and has no redraw attached, so a
 * caller that changes it must refresh the list itself.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.production.ProductVersionItem
import com.chad.library.adapter.base.viewholder.QuickViewHolder

internal class ProductVersionAdapter : BaseQuickAdapter<ProductVersionItem, QuickViewHolder>() {

    var selectedPosition: Int = 0
    private var currentValue: String = ""
    private var listener: OnVersionSelectedListener? = null

    fun setCurrentValue(value: String) {
        currentValue = value
    }

    fun setListener(listener: OnVersionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = QuickViewHolder(R.layout.item_product_version, parent)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            val previousPosition = selectedPosition

            // Tapping the already selected row does nothing, so the listener fires only on a real
            // change of selection.
            if (previousPosition != currentPosition) {
                selectedPosition = currentPosition
                notifyItemChanged(previousPosition)  // 更新未选中的项
                notifyItemChanged(selectedPosition)  // 更新选中的项
                listener?.onVersionSelected(getItem(selectedPosition))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ProductVersionItem?) {
        val itemName = holder.getView(R.id.item_version_name) as TextView
        itemName.text = item?.productId
        if (position == selectedPosition) {
            itemName.setBackgroundResource(R.drawable.shape_item_power_select)
            itemName.setTextColor(ContextCompat.getColor(context, R.color.color_008bd6))
        } else {
            itemName.setBackgroundResource(R.drawable.shape_item_power_normal)
            itemName.setTextColor(ContextCompat.getColor(context, R.color.setting_label))
        }
        (holder.getView(R.id.iv_main_recommend) as ImageView).visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    fun interface OnVersionSelectedListener {
        fun onVersionSelected(item: ProductVersionItem?)
    }
}
