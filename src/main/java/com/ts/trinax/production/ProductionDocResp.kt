/*
 * Describes one downloadable product document and maps it to a server download URL and to a local
 * file under external storage. getTargetUrl builds the local path from showpath and rejects any
 * path that resolves outside the doc folder. isExisted relies on that check. localIsDownloading is
 * mutable state that is also parceled as an int.
 */
package com.ts.trinax.production

import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import files.FileUtils
import java.io.File
import com.ts.trinax.base.ApiUrls

data class ProductionDocResp(
    val datahash: String?,
    val datasize: String?,
    val showpath: String?,
    val trinasolarDisplayname: String?,
    var localIsDownloading: Boolean = false
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionDocResp> = DocRespCreator()
    }

    /**
     * String.format inserts both values without escaping, so a null datahash or showpath becomes
     * the text "null".
     */
    fun getDownloadUrl(): String {
        return java.lang.String.format(
            ApiUrls.baseUrl + "" +
                    "/integration/products/downloadDoc?datahash=%s&filepath=%s",
            datahash,
            showpath
        )
    }

    fun getTargetUrl(): String {
        val storageRoot = Environment.getExternalStorageDirectory().absolutePath
        val targetUrl = storageRoot + String.format("/trinasolar/doc/%s", showpath)
        val docDirPath = File(storageRoot, "trinasolar/doc").canonicalPath
        val targetPath = File(targetUrl).canonicalPath
        // Canonical paths resolve "." and ".." on both sides. For example, "a/b.pdf" stays under
        // doc and passes, but "../x" resolves to trinasolar/x and throws IllegalArgumentException.
        // An empty showpath resolves to the doc folder itself, which lacks the trailing separator,
        // so it also fails.
        require(targetPath.startsWith(docDirPath + File.separator)) {
            "Document path outside of doc folder: $showpath"
        }
        return targetUrl
    }

    /**
     * This can throw the same IllegalArgumentException as getTargetUrl before any file check is
     * made.
     */
    fun isExisted(): Boolean {
        return FileUtils.exists(getTargetUrl())
    }

    class DocRespCreator : Parcelable.Creator<ProductionDocResp> {
        override fun createFromParcel(parcel: Parcel): ProductionDocResp {
            return ProductionDocResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductionDocResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(datahash)
        out.writeString(datasize)
        out.writeString(showpath)
        out.writeString(trinasolarDisplayname)
        out.writeInt(if (localIsDownloading) 1 else 0)
    }
}
