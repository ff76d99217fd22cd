/*
 * Carries the result of an update check and lets it pass through an Android Parcel. needUpdate and
 * isForce expose the two flags that callers test, and writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.ts.trinax.version_update

import android.os.Parcel
import android.os.Parcelable

data class VersionUpdateDataResp(
    val buildBuildVersion: Int,
    val forceUpdateVersion: String?,
    val forceUpdateVersionNo: String?,
    val needForceUpdate: Boolean,
    val downloadURL: String?,
    val appURL: String?,
    val buildHaveNewVersion: Boolean,
    val buildVersionNo: String?,
    val buildVersion: String?
) : Parcelable {
    fun isForce() = needForceUpdate
    fun needUpdate() = buildHaveNewVersion
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buildBuildVersion)
        parcel.writeString(forceUpdateVersion)
        parcel.writeString(forceUpdateVersionNo)
        // Non-null booleans go out as a single int, 1 or 0, with no null marker.
        parcel.writeInt(if (needForceUpdate) 1 else 0)
        parcel.writeString(downloadURL)
        parcel.writeString(appURL)
        parcel.writeInt(if (buildHaveNewVersion) 1 else 0)
        parcel.writeString(buildVersionNo)
        parcel.writeString(buildVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionUpdateDataResp> {
        override fun createFromParcel(parcel: Parcel): VersionUpdateDataResp {
            // Reads are positional and mirror writeToParcel; each readInt() != 0 turns a stored 1
            // or 0 back into a boolean.
            return VersionUpdateDataResp(
                parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VersionUpdateDataResp?> {
            return arrayOfNulls(size)
        }
    }
}
