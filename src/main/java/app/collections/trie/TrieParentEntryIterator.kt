/*
 * Yields each pair as a TrieParentEntry that also carries the parentIterator given at
 * construction.
 */
package app.collections.trie

class TrieParentEntryIterator<K, V>(
    private val parentIterator: TrieNodeIterator<K, V>
) : TrieBaseIterator<K, V, Map.Entry<K, V>>() {

    override fun next(): Map.Entry<K, V> {
        check(hasNextEntry)
        index += 2
        @Suppress("UNCHECKED_CAST")
        return TrieParentEntry(parentIterator, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
