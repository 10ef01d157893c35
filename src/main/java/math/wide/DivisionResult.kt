/*
 * Immutable quotient and remainder pair returned by multiplyDivide.
 */
package math.wide

class DivisionResult(q: Long, r: Long) {
    val quotient: Long
    val remainder: Long

    init {
        this.quotient = q
        this.remainder = r
    }
}
