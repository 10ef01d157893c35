/*
 * Builds a switch thumb as a StateListDrawable with two oval GradientDrawables: one for the
 * checked state and one for every other state. Both share one size and one ring width of about 2dp
 * in pixels, and each is filled and ringed with its own pair of colours.
 */
package com.priveren.vc.common.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * The thumb of a switch: a round thumb of [thumbSize] pixels in [thumbOn] while checked and [thumbOff] otherwise,
 * ringed by the track colour of that state so it stands out on the track.
 */
class SwitchThumbDrawable(
    context: Context,
    thumbSize: Int,
    thumbOn: Int,
    trackOn: Int,
    thumbOff: Int,
    trackOff: Int
) : StateListDrawable() {
    init {
        // Converts 2dp to whole pixels by truncation; for example, a density of 2.75 gives 5.5,
        // which becomes a 5 px ring.
        val ring = (context.resources.displayMetrics.density * 2).toInt()
        addState(intArrayOf(android.R.attr.state_checked), thumb(thumbSize, thumbOn, trackOn, ring))
        // An empty state set matches any state. It must be added after the checked entry, because
        // StateListDrawable uses the first matching entry.
        addState(intArrayOf(), thumb(thumbSize, thumbOff, trackOff, ring))
    }

    private fun thumb(size: Int, color: Int, ringColor: Int, ring: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setStroke(ring, ringColor)
        setSize(size, size)
    }
}
