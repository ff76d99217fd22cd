/*
 * Models the sections of a product detail view: the factory methods put one part in each entity,
 * either the parameters bean, the short description with images, or the document list. getItemType
 * tells the sections apart. For parceling, a presence flag is written before each part, and the
 * creator reads the parts back in the same order.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionDetailEntity(
    val paramsEntity: ProductionDetailBean? = null,
    val imagesEntity: ProductionDetailImagesBean? = null,
    val docsEntity: List<ProductionDocResp>? = null
) : Parcelable {

    /**
     * Checks the parts in a fixed priority, so an entity with both params and images reports
     * TYPE_PARAMS, and one with all parts null reports TYPE_UNSPECIFIED.
     */
    fun getItemType(): Int {
        return when {
            paramsEntity != null -> {
                TYPE_PARAMS
            }
            imagesEntity != null -> {
                TYPE_IMAGES
            }
            docsEntity != null -> {
                TYPE_DOCS
            }
            else -> {
                TYPE_UNSPECIFIED
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each part is preceded by an int flag, 0 for null and 1 for present; the docs list also
     * writes its size before its elements, so two docs produce 1, 2, doc, doc.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when {
            paramsEntity == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                // The nested bean writes no null marker of its own, so the flag above is what lets
                // the creator skip it.
                paramsEntity.writeToParcel(parcel, flags)
            }
        }
        when {
            imagesEntity == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                imagesEntity.writeToParcel(parcel, flags)
            }
        }
        when {
            docsEntity == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(docsEntity.size)
                for(e in docsEntity) {
                    e.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        const val TYPE_PARAMS = 1
        const val TYPE_IMAGES = 2
        const val TYPE_DOCS = 3
        const val TYPE_UNSPECIFIED = 4

        @JvmField
        val CREATOR: Parcelable.Creator<ProductionDetailEntity> = object : Parcelable.Creator<ProductionDetailEntity> {
            override fun createFromParcel(parcel: Parcel): ProductionDetailEntity {
                // Reads flags in the order they were written (params, images, docs); any change to
                // writeToParcel must be mirrored here, or the later reads misalign.
                return ProductionDetailEntity(
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        ProductionDetailBean.CREATOR.createFromParcel(parcel)
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        ProductionDetailImagesBean.CREATOR.createFromParcel(parcel)
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        // A count of zero yields an empty list rather than null, because null is
                        // signalled only by the flag before it.
                        parcel.readInt().let { size ->
                            ArrayList<ProductionDocResp>(size).apply {
                                for(i in 0 until size) {
                                    add(ProductionDocResp.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductionDetailEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns two entries in a fixed order: the bean itself as the params entry, then an
         * images entry built from the bean's short description and detail images.
         */
        fun createParamsAndImages(bean: ProductionDetailBean): List<ProductionDetailEntity> {
            return mutableListOf<ProductionDetailEntity>().also {
                it.apply {
                    add(ProductionDetailEntity(bean))
                    add(ProductionDetailEntity(
                        imagesEntity = ProductionDetailImagesBean(
                            bean.descriptionShort,
                            bean.detailImages
                        )
                    ))
                }
            }
        }

        /**
         * Wraps the whole list in a single entry, so even an empty list gives one TYPE_DOCS entry.
         */
        fun createDocs(bean: List<ProductionDocResp>): List<ProductionDetailEntity> {
            return mutableListOf<ProductionDetailEntity>().also {
                it.apply {
                    add(ProductionDetailEntity(docsEntity = bean))
                }
            }
        }
    }
}
