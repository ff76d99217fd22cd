/*
 * Carries one page of cart results and its paging numbers. For Android parcels, it writes the
 * nested CartItemBean records inline through their own writeToParcel and CREATOR. A presence flag
 * before the list keeps a null records list distinct from an empty one when the object is read
 * back.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述：购物车列表响应结构体
 *
 * @property index 当前页
 * @property isNextPage 是否存在下一页
 * @property records 购物车商品列表
 * @property size 分页大小
 * @property startIndex 起始索引
 * @property total 总数
 * @property totalPage 总页数
 */
data class CartListBean(
    val index: Int,
    val isNextPage: Boolean,
    val records: List<CartItemBean>?,
    val size: Int,
    val startIndex: Int,
    val total: Int,
    val totalPage: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // The Boolean is stored as 1 or 0, and the read side treats any nonzero value as true.
        parcel.writeInt(if (isNextPage) 1 else 0)
        // The list layout is a presence int, then the count, then each item. For example, two
        // items give 1, 2, item, item. An empty list gives 1, 0 and reads back as an empty list,
        // while a null list gives 0 and reads back as null.
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            records.forEach { it.writeToParcel(parcel, flags) }
        }
        // These four ints follow the variable-length list, so they only line up if every item's
        // fields were written and read completely.
        parcel.writeInt(size)
        parcel.writeInt(startIndex)
        parcel.writeInt(total)
        parcel.writeInt(totalPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartListBean> {
        override fun createFromParcel(parcel: Parcel): CartListBean {
            return CartListBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The stored count sizes the list, and exactly that many items are read in
                    // sequence before the trailing ints.
                    val count = parcel.readInt()
                    val list = ArrayList<CartItemBean>(count)
                    for (i in 0 until count) {
                        list.add(CartItemBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartListBean?> {
            return arrayOfNulls(size)
        }
    }
}
