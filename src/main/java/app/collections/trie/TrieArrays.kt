/*
 * Builds resized copies of a trie node buffer, where key/value pairs sit at even offsets ahead of
 * child-node references. Each public call delegates to a private routine that fills a new array
 * and leaves the input unwritten. Entry inserts and removals change the size by two, node removal
 * by one.
 */
package app.collections.trie

object TrieArrays {

    fun insertEntry(array: Array<Any?>, keyIndex: Int, key: Any?, value: Any?) =
        copyWithInsertedEntry(array, keyIndex, key, value)

    fun removeEntry(array: Array<Any?>, keyIndex: Int) =
        copyWithoutEntry(array, keyIndex)

    fun removeNode(array: Array<Any?>, nodeIndex: Int) =
        copyWithoutNode(array, nodeIndex)

    fun replaceEntryWithNode(array: Array<Any?>, keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>) =
        copyReplacingEntryWithNode(array, keyIndex, nodeIndex, newNode)

    fun insertEntryBeforeNode(array: Array<Any?>, nodeIndex: Int, keyIndex: Int, key: Any?, value: Any?) =
        copyWithInsertedEntryBeforeNode(array, nodeIndex, keyIndex, key, value)

    // 5-bit segment of the hash at the given shift
    fun hashFragment(index: Int, shift: Int) =
        index shr shift and 0x1f

    /**
     * Copies the prefix, shifts the tail right by two, then fills the gap, so keyIndex must lie in
     * 0..array.size; e.g. [k0,v0,N] with keyIndex 2 becomes [k0,v0,key,value,N].
     */
    private fun <K, V> copyWithInsertedEntry(array: Array<Any?>, keyIndex: Int, key: K, value: V): Array<Any?> =
        arrayOfNulls<Any?>(array.size + 2).apply {
            array.copyInto(this, 0,              startIndex = 0,        endIndex = keyIndex)

            array.copyInto(this, keyIndex + 2,   startIndex = keyIndex, endIndex = array.size)

            this[keyIndex]     = key
            this[keyIndex + 1] = value
        }

    private fun copyWithoutEntry(array: Array<Any?>, keyIndex: Int): Array<Any?> =
        arrayOfNulls<Any?>(array.size - 2).apply {
            array.copyInto(this, 0,            startIndex = 0,            endIndex = keyIndex)

            array.copyInto(this, keyIndex,     startIndex = keyIndex + 2, endIndex = array.size)
        }

    private fun copyWithoutNode(array: Array<Any?>, nodeIndex: Int): Array<Any?> =
        arrayOfNulls<Any?>(array.size - 1).apply {
            array.copyInto(this, 0,           startIndex = 0,            endIndex = nodeIndex)

            array.copyInto(this, nodeIndex,   startIndex = nodeIndex + 1, endIndex = array.size)
        }

    /**
     * Drops the pair at keyIndex, slides the slots before nodeIndex left by two and puts newNode
     * ahead of the old nodeIndex slot, so keyIndex+2 must not exceed nodeIndex; e.g.
     * [k0,v0,k1,v1,A] with keyIndex 0, nodeIndex 4 gives [k1,v1,newNode,A].
     */
    private fun copyReplacingEntryWithNode(
        array: Array<Any?>, keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>
    ): Array<Any?> =
        arrayOfNulls<Any?>(array.size - 1).apply {
            array.copyInto(this, 0,              startIndex = 0,               endIndex = keyIndex)

            array.copyInto(this, keyIndex,       startIndex = keyIndex + 2,    endIndex = nodeIndex)

            this[nodeIndex - 2] =                newNode

            array.copyInto(this, nodeIndex - 1,  startIndex = nodeIndex,       endIndex = array.size)
        }

    /**
     * Copies within the enlarged array, overwriting the node at nodeIndex, so the size grows by
     * one; the tail moves first since the second copy writes up to nodeIndex+1. E.g. [k0,v0,A,B],
     * keyIndex 0, nodeIndex 2 gives [key,value,k0,v0,B].
     */
    private fun <K, V> copyWithInsertedEntryBeforeNode(
        array:      Array<Any?>,
        nodeIndex:  Int,
        keyIndex:   Int,
        key:        K,
        value:      V
    ): Array<Any?> =
        array.copyOf(array.size + 1).apply {
            copyInto(this, nodeIndex + 2,   startIndex = nodeIndex + 1, endIndex = array.size)

            copyInto(this, keyIndex + 2,    startIndex = keyIndex,      endIndex = nodeIndex)

            this[keyIndex] =                key

            this[keyIndex + 1] =            value
        }
}
