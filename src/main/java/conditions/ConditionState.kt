/*
 * Only isSelected is mutable, so a row's selection can change while its id and name stay fixed.
 */
package conditions

/**
 * A condition row of the registration's condition list as its binding (ConditionCardBinding) reads it: the
 * condition's id, its name and whether it is the one chosen.
 */
interface ConditionState {
    val condition: String
    val name: String
    var isSelected: Boolean
}
