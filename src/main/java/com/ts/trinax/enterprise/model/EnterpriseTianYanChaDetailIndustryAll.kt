package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 企业所属行业分类
 */
data class EnterpriseTianYanChaDetailIndustryAll(
    val category: String?,
    val categoryBig: String?,
    val categoryMiddle: String?,
    val categorySmall: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(categoryBig)
        parcel.writeString(categoryMiddle)
        parcel.writeString(categorySmall)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseTianYanChaDetailIndustryAll> {
        override fun createFromParcel(parcel: Parcel): EnterpriseTianYanChaDetailIndustryAll {
            return EnterpriseTianYanChaDetailIndustryAll(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnterpriseTianYanChaDetailIndustryAll?> {
            return arrayOfNulls(size)
        }
    }
}
