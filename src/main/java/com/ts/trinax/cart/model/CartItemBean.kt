/*
 * Holds one cart entry's product, quantity and price data and passes it between Android components
 * through hand-written Parcelable code. writeToParcel puts every field into the parcel in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together. CartListBean nests these items by calling both methods directly.
 * isEnable and admittanceToDetail turn two string flags into booleans.
 */
package com.ts.trinax.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述：购物车商品信息实体
 *
 * @property customizedScenario 定制化场景
 */
data class CartItemBean(
    val cartId: String?,
    val descriptionLong: String?,
    val descriptionShort: String?,
    val imageUrl: String?,
    val power: String?,
    val productCategory: String?,
    val productFamily: String?,
    val productId: String?,
    val productName: String?,
    val productSeries: String?,
    val productStatus: String?,
    val purchaseType: String?,
    val quantityMw: String?,
    val quantityP: Long,
    val quantityW: Long,
    val referencePrice: Double,
    val avgPrice: String?,
    val netPrice: String?,
    val otherCostPrice: String?,
    val upStatus: String?,
    val powerEffectFlag: String?,
    val productEffectFlag: String?,
    val customizedScenario: String? = null
) : Parcelable {

    /**
     * Writes 13 strings, then two longs and a double, then 7 more strings. Any added field must be
     * written here and read at the same position in createFromParcel, or every later field is read
     * from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeString(descriptionLong)
        parcel.writeString(descriptionShort)
        parcel.writeString(imageUrl)
        parcel.writeString(power)
        parcel.writeString(productCategory)
        parcel.writeString(productFamily)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productSeries)
        parcel.writeString(productStatus)
        parcel.writeString(purchaseType)
        parcel.writeString(quantityMw)
        parcel.writeLong(quantityP)
        parcel.writeLong(quantityW)
        parcel.writeDouble(referencePrice)
        parcel.writeString(avgPrice)
        parcel.writeString(netPrice)
        parcel.writeString(otherCostPrice)
        parcel.writeString(upStatus)
        parcel.writeString(powerEffectFlag)
        parcel.writeString(productEffectFlag)
        // customizedScenario is written even when it keeps its null default, so a null value comes
        // back as null rather than being dropped.
        parcel.writeString(customizedScenario)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 是否生效
     *
     * @return powerEffectFlag 不为 "0" 时为 true
     */
    fun isEnable(): Boolean {
        // Only the exact string "0" disables the item. A flag of null, "" or "1" all return true.
        return this.powerEffectFlag != "0"
    }

    /**
     * 是否允许跳转详情
     *
     * @return productEffectFlag 不为 "0" 时为 true
     */
    fun admittanceToDetail(): Boolean {
        // Uses the same rule as isEnable but on productEffectFlag, so a missing flag still allows
        // opening the detail page.
        return this.productEffectFlag != "0"
    }

    companion object CREATOR : Parcelable.Creator<CartItemBean> {
        override fun createFromParcel(parcel: Parcel): CartItemBean {
            // Arguments are positional, so the order of these reads must match the constructor.
            // The readLong, readLong and readDouble slots fill quantityP, quantityW and
            // referencePrice.
            return CartItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
