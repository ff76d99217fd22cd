/*
 * Holds the access token, refresh token and optional name returned by the login and refresh
 * endpoints. It passes them through a Parcel in a fixed order.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class LoginRespBean(
    val access_token: String,
    val refresh_token: String,
    var name: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(access_token)
        out.writeString(refresh_token)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LoginRespBean> {
        override fun createFromParcel(parcel: Parcel): LoginRespBean {
            // Only name may be null, so it alone is read without a non-null assert.
            return LoginRespBean(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginRespBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
