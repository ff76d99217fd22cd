package app.bytes

import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray

public val HEX_DIGITS: ByteArray =
    "0123456789abcdef".asUtf8ToByteArray()

// Reads the text before the '\n' at [newline] and consumes the line break,
// including a '\r' right before it.
public fun Buffer.readUtf8Line(newline: Long): String {
    // With newline = 3 in "ab\r\n", this reads "ab" and skips the "\r\n". Checking newline > 0
    // keeps a buffer that starts with '\n' from reading index -1.
    if (newline > 0L && this[newline - 1L] == 13.toByte()) {
        val line = readUtf8(newline - 1L)
        skip(2L)
        return line
    }
    // Here the break is a bare '\n', so only one byte is skipped after the text.
    val line = readUtf8(newline)
    skip(1L)
    return line
}

/**
 * Returns the index of the entry in [options] that prefixes this buffer, or -1 if none does.
 * When [bytes] is set, -2 means the buffer ended before a match could be decided.
 */
public fun Buffer.selectPrefix(
    options: Options,
    bytes: Boolean = false,
): Int {
    val head = this.head
    if (head == null) return if (bytes) -2 else -1

    var s = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var stackNode: Segment? = head
    // Index of the longest option fully matched so far. A longer branch that fails falls back to
    // it.
    var listener = -1
    var start = 0

    loop@ while (true) {
        // Each trie node starts with two ints: a scan count (negative) or a select count, then the
        // option that ends here or -1.
        val scanOrSelect = trie[start++]
        val possiblePrefix = trie[start++]
        if (possiblePrefix != -1) {
            listener = possiblePrefix
        }

        // A null stackNode means every byte of the buffer was consumed on the previous step.
        if (stackNode == null) {
            break
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
            // Scan node: each of the next bytes must match in order.
            val scanByteCount = -1 * scanOrSelect
            val newLimit = start + scanByteCount
            while (true) {
                val c = s[pos++].toInt() and 0xff
                if (c != trie[start++]) {
                    return listener
                }
                val scanComplete = start == newLimit

                if (pos == limit) {
                    stackNode = stackNode!!.next!!
                    pos = stackNode.pos
                    s = stackNode.data
                    limit = stackNode.limit
                    // The segments form a ring, so coming back to head means the buffer is used
                    // up.
                    if (stackNode === head) {
                        if (!scanComplete) {
                            // The buffer ended partway through a scan, so no match can be decided
                            // yet.
                            break@loop
                        }
                        stackNode = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[start]
                    break
                }
            }
        } else {
            // Select node: pick the branch whose byte matches the next byte.
            val selectChoiceCount = scanOrSelect
            val c = s[pos++].toInt() and 0xff
            val selectLimit = start + selectChoiceCount
            while (true) {
                if (start == selectLimit) {
                    return listener
                }

                if (c == trie[start]) {
                    nextStep = trie[start + selectChoiceCount]
                    if (pos == limit) {
                        stackNode = stackNode.next!!
                        pos = stackNode.pos
                        s = stackNode.data
                        limit = stackNode.limit
                        if (stackNode === head) {
                            stackNode = null
                        }
                    }
                    break
                } else {
                    start++
                }
            }
        }

        // A value of zero or more is the index of a chosen option. A negative value is the negated
        // trie offset of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        start = -nextStep
    }

    // Reached only when input runs out before a decision.
    return if (bytes) -2 else listener
}
