/*
 * Holds one immutable key/value pair so trie lookups can hand out entries that compare equal to
 * those of any other map.
 */
package app.collections.trie

/**
 * A key/value pair read from a trie node. Equal to any map entry with an equal key and value, with
 * the hash code that Map.Entry prescribes.
 */
open class TrieEntry<K, V>(override val key: K, value: V) : Map.Entry<K, V> {
    private val entryValue = value

    override val value: V
        get() = entryValue

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    /**
     * A null key or value counts as 0; key 3 with value 5 gives 3 xor 5 = 6.
     */
    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
