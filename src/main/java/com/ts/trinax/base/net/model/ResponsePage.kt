/*
 * Wraps one page of a paged result so it can pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: six ints, with isNextPage stored as 1
 * or 0, then the record list behind a presence flag, so a null list and an empty list stay
 * different.
 */
package com.ts.trinax.base.net.model

import android.os.Parcel
import android.os.Parcelable

data class ResponsePage<T : Parcelable>(
    val index: Int,
    val size: Int,
    val startIndex: Int,
    val isNextPage:Boolean,
    val totalPage:Int,
    val total:Int,
    val records: List<T>?,

    ) : Parcelable {


    companion object CREATOR : Parcelable.Creator<ResponsePage<*>> {

        override fun createFromParcel(parcel: Parcel): ResponsePage<*> {

            val index = parcel.readInt()
            val size = parcel.readInt()
            val startIndex = parcel.readInt()
            val isNextPage = parcel.readInt() != 0
            val totalPage = parcel.readInt()
            val total = parcel.readInt()

            // A flag of 0 means records was null. Otherwise a count follows, then that many
            // parcelables, read with this class's class loader.
            val ad = if (parcel.readInt() == 0) null else {
                val p = parcel.readInt()
                val list = ArrayList<Parcelable?>(p)
                repeat(p) {
                    list.add(parcel.readParcelable(ResponsePage::class.java.classLoader))
                }
                list as List<Parcelable>
            }

            // The element type is not known when reading, so the page is rebuilt as
            // ResponsePage<Parcelable>.
            return ResponsePage<Parcelable>(index, size, startIndex,isNextPage,totalPage,total,ad)
        }

        override fun newArray(size: Int): Array<ResponsePage<*>?> {
            return arrayOfNulls<ResponsePage<*>>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeInt(size)
        out.writeInt(startIndex)
        out.writeInt(if (isNextPage) 1 else 0)
        out.writeInt(totalPage)
        out.writeInt(total)

        if (records == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(records.size)
            for (i in records) {
                out.writeParcelable(i, flags)
            }
        }
    }
}
