/*
 * Wraps the list of cartIds to delete and sends it through a Parcel as one string list.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartDelReqBean(
    val cartIds : List<String?>
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // DelReqCreator reads this back with createStringArrayList, which keeps the order and any
        // null entries.
        out.writeStringList(cartIds)

    }



    class DelReqCreator : Parcelable.Creator<CartDelReqBean> {
        override fun createFromParcel(parcel: Parcel): CartDelReqBean {
            return CartDelReqBean(
                parcel.createStringArrayList(),

            )

        }

        override fun newArray(size: Int): Array<CartDelReqBean?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CartDelReqBean> = DelReqCreator()
    }
}
