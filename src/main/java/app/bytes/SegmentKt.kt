/*
 * Finds which segment of a SegmentedByteString holds a byte offset by binary-searching the first
 * segments.size entries of its directory, which okio fills with cumulative segment end offsets.
 */
package app.bytes

import okio.SegmentedByteString

public fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = this[mid]

        if (midValue < value) {
            low = mid + 1
        } else if (midValue > value) {
            high = mid - 1
        } else {
            return mid
        }
    }

    // Not found: the insertion point low is encoded as -low - 1, so the result is always negative.
    return -low - 1
}

/**
 * Searching for byteIndex + 1 makes an exact hit the segment that ends just after the byte, and a
 * miss decodes the insertion point. With ends [3, 7], byte 3 searches 4, gets -2 and maps to
 * segment 1.
 */
public fun SegmentedByteString.segment(byteIndex: Int): Int =
    directory.binarySearch(
        value = byteIndex + 1,
        fromIndex = 0,
        toIndex = segments.size,
    ).let { index ->
        if (index < 0) {
            -(index + 1)
        } else {
            index
        }
    }
