/*
 * Carries one enterprise delivery address with recipient details and optional province, city and
 * area entries, and serializes it into a Parcel. writeToParcel writes eight plain fields, then
 * writes each region bean behind a 1/0 presence int by calling
 * EnterpriseAddressBean.writeToParcel. CREATOR reads the same sequence and passes the parcel to
 * EnterpriseAddressBean.CREATOR for each present region, so the layouts of both classes must stay
 * in step.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseAddressItemBean(
    val enterpriseId: String?,
    val addressType: String?,
    val addressId: String?,
    val fullAddress: String?,
    val detailAddress: String?,
    val isDefault: Int,
    val recipientName: String?,
    val recipientPhone: String?,
    val province: EnterpriseAddressBean?,
    val city: EnterpriseAddressBean?,
    val area: EnterpriseAddressBean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EnterpriseAddressItemBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseAddressItemBean {
            // Nested addresses are stored as a presence flag followed by the bean
            return EnterpriseAddressItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EnterpriseAddressItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror createFromParcel field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enterpriseId)
        parcel.writeString(addressType)
        parcel.writeString(addressId)
        parcel.writeString(fullAddress)
        parcel.writeString(detailAddress)
        // isDefault is a non-null Int, so it is written without a presence flag.
        parcel.writeInt(isDefault)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPhone)
        // A null province writes a single 0, and a present one writes 1 followed by its own
        // fields, so the reader's flag check decides whether to decode a nested bean.
        if (province == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            province.writeToParcel(parcel, flags)
        }
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            area.writeToParcel(parcel, flags)
        }
    }
}
