/*
 * Describes one file attached to a notice and makes it Parcelable, so it can be nested inside
 * NoticeDetailRespBean's parcel. The six strings are written and read back in the same fixed
 * order, and any of them may be null.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.production.ProductDisplayUtils

data class NoticeDetailFileInfo(
    val fileId: String?,
    val contentId: String?,
    val fileName: String?,
    val filePath: String?,
    val originalFileName: String?,
    val url: String?
) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(contentId)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(originalFileName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appends fileId straight onto ProductDisplayUtils.pubBaseUrl with no separator. A null fileId
     * becomes the text "null" through Kotlin string concatenation.
     */
    fun getDownloadUrl():String{
        return ProductDisplayUtils.pubBaseUrl + fileId
    }

    companion object CREATOR : Parcelable.Creator<NoticeDetailFileInfo> {
        override fun createFromParcel(parcel: Parcel): NoticeDetailFileInfo {
            return NoticeDetailFileInfo(parcel)
        }

        override fun newArray(size: Int): Array<NoticeDetailFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
