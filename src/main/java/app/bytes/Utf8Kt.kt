/*
 * Helpers for UTF-8 text: counting how many UTF-16 chars a prefix of encoded code points takes,
 * decoding single hex digits, and a hex digit table. utf16LengthBounded reads the bytes one
 * sequence at a time. It keeps the byte position, the count of code points seen and the UTF-16
 * length together. It stops at the requested code point count, at the end of input, or at the
 * first malformed, overlong, surrogate or control sequence. utf16Length and hexValue delegate to
 * it and to decodeHexDigit, and commonWrite hands a byte range of a ByteString to a Buffer.
 */
package app.bytes

import okio.Buffer
import okio.ByteString

/**
 * Lowercase digits indexed by nibble value, so HEX_DIGIT_CHARS[11] is 'b'.
 */
public val HEX_DIGIT_CHARS: CharArray =
    charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f',
    )

/**
 * Delegates unchanged, so it also returns -1 for malformed or control input.
 */
public fun utf16Length(
    bytes: ByteArray,
    startIndex: Int,
): Int = utf16LengthBounded(bytes, startIndex)

/**
 * Throws IllegalArgumentException for any char that is not a hex digit, as decodeHexDigit does.
 */
public fun hexValue(char: Char): Int = decodeHexDigit(char)

/**
 * Counts the UTF-16 chars of the first [startIndex] code points in [bytes].
 * Returns -1 if a malformed sequence or a control character comes before that point.
 */
public fun utf16LengthBounded(
    bytes: ByteArray,
    startIndex: Int,
): Int {
    // index walks the bytes, byteCount counts decoded code points (not bytes) and is compared to
    // startIndex, and length sums UTF-16 chars.
    val limit = bytes.size
    var index = 0
    var length = 0
    var byteCount = 0

    loop@ while (index < limit) {
        val byte0 = bytes[index]
        val start = index
        // The count before this sequence. If it already equals startIndex, the prefix ends before
        // this sequence, so length is returned whether or not the sequence is valid.
        val currentByteCount = byteCount

        if (byte0 >= 0) {
            index++
            byteCount++
            if (currentByteCount == startIndex) {
                return length
            }
            // Rejects control bytes other than '\n' and '\r'; a tab (9) makes the whole call
            // return -1.
            if (byte0 != 10.toByte() && byte0 != 13.toByte() &&
                (byte0 in 0..31 || byte0 in 127..159) || byte0.toInt() == 65533
            ) {
                return -1
            }
            // A single byte is below 65536, so it adds one UTF-16 char.
            length += if (byte0 < 65536) 1 else 2
            // Consume the rest of an ASCII run here.
            while (true) {
                // End of input: the outer condition then fails and the total length is returned.
                if (index >= limit) {
                    continue@loop
                }

                val byte1 = bytes[index]
                // A negative byte starts a multi-byte sequence, and the outer loop re-reads it as
                // byte0 without advancing index.
                if (byte1 < 0) {
                    continue@loop
                }

                // Example for "ab" with startIndex 1: 'a' adds 1 to length, then 'b' finds
                // byteCount == 1 and the call returns 1.
                index++
                if (byteCount == startIndex) {
                    return length
                }
                byteCount++
                if (byte1 != 10.toByte() && byte1 != 13.toByte() &&
                    (byte1 in 0..31 || byte1 in 127..159) || byte1.toInt() == 65533
                ) {
                    return -1
                }
                length += if (byte1 < 65536) 1 else 2
            }
        } else if (byte0.toInt() shr 5 == -2) {
            // A 110xxxxx lead byte starts a two-byte sequence; shr on the sign-extended value
            // gives -2 only for that bit pattern.
            val nextCandidateIndex = start + 1
            // Truncated sequence: returns length if startIndex was already reached, otherwise -1.
            // Every failure branch below follows the same rule.
            if (limit <= nextCandidateIndex) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte1 = bytes[nextCandidateIndex]
            // Each continuation byte must have the form 10xxxxxx.
            if ((byte1.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val codePoint = byte1.toInt() xor 3968 xor (byte0.toInt() shl 6)
            // Values below 128 are overlong encodings of ASCII and are rejected.
            if (codePoint < 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else {
                byteCount++
                if (currentByteCount == startIndex) {
                    return length
                }
                if (codePoint != 10 && codePoint != 13 &&
                    (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533
                ) {
                    return -1
                }
                // A two-byte code point adds one char, and index skips both bytes. For 'é' then
                // 'a' with startIndex 1, 'é' gives length 1 and 'a' returns 1.
                length += if (codePoint < 65536) 1 else 2
                index = start + 2
            }
        } else if (byte0.toInt() shr 4 == -2) {
            // A 1110xxxx lead byte needs two continuation bytes.
            val nextCandidateIndex = start + 2
            if (limit <= nextCandidateIndex) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte1 = bytes[start + 1]
            if ((byte1.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte2 = bytes[nextCandidateIndex]
            if ((byte2.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val codePoint =
                byte2.toInt() xor -123008 xor (byte1.toInt() shl 6) xor (byte0.toInt() shl 12)
            // Rejects overlong three-byte forms below 2048.
            if (codePoint < 2048) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else if (codePoint in 55296..57343) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else {
                byteCount++
                if (currentByteCount == startIndex) {
                    return length
                }
                if (codePoint != 10 && codePoint != 13 &&
                    (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533
                ) {
                    return -1
                }
                length += if (codePoint < 65536) 1 else 2
                index = start + 3
            }
        } else {
            // Only an 11110xxx lead byte remains valid here; any other negative byte, such as a
            // stray continuation byte, fails.
            if (byte0.toInt() shr 3 != -2) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val nextCandidateIndex = start + 3
            if (limit <= nextCandidateIndex) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte1 = bytes[start + 1]
            if ((byte1.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte2 = bytes[start + 2]
            if ((byte2.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val byte3 = bytes[nextCandidateIndex]
            if ((byte3.toInt() and 192) != 128) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            }

            val codePoint =
                byte3.toInt() xor 3678080 xor (byte2.toInt() shl 6) xor (byte1.toInt() shl 12) xor
                    (byte0.toInt() shl 18)
            // Above the largest Unicode code point.
            if (codePoint > 1114111) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else if (codePoint in 55296..57343) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else if (codePoint < 65536) {
                if (currentByteCount == startIndex) {
                    return length
                }
                return -1
            } else {
                byteCount++
                if (currentByteCount == startIndex) {
                    return length
                }
                if (codePoint != 10 && codePoint != 13 &&
                    (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533
                ) {
                    return -1
                }
                // Supplementary code points need a surrogate pair in UTF-16, so they add 2.
                length += if (codePoint < 65536) 1 else 2
                index = start + 4
            }
        }
    }

    // Input ended before startIndex code points were counted, so the length of all the text is
    // returned.
    return length
}

public fun ByteString.commonWrite(
    buffer: Buffer,
    offset: Int,
    byteCount: Int,
) {
    // Copies byteCount bytes of this string, starting at offset, into buffer.
    buffer.write(this, offset, byteCount)
}

/**
 * Accepts upper and lower case: 'B' gives 'B' - 'A' + 10 = 11. Any other char throws.
 */
public fun decodeHexDigit(c: Char): Int =
    when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
