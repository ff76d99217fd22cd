/*
 * Holds the details of one released build and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order, so both sides must change together or every later field is misread.
 */
package com.ts.trinax.version_update

import android.os.Parcel
import android.os.Parcelable

data class LatestVersion(
    val buildNo: Int,
    val bundle: String?,
    val forceUpdate: Boolean?,
    val identifier: String?,
    val modifiedTime: String?,
    val plist: String?,
    val releaseNote: String?,
    val size: Int,
    val version: String?
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buildNo)
        parcel.writeString(bundle)
        // null is written as a single 0; otherwise a 1 marker followed by the value
        parcel.writeInt(forceUpdate.let {
            if(it == null)0
            else{
                // Runs inside the let block, before the outer writeInt gets its argument, so the 1
                // marker lands ahead of the value: true writes 1 then 1, and false writes 1 then
                // 0.
                parcel.writeInt(1)
               if(it) 1 else 0
            }
        })
        parcel.writeString(identifier)
        parcel.writeString(modifiedTime)
        parcel.writeString(plist)
        parcel.writeString(releaseNote)
        parcel.writeInt(size)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestVersion> {
        override fun createFromParcel(parcel: Parcel): LatestVersion {
            return LatestVersion(
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else{
                    // Reached only when the marker was non-zero; this second int is the actual
                    // flag.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LatestVersion?> {
            return arrayOfNulls(size)
        }
    }
}
