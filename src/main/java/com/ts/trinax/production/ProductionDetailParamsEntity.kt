/*
 * Holds the display parameters of one product and passes them between Android components as a
 * Parcelable. A Parcel is read back by position with no field names, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionDetailParamsEntity(
    val productName: String?,
    val moduleSize: String?,
    val moduleLength: String?,
    val moduleWidth: String?,
    val referencePrice: Float?,
    val productId: String?,
    val frameThickness: String?,
    val busBar: String?,
    val powerCount: Int,
    val localParams: String? = "",
    val powerRange: String? = null
) :
    Parcelable {
    companion object {
        /**
         * This is exposed as a static Java field because the Android Parcelable mechanism looks up
         * a static CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionDetailParamsEntity> = ParamsEntityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productName)
        out.writeString(moduleSize)
        out.writeString(moduleLength)
        out.writeString(moduleWidth)
        // A nullable Float has no direct parcel form, so an int marker is written first. A 0 means
        // null and nothing more is written, while a 1 means a float follows.
        if ((referencePrice == null)) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(referencePrice)
        }
        out.writeString(productId)
        out.writeString(frameThickness)
        out.writeString(busBar)
        out.writeInt(powerCount)
        out.writeString(localParams)
        out.writeString(powerRange)
    }

    class ParamsEntityCreator : Parcelable.Creator<ProductionDetailParamsEntity> {
        override fun createFromParcel(parcel: Parcel): ProductionDetailParamsEntity {
            // Values are read in exactly the order writeToParcel wrote them, and the float is read
            // only when the marker is non-zero. Moving a field on one side alone shifts every
            // later read.
            return ProductionDetailParamsEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductionDetailParamsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
