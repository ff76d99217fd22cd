/*
 * Shows scenarios by displayName as a single-select list that starts with nothing selected, marked
 * by -1. A tap moves the selection and redraws the changed rows. The listener is called from
 * binding the selected row, so it also fires whenever that row rebinds for any other reason.
 * setSelectedPosition redraws every row, which both shows the new choice and reports it through
 * that bind.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder

internal class ScenarioAdapter : BaseQuickAdapter<CustomizedScenarioItem, QuickViewHolder>() {

    private var selectedPosition: Int = -1
    private var listener: OnScenarioSelectedListener? = null

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setListener(listener: OnScenarioSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = QuickViewHolder(R.layout.item_power, parent)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            val previousPosition = selectedPosition
            if (previousPosition != currentPosition) {
                selectedPosition = currentPosition
                // A previous value of -1 means nothing was selected, so there is no old row to
                // redraw.
                if (previousPosition >= 0) {
                    notifyItemChanged(previousPosition)
                }
                notifyItemChanged(selectedPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CustomizedScenarioItem?) {
        val textView = holder.getView(R.id.item_power_name) as TextView
        textView.text = item?.displayName
        if (position == selectedPosition) {
            textView.setBackgroundResource(R.drawable.shape_item_power_select)
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_008bd6))
            // Called on each bind of the selected row, so the same item may be reported more than
            // once; never called while the selection is -1.
            listener?.onScenarioSelected(item)
        } else {
            textView.setBackgroundResource(R.drawable.shape_item_power_normal)
            textView.setTextColor(ContextCompat.getColor(context, R.color.setting_label))
        }
    }

    fun interface OnScenarioSelectedListener {
        fun onScenarioSelected(item: CustomizedScenarioItem?)
    }
}
