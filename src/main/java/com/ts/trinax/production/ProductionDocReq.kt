/*
 * Carries the parameters of a product document request (product id, version and regions) as a
 * Parcelable. Its three strings are written and read back in the same order.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionDocReq(
    val productId: String? = "",
    val version: String? = "",
    val regions: String? = ""
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionDocReq> = DocReqCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(version)
        out.writeString(regions)
    }

    class DocReqCreator : Parcelable.Creator<ProductionDocReq> {
        /**
         * A null written by writeString comes back as null, so the empty-string defaults do not
         * apply when an object is rebuilt from a parcel.
         */
        override fun createFromParcel(parcel: Parcel): ProductionDocReq {
            return ProductionDocReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductionDocReq?> {
            return arrayOfNulls(size)
        }
    }
}
