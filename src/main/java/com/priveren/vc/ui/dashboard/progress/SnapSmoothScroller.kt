package com.priveren.vc.ui.dashboard.progress

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A [LinearSmoothScroller] implementation which returns the same snap preference
 * from both [getVerticalSnapPreference] and [getHorizontalSnapPreference].
 *
 * @param snapPreference Snap preference returned by both [getVerticalSnapPreference] and [getHorizontalSnapPreference].
 * @param context Context passed to [LinearSmoothScroller].
 */
class SnapSmoothScroller internal constructor(
    internal val snapPreference: Int,
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * Both overrides return the one value, so horizontal and vertical snapping always align the
     * same way.
     */
    override fun getVerticalSnapPreference(): Int {
        return snapPreference
    }

    override fun getHorizontalSnapPreference(): Int {
        return snapPreference
    }
}
