/*
 * Carries a request's category, optional auth-status filter and query text through an Android
 * Parcel. The Creator reads the fields in exactly the order writeToParcel writes them, so adding
 * or reordering a field means changing both sides together.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseListReq(
    val customerCategory: String? = "",
    val hasAuthStatusSuccess: Boolean? = null,
    val queryP: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(customerCategory)
            // presence flag, followed by the value only when it is set
            writeInt(hasAuthStatusSuccess.let { if (it == null) 0 else 1 })
            hasAuthStatusSuccess?.let { writeInt(if (hasAuthStatusSuccess) 1 else 0) }
            writeString(queryP)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseListReq> = ListReqCreator()
    }

    class ListReqCreator : Parcelable.Creator<EnterpriseListReq> {
        override fun createFromParcel(source: Parcel): EnterpriseListReq = EnterpriseListReq(
            source.readString(),
            source.readInt().let {
                // A zero flag means no value follows, so the second read is skipped and the result
                // is null; flag 1 then 0 gives false, and flag 1 then 1 gives true.
                if (it == 0) null else source.readInt() != 0
            },
            source.readString()
        )
        override fun newArray(size: Int): Array<EnterpriseListReq?> = arrayOfNulls(size)
    }
}
