/*
 * Holds a file's ids, names, path and url, all nullable, and moves them through Parcels.
 * FileInfoCreator reads the six strings back in the same order writeToParcel writes them, so the
 * two must be kept in step when fields change.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.production.ProductDisplayUtils

data class FileInfo(
    val contentId: String?,
    val fileId: String?,
    val fileName: String?,
    val filePath: String?,
    val originalFileName: String?,
    val url: String?
) : Parcelable {

    /** 拼接下载地址 */
    fun getDownloadUrl(): String {
        // Appends fileId to the shared base URL; a null fileId is concatenated as the text null.
        return ProductDisplayUtils.pubBaseUrl + fileId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(originalFileName)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = FileInfoCreator()
    }
}

class FileInfoCreator : Parcelable.Creator<FileInfo> {

    override fun createFromParcel(parcel: Parcel): FileInfo {
        return FileInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    /**
     * The slots start empty and are filled by the caller.
     */
    override fun newArray(size: Int): Array<FileInfo?> {
        return arrayOfNulls(size)
    }
}
