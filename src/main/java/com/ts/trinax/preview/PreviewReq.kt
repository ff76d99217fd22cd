/*
 * Builds a preview request whose nested file and user objects are parcelled inline, each placed
 * after an int marker. The creator must read appKey, marker, file, type, marker and user in
 * exactly the order writeToParcel wrote them.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewReq(
    val appKey: String? =  "YOUR_APP_KEY",
    val file: PreviewFileReq?,
    val type: String? = "preview",
    val user: PreviewUserReq? = PreviewUserReq()
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appKey)
        // Writes 1 and then the nested object's own fields, or only 0 when file is null; the
        // creator checks this int before it calls PreviewFileReq.CREATOR.
        file?.let { dest.run { writeInt(1); file.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        dest.writeString(type)
        user?.let { dest.run { writeInt(1); user.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
    }

    class PreviewReqCreator : Parcelable.Creator<PreviewReq> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewReq(
            parcel.readString(),
            if (parcel.readInt()==0) null else  PreviewFileReq.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt()==0) null else  PreviewUserReq.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PreviewReq>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewReq> =
            PreviewReqCreator()
    }
}
