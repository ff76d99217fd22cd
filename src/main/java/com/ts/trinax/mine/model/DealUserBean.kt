/*
 * Holds three ints, total, index and size, and copies them to and from a Parcel in that fixed
 * order.
 */
package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class DealUserBean(
    val total: Int,
    val index: Int,
    val size: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(index)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealUserBean> {
        /**
         * Reads must follow the write order total, index, size. Because all three are ints, a
         * mismatch would silently swap values rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): DealUserBean {
            return DealUserBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DealUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
