/*
 * Renders enterprise users as rows of dealer user names. A divider appears under each row except
 * the last. The last row is found by comparing the bound position with the adapter's current item
 * count.
 */
package com.ts.trinax.enterprise.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EnterpriseUserItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.enterprise.model.EnterpriseUserItem

class EnterpriseUserAdapter : BaseQuickAdapter<EnterpriseUserItem, EnterpriseUserAdapter.UserViewHolder>() {

    class UserViewHolder(val viewBinding: EnterpriseUserItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    fun bindUserItem(
        holder: UserViewHolder,
        bindingAdapterPosition: Int,
        item: EnterpriseUserItem?
    ) {
        /**
         * A null item sets the name text to null.
         */
        holder.viewBinding.name.text = item?.dealerUserName
        // The last item has no divider below it
        holder.viewBinding.vDivide.visibility = when {
            // itemCount - 1 is the last index, so with 4 items position 3 hides its divider and
            // positions 0 to 2 show one.
            bindingAdapterPosition >= itemCount - 1 -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = EnterpriseUserItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    /**
     * The position passed in is what bindUserItem compares with itemCount for the divider.
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int, item: EnterpriseUserItem?) {
        bindUserItem(holder, position, item)
    }
}
