package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class for requesting specific options related to production data.
 *
 * The data class is [Parcelable], enabling it to be passed between Android components.
 *
 * @param moduleLengthMin The minimum module length.
 * @param moduleLengthMax The maximum module length.
 * @param moduleWidthMin The minimum module width.
 * @param moduleWidthMax The maximum module width.
 * @param outputPowerMin The minimum output power.
 * @param outputPowerMax The maximum output power.
 * @param productName The name of the product.
 * @param type The type of the product.
 */
data class ProductionOptionReq(
    val moduleLengthMin: Int? = null,
    val moduleLengthMax: Int? = null,
    val moduleWidthMin: Int? = null,
    val moduleWidthMax: Int? = null,
    val outputPowerMin: Int? = null,
    val outputPowerMax: Int? = null,
    val productName: String = "",
    val type: Int? = 0,
) : Parcelable {

    /**
     * Constructor for creating a [ProductionOptionReq] object from a [Parcel].
     *
     * This constructor reads the values for each property from the [Parcel].
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return The Parcelable's contents
     */
    override fun describeContents(): Int {
        // Return zero since there are no special objects to describe.
        return 0
    }

    /**
     * Writes the data in this object to a [Parcel].
     *
     * @param out The [Parcel] being written to
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag followed by the value only when present,
        // so null becomes [0] and 5 becomes [1, 5]. The Parcel constructor reads in exactly this
        // order, so any reorder or new field must be mirrored there.
        moduleLengthMin?.apply {
            out.writeInt(1)
            // Inside apply, this is the field value, and apply returns it unchanged, so the elvis
            // branch runs only when the field is null.
            out.writeInt(this)
        } ?: out.writeInt(0)
        moduleLengthMax?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        moduleWidthMin?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        moduleWidthMax?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        outputPowerMin?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        outputPowerMax?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        // Written without a flag because productName is non-null, and the reader asserts non-null
        // with !!.
        out.writeString(productName)
        // The default 0 is a present value written as [1, 0]; only an explicit null gives the
        // single 0 flag.
        type?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
    }

    /**
     * Parcelable.Creator that knows how to unmarshal a [Parcel] into a
     * [ProductionOptionReq].
     */
    class ProductionOptionReqCreator : Parcelable.Creator<ProductionOptionReq> {

        /**
         * Create a new [ProductionOptionReq] instance from a [Parcel].
         *
         * @param parcel The [Parcel] to read the object's data from
         *
         * @return A new instance of the [ProductionOptionReq] class.
         */
        override fun createFromParcel(parcel: Parcel): ProductionOptionReq {
            // Delegates to the private constructor, which consumes exactly what writeToParcel
            // produced.
            return ProductionOptionReq(parcel)
        }

        /**
         * Create a new array of [ProductionOptionReq] objects.
         *
         * @param size The size of the array
         *
         * @return A new array of [ProductionOptionReq] objects.
         */
        override fun newArray(size: Int): Array<ProductionOptionReq?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Companion object that provides the [CREATOR] constant.
     */
    companion object {

        /**
         * A [Parcelable.Creator] that knows how to unmarshal a [Parcel] into a [ProductionOptionReq].
         */
        @JvmField
        val CREATOR = ProductionOptionReqCreator()

    }

}
