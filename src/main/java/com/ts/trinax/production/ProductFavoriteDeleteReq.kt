/*
 * Carries the single favourite id needed to delete a product favourite, written to a Parcel by
 * hand. The id is nullable and defaults to an empty string.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductFavoriteDeleteReq(
    val productFavouriteId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productFavouriteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFavoriteDeleteReq> {
            override fun createFromParcel(parcel: Parcel): ProductFavoriteDeleteReq {
                // Reads back the one string written by writeToParcel.
                return ProductFavoriteDeleteReq(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductFavoriteDeleteReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
