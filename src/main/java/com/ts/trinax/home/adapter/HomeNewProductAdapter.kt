/*
 * Shows a home-screen product section in a RecyclerView where each row uses one of four layouts,
 * picked by which field of its row entity is set. The companion's buildEntities turns a flat
 * product list into rows: nothing, one big product, two single products, or a banner carousel
 * followed by a two-product row. Each row type gets its own listener in init, and every tap goes
 * through onItemClick while every price goes through formatPrice, which hides the price when
 * LoginManager reports no access token. The row entity is Parcelable, and its writeToParcel and
 * EntityCreator must read and write the fields in the same order. Banner rows are handled by
 * BannerBinder, which sets up a nested carousel adapter once per view holder and then pushes new
 * pages on each bind.
 */
package com.ts.trinax.home.adapter

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerProductItemBinding
import app.ui.binding.DoubleProductItemBinding
import app.ui.binding.ItemHomeBannerBinding
import app.ui.binding.ItemHomeSingleBigNewProductBinding
import app.ui.binding.ItemHomeSingleNewProductBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.ts.trinax.R
import com.ts.trinax.home.BindingViewHolder
import com.ts.trinax.login.LoginManager
import com.ts.trinax.production.ProductDisplayUtils
import com.ts.trinax.production.ProductionItem
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

/**
 * lifeOwner is only handed to the banner binder so the carousel can follow the lifecycle; a null
 * onItemClick makes every tap a no-op.
 */
