/*
 * Wraps a single optional string, null by default, in a Parcelable value. writeToParcel writes
 * that one string, and the creator reads it back.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

/**
 * With the default, EnterpriseEmptyBodyReq() writes one null string and reads back an instance
 * equal to the original under data-class equality.
 */
data class EnterpriseEmptyBodyReq(
    val empty: String? = null
) : Parcelable {
    class EmptyBodyReqCreator : Parcelable.Creator<EnterpriseEmptyBodyReq> {
        override fun createFromParcel(parcel: Parcel): EnterpriseEmptyBodyReq {
            return EnterpriseEmptyBodyReq(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnterpriseEmptyBodyReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(empty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseEmptyBodyReq> = EmptyBodyReqCreator()
    }
}
