/*
 * Holds a short enterprise list entry and parcels its four fields in constructor order, and
 * ItemBeanCreator rebuilds the entry by reading them back in that same order.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseItemBean(
    val enterpriseId: String?,
    val name: String?,
    val detailRegion: String?,
    val isDefault: Int
) : Parcelable {

    /**
     * Only the exact stored value 1 counts as default; 0, 2 or any other number yields false.
     */
    fun  isDefault(): Boolean {
        return isDefault == 1
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(enterpriseId)
        out.writeString(name)
        out.writeString(detailRegion)
        out.writeInt(isDefault)
    }

    companion object {
        @JvmField val CREATOR:Parcelable.Creator<EnterpriseItemBean> =ItemBeanCreator()
    }

}

class ItemBeanCreator : Parcelable.Creator<EnterpriseItemBean> {
    override fun createFromParcel(parcel: Parcel): EnterpriseItemBean {
        // Reads string, string, string, int, mirroring the order writeToParcel uses.
        return EnterpriseItemBean(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt())
    }

    override fun newArray(size: Int): Array<EnterpriseItemBean?> {
        return arrayOfNulls(size)
    }

}
