package com.priveren.vc.ui.dashboard.progress

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A [g_2] implementation which returns the same snap preference
 * from both [B] and [z].
 *
 * @param snapPreference Snap preference returned by both [B] and [z].
 * @param context Context passed to [g_2].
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
