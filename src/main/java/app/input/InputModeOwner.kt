/*
 * Exposes the current InputMode read-only; how it changes is left to implementers.
 */
package app.input

/**
 * Holds the current [InputMode] (touch or keyboard) that the UI reads.
 */
internal interface InputModeOwner {
    val inputMode: InputMode
}
