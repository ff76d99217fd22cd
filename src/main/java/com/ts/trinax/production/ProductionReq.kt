package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class for requesting production data.
 *
 * The data class is [Parcelable], enabling it to be passed between Android components.
 *
 * @param index The index of the page to retrieve.
 * @param size The number of records per page.
 * @param query A [ProductionOptionReq] object containing filter criteria.
 */
data class ProductionReq(
    val index: Int = 1,
    val size: Int = 20,
    val query: ProductionOptionReq? = null,
) : Parcelable {

    /**
     * Constructor for creating a [ProductionReq] object from a [Parcel].
     *
     * This constructor reads the values for each property from the [Parcel].
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductionOptionReq.CREATOR.createFromParcel(parcel)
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
        // index and size are always written, so the reader takes the first two ints
        // unconditionally; the defaults 1 and 20 apply only to Kotlin construction.
        out.writeInt(index)
        out.writeInt(size)
        // The nested request is written inline rather than through writeParcelable, so no class
        // name is stored and the reader must call ProductionOptionReq.CREATOR directly after the 1
        // flag. A null query writes a single 0.
        query?.apply {
            out.writeInt(1)
            // Inside apply this resolves to the query's writeToParcel, appending its fields right
            // after the flag.
            writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    /**
     * Parcelable.Creator that knows how to unmarshal a [Parcel] into a
     * [ProductionReq].
     */
    class ProductionReqCreator : Parcelable.Creator<ProductionReq> {

        /**
         * Creates a new [ProductionReq] object from the contents of a [Parcel].
         *
         * @param parcel The [Parcel] to read the object information from.
         *
         * @return A new [ProductionReq] object.
         */
        override fun createFromParcel(parcel: Parcel): ProductionReq {
            return ProductionReq(parcel)
        }

        /**
         * Creates a new array of [ProductionReq] objects.
         *
         * @param size The size of the array.
         *
         * @return A new array of [ProductionReq] objects.
         */
        override fun newArray(size: Int): Array<ProductionReq?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Companion object that provides the CREATOR Parcelable.Creator.
     */
    companion object {

        /**
         * Parcelable.Creator that can be used to unmarshal a [ProductionReq] object from a [Parcel].
         */
        @JvmField
        val CREATOR = ProductionReqCreator()

    }

}
