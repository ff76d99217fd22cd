/*
 * Carries a user name change with optional province and city codes and names, and copies all five
 * nullable strings to and from a Parcel. Only userName must be passed; the four location fields
 * default to null and, being var, can be set later.
 */
package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeNameReq(
    var userName: String?,
    var userProvinceCode: String? = null,
    var userProvinceName: String? = null,
    var userCityCode: String? = null,
    var userCityName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userProvinceCode)
        parcel.writeString(userProvinceName)
        parcel.writeString(userCityCode)
        parcel.writeString(userCityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeNameReq> {
        /**
         * Strings are read back in write order. If either side were reordered, values would land
         * in the wrong fields without any error, because all five fields share one type.
         */
        override fun createFromParcel(parcel: Parcel): ChangeNameReq {
            return ChangeNameReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangeNameReq?> {
            return arrayOfNulls(size)
        }
    }
}
