/*
 * Parcelable request carrying an optional id and name, written as two strings and read back in the
 * same order by the nested creator exposed through CREATOR.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewUserReq(
    val id: String? = "test_123",
    val name: String? = "test"
):Parcelable{
    class PreviewUserReqCreator : Parcelable.Creator<PreviewUserReq> {
        override fun createFromParcel(parcel: Parcel): PreviewUserReq {
            // Reads in write order; a written null comes back null, not as the constructor
            // default.
            return PreviewUserReq(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PreviewUserReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PreviewUserReqCreator()
    }

}
