/*
 * Stores a persistent map as a trie of immutable nodes. get, put and remove each take a key's hash
 * and the current shift, test the 5-bit fragment at that shift against dataMap and nodeMap, and
 * then either act on a pair in this node or recurse into a child with shift + 5. Past shift 30 a
 * node is a collision node, searched by comparing keys one by one. put and remove copy only the
 * nodes on the path to the key, and return the very same instance when nothing changed, so each
 * parent can keep itself too. remove pulls a lone surviving pair back up into its parent, so no
 * chain of single-pair nodes is left behind.
 */
package app.collections.trie

/**
 * A node of a persistent hash-array-mapped trie: a map whose put and remove return new nodes and
 * leave the old ones as they were. Each level takes the next 5 bits of a key's hash: [buffer]
 * holds the node's key/value pairs first, two slots each, in the order of their bits in dataMap,
 * then its child nodes in the order of their bits in nodeMap. Keys whose whole hashes are equal
 * end in one collision node below the last level, whose buffer holds only pairs.
 */
class TrieNode<K, V>(
    private val dataMap: Int,
    private val nodeMap: Int,
    val buffer: Array<Any?>
) {

    /** The number of buffer slots taken by pairs; child nodes follow them. */
    fun dataSize(): Int =
        if (dataMap == 0 && nodeMap == 0) buffer.size else 2 * Integer.bitCount(dataMap)

    @Suppress("UNCHECKED_CAST")
    fun get(keyHash: Int, key: K, shift: Int): V? {
        // Shift 35 is the first value past MAX_SHIFT and is reached only below the seven hashed
        // levels (shifts 0 to 30), so the buffer here holds nothing but key/value pairs.
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            // A missing key and a key stored with a null value both give null.
            return if (keyIndex < 0) null else buffer[keyIndex + 1] as V
        }
        // Kotlin's shl uses only the low five bits of its count, so positionMask always has
        // exactly one of 32 bits set. put and remove never leave a fragment set in both maps, so
        // the two tests below never both match.
        val positionMask = 1 shl TrieArrays.hashFragment(keyHash, shift)
        if (dataMap and positionMask != 0) {
            val keyIndex = entryKeyIndex(positionMask)
            // Only one pair can sit at a fragment, so a stored key that is not equal to this one
            // means the key is absent.
            return if (buffer[keyIndex] == key) buffer[keyIndex + 1] as V else null
        }
        if (nodeMap and positionMask != 0) {
            return nodeAt(nodeIndex(positionMask)).get(keyHash, key, shift + BITS)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun put(keyHash: Int, key: K, value: V, shift: Int): TrieNode<K, V> {
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            // An absent key is appended after the last pair. Lookups in a collision node scan
            // every pair, so the order of its pairs does not matter.
            if (keyIndex < 0) return TrieNode(0, 0, TrieArrays.insertEntry(buffer, buffer.size, key, value))
            return withValueAt(keyIndex + 1, value)
        }
        val positionMask = 1 shl TrieArrays.hashFragment(keyHash, shift)
        if (dataMap and positionMask != 0) {
            val keyIndex = entryKeyIndex(positionMask)
            val storedKey = buffer[keyIndex] as K
            // An equal key keeps its slot and only the value is replaced. If the value is the same
            // instance, the node itself is returned.
            if (storedKey == key) return withValueAt(keyIndex + 1, value)
            // Two keys share this hash fragment: both move down into a new child.
            val child = nodeOf(
                storedKey.hashCode(), storedKey, buffer[keyIndex + 1] as V,
                keyHash, key, value, shift + BITS
            )
            // The fragment's bit moves from dataMap to nodeMap. Both indexes passed here are
            // computed against the current maps and buffer, before that move.
            return TrieNode(
                dataMap xor positionMask, nodeMap or positionMask,
                TrieArrays.replaceEntryWithNode(buffer, keyIndex, nodeIndex(positionMask), child)
            )
        }
        if (nodeMap and positionMask != 0) {
            val nodeIndex = nodeIndex(positionMask)
            val child = nodeAt(nodeIndex)
            val newChild = child.put(keyHash, key, value, shift + BITS)
            // Comparing by identity lets a put that changes nothing leave every ancestor
            // untouched, so the original root comes back.
            return if (newChild === child) this else withValueAt(nodeIndex, newChild)
        }
        // The fragment is free in both maps, so the pair goes in at the slot given by its bit
        // order. With dataMap 0b0101 and fragment 1, one lower bit is set, so the pair goes to
        // slot 2.
        return TrieNode(
            dataMap or positionMask, nodeMap,
            TrieArrays.insertEntry(buffer, entryKeyIndex(positionMask), key, value)
        )
    }

    fun remove(keyHash: Int, key: K, shift: Int): TrieNode<K, V> {
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            // Removing the last pair leaves an empty buffer, which the parent then drops. Removing
            // down to one pair leaves a two-slot buffer, which the parent pulls up.
            return if (keyIndex < 0) this else TrieNode(0, 0, TrieArrays.removeEntry(buffer, keyIndex))
        }
        val positionMask = 1 shl TrieArrays.hashFragment(keyHash, shift)
        if (dataMap and positionMask != 0) {
            val keyIndex = entryKeyIndex(positionMask)
            // A different key at this fragment means the key is absent, so the node is returned
            // unchanged.
            if (buffer[keyIndex] != key) return this
            return TrieNode(dataMap xor positionMask, nodeMap, TrieArrays.removeEntry(buffer, keyIndex))
        }
        if (nodeMap and positionMask != 0) {
            val nodeIndex = nodeIndex(positionMask)
            val child = nodeAt(nodeIndex)
            val newChild = child.remove(keyHash, key, shift + BITS)
            return when {
                newChild === child -> this
                // A child emptied by the removal is dropped, and its bit is cleared from nodeMap.
                newChild.buffer.isEmpty() ->
                    TrieNode(dataMap, nodeMap xor positionMask, TrieArrays.removeNode(buffer, nodeIndex))
                // A child left with one pair and no children gives the pair back to this node.
                newChild.nodeMap == 0 && newChild.buffer.size == 2 ->
                    TrieNode(
                        dataMap or positionMask, nodeMap xor positionMask,
                        TrieArrays.insertEntryBeforeNode(
                            buffer, nodeIndex, entryKeyIndex(positionMask), newChild.buffer[0], newChild.buffer[1]
                        )
                    )
                else -> withValueAt(nodeIndex, newChild)
            }
        }
        // Neither map has this fragment, so the key was never stored below this node.
        return this
    }

    /**
     * Counts the pairs whose bits lie below positionMask and doubles the count. With dataMap
     * 0b10110 and positionMask 0b10000, two lower bits are set, so the key sits at slot 4 and its
     * value at slot 5.
     */
    private fun entryKeyIndex(positionMask: Int): Int = 2 * Integer.bitCount(dataMap and (positionMask - 1))

    /**
     * Children start after all the pairs and take one slot each. With three bits in dataMap and
     * nodeMap 0b1001, the child for positionMask 0b1000 has one child before it and sits at slot 6
     * + 1 = 7.
     */
    private fun nodeIndex(positionMask: Int): Int =
        2 * Integer.bitCount(dataMap) + Integer.bitCount(nodeMap and (positionMask - 1))

    @Suppress("UNCHECKED_CAST")
    private fun nodeAt(nodeIndex: Int): TrieNode<K, V> = buffer[nodeIndex] as TrieNode<K, V>

    /**
     * Scans only the even slots, where keys are, and returns -1 when no key there equals key.
     */
    private fun collisionKeyIndex(key: K): Int =
        (0 until buffer.size step 2).firstOrNull { buffer[it] == key } ?: -1

    /**
     * Copies the buffer before writing, so the old node, which older versions of the trie may
     * still share, is never changed. The identity check skips the copy when the slot already holds
     * this value.
     */
    private fun withValueAt(index: Int, value: Any?): TrieNode<K, V> =
        if (buffer[index] === value) this
        else TrieNode(dataMap, nodeMap, buffer.copyOf().also { it[index] = value })

    companion object {
        private const val BITS = 5
        private const val MAX_SHIFT = 30

        /** Levels above the collision nodes: shifts 0, 5, ..., 30. */
        const val MAX_DEPTH = MAX_SHIFT / BITS + 1

        // Both maps are zero and there are no slots, so dataSize is 0 and every get returns null.
        // put on it builds new nodes and leaves it empty.
        val EMPTY = TrieNode<Nothing, Nothing>(0, 0, emptyArray())

        // Builds the smallest subtree that holds two unequal keys. It adds one single-child node
        // per level where their fragments agree and ends at a two-pair node on the first level
        // where they differ, or at a collision node when all seven fragments agree.
        private fun <K, V> nodeOf(
            hash1: Int, key1: K, value1: V,
            hash2: Int, key2: K, value2: V,
            shift: Int
        ): TrieNode<K, V> {
            if (shift > MAX_SHIFT) return TrieNode(0, 0, arrayOf(key1, value1, key2, value2))
            val fragment1 = TrieArrays.hashFragment(hash1, shift)
            val fragment2 = TrieArrays.hashFragment(hash2, shift)
            if (fragment1 == fragment2) {
                val child = nodeOf(hash1, key1, value1, hash2, key2, value2, shift + BITS)
                return TrieNode(0, 1 shl fragment1, arrayOf(child))
            }
            // Pairs are ordered by fragment to match dataMap's bit order. With fragments 17 and 3,
            // the second key's pair comes first.
            val pairs: Array<Any?> =
                if (fragment1 < fragment2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
            return TrieNode((1 shl fragment1) or (1 shl fragment2), 0, pairs)
        }
    }
}
