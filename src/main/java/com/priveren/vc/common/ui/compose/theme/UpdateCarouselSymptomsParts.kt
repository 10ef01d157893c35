/*
 * Composables and helpers for a symptom-entry screen. They cover a centred header whose subtitle
 * turns link tags into clickable spans, a row of attached photos, save and delete buttons, and a
 * lookup from a severity value to its scale label. The subtitle goes through withTagLinks, which
 * strips tag markup, places each link over its label and reports the tapped link's key. Both
 * buttons share SymptomButton, which debounces taps and takes its colours and font from the
 * BaseUtilityProvider.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.events2.SymptomLevelData
import app.reporting.getFilteredSymptoms
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.parseLinkTags
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import debounce.Debouncer
import mirinor.CarouselSymptomsScreenItems

// The parts the update-entry list screen (UpdateCarouselSymptomsCompose.kt) is built from.

/** Link tags in config texts: [l=key]label[/l], or [ul=key]label[/ul] for an underlined link. */
private const val LINK_TAGS = "\\[u?l=([^\\]]+)\\]([^\\[]+)(\\[\\/u?l\\])"

/**
 * The screen's header: the entry date, the title and the subtitle, centred. A link tag in the
 * subtitle (e.g. [l=callSupport]contact us[/l]) is drawn in the action colour and hands its key to
 * [deepLink] when tapped.
 */
