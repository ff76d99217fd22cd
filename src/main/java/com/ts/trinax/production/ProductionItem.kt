/*
 * One product row for list screens, passed between screens as a Parcelable with hand-written
 * serialisation. writeToParcel writes every field in declaration order, and ProductionItemCreator
 * reads them back in exactly that order, with no field names. Adding, removing or reordering a
 * field means changing both in step, or every later field comes back shifted. Strings go through
 * writeString, which keeps null; the nullable Float and Boolean have no nullable parcel form, so
 * each uses a presence flag.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

/**
 * One product of a list page (products-page, favourites, home). Favourite records carry their
 * image in productIcon, which ProductionViewModel copies into icon.
 */
data class ProductionItem(
    val productId: String?,
    val productName: String?,
    val productCategory: String?,
    var icon: String?,
    val productIcon: String?,
    val homeImage: String?,
    val description: String?,
    val moduleLength: String?,
    val moduleWidth: String?,
    val frameThickness: String?,
    val moduleWeightWithUnit: String?,
    val powerRange: String?,
    val outputPower: String?,
    val referencePrice: Float?,
    val dimensions: String?,
    val weight: String?,
    val nominalCapacity: String?,
    var favourite: String?,
    var productFavouriteId: String?,
    val favouriteType: String?,
    val mainRecommendVersion: String?,
    val valid: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * referencePrice and valid are written as a 0/1 presence flag followed by the value; the
     * creator reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the parcel format; createFromParcel reads purely by
        // position.
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productCategory)
        dest.writeString(icon)
        dest.writeString(productIcon)
        dest.writeString(homeImage)
        dest.writeString(description)
        dest.writeString(moduleLength)
        dest.writeString(moduleWidth)
        dest.writeString(frameThickness)
        dest.writeString(moduleWeightWithUnit)
        dest.writeString(powerRange)
        dest.writeString(outputPower)
        // Example: a null price writes just 0, which the creator reads as null without reading a
        // float; a price of 1.5 writes 1, then 1.5.
        if (referencePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(referencePrice)
        }
        dest.writeString(dimensions)
        dest.writeString(weight)
        dest.writeString(nominalCapacity)
        dest.writeString(favourite)
        dest.writeString(productFavouriteId)
        dest.writeString(favouriteType)
        dest.writeString(mainRecommendVersion)
        if (valid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // false becomes 1 then 0, which the creator turns back into false with readInt() != 0;
            // null writes only the 0 flag.
            dest.writeInt(if (valid) 1 else 0)
        }
    }

    class ProductionItemCreator : Parcelable.Creator<ProductionItem> {
        override fun createFromParcel(parcel: Parcel): ProductionItem {
            // Arguments follow the constructor's parameter order, which matches the write order:
            // 13 strings, the price, 7 strings, then valid.
            return ProductionItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProductionItemCreator()
    }
}
