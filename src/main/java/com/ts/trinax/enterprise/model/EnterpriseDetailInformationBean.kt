/*
 * Holds one enterprise's region, enterprise id, numeric id, name and tax number, and moves them
 * through an Android Parcel. writeToParcel writes the five fields in declaration order, and
 * DetailInformationBeanCreator reads them back in that same order. Adding or reordering a field
 * therefore means changing both.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseDetailInformationBean(
    val detailRegion: String?,
    val enterpriseId: String?,
    val id: Int,
    val name: String?,
    val taxNumber: String?
) : Parcelable {
    class DetailInformationBeanCreator : Parcelable.Creator<EnterpriseDetailInformationBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseDetailInformationBean {
            return EnterpriseDetailInformationBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnterpriseDetailInformationBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailRegion)
        parcel.writeString(enterpriseId)
        // This is the only Int field, so the creator must read it with readInt at exactly this
        // position, between enterpriseId and name.
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(taxNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseDetailInformationBean> =
            DetailInformationBeanCreator()
    }
}
