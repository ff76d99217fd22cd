/*
 * Describes a request for one page of the cart list with an optional user query. It parcels index
 * and size, then a presence flag followed by the nested CartUserReqBean. When size is omitted it
 * defaults to 10.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述：购物车列表请求结构体
 *
 * @param index 当前页
 * @param size 分页大小
 * @param query 用户查询条件
 */
data class CartListReqBean(
    val index: Int,
    val size: Int = 10,
    val query: CartUserReqBean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(size)
        // A 0 flag stands for a null query. A 1 flag is followed by the query's own fields, which
        // CartUserReqBean.CREATOR reads back.
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            query.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartListReqBean> {
        override fun createFromParcel(parcel: Parcel): CartListReqBean {
            // The parcel always carries size, so the default of 10 only applies when the object is
            // built in code, never when it is read from a parcel.
            return CartListReqBean(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CartUserReqBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CartListReqBean?> {
            return arrayOfNulls(size)
        }
    }
}
