/*
 * Shows cart items in a RecyclerView and keeps the selected cartIds in a separate list, so each
 * checkbox is set from that list rather than from recycled view state. Every user action goes to
 * the one ActionCallback2 with a code: 0 edit, 1 spec tap on an enabled item, 2 remove, 3
 * selection changed. Inside this class the selection is only pruned by removeUnavailableSelections
 * and reset by selectAll, so it can hold ids whose items have since changed.
 */
package com.ts.trinax.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.order.PriceFormatUtil
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.cart.model.CartItemBean
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.production.ProductDisplayUtils
import app.ui.binding.CartItemBinding

class CartAdapter(private val actionClickCallback: ActionCallback2) :
    BaseQuickAdapter<CartItemBean, CartAdapter.CartViewHolder>() {

    // 存储当前已选中条目的 ID
    private val selectedIds = mutableListOf<String>()

    // 清理已不存在或不可用的选中项
    fun removeUnavailableSelections() {
        // With no items every selection is stale, so the list is emptied at once.
        if (items.isEmpty()) {
            selectedIds.clear()
            return
        }
        // An id is dropped when no item has that cartId or its item is not enabled; for example
        // selected [a, b] with a enabled and b disabled leaves [a].
        val removedIds =
            selectedIds.filter { id ->
                items.firstOrNull { it.cartId == id } == null ||
                    items.firstOrNull { it.cartId == id }?.isEnable() != true
            }
        selectedIds.removeAll(removedIds)
    }

    // 获取当前列表中的所有可用项
    fun getEnabledItems(): List<CartItemBean> {
        // 获取适配器当前持有的数据（即用户看到的列表）
        return items.filter { it.isEnable() }
    }

    // 获取选中数据项
    fun getSelectedItems(): List<CartItemBean> {
        // Result order follows the item list, not the order of selection, and ids with no matching
        // item are skipped.
        return items.filter { it.cartId in selectedIds }
    }

    // 获取选中数据项id
    fun getSelectedIds(): List<String> {
        // Returns the backing list itself, so later selection changes show through it.
        return selectedIds
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CartViewHolder {
        return CartViewHolder(parent)
    }


    /**
     * 数据绑定核心逻辑
     */
    override fun onBindViewHolder(helper: CartViewHolder, position: Int, item: CartItemBean?) {
        val holder = helper // 使用更直观的变量名
        // 先移除可能存在的旧任务
        holder.pendingRunnable?.let { holder.itemView.removeCallbacks(it) }
        // The alpha is set right away: 1.0 for enabled items, 0.5 for disabled ones.
        holder.itemView.apply {
            alpha = if (item?.isEnable() == true) 1.0f else 0.5f
        }
        // 延迟刷新透明度
        holder.pendingRunnable = Runnable {
            updateItemAlpha(holder, item)
        }
        // The same alpha is applied again 400 ms later; the earlier removeCallbacks keeps a
        // rebound holder from getting the previous item's alpha late.
        holder.itemView.postDelayed(holder.pendingRunnable, 400)
        holder.itemView.postInvalidate()

        // Edit and remove fire for any non-null item, enabled or not, while the spec tap goes
        // through ItemClickListener, which checks isEnable.
        holder.binding.btnEdit.setOnClickListener { v -> onEditClick(item, this, v) }
        holder.binding.tvSpec.setOnClickListener(ItemClickListener(item, this))
        holder.binding.btnRemove.setOnClickListener { v -> onRemoveClick(item, this, v) }

        holder.binding.tvProductName.text = item?.productName
        // 功率 | 数量P | 数量MW
        holder.binding.tvSpec.text = if (UserInfoCache.isInternalUser()) {
            // Trailing zeros and a trailing dot are trimmed, so "1.500" shows as "1.5". A plain
            // value without a decimal point, such as "0" or "10", is kept as it is.
            val mwValue = item?.quantityMw?.let { PriceFormatUtil.trimTrailingZeros(it) }
            // Internal users also see productId as a fourth field; a null field prints as the text
            // null.
            String.format("%sw | %s片 | %sMW | %s", item?.power, item?.quantityP, mwValue, item?.productId)
        } else {
            val mwValue = item?.quantityMw?.let { PriceFormatUtil.trimTrailingZeros(it) }
            String.format("%sw | %s片 | %sMW", item?.power, item?.quantityP, mwValue)
        }
        holder.binding.tvPrice.text = ProductDisplayUtils.buildPriceText(
            if (UserInfoCache.isInternalUser()) {
                // Internal users are priced from avgPrice, where a missing or non-numeric value
                // falls back to 0; others see referencePrice.
                item?.avgPrice?.toFloatOrNull() ?: 0f
            } else {
                item?.referencePrice?.toFloat() ?: 0f
            },
            isSales = UserInfoCache.isInternalUser()
        )
        ProductDisplayUtils.loadRoundedImageWithPlaceholder(
            holder.itemView,
            item?.imageUrl,
            holder.binding.ivProduction,
            4,
            R.drawable.ic_production_placeholder
        )

        val itemId = item?.cartId
        // 初始状态校正
        holder.binding.cbSelect.isEnabled = item?.isEnable() == true
        holder.binding.cbSelect.isChecked = itemId in selectedIds

        // A click listener is used rather than a change listener, so setting isChecked above does
        // not report a selection change.
        holder.binding.cbSelect.setOnClickListener { v -> onCheckChanged(item, holder, this, v) }
    }

    private fun updateItemAlpha(helper: CartViewHolder, item: CartItemBean?) {
        helper.itemView.alpha = if (item?.isEnable() == true) 1.0f else 0.5f
    }

    /**
     * 更新列表选中状态的统一逻辑
     */
    private fun onCheckChanged(
        item: CartItemBean?,
        helper: CartViewHolder,
        adapter: CartAdapter,
        v: View
    ) {
        // The contains check keeps ids unique and removing an absent id does nothing; code 3 is
        // sent on every click of a non-null item.
        item?.let {
            // 此时 isChecked 已经是变化后的状态（即用户想要的目标状态）
            if (helper.binding.cbSelect.isChecked) {
                if (!selectedIds.contains(item.cartId)) {
                    // 处理null
                    selectedIds.add(item.cartId ?: "")
                }
            } else {
                selectedIds.remove(item.cartId)
            }
            // 通知外部选中状态已变化
            actionClickCallback.invoke(3, item)
        }
    }

    /**
     * 全选/取消全选逻辑
     */
    fun selectAll(isSelected: Boolean) {
        // Clearing first means false empties the selection and true replaces it with the non-null
        // cartIds of enabled items only.
        selectedIds.clear()
        if (isSelected) {
            // 过滤
            selectedIds.addAll(getEnabledItems().mapNotNull { it.cartId})
        }
        // Rebinds every row so each checkbox is re-read from selectedIds; no code 3 callback is
        // sent here.
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            if (holder is CartViewHolder) {
                // Stops the delayed alpha refresh so it cannot run on a holder being recycled.
                holder.itemView.removeCallbacks(holder.pendingRunnable) // 回收时移除任务
                holder.pendingRunnable = null
            }
        } catch (_: Exception) {
        }
        super.onViewRecycled(holder)
    }

    /**
     * The binding defaults to a fresh inflation with attachToRoot false, since the RecyclerView
     * attaches the row itself.
     */
    class CartViewHolder(parent: ViewGroup, val binding: CartItemBinding =
        CartItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) :
        RecyclerView.ViewHolder(binding.root) {
        // 延迟执行的透明度刷新任务
        var pendingRunnable: Runnable? = null
    }


    /**
     * Reports code 1 only for a non-null enabled item, so taps on disabled rows do nothing.
     */
    class ItemClickListener(
        private val item: CartItemBean?,
        private val adapter: CartAdapter
    ) : ThrottledClickListener() {
        override fun onThrottledClick(v: View) {
            item?.takeIf { it.isEnable() }?.let {
                adapter.actionClickCallback.invoke(1, it)
            }
        }
    }

    companion object {
        /**
         * 编辑点击
         */
        private fun onEditClick(
            item: CartItemBean?,
            adapter: CartAdapter,
            v: View
        ) {
            item?.let { adapter.actionClickCallback.invoke(0, it) }
        }

        /**
         * 删除点击
         */
        private fun onRemoveClick(
            item: CartItemBean?,
            adapter: CartAdapter,
            v: View
        ) {
            item?.let { adapter.actionClickCallback.invoke(2, it) }
        }

    }
}
