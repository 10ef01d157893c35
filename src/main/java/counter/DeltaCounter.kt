/*
 * Mutable Int counter, starting at zero, that add increases by the given delta.
 */
package counter

data class DeltaCounter(var count: Int = 0) {
    fun add(that: Int) {
        count += that
    }
}
