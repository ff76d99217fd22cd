/*
 * Pairs an index and size with a DealUserQuery and parcels all three as one flat run of ints:
 * index, then the query's own field, then size.
 */
package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class DealUserReq(
    val index: Int,
    val query: DealUserQuery,
    val size: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // The query writes its int straight into this parcel with no header. createFromParcel must
        // therefore pass the parcel to DealUserQuery.CREATOR at the same point, between index and
        // size.
        query.writeToParcel(parcel, flags)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealUserReq> {
        override fun createFromParcel(parcel: Parcel): DealUserReq {
            return DealUserReq(
                parcel.readInt(),
                DealUserQuery.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DealUserReq?> {
            return arrayOfNulls(size)
        }
    }
}
