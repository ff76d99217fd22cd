/*
 * Shows OrderBean options as a single-select list, styling the row at selectedPosition as chosen.
 * A tap moves the selection and redraws only the old and new rows. The listener is called from
 * binding, not from the click, so it fires whenever the selected row is bound. A bind that happens
 * before setListener reports nothing.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.order.entity.OrderBean
import com.chad.library.adapter.base.viewholder.QuickViewHolder

internal class OrderOptionAdapter : BaseQuickAdapter<OrderBean, QuickViewHolder>() {

    /**
     * Starts at 0, so the first row looks selected before any tap; it is not checked against the
     * list size.
     */
    private var selectedPosition: Int = 0
    private var listener: OnOptionSelectedListener? = null

    init {
        notifyItemChanged(selectedPosition)
    }

    /**
     * Redraws every row because the old position is not tracked here; the new selected row's bind
     * then calls the listener.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = QuickViewHolder(R.layout.item_power, parent)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            val previousPosition = selectedPosition

            // Tapping the row that is already selected does nothing, so no extra rebind or
            // callback happens.
            if (previousPosition != currentPosition) {
                selectedPosition = currentPosition
                notifyItemChanged(previousPosition)  // 更新未选中的项
                // Rebinding this row is what calls the listener, inside onBindViewHolder.
                notifyItemChanged(selectedPosition)  // 更新选中的项
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderBean?) {
        val itemName = holder.getView(R.id.item_power_name) as TextView
        itemName.text = item?.optionName
        if (position == selectedPosition) {
            itemName.setBackgroundResource(R.drawable.shape_item_power_select)
            itemName.setTextColor(ContextCompat.getColor(context, R.color.color_008bd6))
            // Runs on every bind of the selected row, so scrolling it back into view or a full
            // refresh reports the same item again; item may be null.
            listener?.onOptionSelected(item)
        } else {
            itemName.setBackgroundResource(R.drawable.shape_item_power_normal)
            itemName.setTextColor(ContextCompat.getColor(context, R.color.setting_label))
        }
    }

    fun interface OnOptionSelectedListener {
        fun onOptionSelected(customizedOption: OrderBean?)
    }
}
