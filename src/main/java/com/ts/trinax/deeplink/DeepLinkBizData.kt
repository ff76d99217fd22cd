/*
 * Carries a business type and code between Android components as a Parcelable, writing both
 * strings in a fixed order that the creator reads back in that same order.
 */
package com.ts.trinax.deeplink

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkBizData(
    val businessType: String,
    val businessCode: String
) : Parcelable {

    // 伴生类实现Parcelable必须静态对象CREATOR，且使用readString()/writeString还原数据
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkBizData> = DeepLinkBizDataCreator()
    }

    //书写顺序和读取顺序必须一致，且类型匹配
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeString(businessCode)
    }

    /**
     * CREATOR需要一个实现Parcelable.Creator<K>的类，且使用readString()来获取被打包的字符串
     */
    class DeepLinkBizDataCreator : Parcelable.Creator<DeepLinkBizData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkBizData {
            // A null string read back becomes empty, so neither field is null after unparceling.
            return DeepLinkBizData(parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<DeepLinkBizData?> {
            return arrayOfNulls(size)
        }
    }
}
