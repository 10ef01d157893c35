/*
 * Composes the view shown after a study code is submitted. A padded, rounded box holds a caption
 * taken from studyInfoVM.errorText and one SubmittedStudyInfoRow per detail pair that has a value.
 * An information card with the view model's secondary icon and success title is then emitted after
 * the box, as its sibling in the caller's layout. Card colours go through composeBinding to become
 * Compose colours, while text colours are passed as ColorSheet values straight to textViewCompose.
 */
package com.priveren.vc.ui.studyinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.informationCard
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents

@Suppress("LongMethod")
@Composable
fun StudyCodeSubmittedScreen(
  composeComponents: ComposeComponents,
  studyInfoVM: StudyInfoVM,
  composeBinding: ComposeBinding
) {
  // Padding comes before clip, so the rounded corners are clipped on the inset area rather than at
  // the screen edges.
  Box(
    modifier = Modifier
      .padding(
        horizontal = CoreUITheme.spacing.screenPadding(),
        vertical = 0.dp
      )
      .clip(
        RoundedCornerShape(CoreUITheme.spacing.cornerRadius())
      )
    , contentAlignment = Alignment.TopStart
  ) {
    // When detailPairs holds no value, the safe call renders no rows and only the caption appears
    // here.
    Column(
      modifier = Modifier
        .padding(
          top = CoreUITheme.spacing.screenPadding(), bottom = CoreUITheme.spacing.bottomPadding()
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Indented only at the start, with itemSpacing below to separate the caption from the first
      // row.
      composeComponents.textViewCompose(
        text = studyInfoVM.errorText,
        modifier = Modifier
          .padding(
            start = CoreUITheme.spacing.screenPadding(),
            top = 0.dp,
            end = 0.dp,
            bottom = CoreUITheme.spacing.itemSpacing()
          ),
        weight = Weight.NORMAL,
        typography = Typography.CAPTION1,
        color = ColorSheet.BLACK_64
      )
      // Rows without a value are skipped
      studyInfoVM.detailPairs.value?.forEach {
        // return@forEach ends only this iteration, so pairs (A, "1"), (B, null), (C, "3") render
        // rows A and C only.
        val fallbackKey = it.second ?: return@forEach
        // fallbackKey is the smart-cast, non-null value; the label it.first is passed unchanged.
        SubmittedStudyInfoRow(
          composeComponents = composeComponents,
          studyCodeLabel = it.first,
          studyCodeValue = fallbackKey
        )
      }
    }
  }
  // Inside with, secondaryIcon and successTitle resolve on the view model.
  with(studyInfoVM) {
    // If secondaryIcon is null, the safe calls skip the bitmap conversion and pass a null icon.
    informationCard(
      composeComponents = composeComponents,
      contentModifier = Modifier.padding(horizontal = CoreUITheme.spacing.screenPadding()),
      contentBackgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
      icon = secondaryIcon?.toBitmap()?.asImageBitmap(),
      iconContentDescription = stringResource(id = R.string.accessibility_info),
      iconTintColor = composeBinding.toComposeColor(
        ColorSheet.PRIMARY_DEFAULT
      ),
      titleText = successTitle,
      titleTextWeight = Weight.NORMAL,
      titleTextTypography = Typography.CALLOUT,
      titleTextColor = ColorSheet.BLACK
    )
  }
}

/**
 * Lays out one label and value pair across the full available width.
 */
@Composable
fun SubmittedStudyInfoRow(
  composeComponents: ComposeComponents,
  studyCodeLabel: String,
  studyCodeValue: String
) {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = CoreUITheme.spacing.itemSpacing()),
    contentAlignment = Alignment.TopStart
  ) {
    Row(
      modifier = Modifier.fillMaxHeight(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Uses light weight and BLACK_64, in contrast to the bold black value.
      composeComponents.textViewCompose(
        text = studyCodeLabel,
        modifier = Modifier
          .padding(horizontal = CoreUITheme.spacing.screenPadding()),
        textAlign = TextAlign.Start,
        weight = Weight.LIGHT,
        typography = Typography.BODY,
        color = ColorSheet.BLACK_64
      )
      // fillMaxWidth after the label takes the width left in the Row, so TextAlign.End pushes the
      // value to the far edge.
      composeComponents.textViewCompose(
        text = studyCodeValue,
        modifier = Modifier
          .padding(horizontal = CoreUITheme.spacing.screenPadding())
          .fillMaxWidth(),
        textAlign = TextAlign.End,
        weight = Weight.BOLD,
        typography = Typography.BODY,
        color = ColorSheet.BLACK
      )
    }
  }
}