@Composable
fun SymptomViewHeaderAndSubTitle(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    dateText: String,
    title: String,
    subTitle: String,
    deepLink: (String) -> Unit
) {
    // Padding comes from ComposeSpacing, and every child is centred across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeSpacing.horizontalPadding, vertical = ComposeSpacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each of the three texts is drawn only when non-empty, so an empty date, title or
        // subtitle leaves no gap.
        if (dateText.isNotEmpty()) {
            composeComponents.textViewCompose(
                text = dateText,
                textAlign = TextAlign.Center,
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
                textColorSheet = ColorSheet.BLACK_64
            )
        }
        if (title.isNotEmpty()) {
            composeComponents.textViewCompose(
                text = title,
                textAlign = TextAlign.Center,
                weight = Weight.LIGHT,
                typography = Typography.TITLE1,
                textColorSheet = ColorSheet.BLACK
            )
        }
        if (subTitle.isNotEmpty()) {
            // Text takes font fields one by one, so the binding's light body style is unpacked
            // into size, style, weight and family, while the colour is set separately.
            val style = composeBinding.getTextStyle(Weight.LIGHT, Typography.BODY, LocalContext.current)
            Text(
                text = subTitle.withTagLinks(composeBinding, deepLink),
                modifier = Modifier.padding(top = CoreUITheme.spacing.textSpacing),
                color = composeBinding.toComposeColor(ColorSheet.BLACK_64),
                fontSize = style.fontSize,
                fontStyle = style.fontStyle,
                fontWeight = style.fontWeight,
                fontFamily = style.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** The text without its link tags, each link label carrying a clickable annotation for its key. */
private fun String.withTagLinks(composeBinding: ComposeBinding, deepLink: (String) -> Unit): AnnotatedString {
    // Each entry destructures into a link key and a pair holding its label and underline flag, as
    // read below.
    val links = parseLinkTags(LINK_TAGS)
    // Removes opening and closing link tags and bold tags, leaving only visible text; the lazy
    // match ends each opening tag at its first ]. For example, "Call [l=callSupport]contact us[/l]
    // now" becomes "Call contact us now".
    val plain = replace("\\[u?l=.*?]|\\[\\/u?l]|<b>|<\\/b>".toRegex(), "")
    val builder = AnnotatedString.Builder(plain)
    // Search position in plain. Two links both labelled "here" therefore attach to the first and
    // the second occurrence, rather than both to the first.
    var start = 0
    // Labels are searched in the order of the links, each after the previous one (as the view
    // texts do in applyClickableLinks).
    links.forEach { (key, link) ->
        val index = plain.indexOf(link.first, start)
        // A label not found in the stripped text gets no link, and start stays put for the next
        // label.
        if (index >= 0) {
            // start now marks the exclusive end of the label; in the example above, "contact us"
            // at index 5 gives the range 5 to 15.
            start = index + link.first.length
            val spanStyle = SpanStyle(
                color = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                textDecoration = if (link.second) TextDecoration.Underline else null
            )
            // The annotation's tag is the link key. Its click listener ignores the annotation it
            // receives and passes only the key to deepLink.
            builder.addLink(
                LinkAnnotation.Clickable(key, TextLinkStyles(spanStyle)) { deepLink(key) },
                index,
                start
            )
        }
    }
    return builder.toAnnotatedString()
}

/**
 * The photos attached to the screen's symptoms (items holding an image path), side by side.
 */
@Composable
fun DisplayAttachments(
    composeComponents: ComposeComponents,
    originalList: List<CarouselSymptomsScreenItems>
) {
    // Items without an image path are dropped, and the rest keep their order.
    val photos = originalList.mapNotNull { it.imagePath }
    // Returning early when there are no photos means no padded, empty row is laid out.
    if (photos.isEmpty()) return
    // spacedBy puts imageEndPadding only between photos, not after the last one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeSpacing.horizontalPadding, vertical = ComposeSpacing.textVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(ComposeSpacing.imageEndPadding)
    ) {
        photos.forEach { path ->
            Card(
                modifier = Modifier.size(ComposeSpacing.imageSize),
                shape = RoundedCornerShape(ComposeSpacing.imageCornerRadius),
                elevation = ComposeSpacing.imageElevation
            ) {
                composeComponents.AsyncImageView(url = path, modifier = Modifier.size(ComposeSpacing.imageSize))
            }
        }
    }
}

/**
 * The screen's buttons: [primaryButton] saves the changes (enabled only while
 * [isPrimaryBtnEnabled]), [secondaryButton] deletes the entry, in the danger colour. A button
 * without a label is left out; taps go through the shared debouncer. Colours and the label font
 * come from the design system through [baseUtilityProvider]. [cardData] and [getRange] are what
 * the screen hands over; the buttons need neither.
 */
@Composable
fun ConfirmCancelSymptom(
    cardData: List<SymptomRecord>?,
    baseUtilityProvider: BaseUtilityProvider,
    primaryButton: String,
    secondaryButton: String,
    isPrimaryBtnEnabled: Boolean,
    confirmBtnClick: () -> Unit,
    deleteBtnClick: () -> Unit,
    getRange: (key: String) -> List<SymptomLevelData>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeSpacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(ComposeSpacing.contentPadding)
    ) {
        // An empty label leaves a button out, so the column can hold zero, one or two buttons.
        if (primaryButton.isNotEmpty()) {
            SymptomButton(primaryButton, isPrimaryBtnEnabled, ColorSheet.ACTION_DEFAULT, baseUtilityProvider, confirmBtnClick)
        }
        if (secondaryButton.isNotEmpty()) {
            // The delete button is always enabled, whatever isPrimaryBtnEnabled says.
            SymptomButton(secondaryButton, true, ColorSheet.TYPE_ERROR_DANGER, baseUtilityProvider, deleteBtnClick)
        }
    }
}

@Composable
private fun SymptomButton(
    text: String,
    enabled: Boolean,
    buttonColor: ColorSheet,
    baseUtilityProvider: BaseUtilityProvider,
    onClick: () -> Unit
) {
    // A null typeface leaves fontFamily null below, so the label uses the default font.
    val typeface = baseUtilityProvider.loadTypeface(LocalContext.current, Weight.BOLD, Typography.CALLOUT)
    // A tap passes onClick to debounceClick on the shared Debouncer instance rather than calling
    // it directly. The corner radius is half the height, giving round ends; a height of 48.dp
    // would give 24.dp. Only the enabled background is set, so a disabled button takes
    // ButtonDefaults' disabled background.
    Button(
        onClick = { Debouncer.getInstance().debounceClick { onClick() } },
        modifier = Modifier
            .width(ComposeSpacing.buttonWidth)
            .height(ComposeSpacing.buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(ComposeSpacing.buttonHeight / 2),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(baseUtilityProvider.getColorInt(buttonColor)))
    ) {
        // The label is WHITE when enabled and BLACK_38 when disabled, both resolved to colour ints
        // by the provider.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            fontFamily = typeface?.let { FontFamily(it) },
            color = Color(baseUtilityProvider.getColorInt(if (enabled) ColorSheet.WHITE else ColorSheet.BLACK_38))
        )
    }
}

/**
 * The level label (its log display) of this severity on the scale of the symptom
 * [symptomStringId] (its config id), or null when the symptom or the level is not configured.
 */
fun Float.getSymptomLabelAndLevelFor(binding: ComposeBinding, symptomStringId: String?): String? {
    // The binding's fontProvider serves as the config source for both the symptom list and the
    // scale levels.
    val configManager = binding.fontProvider
    // Returns null when there are no filtered symptoms, none has this id, or the matching
    // symptom's scale is null.
    val scale = configManager.getFilteredSymptoms()?.find { it.id == symptomStringId }?.scale ?: return null
    // Level values are converted with toFloat and compared exactly to the receiver, and the first
    // match wins. For example, 2f matches a level whose value converts to 2.0, but 2.5f matches
    // nothing on a scale of whole numbers.
    return configManager.getScaleLevels(scale).find { it.value.toFloat() == this }?.logDisplay
}

/** A picture loaded (with Glide) from [url], a file path or uri. */
@Composable
fun ComposeComponents.AsyncImageView(url: String, modifier: Modifier = Modifier) {
    // The accessibility photo string is always the content description, and the path goes in
    // unchanged as the image uri.
    loadPicture(
        contentDescription = stringResource(R.string.accessibility_photo),
        modifier = modifier,
        imageUri = url
    )
}
