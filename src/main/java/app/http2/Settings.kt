/*
 * Holds up to ten integer settings indexed by id, with bit id of flags marking which ids have been
 * assigned. The getters test the matching flag bit and fall back to a default when it is unset.
 * merge copies only the other instance's assigned ids, and set ignores ids outside 0 until 10.
 */
package app.http2

class Settings {
    var flags = 0
    private val values = IntArray(10)

    fun getValue(id: Int): Int {
        // There is no bounds or flag check here: an unset id returns 0, and an id outside 0..9
        // throws.
        return values[id]
    }

    /** Returns -1 when the table size was not set.  */
    fun getTableSize(): Int {
        // Flag 2 is 1 shl 1, so this tests id 1; in the same way 0x10 tests id 4, 0x20 tests id 5
        // and 0x80 tests id 7.
        return if (flags and 2 != 0) values[1] else -1
    }

    fun getWindowSize(): Int {
        return if (flags and 0x80 != 0) values[7] else 65535
    }

    fun getMaxConcurrentStreams(): Int {
        return if (flags and 0x10 != 0) values[4] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (flags and 0x20 != 0) values[5] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return (flags and bit) != 0
    }

    /** Returns the number of settings that have values assigned.  */
    fun size(): Int {
        return Integer.bitCount(flags)
    }

    fun merge(other: Settings) {
        for (i in 0 until 10) {
            if (other.isSet(i)) set(i, other.getValue(i))
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        val bit = 1 shl id
        // Setting the bit is what lets isSet, size and merge see the stored value.
        flags = flags or bit
        values[id] = value
        return this
    }

    companion object
}
