package com.priveren.vc.common.widgets.segmentedprogressbar

import android.graphics.Color

/**
 * The look of a [SegmentedProgressBar]: the colour of empty and filled segments, the gap between segments and their
 * corner radius in pixels, and how many segments there are.
 */
class SegmentedProgressBarProperties(
    var containerColor: Int = Color.LTGRAY,
    var progressColor: Int = Color.BLUE,
    var segmentPadding: Int = 8,
    var cornerRadius: Int = 4,
    var segmentCount: Int = 1
)
