/*
 * Wraps a single registrationId string for a request body and makes it Parcelable by writing and
 * reading that one string.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class UpdateJgReqBean(
    val registrationId: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(registrationId)
    }

    companion object CREATOR : Parcelable.Creator<UpdateJgReqBean> {
        override fun createFromParcel(parcel: Parcel): UpdateJgReqBean {
            // Throws NullPointerException if the parcel holds null at this position.
            return UpdateJgReqBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateJgReqBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
