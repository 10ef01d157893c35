/*
 * Composable closure that shows the picture at imageUri through composeComponents.loadPicture,
 * labelled with the localized photo accessibility string and tagged "image" so tests can find it.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.priveren.lillytogether.R
import com.priveren.vc.ui.compose.ComposeComponents

internal class AddPhotoScreenAddPhotoScreenClosure1x3x5(
  private val composeComponents: ComposeComponents,
  private val imageUri: String?,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    composeComponents.loadPicture(
      imageUri = imageUri,
      contentDescription = stringResource(R.string.accessibility_photo),
      testTag = "image",
    )
  }
}
