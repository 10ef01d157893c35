package generic.holder

/**
 * Pairs a possibly absent value with an integer code, so the code is available even when the value
 * is null.
 */
interface ValueHolder<T> {
     val value: T?
     val code: Int
}
