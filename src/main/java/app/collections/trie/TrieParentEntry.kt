/*
 * Holds a key and a changeable value during iteration. setValue keeps the new value locally, so
 * value reads it back, and passes it to the iterator, which rebuilds its root.
 */
package app.collections.trie

/**
 * An entry handed out by a [TrieNodeIterator]: a new value set on it goes through that iterator,
 * which puts it into its trie.
 */
class TrieParentEntry<K, V>(
    private val parentIterator: TrieNodeIterator<K, V>,
    key: K,
    value: V
) : TrieEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    private var currentValue = value

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = currentValue
        currentValue = newValue
        parentIterator.setValue(key, newValue)
        return oldValue
    }
}
