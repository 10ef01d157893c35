/*
 * Constraint block for the add-photo prompt text. Its end sits at the parent's end, and linking
 * both top and bottom to the parent centres it vertically.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins its item to the parent's end edge and centres it vertically.
 */
internal object AddPhotoActionTextConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
