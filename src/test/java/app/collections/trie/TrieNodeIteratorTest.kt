/*
 * Builds tries by folding put from an empty root at shift 0, keeping the node each step returns,
 * and walks them with TrieNodeIterator into key and value pairs. Removal works the same way
 * through a fold over remove.
 */
package app.collections.trie

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The trie's walk: every pair once, through child and collision nodes, and values set through it. */
class TrieNodeIteratorTest {

    /** Keys 0..9 share one hash, so they end in a collision node below the last level. */
    private data class Key(val id: Int) {
        override fun hashCode(): Int = if (id < 10) 0x7fff_ffff else id * 31
    }

    private fun trieOf(ids: IntRange): TrieNode<Key, Int> =
        ids.fold(TrieNode<Key, Int>(0, 0, emptyArray())) { node, id -> node.put(Key(id).hashCode(), Key(id), id, 0) }

    private fun walk(root: TrieNode<Key, Int>): List<Pair<Key, Int>> =
        TrieNodeIterator(root).asSequence().map { it.key to it.value }.toList()

    @Test
    fun walksEveryPairOnce() {
        val root = trieOf(0..299)
        assertEquals((0..299).map { Key(it) to it }.toSet(), walk(root).toSet())
        // Comparing as sets alone would hide a pair that is walked twice, so the count is checked
        // too.
        assertEquals(300, walk(root).size)

        // Removing keys empties children and collision nodes and pulls single pairs up.
        val rest = (0..299 step 2).fold(root) { node, id -> node.remove(Key(id).hashCode(), Key(id), 0) }
        assertEquals((1..299 step 2).map { Key(it) to it }.toSet(), walk(rest).toSet())
        assertEquals(150, walk(rest).size)
        assertFalse(TrieNodeIterator(trieOf(IntRange.EMPTY)).hasNext())
    }

    @Test
    fun valueSetThroughAnEntryGoesIntoANewTrie() {
        val root = trieOf(0..40)
        val iterator = TrieNodeIterator(root)
        // setValue leaves root untouched. The new values are reachable only through iterator.root,
        // as the loop below checks against both roots.
        iterator.asSequence().forEach { (it as MutableMap.MutableEntry<Key, Int>).setValue(it.value * 10) }

        (0..40).forEach { id ->
            assertEquals(id * 10, iterator.root.get(Key(id).hashCode(), Key(id), 0))
            assertEquals(id, root.get(Key(id).hashCode(), Key(id), 0))
        }
    }
}
