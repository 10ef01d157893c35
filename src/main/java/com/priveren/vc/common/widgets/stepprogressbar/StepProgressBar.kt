/*
 * Wraps a StepProgressBarInternal that fills its width, and passes the properties and steps
 * straight through to it.
 */
package com.priveren.vc.common.widgets.stepprogressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import stepper.StepIndicatorProperties
import stepper.StepItem

/**
 * The onboarding step indicator: shows [StepItem]s with the look of its [StepIndicatorProperties], which the
 * styler reads with [getProperties], changes and hands back with [setProperties].
 */
class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progress = StepProgressBarInternal(context)

    init {
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getProperties(): StepIndicatorProperties = progress.properties

    /**
     * The inner view's height comes from the thumb height and text size, so new properties need a
     * layout pass as well as a redraw. Changes made to the object from getProperties show only
     * after it is handed back here.
     */
    fun setProperties(properties: StepIndicatorProperties) {
        progress.properties = properties
        progress.requestLayout()
        progress.invalidate()
    }

    fun setSteps(steps: List<StepItem>) {
        progress.steps = steps
    }

    fun getSteps(): List<StepItem> = progress.steps
}
