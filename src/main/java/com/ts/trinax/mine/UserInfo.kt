/*
 * Carries a signed-in user's profile, permissions and role ids between Android components as a
 * Parcelable. writeToParcel and UserInfoCreator.createFromParcel must read and write the fields in
 * the same order and with the same flag scheme, or every later field is misread. Nullable lists
 * and the nullable manager flag are written as a presence int followed by their data.
 */
package com.ts.trinax.mine

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: String?,
    val userId: String?,
    val userName: String?,
    val mobile: String?,
    val userEmail: String?,
    val headImg: String?,
    val userType: String?,
    val userProvinceCode: String?,
    val userProvinceName: String?,
    val permissions: List<UserPermissionBean>?,
    val roleIds: List<String>?,
    val manager: Boolean?,
    val authRealName: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * True when any permission in the list has an equal code; a null or empty list gives false.
     */
    fun hasPermission(permissionCode: String): Boolean {
        return permissions?.find { it.permissionCode == permissionCode } != null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(mobile)
        out.writeString(userEmail)
        out.writeString(headImg)
        out.writeString(userType)
        out.writeString(userProvinceCode)
        out.writeString(userProvinceName)
        // Layout is a presence flag, then the count, then each bean's own bytes; createFromParcel
        // reads them back in exactly this order.
        if (permissions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(permissions.size)
            for (permission in permissions) {
                permission.writeToParcel(out, flags)
            }
        }
        // A null roleIds list is allowed here, and createStringArrayList on the reading side gives
        // null back for it.
        out.writeStringList(roleIds)
        // A Boolean? has three states, so it takes two ints: presence, then value. For example,
        // null writes 0; false writes 1, 0.
        if (manager == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (manager == true) 1 else 0)
        }
        // authRealName cannot be null, so a single int is enough.
        out.writeInt(if (authRealName) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
    }

    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            val id = parcel.readString()
            val userId = parcel.readString()
            val userName = parcel.readString()
            val mobile = parcel.readString()
            val userEmail = parcel.readString()
            val headImg = parcel.readString()
            val userType = parcel.readString()
            val userProvinceCode = parcel.readString()
            val userProvinceName = parcel.readString()
            // Any nonzero presence flag counts as present, not only the 1 that writeToParcel
            // writes.
            val permissions = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val innerSize = parcel.readInt()
                    ArrayList<UserPermissionBean>(innerSize).apply {
                        // Each bean is read with its own CREATOR, which consumes exactly the bytes
                        // its writeToParcel wrote; a mismatch there shifts roleIds and every field
                        // after it.
                        for (i in 0..<innerSize) {
                            add(UserPermissionBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            val roleIds = parcel.createStringArrayList()
            val manager = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val authRealName = parcel.readInt() != 0
            return UserInfo(
                id,
                userId,
                userName,
                mobile,
                userEmail,
                headImg,
                userType,
                userProvinceCode,
                userProvinceName,
                permissions,
                roleIds,
                manager,
                authRealName
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
