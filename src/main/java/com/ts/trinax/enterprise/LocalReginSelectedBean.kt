/*
 * Holds a province, city and district chosen as one region, checks whether that choice is
 * complete, and writes it to a Parcel by hand. Each level is written as a 0 or 1 presence flag
 * followed by the bean's own data. ParcelCreator reads the three flags and beans back in the same
 * order, so the writer and the reader must change together.
 */
package com.ts.trinax.enterprise

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.enterprise.model.EnterpriseAddressBean

data class LocalReginSelectedBean(
    var province: EnterpriseAddressBean? = null,
    var city: EnterpriseAddressBean? = null,
    var district: EnterpriseAddressBean? = null,
) : Parcelable {

    fun isProvinceVerify() = province != null

    /**
     * A choice is complete when province and city are set and either the city has no children or a
     * district is chosen; for example, a city with hasChildren false needs no district.
     */
    fun isVerify() = province != null && city != null && (noDistrict() || district != null)

    /**
     * A null city or a null hasChildren both count as having no districts.
     */
    fun noDistrict() = !(city?.hasChildren == true)

    fun isNull() = province == null && city == null && district == null

    /**
     * Missing levels add nothing, so a choice with only a province prints just the province name.
     */
    override fun toString() = "${province?.name ?: ""}${city?.name ?: ""}${district?.name ?: ""}"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        if (province == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            province!!.writeToParcel(out, flag)
        }
        if (city == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            city!!.writeToParcel(out, flag)
        }
        if (district == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            district!!.writeToParcel(out, flag)
        }
    }

    class ParcelCreator : Parcelable.Creator<LocalReginSelectedBean> {
        override fun createFromParcel(parcel: Parcel): LocalReginSelectedBean {
            // Kotlin evaluates the arguments left to right, so the three flag reads consume the
            // parcel in province, city, district order.
            return LocalReginSelectedBean(
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<LocalReginSelectedBean>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalReginSelectedBean> = ParcelCreator()
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value gives 0 for null, so empty levels still add a fixed term.
        var result = province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + district.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalReginSelectedBean) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (district != other.district) return false

        return true
    }
}
