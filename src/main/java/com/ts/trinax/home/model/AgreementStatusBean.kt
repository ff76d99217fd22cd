/*
 * Carries an agreement's version, id and read flag across Parcels; CREATOR rebuilds it by reading
 * the fields in the order writeToParcel writes them.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class AgreementStatusBean(
    val version: String,
    val id: String,
    val isRead: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
        out.writeString(id)
        // The flag travels as an int, 1 for read; any non-zero value reads back as true.
        out.writeInt(if (isRead) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementStatusBean> = AgreementStatusBeanCreator()
    }
}

class AgreementStatusBeanCreator : Parcelable.Creator<AgreementStatusBean> {
    override fun createFromParcel(parcel: Parcel): AgreementStatusBean {
        // A null string in the Parcel makes the non-null assertions throw.
        return AgreementStatusBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<AgreementStatusBean?> {
        return arrayOfNulls(size)
    }
}
