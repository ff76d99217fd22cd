/*
 * Shows a sectioned city list in a RecyclerView, mixing initial-letter headers and city rows
 * through two item providers registered on one multi-type adapter. Both providers call the shared
 * getCurrentCity callback at bind time to decide what to highlight, so the highlight only changes
 * when rows are rebound. Tapping a city row passes its bean to onCitySelected, and the adapter
 * keeps no selection state of its own.
 */
package com.ts.trinax.enterprise

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.ts.trinax.enterprise.model.EnterpriseAddressBean
import app.ui.binding.ItemCityBinding
import app.ui.binding.ItemCityInitialBinding

class CityListAdapter(
    onCitySelected: (EnterpriseAddressBean) -> Unit,
    getCurrentCity: () -> EnterpriseAddressBean?,
) : BaseMultiItemAdapter<CityEntity>() {

    init {
        // item type 1: initial letter header, item type 2: city row
        addItemType(CityEntity.TYPE_INITIAL, LetterItemProvider(getCurrentCity))
            .addItemType(CityEntity.TYPE_CITY, CityItemProvider(getCurrentCity, onCitySelected))
            .onItemViewType { position, list -> list[position].getItemType() }
    }

    class LetterViewHolder(val viewBinding: ItemCityInitialBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class CityViewHolder(val viewBinding: ItemCityBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private class LetterItemProvider(
        private val getCurrentCity: () -> EnterpriseAddressBean?,
    ) : BaseMultiItemAdapter.OnMultiItemAdapterListener<CityEntity, LetterViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LetterViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return LetterViewHolder(ItemCityInitialBinding.inflate(LayoutInflater.from(context),
                parent,
                false))
        }

        override fun onBind(holder: LetterViewHolder, position: Int, item: CityEntity?) {
            val city = getCurrentCity()
            // Compares the first character of the current city's alphabetOrder with this header's
            // initial; for example, an alphabetOrder starting with 'B' highlights the 'B' header.
            val isCurrentLetter = city?.alphabetOrder?.firstOrNull() == item?.initial
            if (isCurrentLetter) {
                holder.viewBinding.root.setTextColor(Color.parseColor("#008BD6"))
            } else {
                holder.viewBinding.root.setTextColor(Color.parseColor("#5A5A5A"))
            }
            // A null item or initial shows an empty header rather than the text "null".
            holder.viewBinding.root.text = item?.initial?.toString().orEmpty()
        }

    }

    private class CityItemProvider(
        private val getCurrentCity: () -> EnterpriseAddressBean?,
        private val onCitySelected: (EnterpriseAddressBean) -> Unit,
    ) : BaseMultiItemAdapter.OnMultiItemAdapterListener<CityEntity, CityViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CityViewHolder {
            return CityViewHolder(ItemCityBinding.inflate(LayoutInflater.from(context),
                parent,
                false))
        }

        override fun onBind(holder: CityViewHolder, position: Int, item: CityEntity?) {
            holder.viewBinding.tvName.text = item?.city?.name
            // The listener is set on every bind because holders are recycled, and a null item or
            // city makes the tap do nothing.
            holder.viewBinding.root.setOnClickListener { item?.city?.let { onCitySelected(it) } }
            val city = getCurrentCity()
            // The match uses code rather than object identity, so a current city bean from another
            // source still highlights the row with the same code.
            if (city?.code == item?.city?.code) {
                holder.viewBinding.ivSelected.visibility = View.VISIBLE
                holder.viewBinding.tvName.setTextColor(Color.parseColor("#008BD6"))
            } else {
                holder.viewBinding.ivSelected.visibility = View.GONE
                holder.viewBinding.tvName.setTextColor(Color.parseColor("#5A5A5A"))

            }
            // Only an explicit true hasDivide shows the divider, and null or false hides it, so a
            // recycled row never keeps a stale divider.
            holder.viewBinding.vDivide.visibility = if (item?.hasDivide == true) View.VISIBLE else View.GONE
        }

    }
}
