/*
 * Yields each pair of the current buffer as a TrieEntry, read from the two slots just passed.
 */
package app.collections.trie

class TrieEntryIterator<K, V> : TrieBaseIterator<K, V, Map.Entry<K, V>>() {

    override fun next(): Map.Entry<K, V> {
        check(hasNextEntry)
        index += 2
        @Suppress("UNCHECKED_CAST")
        return TrieEntry(buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
