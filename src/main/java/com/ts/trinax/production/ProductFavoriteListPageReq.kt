/*
 * Carries a paged request for the favourite list: a page index (default 1), a page size (default
 * 20) and an optional name query. The query is nested in the same Parcel after an int presence
 * flag.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductFavoriteListPageReq(
    val index: Int = 1,
    val size: Int = 20,
    val query: ProductFavoriteReq? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(size)
        // A leading flag marks whether the query follows
        if (query == null) {
            // With no query the Parcel holds only three ints, for example 1, 20, 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            query.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFavoriteListPageReq> {
            override fun createFromParcel(parcel: Parcel): ProductFavoriteListPageReq {
                return ProductFavoriteListPageReq(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ProductFavoriteReq.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ProductFavoriteListPageReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
