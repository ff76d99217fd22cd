/*
 * Holds the latest version response: a code, a message and optional data. It is parcelled so that
 * its creator reads the fields back in the same order that writeToParcel writes them.
 */
package com.ts.trinax.version_update

import android.os.Parcel
import android.os.Parcelable

/**
 * 版本更新前置请求数据
 */
data class VersionUpdateResp(
    val code: Int,
    val msg: String?,
    val data: VersionUpdateDataResp?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(msg)
        // An int flag marks whether data follows. A 0 means no data, and createFromParcel turns it
        // back into null. A 1 means the data's own fields are written inline after the flag.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class VersionUpdateRespCreator : Parcelable.Creator<VersionUpdateResp> {
        override fun createFromParcel(parcel: Parcel) = VersionUpdateResp(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VersionUpdateDataResp.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<VersionUpdateResp>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionUpdateResp> = VersionUpdateRespCreator()
    }
}
