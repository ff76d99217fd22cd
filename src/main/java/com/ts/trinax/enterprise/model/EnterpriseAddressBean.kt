/*
 * Carries one region entry (code, name, parent code, ordering string and two flags) and serializes
 * it into an Android Parcel so it can pass between components. writeToParcel writes five strings
 * and then two flag-prefixed booleans, and CREATOR reads them back in the same order.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseAddressBean(
    val code: String?,
    val name: String?,
    val parentCode: String?,
    val sfdcCode: String?,
    val alphabetOrder: String?,
    val isDirect: Boolean?,
    val hasChildren: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EnterpriseAddressBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseAddressBean {
            // Nullable booleans are stored as a presence flag followed by the value
            return EnterpriseAddressBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EnterpriseAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, because reordering either side shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(parentCode)
        parcel.writeString(sfdcCode)
        parcel.writeString(alphabetOrder)
        // For example, isDirect = false writes 1 then 0, while null writes only 0, so the reader
        // consumes one or two ints to match.
        if (isDirect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDirect) 1 else 0)
        }
        if (hasChildren == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasChildren) 1 else 0)
        }
    }
}
