/*
 * Carries one nullable user id as a cart request body and implements Parcelable, so it can be
 * passed between components and rebuilt on the other side.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：购物车请求体
 **/
data class CartUserReqBean(val currUserId: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartUserReqBean> {
        override fun createFromParcel(parcel: Parcel): CartUserReqBean {
            // Reads back the single string that writeToParcel wrote, so a null id comes back as
            // null.
            return CartUserReqBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<CartUserReqBean?> {
            return arrayOfNulls(size)
        }
    }


}
