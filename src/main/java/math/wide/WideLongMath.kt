/*
 * Computes Long products and quotients whose intermediate values may exceed 64 bits although the
 * final result fits. divideWide splits (d·n + r)/m into parts and uses multiplyDivide for d·n/m,
 * which tries a plain multiply first and falls back to a 128-bit product with bitwise long
 * division.
 */
package math.wide

/**
 * Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE.
 */
internal inline fun Long.toIntClamped(): Int {
    return if (this > Int.MAX_VALUE) Int.MAX_VALUE
    else if (this < Int.MIN_VALUE) Int.MIN_VALUE
    else this.toInt()
}
internal fun divideWide(d: Long, n: Long, r: Long, m: Long): Long {
    var d = d
    var r = r

    // Shifts one unit of n between d and r so both share a sign, keeping d·n + r unchanged, so
    // truncated part-quotients add up. Example: d=2, n=10, r=-3, m=4 becomes d=1, r=7; 10/4 is 2
    // rem 2, 7/4 is 1 rem 3, carry (3+2)/4 is 1, total 4 = 17/4.
    if (d > 0L && r < 0L) {
        d += -1L
        r += n
    } else if (d < 0L && r > 0L) {
        d += 1L
        r -= n
    }
    if (d == 0L) {
        return r / m
    }
    val qr = multiplyDivide(d, n, m)
    val x: Long = r / m
    val y = r % m
    val z = addExactLong(y, qr.remainder)
    val w: Long = z / m
    return addExactLong(qr.quotient, addExactLong(x, w))
}

/**
 * Returns x·y/divisor truncated, with the remainder taking the product's sign; 6·7/4 gives (10,
 * 2).
 */
internal fun multiplyDivide(x: Long, y: Long, divisor: Long): DivisionResult {
    if (x == 0L || y == 0L) {
        return DivisionResult(0L, 0L)
    }
    // Zero here can only mean overflow, because a true zero product returned above.
    val z = multiplyOrZero(x, y)
    if (z != 0L) {
        return DivisionResult(z / divisor, z % divisor)
    }
    // otherwise, might overflow even if the result is representable
    if (y == divisor) {
        return DivisionResult(x, 0L)
    }
    if (x == divisor) {
        return DivisionResult(y, 0L)
    }

// multiply and divide using 128-bit arithmetic
// result is represented as signed quotient and signed remainder
    val xsgn = if (x >= 0L) 0L else -1L
    val ysgn = if (y >= 0L) 0L else -1L
    val x1 = (x and 0xffffffffL)
    val x2 = (x shr 32) and 0xffffffffL
    val y1 = (y and 0xffffffffL)
    val y2 = (y shr 32) and 0xffffffffL

    // xsgn and ysgn are 0 or -1; multiplying by them adds the two's-complement corrections, so
    // r5:r4 ends up as the signed 128-bit product.
    val mid = xsgn * y1 + x2 * y2 + ysgn * x1
    val x2y1: Long = x2 * y1
    val x1y2: Long = y2 * x1
    val bottom32bits: Long = x1 * y1

    val r1 = (x2y1 and 0xffffffffL) + (x1y2 and 0xffffffffL) + ((bottom32bits shr 32) and 0xffffffffL)
    val r2 = ((r1 shr 32) and 0xffffffffL) + (mid and 0xffffffffL) + ((x2y1 shr 32) and 0xffffffffL) +
            ((x1y2 shr 32) and 0xffffffffL)
    val r4 = (((r1 and 0xffffffffL) shl 32) or (bottom32bits and 0xffffffffL))
    val r5 = (r2 and 0xffffffffL) or
            ((((r2 shr 32) and 0xffffffffL) + ((mid shr 32) and 0xffffffffL) +
                    ((xsgn * y2 + x2 * ysgn) and 0xffffffffL)) shl 32)

// signed double word:
    var ansLSW = r4
    var ansMSW = r5
    val signum = if ((((ansMSW shr 63) and 1L) == 1L)) -1L else 1L
// negative product means negative answer; we need to negate to do division
    if (signum == -1L) {
        ansLSW = (ansLSW.inv()) + 1L
        ansMSW = ansMSW.inv()
        if (ansLSW == 0L) {
            ansMSW += 1L
        }
    }
    var q = 0L
    var rm = 0L
    var i = 127
    // Bitwise restoring division over the 128-bit magnitude; rm < 0 means the shift overflowed, so
    // the divisor is still subtracted. A quotient bit at 63 or above cannot fit, so 2^62·4/1
    // throws.
    while (i >= 0) {
        rm = (rm shl 1) or ((if (i < 64) (ansLSW shr i) else ansMSW shr (i - 64)) and 1L)
        if (rm >= divisor || rm < 0L) {
            rm -= divisor
            if (i < 63) {
                q = q or (1L shl i)
            } else {
                throw ArithmeticException("The result of a multiplication followed by division overflows a long")
            }
        }
        --i
    }
    return DivisionResult(signum * q, signum * rm)
}


/**
 * Returns 0 on overflow, and b must be nonzero. -1 is handled first because Long.MIN_VALUE·-1
 * wraps back to MIN_VALUE and would pass the division check.
 */
internal fun multiplyOrZero(l: Long, b: Long): Long {
    when (b) {
        -1L -> return if (l == Long.MIN_VALUE) 0L else -l
        1L -> return l
    }
    val prod = l * b
    return if ((prod / b != l)) 0L else prod
}
