/*
 * Carries token timing values and the access token through a Parcel as two longs, an int and a
 * string. The creator reads the same types in the same order, since a mismatch would misalign
 * every later read.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewTokenDataResp(
    val generateTime: Long,
    val expireTime: Long,
    val expireIn: Int,
    val accessToken: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeLong(generateTime); writeLong(expireTime); writeInt(expireIn); writeString(accessToken); }
    }

    class PreviewTokenDataRespCreator : Parcelable.Creator<PreviewTokenDataResp> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewTokenDataResp(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<PreviewTokenDataResp>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewTokenDataResp> = PreviewTokenDataRespCreator()
    }
}
