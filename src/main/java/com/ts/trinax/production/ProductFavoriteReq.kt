/*
 * Holds the product name filter used as the query of a favourite list page request. It is
 * parcelled as one nullable string.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductFavoriteReq(
    val productName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This string is the only thing written, so ProductFavoriteListPageReq can nest it
        // directly after its flag.
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFavoriteReq> {
            override fun createFromParcel(parcel: Parcel): ProductFavoriteReq {
                return ProductFavoriteReq(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductFavoriteReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
