/*
 * Declares an inline check(condition) whose body does nothing with its argument.
 */
package counter

inline fun check(condition: Boolean) {
}
