package counter

/**
 * Unqualified calls to check in package counter resolve here, not to kotlin.check.
 */
inline fun check(condition: Boolean) {
}

/**
 * The checks that the trie iterators (app.collections.trie) call by name: a condition that does
 * not hold is a misuse of the iterator, so it fails as kotlin.check does.
 */
object Checks {
    fun check(condition: Boolean) {
        kotlin.check(condition)
    }
}
