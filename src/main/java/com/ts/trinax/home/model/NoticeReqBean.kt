/*
 * Groups three notice values with defaults: an Int flag, a type string and a version string. A
 * bare NoticeReqBean() therefore carries isEffect 1, type "BULLETIN" and an empty version.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class NoticeReqBean(
    val isEffect: Int = 1,//是否生效
    val type: String = "BULLETIN",//消息类型
    val version: String = ""//版本
) : Parcelable {
    /**
     * The !! reads rely on both strings having been written non-null, which writeToParcel ensures
     * because type and version are non-nullable. A parcel holding null at either position throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isEffect)
        parcel.writeString(type)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeReqBean> {
        override fun createFromParcel(parcel: Parcel): NoticeReqBean {
            return NoticeReqBean(parcel)
        }

        override fun newArray(size: Int): Array<NoticeReqBean?> {
            return arrayOfNulls(size)
        }
    }
}