class HomeNewProductAdapter(
    lifeOwner: LifecycleOwner,
    val onItemClick: ((ProductionItem?) -> Unit)?,
) : BaseMultiItemAdapter<HomeNewProductAdapter.HomeProductNewEntity>() {

    /**
     * The keys passed to addItemType must equal the itemType values, because onItemViewType below
     * returns itemType unchanged.
     */
    init {
        // BannerBinder gets this adapter so its carousel pages can use the same context, click
        // callback and price formatting.
        addItemType(
            HomeProductNewEntity.TYPE_BANNERS,
            BannerBinder(lifeOwner, this)
        )
        // Single product rows, produced by buildEntities when it gets exactly two items; they bind
        // item.product.
        addItemType(HomeProductNewEntity.TYPE_PRODUCTS, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeProductNewEntity, ProductViewHolder> {
            override fun onBind(holder: ProductViewHolder, position: Int, item: HomeProductNewEntity?) {
                // Load product image
                ProductDisplayUtils.loadRoundedImageWithPlaceholder(
                    holder.viewBinding.itemIvPhoto,
                    item?.product?.icon,
                    holder.viewBinding.itemIvPhoto,
                    4,
                    R.drawable.ic_production_placeholder
                )
                // A null item or product sets the text to null, which a TextView shows as empty.
                holder.viewBinding.itemProductName.text = item?.product?.productName
                holder.viewBinding.itemProductPrice.text = formatPrice(item?.product)
                // The listener is set again on every bind, so a recycled holder reports the entity
                // it is bound to now, not the one it first showed.
                holder.itemView.setOnClickListener { onProductClick(item,it) }
            }

            override fun onCreate(ctx: Context, parent: ViewGroup, viewType: Int): ProductViewHolder {
                val binding = ItemHomeSingleNewProductBinding.inflate(
                    LayoutInflater.from(ctx), parent, false
                )
                return ProductViewHolder(binding)
            }
        })

        // Big product rows load homeImage rather than icon and bind item.bigProduct.
        addItemType(HomeProductNewEntity.TYPE_BIG_PRODUCT, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeProductNewEntity, BigProductViewHolder> {
            override fun onBind(holder: BigProductViewHolder, position: Int, item: HomeProductNewEntity?) {
                // Load product image
                ProductDisplayUtils.loadRoundedImageWithPlaceholder(
                    holder.viewBinding.itemIvPhoto,
                    item?.bigProduct?.homeImage,
                    holder.viewBinding.itemIvPhoto,
                    4,
                    R.drawable.ic_production_placeholder
                )
                holder.viewBinding.itemProductName.text = item?.bigProduct?.productName
                // isBigItem = true gives the label and the price the same opaque color.
                holder.viewBinding.itemProductPrice.text = formatPrice(item?.bigProduct, isBigItem = true)
                holder.itemView.setOnClickListener { onBigProductClick(item,it) }
            }

            override fun onCreate(ctx: Context, parent: ViewGroup, viewType: Int): BigProductViewHolder {
                val binding = ItemHomeSingleBigNewProductBinding.inflate(
                    LayoutInflater.from(ctx), parent, false
                )
                return BigProductViewHolder(binding)
            }
        })

        // Double rows show the first two entries of doubleProductList side by side; buildEntities
        // always puts exactly two items there.
        addItemType(HomeProductNewEntity.TYPE_DOUBLE_PRODUCTS, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeProductNewEntity, DoubleProductViewHolder> {
            override fun onBind(holder: DoubleProductViewHolder, position: Int, item: HomeProductNewEntity?) {
                // Load images
                ProductDisplayUtils.loadRoundedImageWithPlaceholder(
                    holder.viewBinding.itemIvPhoto1,
                    item?.doubleProductList?.getOrNull(0)?.icon,
                    holder.viewBinding.itemIvPhoto1,
                    4,
                    R.drawable.ic_production_placeholder
                )
                ProductDisplayUtils.loadRoundedImageWithPlaceholder(
                    holder.viewBinding.itemIvPhoto2,
                    item?.doubleProductList?.getOrNull(1)?.icon,
                    holder.viewBinding.itemIvPhoto2,
                    4,
                    R.drawable.ic_production_placeholder
                )

                // Bind product names and prices
                holder.viewBinding.productName1.text = item?.doubleProductList?.getOrNull(0)?.productName
                // getOrNull keeps a short list from throwing; a missing entry gets the placeholder
                // image, an empty name and the price text built for a null item.
                holder.viewBinding.productPrice1.text = formatPrice(item?.doubleProductList?.getOrNull(0))

                holder.viewBinding.productName2.text = item?.doubleProductList?.getOrNull(1)?.productName
                holder.viewBinding.productPrice2.text = formatPrice(item?.doubleProductList?.getOrNull(1))

                // Click listeners
                holder.viewBinding.product1Layout.setOnClickListener { onFirstProductClick(item,it) }
                // Each half reports only its own product, index 0 or 1 of the list.
                holder.viewBinding.product2Layout.setOnClickListener { onSecondProductClick(item,it) }
            }

            override fun onCreate(ctx: Context, parent: ViewGroup, viewType: Int): DoubleProductViewHolder {
                val binding = DoubleProductItemBinding.inflate(
                    LayoutInflater.from(ctx), parent, false
                )
                return DoubleProductViewHolder(binding)
            }
        })

        // The view type comes from the entity, not the position, so it is decided by which of its
        // fields is non-null.
        onItemViewType { position, items ->
            val item = items[position]
            val t = item.itemType
            t
        }
    }

    /**
     * Passes the first product of a double row to onItemClick, or null if the list is missing or
     * empty.
     */
    private fun onFirstProductClick(homeProductNewEntity: HomeProductNewEntity?,v:View) {
        onItemClick?.invoke(homeProductNewEntity?.doubleProductList?.getOrNull(0))
    }

    /**
     * Same as the first-product click, for index 1.
     */
    private fun onSecondProductClick(homeProductNewEntity: HomeProductNewEntity?,v:View) {
        onItemClick?.invoke(homeProductNewEntity?.doubleProductList?.getOrNull(1))
    }

    /**
     * Reports the entity's single product.
     */
    private fun onProductClick(homeProductNewEntity: HomeProductNewEntity?,v:View) {
        onItemClick?.invoke(homeProductNewEntity?.product)
    }

    /**
     * Reports the entity's big product.
     */
    private fun onBigProductClick(homeProductNewEntity: HomeProductNewEntity?,v:View) {
        onItemClick?.invoke(homeProductNewEntity?.bigProduct)
    }

    /**
     * Formats price based on reference price and user login status
     */
    fun formatPrice(item: ProductionItem?, isBigItem: Boolean = false): SpannableString {
        // A null item falls back to a price of 0F.
        val refPrice = item?.referencePrice ?: 0F

        // Big items use the same opaque color for both label and price. Other items use a
        // translucent label color and a separate price color.
        val labelColor = if (isBigItem) "#ff262626" else "#b3262626"
        val priceColor = if (isBigItem) "#ff262626" else "#ED4013"

        // isStorage is true only for a case-sensitive match on "Storage". hidePrice is read on
        // each call, so after login rows show prices once they are bound again.
        return ProductDisplayUtils.buildPriceText(
            price = refPrice,
            labelColor = Color.parseColor(labelColor),  // Use dynamic color based on item type
            priceColor = Color.parseColor(priceColor),
            isStorage = item?.productCategory == "Storage",
            hidePrice = !LoginManager.hasAccessToken(),
        )
    }

    /**
     * A row is meant to set one field. If several are set, itemType checks them in a fixed order:
     * bannerList wins, then doubleProductList, bigProduct and product.
     */
    data class HomeProductNewEntity(
        val bannerList: List<ProductionItem>? = null,
        val doubleProductList: List<ProductionItem>? = null,
        val product: ProductionItem? = null,
        val bigProduct: ProductionItem? = null,
    ) : Parcelable {
        /**
         * Computed on each access from the fields, so it is not stored and not written to the
         * parcel.
         */
        val itemType: Int
            get() = when {
                bannerList != null -> TYPE_BANNERS
                doubleProductList != null -> TYPE_DOUBLE_PRODUCTS
                bigProduct != null -> TYPE_BIG_PRODUCT
                product != null -> TYPE_PRODUCTS
                else -> TYPE_UNSPECIFIED
            }

        companion object {
            const val TYPE_BANNERS = 1
            const val TYPE_PRODUCTS = 2
            const val TYPE_BIG_PRODUCT = 3
            const val TYPE_DOUBLE_PRODUCTS = 4
            /**
             * Returned when all four fields are null.
             */
            const val TYPE_UNSPECIFIED = 5

            @JvmField
            val CREATOR: Parcelable.Creator<HomeProductNewEntity> = EntityCreator()

            /**
             * Build home product entities from production items
             */
            fun buildEntities(items: List<ProductionItem>?): List<HomeProductNewEntity> {
                // Examples: null or 0 items gives an empty list; 1 item gives one big-product row;
                // 2 items give two single rows; 5 items give a banner of items 0..2 plus a double
                // row of items 3..4.
                val result = mutableListOf<HomeProductNewEntity>()

                when (items?.size ?: 0) {
                    0 -> {
                    }
                    1 -> {
                        // A lone item becomes a big-product row.
                        val banner = HomeProductNewEntity(bigProduct = items?.getOrNull(0))
                        result.add(banner)
                    }
                    2 -> {
                        items?.let { list ->
                            result += list.map { HomeProductNewEntity(product = it) }
                        }
                    }
                    else -> {
                        items?.let { list ->
                            val lastTwoCount = 2
                            // With 3 items the carousel has a single page. subList returns views
                            // backed by items, not copies.
                            val banners = list.subList(0, list.size - lastTwoCount)
                            // Starts where the banner slice ends, so it always holds exactly the
                            // last two items.
                            val secondProduct = list.subList(banners.size, list.size)

                            result += HomeProductNewEntity(bannerList = banners)
                            result += HomeProductNewEntity(doubleProductList = secondProduct)
                        }
                    }
                }
                return result
            }
        }

        /**
         * Reads in the order writeToParcel writes: bannerList, doubleProductList, product,
         * bigProduct. Each field starts with a 1/0 presence flag, and lists then have a size.
         * Changing the order on one side only makes every later field read wrong.
         */
        class EntityCreator : Parcelable.Creator<HomeProductNewEntity> {
            override fun createFromParcel(parcel: Parcel): HomeProductNewEntity {
                // The constructor arguments are positional, so their order must match both the
                // declared properties and the write order.
                return HomeProductNewEntity(
                    if (parcel.readInt() == 0) null else mutableListOf<ProductionItem>()
                        .apply { repeat(parcel.readInt()) { add(ProductionItem.CREATOR.createFromParcel(parcel)) } },
                    if (parcel.readInt() == 0) null else mutableListOf<ProductionItem>()
                        .apply { repeat(parcel.readInt()) { add(ProductionItem.CREATOR.createFromParcel(parcel)) } },
                    if (parcel.readInt() == 0) null else ProductionItem.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ProductionItem.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<HomeProductNewEntity?> = arrayOfNulls(size)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For a non-null field, run ends with forEach and yields Unit, which is non-null. So
            // the elvis branch writes the 0 flag only when the field itself is null.
            bannerList?.run {
                dest.writeInt(1)
                dest.writeInt(size)
                // Each item writes itself through its own writeToParcel, which
                // ProductionItem.CREATOR reads back on restore.
                forEach { it.writeToParcel(dest, flags) }
            } ?: dest.writeInt(0)

            doubleProductList?.run {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            } ?: dest.writeInt(0)

            // Single items are written with a presence flag but no size; run yields Unit from
            // writeToParcel, so the elvis branch runs only on null.
            product?.run {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)

            bigProduct?.run {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }
    }


    /**
     * ViewHolder for single product item
     */
    class ProductViewHolder(
        val viewBinding: ItemHomeSingleNewProductBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * ViewHolder for big product item
     */
    class BigProductViewHolder(
        val viewBinding: ItemHomeSingleBigNewProductBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * ViewHolder for double product items
     */
    class DoubleProductViewHolder(
        val viewBinding: DoubleProductItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * ViewHolder for banner section
     */
    class BannerViewHolder(
        val viewBinding: ItemHomeBannerBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)
}

/**
 * Binds the banner row of the home product list
 */
private class BannerBinder(private val lifeOwner: LifecycleOwner,private val adapter: HomeNewProductAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeNewProductAdapter.HomeProductNewEntity, HomeNewProductAdapter.BannerViewHolder> {

    /**
     * Carousel page adapter. It is created with an empty list and filled later through setDatas,
     * and it inflates with the outer adapter's context.
     */
    private class BannerItemAdapter(
        private val adapter: HomeNewProductAdapter,
        bannerList: List<ProductionItem>
    ) : BannerAdapter<ProductionItem, BindingViewHolder>(bannerList) {

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val viewBinding = BannerProductItemBinding.inflate(
                LayoutInflater.from(adapter.context),
                parent,
                false
            )
            // Replaces the layout params set by inflate so each page fills the carousel in both
            // dimensions.
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            viewBinding.root.layoutParams = params
            return BindingViewHolder(viewBinding)
        }

        override fun onBindView(
            holder: BindingViewHolder,
            item: ProductionItem?,
            position: Int,
            pageSize: Int
        ) {
            // Load banner product image
            ProductDisplayUtils.loadRoundedImageWithPlaceholder(
                holder.itemView,
                item?.icon,
                holder.viewBinding.iv,
                4,
                R.drawable.ic_production_placeholder
            )

            // Page taps skip the outer row listeners and call onItemClick with the page's product
            // directly.
            holder.itemView.setOnClickListener {
                adapter.onItemClick?.invoke(item)
            }

            // Bind product data
            holder.viewBinding.productName.text = item?.productName
            // Banner pages use the default style, with a translucent label and a separate price
            // color.
            holder.viewBinding.productPrice.text = adapter.formatPrice(item)
        }
    }

    override fun onCreate(
        ctx: Context,
        parent: ViewGroup,
        viewType: Int
    ): HomeNewProductAdapter.BannerViewHolder {
        val binding = ItemHomeBannerBinding.inflate(
            LayoutInflater.from(ctx), parent, false
        )
        return HomeNewProductAdapter.BannerViewHolder(binding)
    }

    /**
     * The carousel is set up only once per holder, and its pages are replaced on every bind.
     */
    override fun onBind(
        holder: HomeNewProductAdapter.BannerViewHolder,
        position: Int,
        item: HomeNewProductAdapter.HomeProductNewEntity?
    ) {
        // A null or empty list leaves the carousel as it is, with no setup and no new data.
        val bannerList = item?.bannerList

        // Set up banner with proper adapter if not already set
        if (!bannerList.isNullOrEmpty() && holder.viewBinding.itemBanner.adapter == null) {
            // The adapter == null check makes the adapter, lifecycle observer and indicator
            // install only once, so a recycled holder keeps its carousel and only gets new pages.
            holder.viewBinding.itemBanner
                .setAdapter(BannerItemAdapter(adapter, emptyList()))
                .addBannerLifecycleObserver(lifeOwner)
                .setIndicator(CircleIndicator(adapter.context))
        }

        // setDatas replaces the pages with this row's list on each bind, including for a recycled
        // holder.
        if (!bannerList.isNullOrEmpty()) {
            // Set the actual data
            holder.viewBinding.itemBanner.adapter.setDatas(item?.bannerList)
        }
    }
}
