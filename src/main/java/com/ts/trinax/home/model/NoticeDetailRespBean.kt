/*
 * Holds the detail of one notice, with its text, validity strings and attached files, and parcels
 * it for passing between Android components. Reads and writes follow one field order. The file
 * list sits between expiredTime and isEffect, and each entry delegates to NoticeDetailFileInfo.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class NoticeDetailRespBean(
    val content: String?,
    val expiredTime: String?,
    val fileInfo: List<NoticeDetailFileInfo>?,
    val isEffect: Int,
    val isEffectName: String?,
    val title: String?,
    val type: String?,
    val validTime: String?,
    val version: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // Presence flag, then size, then the items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { NoticeDetailFileInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The list's flag and size must be written at the same position the constructor reads them.
     * Moving any write here without the matching read would shift every later field. A null list
     * writes just 0, which stays distinct from an empty list's 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(expiredTime)
        if (fileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileInfo.size)
            for (info in fileInfo) {
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(isEffect)
        parcel.writeString(isEffectName)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(validTime)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeDetailRespBean> {
        override fun createFromParcel(parcel: Parcel): NoticeDetailRespBean {
            return NoticeDetailRespBean(parcel)
        }

        override fun newArray(size: Int): Array<NoticeDetailRespBean?> {
            return arrayOfNulls(size)
        }
    }
}
