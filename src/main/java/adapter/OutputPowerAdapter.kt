/*
 * Shows each distinct output power once and, when UserInfoCache reports an internal user, greys
 * out powers the current product cannot use. submitList keeps the first item per power value as
 * the visible row and files every item with that value in powerGroups. isEnabled and findPower
 * then search that group for the variant whose productId matches productProvider's product. Taps
 * and the select and clear methods update selectedValue, whose setter runs selectionCallback. Set
 * the provider before selecting, or matches are made against a missing product.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.production.OutputPower
import com.ts.trinax.production.ProductVersionItem
import com.chad.library.adapter.base.viewholder.QuickViewHolder

/**
 * description: 根据当前型号进行 不可用显示
 * 要把 所有的 输出功率都展示出来 然后进行校验型号是否符合
 */
class OutputPowerAdapter : BaseQuickAdapter<OutputPower, QuickViewHolder>() {

    private var selectedPosition: Int = 0
    private var listener: OnPowerSelectedListener? = null
    private var productProvider: (() -> ProductVersionItem?)? = null
    /**
     * Keyed by outputPower with null stored as the empty string; because values are sets, items
     * that are equal to each other collapse into one entry.
     */
    private val powerGroups = mutableMapOf<String, MutableSet<OutputPower>>()
    /**
     * Holds the power of the variant matched to the current product, or empty when none matches;
     * every assignment, even of an unchanged value, runs selectionCallback.
     */
    var selectedValue: String = ""
        set(value) {
            field = value
            selectionCallback?.invoke()
        }
    private var selectionCallback: (() -> Unit)? = null

    init {
        notifyItemChanged(selectedPosition)
    }

    override fun submitList(list: List<OutputPower>?) {
        powerGroups.clear()
        val uniqueItems = mutableListOf<OutputPower>()  // 创建一个新的列表用于存储唯一的 item
        // For powers 100, 200, 100 the list shows two rows, 100 and 200, and powerGroups for 100
        // holds the first and third items.
        list?.forEach { item ->
            val key = item.outputPower ?: ""
            if (!powerGroups.containsKey(item.outputPower)) {
                uniqueItems.add(item)  // 只有第一次出现的 key 才加入 uniqueItems
                powerGroups[key] = mutableSetOf(item)  // 创建新的集合存储 item
            } else {
                powerGroups[key]?.add(item)  // 同样 key 的 item 只添加到 powerGroups 中
            }
        }

        // All positions used elsewhere in this adapter index this deduplicated list, not the list
        // passed in.
        super.submitList(uniqueItems)  // 只传递 key 相同的第一个 item 给 super

    }

    fun setProductProvider(provider: (() -> ProductVersionItem?)?) {
        productProvider = provider
    }

    fun setListener(listener: OnPowerSelectedListener) {
        this.listener = listener
    }

    fun setSelectionCallback(callback: (() -> Unit)?) {
        selectionCallback = callback
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = QuickViewHolder(R.layout.item_power, parent)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            val item = getItem(currentPosition)

            // Disabled rows ignore taps, leaving selectedPosition and selectedValue unchanged.
            if (!isEnabled(item?.outputPower)) {
                return@setOnClickListener
            }

            val previousPosition = selectedPosition
            if (previousPosition != currentPosition) {
                selectedPosition = currentPosition
                notifyItemChanged(previousPosition)  // 更新未选中的项
                notifyItemChanged(selectedPosition)  // 更新选中的项
                // The value is taken from the variant matched to the current product, not from the
                // visible row item; when no variant matches, selectedValue becomes empty and the
                // listener is skipped.
                val oldItem = findPower(selectedPosition)
                selectedValue = oldItem?.outputPower ?: ""
                findPower(selectedPosition)?.let {
                    listener?.onPowerSelected(it)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OutputPower?) {
        val itName = holder.getView(R.id.item_power_name) as TextView
        itName.text = item?.outputPower + "W"
        // Disabled styling is checked first, so a selected row that is not enabled still looks
        // disabled.
        if (!isEnabled(item?.outputPower)) {
            itName.setBackgroundResource(R.drawable.shape_item_power_un_enable)
            itName.setTextColor(Color.parseColor("#99262626"))
        } else if (position == selectedPosition) {
            itName.setBackgroundResource(R.drawable.shape_item_power_select)
            itName.setTextColor(ContextCompat.getColor(context, R.color.color_008bd6))
        } else {
            itName.setBackgroundResource(R .drawable.shape_item_power_normal)
            itName.setTextColor(ContextCompat.getColor(context, R.color.setting_label))
        }

    }

    /**
     * Falls back to row 0 when no row has this power, even if row 0 is disabled; selectedValue is
     * then empty if row 0 has no variant for the current product.
     */
    fun selectByValue(value: String) {
        val index = items.indexOfFirst {
            it.outputPower == value
        }
        this.selectedPosition = if (index >= 0) index else 0
        val oldItem = findPower(selectedPosition)
        selectedValue = oldItem?.outputPower ?: ""
        notifyDataSetChanged()
    }

    fun selectFirstEnabled() {
        val index = items.indexOfFirst {
            isEnabled(it.outputPower)
        }
        // With no enabled row, index is -1 and row 0 is selected anyway; for non-internal users
        // every row is enabled, so row 0 is always picked.
        this.selectedPosition = if (index >= 0) index else 0
        val oldItem = findPower(selectedPosition)
        selectedValue = oldItem?.outputPower ?: ""
        notifyDataSetChanged()
    }

    /**
     * Leaves no row selected, so the user has to choose a power.
     */
    fun clearSelection() {
        this.selectedPosition = -1
        // This still runs selectionCallback, so observers learn that the choice was cleared.
        selectedValue = ""
        notifyDataSetChanged()
    }

    /**
     * For an internal user a power is enabled only if its group holds a variant with the provided
     * product's productId. With no provider or a null product, only a variant whose productId is
     * null matches. Every other user gets true for every power.
     */
    fun isEnabled(power: String?): Boolean {
        if (UserInfoCache.isInternalUser()) {
            val item = powerGroups[power ?: ""]?.find { item ->
                val productId = productProvider?.invoke()
                item.productId == productId?.productId
            }
            return item != null
        }
        return true
    }

    fun findPower(position: Int): OutputPower? {
        // With no provider, the visible row item is returned as is; with one, the result is the
        // variant for the current product, or null. Unlike isEnabled, this path ignores the
        // internal-user check.
        val provider = productProvider ?: return getItem(position)
        return powerGroups[getItem(position)?.outputPower ?: ""]
            ?.find {
                val productId = provider()
                it.productId == productId?.productId
            }
    }

    fun interface OnPowerSelectedListener {
        fun onPowerSelected(power: OutputPower)
    }
}
