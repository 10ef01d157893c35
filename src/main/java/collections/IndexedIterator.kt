package collections

/**
 * Returns an [Iterator] over the elements of this object.
 */
internal fun <T> IndexedCollection<T>.indexedIterator(): Iterator<T> {
    class IndexedIterator : Iterator<T> {
        private var index = 0

        override fun hasNext(): Boolean {
            // size is read on every call, so the bound follows the collection's current size.
            return index < size
        }

        override fun next(): T {
            return get(index++)
        }
    }

    return IndexedIterator()
}
