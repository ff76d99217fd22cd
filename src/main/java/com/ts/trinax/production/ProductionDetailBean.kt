/*
 * Carries one product's detail record between Android components by flattening it into a Parcel
 * and rebuilding it. writeToParcel emits every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two share an implicit
 * layout with no field tags. Nested OutputPower and ProductVersionItem objects are written inline
 * by their own writeToParcel and read back through their CREATORs, so their layouts are part of
 * this one.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

/**
 * The three var properties can change after construction, and the parcel carries whatever value
 * they hold when writeToParcel runs.
 */
data class ProductionDetailBean(
    val busBar: String?,
    val productName: String?,
    val detailImages: List<String>?,
    val icon: String?,
    val maxOutputPower: Int,
    val maxSystemVoltage: String?,
    val minOutputPower: Int,
    val moduleLength: String?,
    val moduleSize: String?,
    val moduleWidth: String?,
    val outputPowers: List<OutputPower>,
    val familyOutputPowers: List<OutputPower>,
    val productItems: List<ProductVersionItem>?,
    val powerCount: Int,
    val powerRange: String?,
    val productId: String?,
    val referencePrice: Float,
    val slides: List<String>?,
    val descriptionShort: String?,
    val frameThickness: String?,
    val productVersion: String?,
    val regions: String?,
    val description: String?,
    val moduleWeight: String?,
    val moduleWeightWithUnit: String?,
    var localOptionString: String?,
    val productCategory: String?,
    var favourite: String?,
    var productFavouriteId: String?,
    val dimensions: String?,
    val weight: String?,
    val nominalCapacity: String?,
    val productFamily: String?,
    val customizedScenario: String? = null
) : Parcelable {

    /**
     * Order is the contract: adding, removing or reordering a write without the same change at the
     * matching read in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(busBar)
            writeString(productName)
            // writeStringList accepts a null list and records it so that createStringArrayList
            // returns null again, so detailImages and slides keep null distinct from empty.
            writeStringList(detailImages)
            writeString(icon)
            writeInt(maxOutputPower)
            writeString(maxSystemVoltage)
            writeInt(minOutputPower)
            writeString(moduleLength)
            writeString(moduleSize)
            writeString(moduleWidth)
            // Non-null lists go out as a count and then each element; two powers give 2, the first
            // element's fields, then the second's. No type tag is written, so the reader rebuilds
            // every element as OutputPower.
            writeInt(outputPowers.size)
            outputPowers.forEach { it.writeToParcel(dest, flags) }
            writeInt(familyOutputPowers.size)
            familyOutputPowers.forEach { it.writeToParcel(dest, flags) }
            // a leading 0/1 marks whether the nullable list is present
            if (productItems == null) {
                writeInt(0)
            } else {
                // An empty list writes 1 then 0 and comes back as an empty list, whereas null
                // writes only the 0 and no size.
                writeInt(1)
                writeInt(productItems.size)
                productItems.forEach { it.writeToParcel(dest, flags) }
            }
            writeInt(powerCount)
            writeString(powerRange)
            writeString(productId)
            writeFloat(referencePrice)
            writeStringList(slides)
            writeString(descriptionShort)
            writeString(frameThickness)
            writeString(productVersion)
            writeString(regions)
            writeString(description)
            writeString(moduleWeight)
            writeString(moduleWeightWithUnit)
            writeString(localOptionString)
            writeString(productCategory)
            writeString(favourite)
            writeString(productFavouriteId)
            writeString(dimensions)
            writeString(weight)
            writeString(nominalCapacity)
            writeString(productFamily)
            // customizedScenario defaults to null in the constructor but is always written, so
            // every parcel has this trailing slot.
            writeString(customizedScenario)
        }
    }

    /**
     * Returning 0 reports no CONTENTS_FILE_DESCRIPTOR flag for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * where Parcel looks up the factory.
     */
    companion object CREATOR : Parcelable.Creator<ProductionDetailBean> {
        override fun createFromParcel(parcel: Parcel): ProductionDetailBean {
            val busBar = parcel.readString()
            val productName = parcel.readString()
            val detailImages = parcel.createStringArrayList()
            val icon = parcel.readString()
            val maxOutputPower = parcel.readInt()
            val maxSystemVoltage = parcel.readString()
            val minOutputPower = parcel.readInt()
            val moduleLength = parcel.readString()
            val moduleSize = parcel.readString()
            val moduleWidth = parcel.readString()
            val outputPowers = ArrayList<OutputPower>()
            val outputPowerSize = parcel.readInt()
            // repeat with the read count consumes exactly as many elements as were written; a
            // count of 0 reads none and leaves an empty list.
            repeat(outputPowerSize) {
                outputPowers.add(OutputPower.CREATOR.createFromParcel(parcel))
            }
            val familyOutputPowers = ArrayList<OutputPower>()
            val fopSize = parcel.readInt()
            repeat(fopSize) {
                familyOutputPowers.add(OutputPower.CREATOR.createFromParcel(parcel))
            }
            // Any marker other than 0 counts as present, and only then is the size read, mirroring
            // the two branches in writeToParcel.
            val productItemNull = parcel.readInt() == 0
            val productItems = if (productItemNull) null else {
                val piSize = parcel.readInt()
                ArrayList<ProductVersionItem>().apply {
                    repeat(piSize) {
                        add(ProductVersionItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val powerCount = parcel.readInt()
            val powerRange = parcel.readString()
            val productId = parcel.readString()
            val referencePrice = parcel.readFloat()
            val slides = parcel.createStringArrayList()
            val descriptionShort = parcel.readString()
            val frameThickness = parcel.readString()
            val productVersion = parcel.readString()
            val regions = parcel.readString()
            val description = parcel.readString()
            val moduleWeight = parcel.readString()
            val moduleWeightWithUnit = parcel.readString()
            val localOptionString = parcel.readString()
            val productCategory = parcel.readString()
            val favourite = parcel.readString()
            val productFavouriteId = parcel.readString()
            val dimensions = parcel.readString()
            val weight = parcel.readString()
            val nominalCapacity = parcel.readString()
            val productFamily = parcel.readString()
            val customizedScenario = parcel.readString()
            // Arguments are positional, so they must follow the constructor's parameter order, not
            // merely the order of the reads above.
            return ProductionDetailBean(
                busBar,
                productName,
                detailImages,
                icon,
                maxOutputPower,
                maxSystemVoltage,
                minOutputPower,
                moduleLength,
                moduleSize,
                moduleWidth,
                outputPowers,
                familyOutputPowers,
                productItems,
                powerCount,
                powerRange,
                productId,
                referencePrice,
                slides,
                descriptionShort,
                frameThickness,
                productVersion,
                regions,
                description,
                moduleWeight,
                moduleWeightWithUnit,
                localOptionString,
                productCategory,
                favourite,
                productFavouriteId,
                dimensions,
                weight,
                nominalCapacity,
                productFamily,
                customizedScenario
            )
        }

        /**
         * Parcel uses this when rebuilding arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<ProductionDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
