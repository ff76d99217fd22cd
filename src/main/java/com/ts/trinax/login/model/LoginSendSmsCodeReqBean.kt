/*
 * Holds the phone and user type for an SMS code request, with the user type defaulting to
 * EXTERNAL. It is Parcelable by writing and reading both strings in the same order.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class LoginSendSmsCodeReqBean(
    val phone: String,
    val userType: String = "EXTERNAL"
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(userType)
    }

    companion object CREATOR : Parcelable.Creator<LoginSendSmsCodeReqBean> {
        override fun createFromParcel(parcel: Parcel): LoginSendSmsCodeReqBean {
            // Swapping these reads would silently exchange phone and userType, since both are
            // plain strings.
            return LoginSendSmsCodeReqBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginSendSmsCodeReqBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
