/*
 * A Parcelable with no fields: writeToParcel writes nothing and the creator ignores the parcel and
 * returns a new instance, so a parcel round trip always yields a fresh empty object.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 企业所属行业分类
 */
class EnterpriseTianYanChaDetailIndustryAll : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseTianYanChaDetailIndustryAll> {
        override fun createFromParcel(parcel: Parcel): EnterpriseTianYanChaDetailIndustryAll {
            return EnterpriseTianYanChaDetailIndustryAll()
        }

        override fun newArray(size: Int): Array<EnterpriseTianYanChaDetailIndustryAll?> {
            return arrayOfNulls(size)
        }
    }
}
