/*
 * Wraps one int, saleFollowStatus, and parcels it as a single int that createFromParcel reads
 * straight back.
 */
package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class SaleDealUserQuery(
        val saleFollowStatus: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(saleFollowStatus)
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors, which fits a
     * value made of one int.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleDealUserQuery> {
        override fun createFromParcel(parcel: Parcel): SaleDealUserQuery {
            return SaleDealUserQuery(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SaleDealUserQuery?> {
            return arrayOfNulls(size)
        }
    }
}
