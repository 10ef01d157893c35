/*
 * Only a contract: implementers decide what an out-of-range index does.
 */
package collections

/**
 * A collection whose elements are read by their position, from 0 until [size].
 */
interface IndexedCollection<T> {
    val size: Int

    operator fun get(index: Int): T
}
