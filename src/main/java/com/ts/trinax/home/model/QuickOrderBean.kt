/*
 * Carries a nullable quick-order flag and a user type string through a Parcel. Fields are written
 * and read in one fixed order, flag then type, so the creator must stay in step with
 * writeToParcel.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class QuickOrderBean(
    val canQuickOrder: Boolean?,
    val userType: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A present flag is preceded by a 1 marker; null is written as a single 0
            writeInt(canQuickOrder?.let {
                writeInt(1)
                if (it) {
                    1
                } else {
                    0
                }
            } ?: let {
                0
            })
            writeString(userType)
        }
    }

    class QuickOrderBeanCreator : Parcelable.Creator<QuickOrderBean> {
        override fun createFromParcel(parcel: Parcel): QuickOrderBean {
            // True arrives as 1,1, false as 1,0 and null as a lone 0; the second int is read only
            // after a non-zero marker.
            return QuickOrderBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<QuickOrderBean?> {
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField
        val CREATOR = QuickOrderBeanCreator()
    }
}
