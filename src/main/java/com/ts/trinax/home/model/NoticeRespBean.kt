/*
 * Holds one notice record and lets an Android Parcel carry it between components. writeToParcel
 * writes the fields in a fixed order, and the private parcel constructor reads them back in that
 * same order, so the two must always change together. The optional file list is sent as a presence
 * flag, then a count, then each item in turn. CREATOR is what Android calls to rebuild an instance
 * from a parcel.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class NoticeRespBean(
        val announcementType: Int,
        val contentId: String?,
        val createdName: String?,
        val createdTime: String?,
        val expiredTime: String?,
        val id: Int,
        val isEffect: Int,
        val isEffectName: String?,
        val title: String?,
        val type: String?,
        val typeText: String?,
        val updatedName: String?,
        val updatedTime: String?,
        val validTime: String?,
        val version: String?,
        val fileInfos: List<NoticeDetailFileInfo>?
) : Parcelable {
    /**
     * Arguments are read strictly in the order writeToParcel wrote them and bound by position, so
     * swapping two adjacent readString calls would put each value into the wrong String property
     * with no error.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<NoticeDetailFileInfo>().apply {
                // A leading flag of 0 means the list was null; otherwise the count comes next. For
                // example, flag 1 and count 2 read two NoticeDetailFileInfo items into a new list.
                repeat(parcel.readInt()) {
                    add(NoticeDetailFileInfo.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(announcementType)
        out.writeString(contentId)
        out.writeString(createdName)
        out.writeString(createdTime)
        out.writeString(expiredTime)
        out.writeInt(id)
        out.writeInt(isEffect)
        out.writeString(isEffectName)
        out.writeString(title)
        out.writeString(type)
        out.writeString(typeText)
        out.writeString(updatedName)
        out.writeString(updatedTime)
        out.writeString(validTime)
        out.writeString(version)
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1 and
        // then a count of 0.
        if (fileInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fileInfos.size)
            fileInfos!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeRespBean> {
            override fun createFromParcel(parcel: Parcel): NoticeRespBean {
                return NoticeRespBean(parcel)
            }

            override fun newArray(size: Int): Array<NoticeRespBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
