/*
 * Holds a product's short description and detail image strings and carries them through a Parcel
 * in that order.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

/**
 * 产品详情的介绍跟图片信息
 * */
data class ProductionDetailImagesBean(
    val descriptionShort: String? = "",
    val detailImages: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descriptionShort)
        // writeStringList records a null list as null, and createStringArrayList then returns
        // null, so a missing image list stays null rather than becoming empty.
        out.writeStringList(detailImages)
    }

    companion object CREATOR: Parcelable.Creator<ProductionDetailImagesBean> {
        override fun createFromParcel(parcel: Parcel): ProductionDetailImagesBean {
            // The "" default applies only to direct construction; readString can still return null
            // here.
            return ProductionDetailImagesBean(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ProductionDetailImagesBean?> {
            return arrayOfNulls(size)
        }
    }
}
