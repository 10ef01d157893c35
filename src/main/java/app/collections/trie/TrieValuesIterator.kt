/*
 * Yields only the value slot of each pair.
 */
package app.collections.trie

class TrieValuesIterator<K, V> : TrieBaseIterator<K, V, V>() {

    override fun next(): V {
        check(hasNextEntry)
        index += 2
        @Suppress("UNCHECKED_CAST")
        return buffer[index - 1] as V
    }
}
