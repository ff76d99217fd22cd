/*
 * Wraps a single int, isAssigned, and moves it through a Parcel as one int. DealUserReq writes and
 * reads this query inline, in the middle of its own parcel data.
 */
package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class DealUserQuery(
        val isAssigned: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isAssigned)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealUserQuery> {
        override fun createFromParcel(parcel: Parcel): DealUserQuery {
            return DealUserQuery(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DealUserQuery?> {
            return arrayOfNulls(size)
        }
    }
}
