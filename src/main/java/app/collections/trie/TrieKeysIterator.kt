/*
 * Yields only the key slot of each pair.
 */
package app.collections.trie

class TrieKeysIterator<K, V> : TrieBaseIterator<K, V, K>() {

    override fun next(): K {
        check(hasNextEntry)
        index += 2
        @Suppress("UNCHECKED_CAST")
        return buffer[index - 2] as K
    }
}
