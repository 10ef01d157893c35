/*
 * Builds a Compose screen that lists symptom records as tappable cards, with an optional header,
 * optional attachments and confirm/delete buttons. UpdateCarouselSymptoms holds no state of its
 * own. Caller-supplied lambdas turn each SymptomRecord into its title, severity value, edited flag
 * and image URI, and the results are handed to CardBox for that record. CardBox draws one record
 * and passes the tapped record back through onClick, so the caller decides what a selection does.
 * All content sits in one LazyColumn item, so the header, card row, attachments and buttons scroll
 * together as one block.
 */
package com.priveren.vc.common.ui.compose.theme

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import mirinor.CarouselSymptomsScreenItems
import app.events2.SymptomLevelData

/**
 * Lays out the whole symptom update view from caller data. The per-record lambdas (symptomTitle,
 * severity, isEdited, imageUri) run once per card on each recomposition. cardData may be null or
 * empty, in which case no card row is drawn but the buttons still are.
 */
@Composable
fun UpdateCarouselSymptoms(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    title: String = "",
    subTitle: String = "",
    dateText: String = "",
    baseUtilityProvider: BaseUtilityProvider,
    deepLink: (String) -> Unit = {},
    primaryButton: String = "",
    secondaryButton: String = "",
    cardData: List<SymptomRecord>?,
    symptomTitle: (String) -> String,
    closeClickDialog: () -> Unit = {},
    onCardClick: (SymptomRecord) -> Unit = {},
    isEdited: (SymptomRecord) -> Boolean,
    severity: (SymptomRecord) -> Float,
    confirmBtnClick: () -> Unit = {},
    isPrimaryBtnEnabled: Boolean = false,
    deleteBtnClick: () -> Unit = {},
    getRange: (key: String) -> List<SymptomLevelData>,
    originalList: List<CarouselSymptomsScreenItems>,
    editedLabel: String = "",
    context: Context,
    imageUri: (SymptomRecord) -> String? = { null }
) {
    // There is a single item, so the column does no lazy recycling between sections; it only gives
    // vertical scrolling to the combined content.
    LazyColumn(
        modifier = Modifier
    ) {
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The header is skipped only when all three texts are empty. With the default ""
                // for each, nothing is drawn. A non-empty dateText alone is enough to show it.
                if (title.isNotEmpty() || subTitle.isNotEmpty() || dateText.isNotEmpty()) {
                    SymptomViewHeaderAndSubTitle(
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        dateText = dateText,
                        title = title,
                        subTitle = subTitle,
                        deepLink = { deepLink(it) }
                    )
                }

                // One card per symptom record
                if (!cardData.isNullOrEmpty()) {
                    // Cards scroll horizontally here, inside the vertically scrolling column.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each record becomes its own lazy item with no key, so items are
                        // identified by position. Reordering cardData re-binds cards by index.
                        cardData.forEach { record ->
                            item {
                                /**
                                 * A null symptomConfigId reaches symptomTitle as "", while the
                                 * severity label lookup receives the raw, possibly null id.
                                 * IntrinsicSize.Max sizes each card to its widest content instead
                                 * of the row width.
                                 */
                                CardBox(
                                    modifier = Modifier.width(IntrinsicSize.Max),
                                    title = symptomTitle(record.symptomConfigId.orEmpty()),
                                    severity = severity(record).getSymptomLabelAndLevelFor(
                                        binding = composeBinding,
                                        symptomStringId = record.symptomConfigId
                                    ),
                                    composeBinding = composeBinding,
                                    composeComponents = composeComponents,
                                    onClick = onCardClick,
                                    symptomRecord = record,
                                    isEdited = isEdited(record),
                                    editedLabel = editedLabel,
                                    imageUri = imageUri(record)
                                )
                            }
                        }
                    }
                }

                // Display attachments
                if (originalList.isNotEmpty()) {
                    // Only drawn when there is at least one attachment item.
                    DisplayAttachments(
                        composeComponents = composeComponents,
                        originalList = originalList
                    )
                }

                // Display confirmation buttons
                ConfirmCancelSymptom(
                    cardData = cardData,
                    baseUtilityProvider = baseUtilityProvider,
                    primaryButton = primaryButton,
                    secondaryButton = secondaryButton,
                    isPrimaryBtnEnabled = isPrimaryBtnEnabled,
                    confirmBtnClick = { confirmBtnClick() },
                    deleteBtnClick = { deleteBtnClick() },
                    getRange = getRange
                )
            }
        }
    }
}

/**
 * Draws one symptom card: an optional thumbnail, the title and severity text on the left, and an
 * optional edited label and chevron on the right. The whole card surface reports symptomRecord
 * through onClick.
 */
