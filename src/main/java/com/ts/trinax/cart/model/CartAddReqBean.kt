/*
 * Carries the fields of a request to add a cart line and flattens them to a Parcel by hand.
 * writeToParcel and AddReqCreator must handle the fields in the same order, since a Parcel stores
 * no field names. Strings are written directly, while the two nullable Long quantities are each
 * preceded by an int flag.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartAddReqBean(
    val cartId : String?,
    val power: String?,
    val productId: String?,
    val purchaseType : String?,
    val quantityMw: String?,
    val quantityP: Long?,
    val quantityW: Long?,
    val avgPrice: String?,
    val netPrice : String?,
    val otherCostPrice : String?,
    val customizedScenario : String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(cartId)
        out.writeString(power)
        out.writeString(productId)
        out.writeString(purchaseType)
        out.writeString(quantityMw)

        // Flag 0 means null with no value following; flag 1 is followed by the long, so quantityP
        // 200 writes 1 then 200.
        if (quantityP == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantityP)
        }

        if (quantityW == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantityW)
        }

        out.writeString(avgPrice)
        out.writeString(netPrice)
        out.writeString(otherCostPrice)
        out.writeString(customizedScenario)

    }


    class AddReqCreator : Parcelable.Creator<CartAddReqBean> {
        override fun createFromParcel(parcel: Parcel): CartAddReqBean {
            // Each flag read decides whether a long follows, mirroring writeToParcel; reading out
            // of that order would shift every later field.
            return CartAddReqBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartAddReqBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CartAddReqBean> = AddReqCreator()
    }

}
