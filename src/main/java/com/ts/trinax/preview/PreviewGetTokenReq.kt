/*
 * Carries three optional strings and copies them through an Android Parcel. The writer and the
 * creator must handle appKey, appSecret and serviceType in the same order, since the Parcel keeps
 * no field names.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewGetTokenReq(
    val appKey: String? =  "YOUR_APP_KEY",
    val appSecret: String? =  "YOUR_APP_SECRET",
    val serviceType: String? = "collaborate"
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeString(appKey); writeString(appSecret); writeString(serviceType); }
    }

    class PreviewGetTokenReqCreator : Parcelable.Creator<PreviewGetTokenReq> {
        override fun createFromParcel(parcel: Parcel) =
            PreviewGetTokenReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<PreviewGetTokenReq>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewGetTokenReq> = PreviewGetTokenReqCreator()
    }
}
