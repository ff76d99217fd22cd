package com.ts.trinax.production

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * A data class representing a response containing a list of production items.
 *
 * The data class is [Parcelable], enabling it to be passed between Android components.
 *
 * @param index The index of the current page.
 * @param size The number of records per page.
 * @param startIndex The index of the first item on the current page.
 * @param isNextPage Whether there is a next page or not.
 * @param totalPage The total number of pages.
 * @param total The total number of records.
 * @param records A list of [ProductionItem] objects.
 */
data class ProductionResp(
    val index: Int,
    val size: Int,
    val startIndex: Int,
    val isNextPage: Boolean,
    val totalPage: Int,
    val total: Int,
    val records: List<ProductionItem>?,
) : Parcelable {

    /**
     * Constructor for creating a [ProductionResp] object from a [Parcel].
     *
     * This constructor reads the values for each property from the [Parcel].
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Reached only when the flag was 1; the next int is the record count, then that many
            // items back to back. An empty list round-trips as [1, 0] and stays distinct from
            // null, which is [0].
            val records = ArrayList<ProductionItem>()
            repeat(parcel.readInt()) {
                records.add(ProductionItem.CREATOR.createFromParcel(parcel))
            }
            records
        },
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
        out.writeInt(index)
        out.writeInt(size)
        out.writeInt(startIndex)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isNextPage) 1 else 0)
        out.writeInt(totalPage)
        out.writeInt(total)
        // Writes flag 1, the list length, then each item's fields inline in list order; two
        // records give [1, 2, item, item].
        records?.apply {
            out.writeInt(1)
            // Inside apply, size resolves to the list's size, not this response's size property,
            // because the lambda receiver is searched first.
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    /**
     * Parcelable.Creator that knows how to unmarshal a [Parcel] into a
     * [ProductionResp].
     */
    class ProductionRespCreator : Parcelable.Creator<ProductionResp> {

        /**
         * Create a new [ProductionResp] instance from a [Parcel].
         *
         * @param parcel The [Parcel] to read the object's data from
         *
         * @return A new instance of the [ProductionResp] class.
         */
        override fun createFromParcel(parcel: Parcel): ProductionResp {
            return ProductionResp(parcel)
        }

        /**
         * Create a new array of [ProductionResp] objects.
         *
         * @param size The size of the array
         *
         * @return A new array of [ProductionResp] objects.
         */
        override fun newArray(size: Int): Array<ProductionResp?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Companion object that provides the [CREATOR] constant.
     */
    companion object {

        /**
         * A [Parcelable.Creator] that knows how to unmarshal a [Parcel] into a [ProductionResp].
         */
        @JvmField
        val CREATOR = ProductionRespCreator()

    }

}
