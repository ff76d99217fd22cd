/*
 * Parcelable mobile-and-code pair; writeToParcel and the creator both use the order mobile, then
 * code, and must stay aligned.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class FastLoginByPhoneReqBean(
    val mobile: String,
    val code: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
        dest.writeString(code)
    }

    class FastLoginByPhoneReqBeanCreator: Parcelable.Creator<FastLoginByPhoneReqBean> {
        override fun createFromParcel(source: Parcel): FastLoginByPhoneReqBean {
            // A null from either readString fails at !! with NullPointerException.
            return FastLoginByPhoneReqBean(
                source.readString()!!,
                source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<FastLoginByPhoneReqBean?> = arrayOfNulls(size)
    }
    companion object {
        /**
         * Parcel looks for a static field named exactly CREATOR to rebuild the bean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FastLoginByPhoneReqBean> = FastLoginByPhoneReqBeanCreator()
    }
}
