/*
 * Holds a URL request of two strings and a nullable flag. writeToParcel flattens it into a Parcel
 * and the creator rebuilds it by reading the same sequence back.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewGetUrlReq(
    val downloadUrl: String?,
    val name: String?,
    val isStorage: Boolean? = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeString(downloadUrl); writeString(name); }
        // Nullable flag: presence marker, then the value when present
        isStorage?.let { dest.run {writeInt(1); writeInt(if (isStorage) 1 else 0) } } ?: dest.writeInt(0)
    }

    class PreviewGetUrlReqCreator : Parcelable.Creator<PreviewGetUrlReq> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewGetUrlReq(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else (parcel.readInt()!=0)
            )

        override fun newArray(size: Int) = arrayOfNulls<PreviewGetUrlReq>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewGetUrlReq> = PreviewGetUrlReqCreator()
    }
}
