/*
 * Parcelable record of seven nullable fields: six strings written directly and hardToGet, an int
 * written as a flag (0 for null, 1 otherwise) and then the value when present. writeToParcel and
 * the nested creator must keep the same field order, since the parcel holds no names.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

data class OutputPower(
    val downTime: String?,
    val hardToGet: Int?,
    val outputPower: String?,
    val productId: String?,
    val upStatus: String?,
    val upTime: String?,
    val updatedTime: String?
):Parcelable{
    class OutputPowerCreator : Parcelable.Creator<OutputPower> {
        override fun createFromParcel(parcel: Parcel): OutputPower {
            // Reading follows the write order exactly; hardToGet=5 is written as 1,5 and a null as
            // 0, so any reorder shifts every later string.
            return OutputPower(
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OutputPower?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downTime)
        if(hardToGet == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(hardToGet)
        }
        dest.writeString(outputPower)
        dest.writeString(productId)
        dest.writeString(upStatus)
        dest.writeString(upTime)
        dest.writeString(updatedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = OutputPowerCreator()
    }


}
