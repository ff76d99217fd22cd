/*
 * Describes one permission entry with six nullable strings and an optional seq, and flattens it
 * into an Android Parcel and back. A Parcel stores no field names, so CREATOR must read values in
 * exactly the order writeToParcel writes them.
 */
package com.ts.trinax.mine

import android.os.Parcel
import android.os.Parcelable

data class UserPermissionBean(
    val parentId: String?,
    val permissionApplication: String?,
    val permissionCode: String?,
    val permissionId: String?,
    val permissionName: String?,
    val permissionType: String?,
    val seq: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(permissionApplication)
        parcel.writeString(permissionCode)
        parcel.writeString(permissionId)
        parcel.writeString(permissionName)
        parcel.writeString(permissionType)
        // A presence flag precedes the optional seq value
        if (seq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For seq = 5 the parcel gets 1 and then 5. For null it gets only 0, so the field
            // takes one or two ints.
            parcel.writeInt(seq)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPermissionBean> {
        override fun createFromParcel(parcel: Parcel): UserPermissionBean {
            // The six strings are read in write order. Then the flag is read, and a second int is
            // read only when the flag is nonzero, matching the one- or two-int layout.
            return UserPermissionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserPermissionBean?> {
            return arrayOfNulls(size)
        }
    }
}
