package com.ts.trinax.production

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemProductionDetailDocDownloadBinding

/**
 * A ViewHolder class for displaying production data in a RecyclerView.
 *
 * @param viewBinding The ItemProductionDetailDocDownloadBinding object for the layout.
 */
class ProductionViewHolder(
    viewBinding: ItemProductionDetailDocDownloadBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Stored as a property, since a plain constructor parameter is not reachable after
     * construction.
     */
    val binding = viewBinding

}
