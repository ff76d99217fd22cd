/*
 * Holds two optional lists of ProductionItem, hot and new, and makes them Parcelable so Android
 * can pass them between components. Parcel data has no field names, so the Parcel constructor must
 * read in exactly the order writeToParcel writes: the hot list first, then the new list. CREATOR
 * is what the platform calls to rebuild an instance.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.production.ProductionItem

data class HomeRespBean(
    val hotProducts: List<ProductionItem>?,
    val newProducts: List<ProductionItem>?
):Parcelable {
    // Each list is stored as a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductionItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductionItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * A null list writes only 0, while an empty list writes 1 and then size 0, so the two stay
     * distinct after a round trip. A two-item list writes 1, 2 and then each item's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hotProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotProducts.size)
            for (item in hotProducts) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (newProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newProducts.size)
            for (item in newProducts) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeRespBean> {
        override fun createFromParcel(parcel: Parcel): HomeRespBean {
            return HomeRespBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeRespBean?> {
            return arrayOfNulls(size)
        }
    }
}
