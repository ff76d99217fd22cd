/*
 * Builds the product detail screen as one RecyclerView with three row kinds: a parameters card, an
 * images section and a documents section. Each entity's getItemType picks which registered
 * listener creates and binds its row. The images and documents rows each host a nested
 * RecyclerView whose adapter is created once and then fed new lists. Taps on the parameters option
 * area go to the callback given to the constructor. Taps on a document read productCategory at tap
 * time to choose how the document opens. updateDocDownloading changes flags on the documents
 * entity in place and then rebinds that row.
 */
package com.ts.trinax.production

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication
import app.ui.binding.ItemProductionDetailDocDownloadBinding
import app.ui.binding.ItemProductionDetailDocsBinding
import app.ui.binding.ProductParamsItemBinding
import app.ui.binding.ProductionDetailImageBinding
import app.ui.binding.ProductionDetailImagesBinding
import app.ui.IntentRouter

class ProductionDetailAdapter(
    paramsOptionClick: ActionCallback,
) : BaseMultiItemAdapter<ProductionDetailEntity>() {

    /**
     * Read by DocListAdapter when a document row is tapped, not when it is bound; only "Storage"
     * and "Module" make a tap open anything, so null or any other value leaves taps doing nothing.
     */
    var productCategory: String? = null

    init {
        // Each addItemType call returns the adapter, so the registrations chain, and the final
        // onItemViewType decides which of them handles each position.
        addItemType(ProductionDetailEntity.TYPE_PARAMS,ParamsItemProvider(paramsOptionClick, this))
            .addItemType(ProductionDetailEntity.TYPE_IMAGES, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ProductionDetailEntity, ImagesHolder> {
                override fun onBind(holder: ImagesHolder, position: Int, item: ProductionDetailEntity?) {
                    bindImages(holder, position, item)
                }

                // Returning true asks the adapter to let this row take the full width when the
                // list uses a layout manager with several columns.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }

                private fun bindImages(holder: ImagesHolder, i: Int, entity: ProductionDetailEntity?) {
                    holder.viewBinding.apply {
                        productionDescription.text = entity?.imagesEntity?.descriptionShort
                        // Holders are recycled, so the layout manager and nested adapter are
                        // created only on a holder's first bind; later binds just hand the
                        // existing adapter a new list.
                        if (productionImagesList.layoutManager == null) {
                            productionImagesList.layoutManager = LinearLayoutManager(this@ProductionDetailAdapter.context)
                        }
                        if (productionImagesList.adapter == null) {
                            productionImagesList.adapter = DetailImageAdapter().apply {
                                submitList(entity?.imagesEntity?.detailImages)
                            }
                        } else {
                            (productionImagesList.adapter as? DetailImageAdapter)?.submitList(entity?.imagesEntity?.detailImages)
                        }

                    }
                }

                // Inflated with attachToRoot false because the RecyclerView attaches the row
                // itself.
                override fun onCreate(context: Context, parent: ViewGroup, i: Int): ImagesHolder {
                    val binding = ProductionDetailImagesBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ImagesHolder(binding)
                }



            })
            .addItemType(ProductionDetailEntity.TYPE_DOCS, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ProductionDetailEntity, DocsHolder> {
                override fun onBind(holder: DocsHolder, position: Int, item: ProductionDetailEntity?) {
                    bindDocs(holder, position, item)
                }

                private fun bindDocs(holder: DocsHolder, i: Int, entity: ProductionDetailEntity?) {
                    holder.viewBinding.apply {
                        if (rvProductionDoc.layoutManager == null) {
                            rvProductionDoc.layoutManager = LinearLayoutManager(this@ProductionDetailAdapter.context)
                        }
                        if (rvProductionDoc.adapter == null) {
                            // The nested adapter keeps a reference to this outer adapter so its
                            // click handler can read productCategory when a row is tapped.
                            rvProductionDoc.adapter = DocListAdapter(this@ProductionDetailAdapter).apply {
                                // Inside this apply, llTitle resolves to the outer docs binding,
                                // so the title is made visible only when the nested adapter is
                                // first created.
                                llTitle.visibility = View.VISIBLE
                                // With the empty view on, a null or empty docsEntity shows
                                // layout_doc_empty instead of doc rows.
                                isEmptyViewEnable = true
                                setEmptyViewLayout(holder.viewBinding.root.context, R.layout.layout_doc_empty)
                                submitList(entity?.docsEntity)
                            }
                        } else {
                            (rvProductionDoc.adapter as? DocListAdapter)?.submitList(entity?.docsEntity)
                            // Forces every doc row to rebind, so flags changed in place by
                            // updateDocDownloading reach the rows even when the same list instance
                            // is submitted again.
                            rvProductionDoc.adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, i: Int): DocsHolder {
                    val binding = ItemProductionDetailDocsBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return DocsHolder(binding)
                }

            })
            .onItemViewType { i, list -> list[i].getItemType() }
    }

    /**
     * Requires the documents entity to sit at position 2. Every doc whose showpath equals showPath
     * exactly gets the flag, duplicates included. For example, "a.pdf" with true marks all entries
     * with that path as downloading. notifyItemChanged(2) then rebinds the docs row, which
     * resubmits the list to the nested adapter.
     */
    fun updateDocDownloading(showPath: String, isDownloading: Boolean) {
        (getItem(2))?.docsEntity?.forEach {
            if (showPath == it.showpath) {
                it.localIsDownloading = isDownloading
            }
        }
        notifyItemChanged(2)
    }

    class ParamsHolder(val viewBinding: ProductParamsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Keeps the outer adapter only to reach its context for string resources while binding.
     */
    class ParamsItemProvider(
        private val paramsOptionClick: ActionCallback,
        private val adapter: ProductionDetailAdapter
    ) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ProductionDetailEntity, ParamsHolder> {

        override fun onBind(holder: ParamsHolder, position: Int, item: ProductionDetailEntity?) {
            bindParams(holder, position, item)
        }

        private fun bindParams(holder: ParamsHolder, i: Int, entity: ProductionDetailEntity?) {
            holder.viewBinding.apply {
                tvNameCn.text = entity?.paramsEntity?.description
                tvName.text = entity?.paramsEntity?.productName
                // The category string picks the layout. "Module" shows power range, frame size,
                // weight and selected options. "Storage" shows capacity, size and weight and hides
                // the option area. Any other category leaves these fields untouched.
                if (entity?.paramsEntity?.productCategory == "Module") {
                    tvPower.text = "${entity.paramsEntity?.powerRange}W"
                    // The three trimmed numbers are joined with "*" into one value for the length,
                    // width and thickness format, then " | " and the formatted weight follow. For
                    // example, 2000, 1000 and 35 give "2000*1000*35" in the first format.
                    tvSize.text = "${String.format(
                        adapter.context.getString(
                            R.string.production_frame_length_width_thickness
                        ),
                        "${
                            QuantityFormatter.trimNumber(
                                entity.paramsEntity?.moduleLength
                            )
                        }*${
                            QuantityFormatter.trimNumber(
                                entity.paramsEntity?.moduleWidth
                            )
                        }*${
                            QuantityFormatter.trimNumber(
                                entity.paramsEntity?.frameThickness
                            )
                        }"
                    )} | ${String.format(
                        adapter.context.getString(
                            R.string.production_frame_weight
                        ),
                        entity.paramsEntity?.moduleWeightWithUnit
                    )}"
                    // A blank or null option string falls back to the selected-string resource
                    // filled with powerCount.
                    if (entity.paramsEntity?.localOptionString.isNullOrBlank()) {
                        tvLocalParams.text = BaseApplication.appContext().getString(
                            R.string.base_str_production_selected, entity.paramsEntity?.powerCount?.toString()
                        )
                    } else {
                        tvLocalParams.text = "已选 ${entity.paramsEntity?.localOptionString}"
                    }
                    // A missing reference price is shown as 0, at text size 22.
                    tvPrice.text = ProductDisplayUtils.buildPriceText(
                        entity.paramsEntity?.referencePrice ?: 0f,
                        priceSize = 22
                    )
                } else if (entity?.paramsEntity?.productCategory == "Storage") {
                    tvPower.text = "${entity.paramsEntity?.nominalCapacity}kWh"
                    tvSize.text = "${String.format(
                        adapter.context.getString(
                            R.string.production_storage_length_width_height
                        ),
                        "${QuantityFormatter.trimNumber(entity.paramsEntity?.dimensions)}"
                    )} | ${String.format(
                        adapter.context.getString(
                            R.string.production_frame_weight
                        ),
                        QuantityFormatter.trimNumber(entity.paramsEntity?.weight)
                    )}"
                    // Hiding flParams for storage products also removes the only view that fires
                    // paramsOptionClick.
                    flParams.visibility = View.GONE
                    tvPrice.text = ProductDisplayUtils.buildPriceText(
                        entity.paramsEntity?.referencePrice ?: 0f,
                        priceSize = 22,
                        isStorage = true
                    )
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, i: Int): ParamsHolder {
            val binding = ProductParamsItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // The click listener is set once per created holder rather than on each bind, and the
            // callback gets no arguments about which product was tapped.
            binding.flParams.setOnClickListener {
                paramsOptionClick.invoke()
            }
            return ParamsHolder(binding)
        }

    }

    /**
     * Each item is an image URL string, shown one image per row.
     */
    class DetailImageAdapter : BaseQuickAdapter<String, ImageHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int): ImageHolder {
            val binding = ProductionDetailImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ImageHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int, item: String?) {
            bindImage(holder, position, item)
        }

        private fun bindImage(holder: ImageHolder, i: Int, url: String?) {
            holder.viewBinding.apply {
                // The row view, the URL and the target ImageView are handed to
                // ProductDisplayUtils; a null URL is passed through unchanged.
                ProductDisplayUtils.loadImageIntoView(holder.itemView, url, imageView)
            }
        }
    }

    class ImagesHolder(val viewBinding: ProductionDetailImagesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class DocsHolder(val viewBinding: ItemProductionDetailDocsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Lists the documents inside the docs section; it needs the outer adapter to read
     * productCategory.
     */
    class DocListAdapter(
        private val productionAdapter: ProductionDetailAdapter
    ) : BaseQuickAdapter<ProductionDocResp, ProductionViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int): ProductionViewHolder {
            val binding = ItemProductionDetailDocDownloadBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ProductionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProductionViewHolder, position: Int, item: ProductionDocResp?) {
            bindDoc(holder, position, item)
        }

        private fun bindDoc(
            holder: ProductionViewHolder,
            i: Int,
            productionDoc: ProductionDocResp?
        ) {
            // A null item returns early and leaves the recycled row showing its previous content.
            if (productionDoc == null) return
            holder.binding.apply {
                // The divider is hidden only under the last row; with itemCount 3, only position 2
                // has no divider.
                vDivide.visibility = if (i == itemCount - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Both the download and loading icons are hidden on every bind.
                ivDownload.visibility = View.INVISIBLE
                ivLoading.visibility = View.INVISIBLE
                // The listener is set again on each bind so it captures this row's current
                // document after recycling.
                root.setOnClickListener {
                    if (productionDoc != null) {
                        // Storage opens showpath as the URL with the display name and the useFile
                        // flag, while Module opens getDownloadUrl() and uses showpath as the name.
                        if (productionAdapter.productCategory == "Storage") {
                            IntentRouter.openDocument(
                                context = context,
                                url = productionDoc.showpath,
                                name = productionDoc.trinasolarDisplayname,
                                supportToDownload = true,
                                useFile = true
                            )
                        } else if (productionAdapter.productCategory == "Module") {
                            IntentRouter.openDocument(
                                context = context,
                                url = productionDoc.getDownloadUrl(),
                                name = productionDoc.showpath,
                                supportToDownload = true
                            )
                        }
                    }
                }
                tvDocName.text = productionDoc.trinasolarDisplayname
                // datasize is shown as it is with " KB" appended; no unit conversion happens here.
                tvSize.text = "${productionDoc.datasize} KB"
            }
        }
    }
}
