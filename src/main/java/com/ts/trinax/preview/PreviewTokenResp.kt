/*
 * Pairs a response code and message with an optional PreviewTokenDataResp. The token fields are
 * nested inline in the same Parcel after a presence marker, which the creator checks before it
 * hands off to PreviewTokenDataResp.CREATOR.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewTokenResp(
    val bizcode: Int,
    val bizmsg: String?,
    val data: PreviewTokenDataResp?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run, the let block writes 1 and then the nested fields, and the elvis branch
        // writes 0 when data is null.
        dest.run { writeInt(bizcode); writeString(bizmsg); data?.let { writeInt(1); data.writeToParcel(dest, flags) } ?: dest.writeInt(0) }
    }

    class PreviewTokenRespCreator : Parcelable.Creator<PreviewTokenResp> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewTokenResp(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else PreviewTokenDataResp.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<PreviewTokenResp>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewTokenResp> = PreviewTokenRespCreator()
    }
}
