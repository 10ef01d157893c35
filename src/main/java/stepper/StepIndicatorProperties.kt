/*
 * Holds the adjustable look of a step indicator: text and bar colors for completed and incomplete
 * steps, thumb and check mark colors, three gradient stops, text size and typeface, an animation
 * switch, thumb heights per step state and the bar height. Every property is a var with a default,
 * so callers can build an instance with named arguments and change it afterwards. Equality,
 * hashing and the string form are written by hand, and each covers all sixteen properties.
 */
package stepper

import android.graphics.Color
import android.graphics.Typeface

/**
 * Heights are plain Int values with no unit conversion here; by default the current thumb (80) is
 * twice as tall as the completed and incomplete thumbs (40).
 */
class StepIndicatorProperties(
    var completedTextColor: Int = Color.BLACK,
    var incompleteTextColor: Int = Color.GRAY,

    var completedBarColor: Int = Color.BLUE,
    var incompleteBarColor: Int = Color.GRAY,

    var thumbColor: Int = Color.WHITE,
    var checkMarkColor: Int = Color.BLACK,

    var completedGradientStartColor: Int = Color.GRAY,
    var completedGradientMiddleColor: Int = Color.GRAY,
    var completedGradientEndColor: Int = Color.GRAY,

    var stepTextSize: Float = 10.0f,
    var stepTextTypeFace: Typeface = Typeface.DEFAULT,
    var enableStepAnimation: Boolean = false,

    var currentThumbHeight: Int = 80,
    var completedThumbHeight: Int = 40,
    var inCompleteThumbHeight: Int = 40,

    var stepBarHeight: Int = 3

) {
    /**
     * Compares one property at a time and returns false at the first mismatch; the is-check also
     * rejects null and other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepIndicatorProperties) return false
        if (completedTextColor != other.completedTextColor) return false
        if (incompleteTextColor != other.incompleteTextColor) return false
        if (completedBarColor != other.completedBarColor) return false
        if (incompleteBarColor != other.incompleteBarColor) return false
        if (thumbColor != other.thumbColor) return false
        if (checkMarkColor != other.checkMarkColor) return false
        if (completedGradientStartColor != other.completedGradientStartColor) return false
        if (completedGradientMiddleColor != other.completedGradientMiddleColor) return false
        if (completedGradientEndColor != other.completedGradientEndColor) return false
        // Float.compareTo is used instead of == so that NaN equals NaN and 0.0f differs from
        // -0.0f, which matches how Float.hashCode treats those values.
        if (stepTextSize.compareTo(other.stepTextSize) != 0) return false
        if (stepTextTypeFace != other.stepTextTypeFace) return false
        if (enableStepAnimation != other.enableStepAnimation) return false
        if (currentThumbHeight != other.currentThumbHeight) return false
        if (completedThumbHeight != other.completedThumbHeight) return false
        if (inCompleteThumbHeight != other.inCompleteThumbHeight) return false
        return stepBarHeight == other.stepBarHeight
    }

    /**
     * Folds each property into the running value with a multiplier of 31, since Int.hashCode is
     * the value itself; if the first two colors were 1 and 2, the running value would be 31*1+2 =
     * 33. Because every property is mutable, changing one after an instance is stored in a hash
     * set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = completedTextColor.hashCode()
        result = 31 * result + incompleteTextColor.hashCode()
        result = 31 * result + completedBarColor.hashCode()
        result = 31 * result + incompleteBarColor.hashCode()
        result = 31 * result + thumbColor.hashCode()
        result = 31 * result + checkMarkColor.hashCode()
        result = 31 * result + completedGradientStartColor.hashCode()
        result = 31 * result + completedGradientMiddleColor.hashCode()
        result = 31 * result + completedGradientEndColor.hashCode()
        result = 31 * result + stepTextSize.hashCode()
        result = 31 * result + stepTextTypeFace.hashCode()
        result = 31 * result + if (enableStepAnimation) 1 else 0
        result = 31 * result + currentThumbHeight.hashCode()
        result = 31 * result + completedThumbHeight.hashCode()
        result = 31 * result + inCompleteThumbHeight.hashCode()
        result = 31 * result + stepBarHeight.hashCode()
        return result
    }

    /**
     * The text starts with Properties( rather than the class name, followed by each property as
     * name=value.
     */
    override fun toString(): String {
        return "Properties(" +
                "completedTextColor=$completedTextColor, " +
                "incompleteTextColor=$incompleteTextColor, " +
                "completedBarColor=$completedBarColor, " +
                "incompleteBarColor=$incompleteBarColor, " +
                "thumbColor=$thumbColor, " +
                "checkMarkColor=$checkMarkColor, " +
                "completedGradientStartColor=$completedGradientStartColor, " +
                "completedGradientMiddleColor=$completedGradientMiddleColor, " +
                "completedGradientEndColor=$completedGradientEndColor, " +
                "stepTextSize=$stepTextSize, " +
                "stepTextTypeFace=$stepTextTypeFace, " +
                "enableStepAnimation=$enableStepAnimation, " +
                "currentThumbHeight=$currentThumbHeight, " +
                "completedThumbHeight=$completedThumbHeight, " +
                "inCompleteThumbHeight=$inCompleteThumbHeight, " +
                "stepBarHeight=$stepBarHeight)"
    }
}
