/*
 * Carries the fields for adding a product favourite and writes them to a Parcel by hand.
 * writeToParcel and CREATOR must use the same order: favouriteType, then productId, then
 * productName.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductFavoriteAddReq(

    val favouriteType: String? = "",
    val productId: String? = "",
    val productName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(favouriteType)
        parcel.writeString(productId)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFavoriteAddReq> {
            override fun createFromParcel(parcel: Parcel): ProductFavoriteAddReq {
                // The three readString calls match, in order, the three writeString calls above.
                // Reordering either side would swap the field values.
                return ProductFavoriteAddReq(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductFavoriteAddReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
