/*
 * Features are told apart only by the integer id they expose.
 */
package feature

/**
 * A feature that the remote configuration can switch on or off, identified by its number.
 */
interface FeatureKey {
    val id: Int
}
