/*
 * Holds a name, base, credit code and optional external user id as one value that can be written
 * to an Android Parcel and rebuilt from it. writeToParcel and BindReqCreator must keep the same
 * field order, because a Parcel is read back by position.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseBindReq(
    val name: String?,
    val base: String?,
    val creditCode: String?,
    val externalUserId: String? = null
) : Parcelable {
    class BindReqCreator : Parcelable.Creator<EnterpriseBindReq> {
        override fun createFromParcel(parcel: Parcel): EnterpriseBindReq {
            // Reads the four strings in the order writeToParcel wrote them, and a field written as
            // null comes back as null.
            return EnterpriseBindReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnterpriseBindReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(base)
        parcel.writeString(creditCode)
        parcel.writeString(externalUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseBindReq> = BindReqCreator()
    }
}
