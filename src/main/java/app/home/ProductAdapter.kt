/*
 * Binds product items to the hot-product layout: a rounded photo with a placeholder, the product
 * name, and a price text whose form depends on the product category.
 */
package app.home

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.ts.trinax.R
import com.ts.trinax.production.ProductDisplayUtils
import com.ts.trinax.production.ProductionItem

class ProductAdapter : BaseQuickAdapter<ProductionItem, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_single_hot_product, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ProductionItem?) {
        val itemIvPhoto: RoundedImageView = holder.getView(R.id.item_iv_photo)
        val itemProductName: TextView = holder.getView(R.id.item_product_name)
        val itemProductPrice: TextView = holder.getView(R.id.item_product_price)
        // 使用公共工具类加载极圆角图片（Holder场景）
        ProductDisplayUtils.loadRoundedImageWithPlaceholder(
            itemIvPhoto, item?.icon, itemIvPhoto, 4, R.drawable.ic_production_placeholder)
        // A null item leaves the name empty.
        itemProductName.text = item?.productName
        // 使用公共工具类设置价格显示
        when (item?.productCategory) {
            "Module" -> {
                // For "Module" the plain price text is used, and a null referencePrice falls back
                // to 0f.
                itemProductPrice.text = ProductDisplayUtils.buildPriceText(
                    item?.referencePrice ?: 0f)
            }
            "Storage" -> {
                // "Storage" builds the price with isStorage set. Other categories, and a null
                // item, get an empty price.
                itemProductPrice.text = ProductDisplayUtils.buildPriceText(
                    item?.referencePrice ?: 0f, isStorage = true)
            }
            else -> itemProductPrice.text = ""
        }
    }
}
