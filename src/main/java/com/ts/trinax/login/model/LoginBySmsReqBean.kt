/*
 * Holds the phone, SMS code and user type sent for an SMS login. It is made Parcelable by writing
 * and reading the three strings in one fixed order.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class LoginBySmsReqBean(
    val phone: String,
    val smsCode: String,
    val userType: String = "EXTERNAL"
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(smsCode)
        out.writeString(userType)
    }

    companion object CREATOR : Parcelable.Creator<LoginBySmsReqBean> {
        override fun createFromParcel(parcel: Parcel): LoginBySmsReqBean {
            // Reads the strings back in write order. The non-null asserts hold because every field
            // written is a non-null String.
            return LoginBySmsReqBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginBySmsReqBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
