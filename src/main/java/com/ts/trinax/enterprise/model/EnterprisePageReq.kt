/*
 * Wraps a page index and page size with a nested query object for passing through a Parcel, with
 * the query's data written inline after the two ints.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterprisePageReq(
    val index: Int,
    val size: Int,
    val query: EnterpriseEmptyBodyReq = EnterpriseEmptyBodyReq()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeInt(size)
            query.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterprisePageReq> = PageReqCreator()
    }

    class PageReqCreator : Parcelable.Creator<EnterprisePageReq> {
        /**
         * Reads index and then size, then hands the same Parcel to the nested type's CREATOR,
         * which must consume exactly what its writeToParcel wrote or any later reads would be
         * shifted.
         */
        override fun createFromParcel(source: Parcel): EnterprisePageReq = EnterprisePageReq(
            source.readInt(),
            source.readInt(),
            EnterpriseEmptyBodyReq.CREATOR.createFromParcel(source)
        )
        override fun newArray(size: Int): Array<EnterprisePageReq?> = arrayOfNulls(size)
    }
}
