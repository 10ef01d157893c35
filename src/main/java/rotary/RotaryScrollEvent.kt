package rotary

/**
 * Class for passing data in [RotaryScrollHandler.onRotaryScroll] and
 * [RotaryScrollHandler.onPreRotaryScroll].
 */
class RotaryScrollEvent(
        /**
         * Amount of vertical scroll requested, in pixels.
         */
    private val verticalScrollPixels: Float,

    /**
     * Amount of horizontal scroll requested, in pixels.
     */
    private val horizontalScrollPixels: Float,

    /**
     * Timestamp indicating when this event occurred, in uptime milliseconds.
     */
    private val uptimeMillis: Long
) {

    /**
     * Events are equal only when all three values match, scroll amounts as float values and the
     * timestamp exactly.
     */
    override fun equals(other: Any?): Boolean {
        return (other is RotaryScrollEvent) &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis
    }

    /**
     * Hash mixes the fields in the same order equals compares them, so equal events hash alike.
     */
    override fun hashCode(): Int {
        return (verticalScrollPixels.hashCode() * 31 +
            horizontalScrollPixels.hashCode()) * 31 +
            uptimeMillis.hashCode()
    }

    /**
     * Printed output lists all three private fields.
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis)"
}
