/*
 * Parcels an enterprise record with sixteen fields. Strings and ints are written as they are,
 * subsisting is written as an int 0 or 1, and the nullable partner is written as a flag int
 * followed by its value when present. ItemBeanV2Creator reads everything back in the exact write
 * order, so the ints companyType, type and bind must keep their positions among the strings.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseItemBeanV2(val base: String?,
                                val companyType: Int,
                                val creditCode: String?,
                                val estiblishTime: String?,
                                val id: String?,
                                val legalPersonName: String?,
                                val matchType: String?,
                                val name: String?,
                                val orgNumber: String?,
                                val regCapital: String?,
                                val regNumber: String?,
                                val regStatus: String?,
                                val type: Int,
                                val bind: Int,
                                val subsisting: Boolean,
                                val partner: Boolean?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(base)
       out.writeInt(companyType)
       out.writeString(creditCode)
       out.writeString(estiblishTime)
       out.writeString(id)
       out.writeString(legalPersonName)
       out.writeString(matchType)
       out.writeString(name)
       out.writeString(orgNumber)
       out.writeString(regCapital)
       out.writeString(regNumber)
       out.writeString(regStatus)
       out.writeInt(type)
        out.writeInt(bind)
        // The boolean is stored as an int; on read, any nonzero value becomes true.
        out.writeInt(if (subsisting)1 else 0)
        // nullable flag: 0 when absent, otherwise 1 followed by the value
        out.writeInt(if (partner == null)0 else { out.writeInt(1)
                if (partner)1 else 0})
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<EnterpriseItemBeanV2> = ItemBeanV2Creator()
    }

}
class ItemBeanV2Creator : Parcelable.Creator<EnterpriseItemBeanV2> {
    override fun newArray(size: Int): Array<EnterpriseItemBeanV2?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): EnterpriseItemBeanV2 {
        // The second read fills companyType, and the last four reads cover type, bind, subsisting
        // and partner; for partner, a 0 flag stops after one int, which matches the single int
        // written for null.
        return EnterpriseItemBeanV2(
            parcel.readString(), parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readInt(), if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) null else { if (parcel.readInt() == 0) false else true })
    }

}
