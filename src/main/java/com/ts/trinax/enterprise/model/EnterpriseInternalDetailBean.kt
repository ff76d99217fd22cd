/*
 * Carries one enterprise's internal detail record between Android components by flattening it into
 * a Parcel and rebuilding it from one. writeToParcel writes the twelve constructor fields in
 * declaration order, and InternalDetailBeanCreator, exposed as CREATOR, reads them back by
 * position in that same order, so the two lists must always change together.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseInternalDetailBean(val businessLine: String?,
                                        val customerCategory: String?,
                                        val customerLevel: String?,
                                        val customerOrgNature: String?,
                                        val customerRole: String?,
                                        val customerStatus: String?,
                                        val detailRegion: String?,
                                        val enterpriseId: String?,
                                        val id: Int,
                                        val isRegionKa: Int,
                                        val name: String?,
                                        val taxNumber: String?) : Parcelable {
    /**
     * Eight strings, then the ints id and isRegionKa, then two more strings; a Parcel stores no
     * field names, so reordering here without the same change in createFromParcel shifts every
     * later value into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(businessLine)
        out.writeString(customerCategory)
        out.writeString(customerLevel)
        out.writeString(customerOrgNature)
        out.writeString(customerRole)
        out.writeString(customerStatus)
        out.writeString(detailRegion)
        out.writeString(enterpriseId)
        out.writeInt(id)
        out.writeInt(isRegionKa)
        out.writeString(name)
        out.writeString(taxNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EnterpriseInternalDetailBean> = InternalDetailBeanCreator()
    }

}

class InternalDetailBeanCreator : Parcelable.Creator<EnterpriseInternalDetailBean> {
    override fun createFromParcel(parcel: Parcel): EnterpriseInternalDetailBean {
        // Kotlin evaluates arguments left to right, so the ninth and tenth reads, the two ints,
        // land in id and isRegionKa.
        return EnterpriseInternalDetailBean(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<EnterpriseInternalDetailBean?> {
        return arrayOfNulls(size)
    }

}
