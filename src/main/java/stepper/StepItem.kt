/*
 * Pairs a nullable step name with a mutable integer state value.
 */
package stepper

class StepItem(val name: String?, var state: Int) {
    companion object
}
