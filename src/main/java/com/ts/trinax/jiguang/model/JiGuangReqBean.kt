/*
 * Wraps a single message string as a Parcelable so it can pass through Android Parcels. The nested
 * creator rebuilds it from the one string that writeToParcel writes.
 */
package com.ts.trinax.jiguang.model

import android.os.Parcel
import android.os.Parcelable

data class JiGuangReqBean(
    val message: String
) : Parcelable {

    class JiGuangReqBeanCreator : Parcelable.Creator<JiGuangReqBean> {
        override fun createFromParcel(parcel: Parcel): JiGuangReqBean {
            // The !! throws if this slot holds null, which writeToParcel never writes because
            // message is non-null.
            return JiGuangReqBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JiGuangReqBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JiGuangReqBean> = JiGuangReqBeanCreator()
    }
}
