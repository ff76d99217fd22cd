/*
 * Describes a user linked to an enterprise, with contact fields and an optional list of roles that
 * can also be rendered as one string. For a Parcel, the role list is stored as a presence flag, a
 * count and then each role's own parcel data. The Creator rebuilds the list by reading that same
 * sequence through the role type's creator.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EnterpriseRelativeUsers(
    val id: Int,
    val isChecked: String?,
    val mobile: String?,
    val userEmail: String?,
    val userId: String?,
    val userName: String?,
    val roles: List<EnterpriseUserRole>?
): Parcelable {

    // role names joined by ";"
    fun getRoleString(): String {
        val role = StringBuilder()
        // With null roles the count is 0 and the loop does nothing, giving an empty string; a null
        // roleName still gets its separator, so names A, null, B yield A;;B.
        val count = roles?.size ?: 0
        roles?.forEachIndexed { index, userRole ->
            role.append(userRole.roleName ?: "")
            if (index != count - 1) {
                role.append(";")
            }
        }
        return role.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(isChecked)
            writeString(mobile)
            writeString(userEmail)
            writeString(userId)
            writeString(userName)
            // presence flag, then size and items
            if (roles == null) {
                writeInt(0)
            } else {
                // An empty list writes flag 1 and size 0, so it comes back as an empty list rather
                // than null.
                writeInt(1)
                writeInt(roles.size)
                for (role in roles) {
                    role.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseRelativeUsers> = RelativeUsersCreator()
    }

    class RelativeUsersCreator : Parcelable.Creator<EnterpriseRelativeUsers> {
        override fun createFromParcel(source: Parcel): EnterpriseRelativeUsers = EnterpriseRelativeUsers(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<EnterpriseUserRole>(size)
                repeat(size) {
                    // Each role is read with EnterpriseUserRole's creator, matching the per-item
                    // writeToParcel calls, which write no class name between items.
                    list.add(parcelableCreator<EnterpriseUserRole>().createFromParcel(source))
                }
                list
            }
        )
        override fun newArray(size: Int): Array<EnterpriseRelativeUsers?> = arrayOfNulls(size)
    }
}
