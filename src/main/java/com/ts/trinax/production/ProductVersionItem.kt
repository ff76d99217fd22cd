/*
 * Carries one product version's category, id, name, version and regions as nullable strings, and
 * makes them Parcelable so the item can be passed between Android components.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductVersionItem(
    val productCategory: String?,
    val productId: String?,
    val productName: String?,
    val productVersion: String?,
    val regions: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in declaration order; createFromParcel reads them back positionally,
     * so reordering either side silently swaps field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productCategory)
        out.writeString(productId)
        out.writeString(productName)
        out.writeString(productVersion)
        out.writeString(regions)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Android's Parcelable
     * machinery looks up by name.
     */
    companion object CREATOR: Parcelable.Creator<ProductVersionItem> {
        override fun createFromParcel(parcel: Parcel): ProductVersionItem {
            return ProductVersionItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductVersionItem?> {
            return arrayOfNulls(size)
        }
    }
}
