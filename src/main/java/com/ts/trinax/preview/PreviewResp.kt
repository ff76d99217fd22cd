/*
 * Holds a response code, a message and an optional PreviewDataResp payload, written to a Parcel as
 * an int, a string, a presence marker and then the nested fields.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewResp(
    val bizcode: Int,
    val bizmsg: String?,
    val data: PreviewDataResp?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeInt(bizcode); writeString(bizmsg); }
        data?.let { dest.run { writeInt(1); data.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
    }

    class PreviewRespCreator : Parcelable.Creator<PreviewResp> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewResp(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else PreviewDataResp.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<PreviewResp>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewResp> = PreviewRespCreator()
    }
}
