/*
 * Binds ProductionItem rows into product list cells: image, names, size, power and price, plus a
 * favourite icon and an offline badge. onBindViewHolder hands each row to bindProductItem. That
 * method fills the fields by productCategory, sets the row click to navigateToProduct and ends
 * with bindFavoriteState. favoriteEnabled turns on favourites behaviour: product-family
 * navigation, productId for internal users, single output power and the offline badge.
 * favoriteCallback only receives the tapped item.
 */
package com.ts.trinax.production

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.mine.UserInfoCache
import app.ui.binding.ProductIntentItemBinding
import app.ui.IntentRouter

/**
 * 产品型号列表适配器
 *
 * @param favoriteEnabled 是否显示收藏状态和离线标识，默认为 false
 * @param favoriteCallback 点击收藏图标的回调
 */
class ProductionListAdapter(
    private val favoriteEnabled: Boolean = false,
    private val favoriteCallback: (ProductionItem) -> Unit
) : BaseQuickAdapter<ProductionItem, ProductionListAdapter.ProductionViewHolder>() {

    /**
     * The binding is inflated from the parent's context without attaching it to the parent, as
     * RecyclerView needs. The default argument lets onCreateViewHolder pass only the parent.
     */
    class ProductionViewHolder(
        parent: ViewGroup,
        val binding: ProductIntentItemBinding = ProductIntentItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    private fun navigateToProduct(view: View, item: ProductionItem) {
        /**
         * In favourites mode, a product-family entry opens mainRecommendVersion instead of
         * productId. Outside favourites mode, favouriteType is ignored.
         */
        if (favoriteEnabled && item.favouriteType == "PRODUCT_FAMILY") {
            IntentRouter.openProductionDetail(context, item.mainRecommendVersion, item.productCategory)
        } else {
            IntentRouter.openProductionDetail(context, item.productId, item.productCategory)
        }
    }

    private fun bindFavoriteState(holder: ProductionViewHolder, item: ProductionItem) {
        // Only the string "1" counts as favourited. A null or any other value shows as not
        // favourited.
        val isFavorited = "1" == item.favourite
        holder.binding.ivFavorite.isSelected = isFavorited
        // valid == false excludes null, so an item with unknown validity shows no badge. Outside
        // favourites mode, the badge is always hidden.
        val isOffline = favoriteEnabled && item.valid == false
        holder.binding.flFavoriteOffline.visibility = if (isOffline) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a recycled holder reports its current item.
        holder.binding.ivFavorite.setOnClickListener { v ->
            favoriteCallback.invoke(item)
        }
    }

    private fun bindProductItem(holder: ProductionViewHolder, position: Int, item: ProductionItem?) {
        // A null item returns early and resets nothing, so the holder keeps what it last showed.
        if (item == null) return

        // The 4 is the RoundedCorners radius. The icon path is added to the public download URL.
        ProductDisplayUtils.loadRoundedImageWithPlaceholder(
            holder.itemView, item.icon, holder.binding.ivProduction, 4, R.drawable.ic_production_placeholder
        )

        holder.binding.tvNameCn.text = item.description
        // Internal users in favourites mode see productId. Everyone else sees productName.
        holder.binding.tvName.text = if (UserInfoCache.isInternalUser() && favoriteEnabled) {
            item.productId
        } else {
            item.productName
        }

        // Only "Module" and "Storage" set size, power and price. Any other category keeps what a
        // recycled holder last showed. Module size is built as length*width*thickness, then "mm|"
        // and the weight text.
        if ("Module" == item.productCategory) {
            holder.binding.tvSize.text = (QuantityFormatter.trimNumber(item.moduleLength) + "*" + QuantityFormatter.trimNumber(item.moduleWidth)
                    + "*" + QuantityFormatter.trimNumber(item.frameThickness) + "mm|" + item.moduleWeightWithUnit)
            // Favourites show outputPower and other lists show powerRange, each with "W" appended.
            holder.binding.tvPower.text = (if (favoriteEnabled) item.outputPower else item.powerRange) + "W"
            holder.binding.tvPrice.text = ProductDisplayUtils.buildPriceText(
                item.referencePrice ?: 0F
            )
        } else if ("Storage" == item.productCategory) {
            // Storage size joins the trimmed dimensions and weight with "|". No unit is added
            // here.
            holder.binding.tvSize.text = QuantityFormatter.trimNumber(item.dimensions) + "|" + QuantityFormatter.trimNumber(item.weight)
            // The power field shows the nominal capacity with no unit appended.
            holder.binding.tvPower.text = QuantityFormatter.trimNumber(item.nominalCapacity).toString()
            holder.binding.tvPrice.text = ProductDisplayUtils.buildPriceText(
                item.referencePrice ?: 0F, isStorage = true
            )
        }
        // The click and favourite handlers are set for every non-null item, whatever its category.
        holder.itemView.setOnClickListener { v -> navigateToProduct(v, item) }
        bindFavoriteState(holder, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ProductionViewHolder {
        return ProductionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProductionViewHolder, position: Int, item: ProductionItem?) {
        bindProductItem(holder, position, item)
    }
}
