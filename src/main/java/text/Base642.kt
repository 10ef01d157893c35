package text

import okio.ByteString.Companion.encodeUtf8

private val STANDARD_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()
private val URL_SAFE_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

/**
 * Returns null for a character outside both alphabets or a final group of one character. An '='
 * that is not trailing counts as invalid.
 */
internal fun String.decode(): ByteArray? {
    // Ignore trailing '=' padding and whitespace.
    var length = this.length
    // Only a trailing run is stripped; whitespace inside the text is skipped during decoding.
    while (length > 0) {
        val c = this[length - 1]
        if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
            length--
        } else {
            break
        }
    }

    // If the input includes whitespace, this output array will be longer than necessary.
    val decodedBytes = ByteArray((length * 6L / 8L).toInt())
    var outCount = 0
    var inCount = 0

    // Older bits spill past 32 bits and are dropped. Each emitted byte reads only the low 24 bits.
    var word = 0
    for (pos in 0 until length) {
        val c = this[pos]

        val bits: Int
        when {
            c in 'A'..'Z' -> bits = c - 'A'
            c in 'a'..'z' -> bits = c - 'a' + 26
            c in '0'..'9' -> bits = c - '0' + 52
            // Both the standard and URL-safe alphabets decode to the same values.
            c == '+' || c == '-' -> bits = 62
            c == '/' || c == '_' -> bits = 63
            // Skipped whitespace does not advance inCount, so group boundaries ignore it.
            c == '\n' || c == '\r' || c == ' ' || c == '\t' -> continue
            else -> return null
        }

        // Append this char's 6 bits to the word.
        word = word shl 6 or bits

        inCount++
        if (inCount % 4 == 0) {
            // We've read 24 bits; assemble a three-byte result.
            decodedBytes[outCount++] = (word shr 16).toByte()
            decodedBytes[outCount++] = (word shr 8).toByte()
            decodedBytes[outCount++] = word.toByte()
        }
    }

    val lastWordChars = inCount % 4
    when (lastWordChars) {
        1 -> {
            // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
            return null
        }
        2 -> {
            // We read 12 bits, which relate to 1 byte of data. Emit one byte.
            // (The 4 insignificant bits are shifted out.)
            decodedBytes[outCount++] = (word shl 12 shr 16).toByte()
        }
        3 -> {
            // We read 18 bits, which relate to 2 bytes of data. Emit two bytes.
            // (The two insignificant bits are shifted out.)
            decodedBytes[outCount++] = (word shl 6 shr 16).toByte()
            decodedBytes[outCount++] = (word shl 6 shr 8).toByte()
        }
    }

    // The buffer is sized at 6 bits per character, e.g. 8 characters give 6 bytes. It is trimmed
    // when padding or whitespace made that estimate too large.
    return when (outCount) {
        decodedBytes.size -> decodedBytes
        else -> decodedBytes.copyOf(outCount)
    }
}

/**
 * Pass URL_SAFE_MAP for the '-' and '_' alphabet; padding is always '='.
 */
internal fun ByteArray.encode(map: ByteArray = STANDARD_MAP): String {
    // Each started 3-byte group takes 4 characters, e.g. 4 bytes give 8 characters.
    val encoded = ByteArray((this.size + 2) / 3 * 4)

    val end = this.size - this.size % 3

    var i = 0
    var index = 0
    while (i < end) {
        val byte0 = this[i++].toInt()
        val byte1 = this[i++].toInt()
        val byte2 = this[i++].toInt()
        // Masking with 0xff undoes sign extension from toInt before shifting.
        encoded[index++] = map[byte0 and 0xff shr 2]
        encoded[index++] = map[(byte0 and 0x03 shl 4) or (byte1 and 0xff shr 4)]
        encoded[index++] = map[(byte1 and 0x0f shl 2) or (byte2 and 0xff shr 6)]
        encoded[index++] = map[byte2 and 0x3f]
    }

    val remaining = this.size - end
    when (remaining) {
        1 -> {
            val byte0 = this[i].toInt()
            encoded[index++] = map[byte0 and 0xff shr 2]
            encoded[index++] = map[byte0 and 0x03 shl 4]
            encoded[index++] = '='.code.toByte()
            encoded[index] = '='.code.toByte()
        }
        2 -> {
            val byte0 = this[i++].toInt()
            val byte1 = this[i].toInt()
            encoded[index++] = map[byte0 and 0xff shr 2]
            encoded[index++] = map[(byte0 and 0x03 shl 4) or (byte1 and 0xff shr 4)]
            encoded[index++] = map[byte1 and 0x0f shl 2]
            encoded[index] = '='.code.toByte()
        }
    }

    return encoded.toUtf8String()
}
