/*
 * Names two input modes by wrapping an Int: 1 for touch and 2 for keyboard. toString prints Error
 * for any other value.
 */
package app.input

@JvmInline
value class InputMode internal constructor(private val value: Int) {
    companion object {
        val TOUCH = InputMode(1)
        val KEYBOARD = InputMode(2)
    }

    override fun toString(): String {
        return when (this) {
            TOUCH -> "Touch"
            KEYBOARD -> "Keyboard"
            else -> "Error"
        }
    }
}
