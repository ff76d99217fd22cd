/*
 * Holds one sales staff record as a value that travels in an Android Parcel: a numeric id, a
 * checked flag, mobile, email, user id and user name. The creator's reads mirror writeToParcel
 * exactly, one Int and then five strings, in declaration order.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseDetailSalesStaffBean(
    val id: Int,
    val isChecked: String?,
    val mobile: String?,
    val userEmail: String?,
    val userId: String?,
    val userName: String?
) : Parcelable {
    /**
     * The companion CREATOR exposes this creator, and EnterpriseExternalDetailBean calls it
     * through CREATOR to read a staff record embedded in its own Parcel.
     */
    class DetailSalesStaffBeanCreator : Parcelable.Creator<EnterpriseDetailSalesStaffBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseDetailSalesStaffBean {
            return EnterpriseDetailSalesStaffBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnterpriseDetailSalesStaffBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // isChecked is a nullable String rather than a Boolean, so it passes through writeString
        // and readString unchanged.
        parcel.writeString(isChecked)
        parcel.writeString(mobile)
        parcel.writeString(userEmail)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseDetailSalesStaffBean> = DetailSalesStaffBeanCreator()
    }
}
