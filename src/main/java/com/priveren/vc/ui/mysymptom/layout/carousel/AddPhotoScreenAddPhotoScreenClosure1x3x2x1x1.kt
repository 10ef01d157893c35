/*
 * Constrains a child to start at photoIcon's end and centres it vertically by linking its top and
 * bottom to the parent's edges.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AddPhotoScreenAddPhotoScreenClosure1x3x2x1x1(
  private val photoIcon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(photoIcon.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
