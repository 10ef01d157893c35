/*
 * Draws a tappable card that holds either a chosen photo or an empty placeholder. A tap opens the
 * photo viewer when imageUri is non-empty and the chooser dialog otherwise, and the vertical
 * padding switches between photo and empty values on that same check. Inside the card a
 * ConstraintLayout is assembled from remembered parts: a Measurer, a ConstraintLayoutScope and a
 * remeasure flag feed rememberConstraintLayoutMeasurePolicy. That policy drives
 * MultiMeasureLayout, while the content closure gets the same scope and the helpers-changed
 * callback.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.addTestTag
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun AddPhotoScreen(
  composeBinding: ComposeBinding,
  composeComponents: ComposeComponents,
  modifier: Modifier,
  showChooserDialog: (() -> Unit)? = null,
  imageUri: String? = null,
  navigateToViewPhoto: (() -> Unit)? = null,
) {

  val dashboardCardShape = RoundedCornerShape(ComposeSpacing.cardCornerRadius())

  Card(
    modifier =
    modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .addTestTag("card%d"),
    shape = dashboardCardShape,
    elevation = ComposeSpacing.cardElevation(),
  ) {
    // The click lambda is remembered with imageUri and both callbacks as keys, so it is rebuilt
    // only when one of them changes.
    val contentModifier =
      Modifier.background(Color(composeBinding.toColorInt(ColorSheet.GRAY_REGULAR)))
        .clickable(
          onClick = remember(imageUri, showChooserDialog, navigateToViewPhoto) {
            {
              // Null and empty strings both count as no photo; for example, imageUri "" sends the
              // tap to the chooser.
              if (!imageUri.isNullOrEmpty()) {
                // Both callbacks default to null, so a tap with no matching callback does nothing.
                navigateToViewPhoto?.invoke()
              } else {
                showChooserDialog?.invoke()
              }
            }
          }
        )
        .then(
          if (!imageUri.isNullOrEmpty())
            Modifier.padding(
              horizontal = ComposeSpacing.cardHorizontalPadding(),
              vertical = ComposeSpacing.photoVerticalPadding(),
            )
          else
            Modifier.padding(
              horizontal = ComposeSpacing.cardHorizontalPadding(),
              vertical = ComposeSpacing.emptyPhotoVerticalPadding(),
            )
        )
        .semantics { p_2.a(this, true) }

    // Constraint layout set up by hand so its content can be supplied as a separate composable
    val measurer = remember { Measurer() }
    // Remembered so that the scope the content fills and the measurer that reads it stay the same
    // objects across recompositions.
    val scope = remember { ConstraintLayoutScope() }
    val remeasureRequester = remember { mutableStateOf(false) }
    // Yields the measure policy plus a callback that the content closure calls when its constraint
    // helpers change.
    val (measurePolicy, onHelpersChanged) =
      rememberConstraintLayoutMeasurePolicy(257, scope, remeasureRequester, measurer)
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
      modifier = contentModifier.semantics { designInfoProvider = measurer },
      content = AddPhotoScreenAddPhotoScreenInvokeInlinedConstraintLayoutClosure1x2(
        scope,
        onHelpersChanged,
        composeBinding,
        imageUri,
        composeComponents,
      ),
      measurePolicy = measurePolicy,
    )
  }
}
