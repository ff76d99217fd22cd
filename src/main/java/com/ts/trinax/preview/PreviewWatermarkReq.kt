/*
 * Parcelable watermark request with two nullable ints, each written as a flag (0 for null, 1
 * otherwise) plus the value only when present; the nested creator mirrors this.
 */
package com.ts.trinax.preview

import android.os.Parcel
import android.os.Parcelable

data class PreviewWatermarkReq(
    val type:Int? = 0,
    val fillStyle:Int? = null
) :Parcelable{
    class PreviewWatermarkReqCreator : Parcelable.Creator<PreviewWatermarkReq> {
        override fun createFromParcel(parcel: Parcel): PreviewWatermarkReq {
            // Arguments run left to right, so each flag is read just before its value; type=2,
            // fillStyle=null is written 1,2,0 and read back as (2, null).
            return PreviewWatermarkReq(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PreviewWatermarkReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(type == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(type)
        }
        if(fillStyle == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(fillStyle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PreviewWatermarkReqCreator()
    }
}
