/*
 * Iterates over a trie depth first using a fixed stack of per-level iterators. moveToNextEntry
 * runs after construction and after every next, so level always points at an iterator standing on
 * an unread pair, or is -1 at the end. A value set through an entry builds a new root with put,
 * while the stack keeps walking the buffers of the original nodes.
 */
package app.collections.trie

/**
 * Walks every entry of a trie, depth first: the pairs of a node, then each of its children in
 * turn, one TrieParentEntryIterator a level. Its entries are [TrieParentEntry]s: a value set on
 * one is put into [root], a new version of the trie, while the walk goes on over the version it
 * started from.
 */
class TrieNodeIterator<K, V>(root: TrieNode<K, V>) : Iterator<Map.Entry<K, V>> {

    var root: TrieNode<K, V> = root
        private set

    /**
     * Eight levels: the seven hashed levels and the collision level below them. Each iterator is
     * created once and reused through reset.
     */
    private val path = Array(TrieNode.MAX_DEPTH + 1) { TrieParentEntryIterator(this) }

    // The level whose iterator stands on the next entry, or -1 once every entry has been passed.
    private var level = 0

    init {
        path[0].reset(root.buffer, root.dataSize())
        moveToNextEntry()
    }

    override fun hasNext(): Boolean = level >= 0

    override fun next(): Map.Entry<K, V> {
        if (!hasNext()) throw NoSuchElementException()
        val entry = path[level].next()
        moveToNextEntry()
        return entry
    }

    fun setValue(key: K, value: V) {
        root = root.put(key.hashCode(), key, value, 0)
    }

    /**
     * Descends into the next child when a level has no pairs left, and climbs back up when that
     * level has no children left either.
     */
    private fun moveToNextEntry() {
        while (level >= 0) {
            val iterator = path[level]
            if (iterator.hasNextEntry) return
            if (iterator.hasNextNode) {
                val child = iterator.currentNode()
                iterator.moveToNextNode()
                level++
                path[level].reset(child.buffer, child.dataSize())
            } else {
                level--
            }
        }
    }
}
