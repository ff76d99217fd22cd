/*
 * Wraps one nullable url string that writeToParcel stores as a single Parcel string and the
 * creator reads back, so a null url stays null after the round trip.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewGetUrlResp(
    val url: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    class PreviewGetUrlRespCreator : Parcelable.Creator<PreviewGetUrlResp> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewGetUrlResp(
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PreviewGetUrlResp>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewGetUrlResp> = PreviewGetUrlRespCreator()
    }
}
