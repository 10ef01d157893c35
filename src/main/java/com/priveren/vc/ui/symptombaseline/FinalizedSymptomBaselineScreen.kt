/*
 * Renders a finalized symptom baseline as a rounded, colored card: a caption at the top, then one
 * label/value row for each baseline record. All text comes from SymptomBaselineVM: getActionItem
 * gives the caption, baselineRecords decides which rows appear, and getItemSubtitle and
 * getItemTitle fill each row's left and right text. Both composables draw their text through
 * ComposeComponents.textViewCompose, reached with a with block.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun FinalizedSymptomBaselineScreen(
    composeComponents: ComposeComponents,
    symptomBaselineVM: SymptomBaselineVM,
    backgroundColor: Color,
) {
    // Padding is applied before clip and background, so the horizontal inset stays outside the
    // rounded colored area; putting it after them would paint the background into the margin.
    Box(modifier = Modifier
        .padding(horizontal = CoreUITheme.spacing.contentPadding)
        .clip(RoundedCornerShape(CoreUITheme.spacing.cornerRadius))
        .background(color = backgroundColor)
    ) {
        // Only vertical padding is set here; each text adds its own horizontal padding, so rows
        // and caption line up with the card edges.
        Column(Modifier.padding(
            top = CoreUITheme.spacing.contentPadding,
            bottom = CoreUITheme.spacing.sectionBottomPadding
        )) {
            with(composeComponents) {
                textViewCompose(
                    text = symptomBaselineVM.getActionItem(),
                    modifier = Modifier.padding(
                        start = CoreUITheme.spacing.contentPadding,
                        bottom = CoreUITheme.spacing.itemPadding
                    ),
                    color = ColorSheet.BLACK_64,
                    fontWeight = Weight.NORMAL,
                    typography = Typography.CAPTION1
                )
                // If baselineRecords is null or empty, only the caption shows. Rows follow the
                // list's own order, since nothing is sorted here.
                symptomBaselineVM.baselineRecords?.forEach { record ->
                    FinalizedSymptomBaselineRow(composeComponents, symptomBaselineVM, record)
                }
            }

        }
    }
}

@Composable
fun FinalizedSymptomBaselineRow(
    composeComponents: ComposeComponents,
    symptomBaselineVM: SymptomBaselineVM,
    symptomBaselineRecord: SymptomRecord,
) {
    Box(Modifier
        .fillMaxWidth()
        .padding(vertical = CoreUITheme.spacing.itemPadding)) {
        Row(Modifier.fillMaxSize()) {
            with(composeComponents) {
                // getItemSubtitle is called only when the record has a config id; otherwise null
                // is passed as the text.
                textViewCompose(text = symptomBaselineRecord.symptomConfigId?.run {
                    symptomBaselineVM.getItemSubtitle(
                        this
                    )
                },
                    modifier = Modifier.padding(horizontal = CoreUITheme.spacing.contentPadding),
                    textAlign = TextAlign.Start,
                    color = ColorSheet.BLACK_64,
                    fontWeight = Weight.LIGHT,
                    typography = Typography.BODY)

                // fillMaxWidth makes the title take the width the subtitle leaves, and end
                // alignment pushes it to the right edge.
                textViewCompose(text = symptomBaselineVM.getItemTitle(symptomBaselineRecord),
                    modifier = Modifier
                        .padding(horizontal = CoreUITheme.spacing.contentPadding)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                    color = ColorSheet.BLACK,
                    fontWeight = Weight.BOLD,
                    typography = Typography.BODY)
            }
        }
    }
}