@Composable
fun CardBox(
    modifier: Modifier = Modifier,
    title: String?,
    severity: String?,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onClick: (SymptomRecord) -> Unit,
    symptomRecord: SymptomRecord,
    isEdited: Boolean = false,
    editedLabel: String? = "",
    imageUri: String? = null
) {
    // The bottom padding reuses the corner radius dimension as the gap below each card.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = CoreUITheme.spacing.cardCornerRadius),
        shape = RoundedCornerShape(CoreUITheme.spacing.cardCornerRadius),
        backgroundColor = composeBinding.toComposeColor(ColorSheet.WHITE),
        elevation = CoreUITheme.spacing.cardElevation
    ) {
        // The click handler sits on the inner Box, so the bounded ripple stays within the card
        // shape. The interaction source is remembered so it survives recomposition.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick(symptomRecord) }
                )
        ) {
            // SpaceBetween pushes the text group to the start and the label/chevron group to the
            // end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets the left group shrink when space is tight, so the
                // right group keeps its width. Without an image, a spacer of imageCornerRadius
                // width replaces the thumbnail.
                Row(
                    modifier = Modifier.weight(1f, fill = false)
                ) {
                    // Only show the image container if imageUri is not null
                    imageUri?.let {
                        // The thumbnail is a fixed imageSize square card, offset from the top by
                        // the same padding used above the title.
                        Card(
                            modifier = Modifier
                                .padding(
                                    start = ComposeSpacing.imageStartPadding,
                                    top = ComposeSpacing.textVerticalPadding,
                                    end = ComposeSpacing.imageEndPadding
                                )
                                .width(ComposeSpacing.imageSize)
                                .height(ComposeSpacing.imageSize),
                            shape = RoundedCornerShape(ComposeSpacing.imageCornerRadius),
                            elevation = ComposeSpacing.imageElevation
                        ) {
                            // The image is loaded from the URI string and fills the square card.
                            composeComponents.AsyncImageView(
                                url = it,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    } ?: run {
                        // If imageUri is null, just add some spacing
                        Spacer(modifier = Modifier.width(ComposeSpacing.imageCornerRadius))
                    }

                    // Column to display title and severity information
                    Column {
                        // The same vertical padding above and below the texts sets the card height
                        // when no image is shown.
                        Spacer(Modifier.height(ComposeSpacing.textVerticalPadding))
                        // The title is capped at one line so long symptom names do not grow the
                        // card.
                        composeComponents.textViewCompose(
                            text = title,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            weight = Weight.NORMAL,
                            typography = Typography.BODY,
                            textColorSheet = ColorSheet.BLACK
                        )
                        // The severity line has no line limit, so a long label can wrap and make
                        // the card taller.
                        Spacer(Modifier.height(CoreUITheme.spacing.textSpacing))
                        composeComponents.textViewCompose(
                            text = severity,
                            weight = Weight.NORMAL,
                            typography = Typography.CALLOUT,
                            textColorSheet = ColorSheet.BLACK_64
                        )
                        // Bottom padding that mirrors the top spacer.
                        Spacer(Modifier.height(ComposeSpacing.textVerticalPadding))
                    }
                }

                // The cardElevation dimension is reused here as a horizontal gap between the two
                // groups.
                Spacer(modifier = Modifier.width(CoreUITheme.spacing.cardElevation))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The edited label shows only when isEdited is true and the label is non-null.
                    // An empty label still renders as an empty text.
                    if (editedLabel != null && isEdited)
                        composeComponents.textViewCompose(
                            text = editedLabel,
                            weight = Weight.NORMAL,
                            typography = Typography.CAPTION1,
                            textColorSheet = ColorSheet.BLACK
                        )

                    // This spacer is always drawn, even when the edited label is hidden.
                    Spacer(modifier = Modifier.width(CoreUITheme.spacing.labelSpacing))

                    // The chevron is looked up by the resource string's value. If getImageBitmap
                    // returns null, no icon is drawn, but the end spacer still keeps the right
                    // margin.
                    composeBinding.getImageBitmap(
                        stringResource(R.string.arrow_right)
                    )?.let { icon ->
                        Icon(
                            bitmap = icon,
                            contentDescription = stringResource(R.string.accessibility_symptom_chevron_icon),
                            tint = composeBinding.toComposeColor(
                                ColorSheet.PRIMARY_DEFAULT
                            )
                        )
                    }

                    // Add remaining Spacer after content
                    Spacer(modifier = Modifier.width(CoreUITheme.spacing.endSpacing))
                }
            }
        }
    }
}
