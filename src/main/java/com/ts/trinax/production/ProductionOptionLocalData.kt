/*
 * Holds optional length, width and power range filters for the production list, where a null bound
 * means unset. The setters fill the bounds and the reset methods clear one group. getSizeString
 * and getPowerString turn the bounds into display text, falling back to a resource string when a
 * group is empty. createReqData copies the current bounds into a ProductionReq for one page, and
 * the Parcelable methods let the object be saved and restored with its nulls intact.
 */
package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication

internal data class ProductionOptionLocalData(
    private var wattMin: Int? = null, private var wattMax: Int? = null,
    private var lengthMin: Int? = null, private var lengthMax: Int? = null,
    private var widthMin: Int? = null, private var widthMax: Int? = null
) : Parcelable {
    fun getLengthMax() = lengthMax

    fun getLengthMin() = lengthMin

    fun getWattMax() = wattMax

    fun getWattMin() = wattMin

    fun getWidthMax() = widthMax

    fun getWidthMin() = widthMin

    fun setLengthMax(max: Int?) {
        lengthMax = max
    }

    fun setLengthMin(min: Int?) {
        lengthMin = min
    }

    fun setWattMax(max: Int?) {
        wattMax = max
    }

    fun setWattMin(min: Int?) {
        wattMin = min
    }

    fun setWidthMax(max: Int?) {
        widthMax = max
    }

    fun setWidthMin(min: Int?) {
        widthMin = min
    }

    /**
     * Missing minimums print as 0 and missing maximums as blank: length 100..null with no width
     * gives "100~mm", and length 100..200 with width null..80 gives "100~200mm,0~80mm".
     */
    fun getSizeString(): String {
        return if (this.sizeEmpty()) {
            BaseApplication.instance.getString(R.string.base_size)
        } else if (!widthEmpty()) {
            if (!longEmpty()) {
                "${lengthMin ?: 0}~${lengthMax ?: ""}mm,${widthMin ?: 0}~${widthMax ?: ""}mm"
            } else
                "${widthMin ?: 0}~${widthMax ?: ""}mm"
        } else
            "${lengthMin ?: 0}~${lengthMax ?: ""}mm"
    }

    fun getPowerString(): String {
        return if (this.powerEmpty()) {
            BaseApplication.instance.getString(R.string.base_power)
        } else
            "${wattMin ?: 0}~${wattMax ?: ""}W"
    }

    fun powerEmpty(): Boolean {
        return wattMin == null && wattMax == null
    }

    fun longEmpty(): Boolean {
        return lengthMin == null && lengthMax == null
    }

    fun widthEmpty(): Boolean {
        return widthMin == null && widthMax == null
    }

    fun sizeEmpty(): Boolean {
        return longEmpty() && widthEmpty()
    }

    /**
     * A null keyword becomes an empty string; the bounds are passed in length, width, power order,
     * which differs from the parcel order.
     */
    fun createReqData(pageNo: Int, normal: String?, id: Int?): ProductionReq {
        val req = ProductionOptionReq(lengthMin, lengthMax, widthMin, widthMax, wattMin, wattMax, normal ?: "", id)
        return ProductionReq(index = pageNo, query = req)
    }

    fun resetSize() {
        lengthMin = null
        lengthMax = null
        widthMin = null
        widthMax = null
    }

    fun resetPower() {
        wattMin = null
        wattMax = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a flag int, 0 for null or 1 followed by the value, in the order
     * power, length, width with min before max; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wattMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wattMin!!)
        }

        if (wattMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wattMax!!)
        }

        if (lengthMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lengthMin!!)
        }

        if (lengthMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lengthMax!!)
        }

        if (widthMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(widthMin!!)
        }

        if (widthMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(widthMax!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ProductionOptionLocalData> {
        override fun createFromParcel(parcel: Parcel): ProductionOptionLocalData {
            // Named arguments are evaluated in the order written, so each pair of readInt calls
            // takes the flag and then the value only when the flag is not 0, matching
            // writeToParcel.
            return ProductionOptionLocalData(
                wattMin = if (parcel.readInt() == 0) null else parcel.readInt(),
                wattMax = if (parcel.readInt() == 0) null else parcel.readInt(),
                lengthMin = if (parcel.readInt() == 0) null else parcel.readInt(),
                lengthMax = if (parcel.readInt() == 0) null else parcel.readInt(),
                widthMin = if (parcel.readInt() == 0) null else parcel.readInt(),
                widthMax = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductionOptionLocalData?> {
            return arrayOfNulls(size)
        }
    }
}
