/*
 * The regex, matching '<' through the next '>', is compiled once, and instance() always returns
 * that same object.
 */
package utils

/**
 * Pattern of HTML-like tags, used to strip them from a text.
 */
object TagStripper {
    private val TAG = "<[^>]*>".toRegex()

    fun instance(): Regex = TAG
}
