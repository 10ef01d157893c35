/*
 * Writes a fixed message through Logger when any animation starts, ends or repeats, without
 * checking which animation raised the callback.
 */
package com.priveren.vc.ui.dashboard.home

import android.view.animation.Animation
import logging.Logger

class AnimationLogListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        Logger.log("Animation Started.")
    }

    override fun onAnimationEnd(animation: Animation) {
        Logger.log("Animation Ended.")
    }

    override fun onAnimationRepeat(animation: Animation) {
        Logger.log("Observer Repeated.")
    }
}
