/*
 * Parcelable username and password login request whose userType defaults to INTERNAL; its three
 * strings go into the parcel in declaration order and come back the same way.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class LoginByPasswordReqBean(
    val username: String,
    val password: String,
    val userType: String = "INTERNAL"
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        // userType is written even at its default, so the reader always finds three strings.
        dest.writeString(userType)
    }

    class LoginByPasswordReqBeanCreator: Parcelable.Creator<LoginByPasswordReqBean> {
        override fun createFromParcel(source: Parcel): LoginByPasswordReqBean {
            // userType is passed by position here, so the INTERNAL default never applies when
            // reading; a null third string throws at !!.
            return LoginByPasswordReqBean(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<LoginByPasswordReqBean?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginByPasswordReqBean> = LoginByPasswordReqBeanCreator()
    }
}
