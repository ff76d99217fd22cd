/*
 * Holds one pop-up notice, including its content text, read flag and attached files, and lets an
 * Android Parcel carry it between components. writeToParcel and the private parcel constructor
 * must use the same field order. Unlike NoticeRespBean, the file list is written in the middle,
 * right after expiredTime, and not at the end. It uses the same flag, count and items layout.
 * CREATOR is what Android calls to rebuild an instance from a parcel.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class PopNoticeBean(val announcementType: Int,
                         val content: String?,
                         val contentId: String?,
                         val createdName: String?,
                         val createdTime: String?,
                         val expiredTime: String?,
                         val fileInfos: List<FileInfo>?,
                         val id: Int,
                         val isEffect: Int,
                         val isEffectName: String?,
                         val isRead: Int,
                         val title: String?,
                         val type: String?,
                         val typeText: String?,
                         val updatedName: String?,
                         val updatedTime: String?,
                         val validTime: String?,
                         val version: String?) : Parcelable {
    /**
     * Reads fields positionally in the order written below, so the nested list block must be read
     * sixth, right after expiredTime. Any change to the write order has to be mirrored here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<FileInfo>().apply {
                // The flag has already been read. This reads the count and then builds each
                // FileInfo through its own CREATOR, so FileInfo's read and write order must also
                // agree.
                repeat(parcel.readInt()) {
                    add(FileInfo.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(announcementType)
            writeString(content)
            writeString(contentId)
            writeString(createdName)
            writeString(createdTime)
            writeString(expiredTime)
            // Writes 0 for a null list. Otherwise it writes 1, the size and each item, so an empty
            // list is written as 1 and then 0 and comes back as an empty list, not null.
            if (fileInfos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fileInfos.size)
                fileInfos!!.forEach {
                    it.writeToParcel(out, flags)
                }

            }
            // The remaining scalar fields follow the list block. The reader resumes with readInt
            // for id only after consuming every list item.
            writeInt(id)
            writeInt(isEffect)
            writeString(isEffectName)
            writeInt(isRead)
            writeString(title)
            writeString(type)
            writeString(typeText)
            writeString(updatedName)
            writeString(updatedTime)
            writeString(validTime)
            writeString(version)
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
        val CREATOR = object : Parcelable.Creator<PopNoticeBean> {
            override fun createFromParcel(parcel: Parcel): PopNoticeBean {
                return PopNoticeBean(parcel)
            }

            override fun newArray(size: Int): Array<PopNoticeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
