/*
 * Names the two parts a slider lays out: its thumb and its track.
 */
package com.priveren.vc.common.widgets

internal enum class SliderComponents {
    THUMB,
    TRACK
}
