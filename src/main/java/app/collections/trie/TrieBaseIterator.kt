/*
 * Base cursor over one trie node buffer: pairs fill [0, size) and child nodes the rest, so index
 * steps by two through entries, then by one through nodes. Subclasses turn the pair behind index
 * into their element in next(), and reset() must supply a buffer first.
 */
package app.collections.trie

abstract class TrieBaseIterator<K, V, out T> : Iterator<T> {

    protected var buffer: Array<Any?> = TrieNode.EMPTY.buffer
        private set
    protected var index: Int = 0

    private var size: Int = 0

    val hasNextEntry: Boolean
        get() = index < size

    val hasNextNode: Boolean
        get() {
            // Node queries are valid only once every entry has been passed.
            check(index >= size)
            return index < buffer.size
        }

    fun moveToNextEntry() {
        check(hasNextEntry)
        index += 2
    }

    fun moveToNextNode() {
        check(hasNextNode)
        index++
    }

    fun currentKey(): K {
        check(hasNextEntry)
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as K
    }

    fun currentNode(): TrieNode<K, V> {
        check(hasNextNode)
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as TrieNode<K, V>
    }

    // Iterator<T> implementation
    override fun hasNext(): Boolean = hasNextEntry

    fun reset(buffer: Array<Any?>, dataSize: Int) = reset(buffer, dataSize, 0)

    fun reset(buffer: Array<Any?>, dataSize: Int, index: Int) {
        this.buffer = buffer
        this.size = dataSize
        this.index = index
    }
}
