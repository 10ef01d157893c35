/*
 * Counts bytes by walking the characters once, without encoding them, so no byte array is
 * allocated. JvmOverloads and JvmName let Java callers use static size overloads. toUtf8String
 * goes the other way, decoding a byte array into a string.
 */
package text

/**
 * Returns the number of bytes used to encode the slice of this string as UTF-8.
 *
 * @param beginIndex the index of the first character to encode, defaults to 0
 * @param endIndex the index after the last character to encode (exclusive), defaults to
 *                 `string.length`
 *
 * @return the number of bytes encoded as UTF-8
 *
 * @throws IllegalArgumentException when [beginIndex] < 0, [endIndex] < [beginIndex] or
 *                                  [endIndex] > `string.length`
 */
@JvmOverloads
@JvmName("size")
fun String.size(beginIndex: Int = 0, endIndex: Int = length): Long {
    // Bounds are checked before any character is read, so a bad range fails fast instead of
    // throwing from inside the loop.
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) {
        "endIndex < beginIndex: $endIndex < $beginIndex"
    }
    require(endIndex <= length) {
        "endIndex > string.length: $endIndex > ${length}"
    }

    // A Long, so the sum cannot overflow: a string can need up to three bytes per character.
    var result = 0L
    var i = beginIndex
    // i advances by one or two characters per pass and never passes endIndex, because a pair is
    // only taken when i + 1 < endIndex.
    while (i < endIndex) {
        // Code points up to 0x7f fall to the else branch and take one byte; for example, "aé€"
        // counts 1 + 2 + 3 = 6.
        when (val c = this[i].toInt()) {
            in 0x80..0x7ff -> {
                result += 2
                i += 1
            }

            in 0x800..0xffff -> {
                // Surrogates lie inside the three-byte range, so they are picked out before three
                // bytes are counted.
                if (c in 0xd800..0xdfff) {
                    // A high surrogate followed by a low surrogate takes four bytes; a lone surrogate counts as one.
                    val low = if (i + 1 < endIndex) this[i + 1].toInt() else 0
                    when {
                        // A low surrogate with no high one before it, or a high surrogate whose
                        // pair lies past endIndex, counts as lone.
                        c > 0xdbff || low !in 0xdc00..0xdfff -> {
                            result += 1
                            i += 1
                        }

                        else -> {
                            // Both surrogates are consumed together.
                            result += 4
                            i += 2
                        }
                    }
                } else {
                    result += 3
                    i += 1
                }
            }

            else -> {
                result += 1
                i += 1
            }
        }
    }
    return result
}

/** Decodes these bytes as UTF-8. */
fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
