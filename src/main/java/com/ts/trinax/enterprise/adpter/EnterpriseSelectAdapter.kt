/*
 * Shows a list of enterprises as rows with one pickable selection. Tapping a row's select icon
 * calls setSelectedPosition. That method stores the index, redraws the old and new rows and
 * reports the index to selectedCallback. bindItem reads the shared selectedPosition to draw each
 * row's checked state. Submitting a new list clears the selection.
 */
package com.ts.trinax.enterprise.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchEnterpriseItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.enterprise.ExistenceStyler
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2

class EnterpriseSelectAdapter(
    private val selectedCallback: (Int) -> Unit
) : BaseQuickAdapter<EnterpriseItemBeanV2, EnterpriseSelectAdapter.SelectViewHolder>() {

    class SelectViewHolder(val viewBinding: SearchEnterpriseItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The selection is reset before the super call, so rows bound for the new list never show a
     * stale index from the old one.
     */
    override fun submitList(list: List<EnterpriseItemBeanV2>?) {
        selectedPosition = -1
        super.submitList(list)
    }

    /**
     * Stores -1 when nothing is selected, otherwise the adapter position of the chosen row.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        // Re-tapping the selected row ends here, so the callback fires only when the selection
        // actually changes.
        if (position == selectedPosition) return

        var orgPosition = selectedPosition
        selectedPosition = position
        // With no earlier selection only the new row needs redrawing. Otherwise both rows are
        // refreshed, for example moving from 2 to 5 redraws 2 as unchecked and 5 as checked.
        if (orgPosition == -1) {
            notifyItemChanged(selectedPosition)
        }else {
            notifyItemChanged(orgPosition)
            notifyItemChanged(selectedPosition)
        }

        selectedCallback.invoke(position)
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun bindItem(
        holder: SelectViewHolder,
        holderPosition: Int,
        item: EnterpriseItemBeanV2?
    ) {
        // ExistenceStyler decides how the existence label looks from regStatus and subsisting, and
        // passes null through when the item is null.
        ExistenceStyler.bindExistence(
            holder.viewBinding.content.tvExistence,
            item?.regStatus,
            item?.subsisting
        )
        holder.viewBinding.content.tvName.text = item?.name
        holder.viewBinding.content.tvLegalPerson.text = item?.legalPersonName
        holder.viewBinding.content.tvCreditCode.text = item?.creditCode

        // The listener captures the position given at bind time, so a tap selects whichever index
        // this holder was last bound to.
        holder.viewBinding.ivSelectEnterprise.setOnClickListener {
            setSelectedPosition(holderPosition)
        }

        // Only existing, not yet bound enterprises can be selected
        when (item?.subsisting == true && item.bind == 0) {
            true -> {
                holder.viewBinding.ivSelectEnterprise.isEnabled = true
                // The checked state is derived from the shared selectedPosition on every bind,
                // which is why setSelectedPosition only needs to request redraws.
                holder.viewBinding.ivSelectEnterprise.isSelected = holderPosition == selectedPosition
            }
            // A disabled icon keeps whatever isSelected value it already had.
            false -> holder.viewBinding.ivSelectEnterprise.isEnabled = false
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SelectViewHolder {
        val binding = SearchEnterpriseItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int, item: EnterpriseItemBeanV2?) {
        bindItem(holder, position, item)
    }
}
