/*
 * Thin wrappers over the Math exact operations, which throw ArithmeticException on overflow
 * instead of wrapping.
 */
package math.wide

fun addExactLong(a: Long, b: Long): Long {
    return Math.addExact(a, b)
}
fun multiplyExactInt(a: Int, b: Int): Int {
    return Math.multiplyExact(a, b)
    }
fun multiplyExactLong(a: Long, b: Long): Long {
    return Math.multiplyExact(a, b)
}
