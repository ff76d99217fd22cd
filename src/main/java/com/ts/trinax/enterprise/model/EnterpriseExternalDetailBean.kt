/*
 * Combines an optional enterprise record and an optional sales staff record so both travel
 * together in one Android Parcel. Each nested object is preceded by an Int marker, 0 for null and
 * 1 for present. The nested class's own writeToParcel and CREATOR handle that object's fields.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseExternalDetailBean(
    val enterprise: EnterpriseDetailInformationBean?,
    val salesStaff: EnterpriseDetailSalesStaffBean?
) : Parcelable {

    class ExternalDetailBeanCreator : Parcelable.Creator<EnterpriseExternalDetailBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseExternalDetailBean {
            return EnterpriseExternalDetailBean(
                if (parcel.readInt() == 0) null else EnterpriseDetailInformationBean.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else EnterpriseDetailSalesStaffBean.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<EnterpriseExternalDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enterprise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enterprise.writeToParcel(parcel, flags)
        }
        if (salesStaff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            salesStaff.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseExternalDetailBean> = ExternalDetailBeanCreator()
    }
}
