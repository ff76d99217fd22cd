/*
 * Parcelable email-and-password pair, written and read back in that order.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class FastLoginByMailReqBean(
        val email: String,
        val password: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
    }

    class FastLoginByMailReqBeanCreator: Parcelable.Creator<FastLoginByMailReqBean> {
        override fun createFromParcel(source: Parcel): FastLoginByMailReqBean {
            // Both properties are non-null, so !! makes a null string read from the parcel throw
            // NullPointerException instead of building a bean.
            return FastLoginByMailReqBean(
                source.readString()!!,
                source.readString()!!
            )
        }
        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<FastLoginByMailReqBean?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastLoginByMailReqBean> = FastLoginByMailReqBeanCreator()
    }
}
