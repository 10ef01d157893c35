/*
 * Turns design-system tokens into Compose elements for every screen: a Weight and Typography pair
 * becomes a text style and a ColorSheet becomes a Color through composeBinding, and nearly every
 * text ends in textViewCompose. Most other methods only rename parameters for one screen and
 * delegate, so chains of defaulted aliases decide which argument wins. Values in data-binding
 * observables reach Compose by one pattern: remember a state, register a property-change callback
 * in a DisposableEffect keyed on the observable, and remove it on dispose. Images come from
 * imageAssetManager or composeBinding, and an element whose image can't be found is left out.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import debounce.Debouncer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.TextButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import com.priveren.lillytogether.R
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.priveren.digh.ltshared.constant.ImageName
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.compose.ComposeBinding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.ripple
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.ui.compose.ComposeSpacing
import dates.DateRange
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The app's shared Compose building blocks: texts, buttons, dividers, images and the HTML text view,
 * all styled from the design system (colour sheet, typography and weight) through [composeBinding].
 * One instance is injected into every activity.
 */
class ComposeComponents(
    @get:JvmName("composeBinding")
    val composeBinding: ComposeBinding,
    private val imageAssetManager: ImageAssetManager,
    private val configManager: ConfigManager
) {

    /**
     * The property's getter is given the JVM name composeBinding by its annotation. Without that,
     * the getter would be getComposeBinding and would clash on the JVM with this function, which
     * has the same signature.
     */
    fun getComposeBinding(): ComposeBinding = composeBinding

    /**
     * A text in the design system's style: its font comes from [typography] and [weight], its colour
     * from [color]. Callers name these differently (the text [value]; the colour [colorSheet], [textColor] or [textColorSheet]; the
     * weight [fontWeight], [textWeight] or [textSheetStyleFontWeight]; the typography [textType], [textStyle], [fontStyle],
     * [style] or [textSheetStyleTypography]; the colour also [textSheetStyleColors]; the test tag [tag], [viewId],
     * [composeBindingKey], [contentDescription] or [testMode]; the text [htmlText]); each name reaches the same place.
     * With [onBackClick] a tap on the text goes back (a screen title that leads back).
     */
    @Composable
    fun textViewCompose(
        text: String? = null,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        testTag: String? = null,
        weight: Weight = Weight.NORMAL,
        typography: Typography = Typography.BODY,
        color: ColorSheet = ColorSheet.BLACK,
        textDecoration: TextDecoration? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        value: String? = null,
        colorSheet: ColorSheet = color,
        textColor: ColorSheet = colorSheet,
        textColorSheet: ColorSheet = textColor,
        fontWeight: Weight = weight,
        textWeight: Weight = fontWeight,
        textType: Typography = typography,
        tag: String? = testTag,
        typo: Typography = textType,
        contentDesc: String? = tag,
        textStyle: Typography = typo,
        fontStyle: Typography = textStyle,
        style: Typography = fontStyle,
        textSheetStyleTypography: Typography = style,
        textSheetStyleFontWeight: Weight = textWeight,
        textSheetStyleColors: ColorSheet = textColorSheet,
        viewId: String? = contentDesc,
        composeBindingKey: String? = viewId,
        contentDescription: String? = composeBindingKey,
        testMode: String? = contentDescription,
        htmlText: String? = null,
        alignment: TextAlign = textAlign,
        onBackClick: (() -> Unit)? = null
    ) {
        // Only the last name in each alias chain is read: textSheetStyleFontWeight,
        // textSheetStyleTypography, textSheetStyleColors, testMode for the tag, and alignment. A
        // name given explicitly cuts the chain there, so the later of two given names wins. For
        // example, weight = BOLD with fontWeight = LIGHT yields LIGHT, and typography = CAPTION1
        // with style = TITLE1 yields TITLE1. The style is resolved with the current context on
        // every composition.
        val sheetStyle = composeBinding.getTextStyle(textSheetStyleFontWeight, textSheetStyleTypography, LocalContext.current)
        // With onBackClick, clickable is appended to the caller's modifier, so the tap area is the
        // text's laid-out bounds; the test tag is appended after it.
        val clickModifier = onBackClick?.let { modifier.clickable(onClick = it) } ?: modifier
        // The elvis chain skips only null, so text = "" shows nothing even when value is "Hi".
        // With all three null, the Text still composes an empty string. htmlText is shown verbatim
        // here, tags included; the htmlText method draws markup in a TextView instead.
        Text(
            text = (text ?: value ?: htmlText).orEmpty(),
            modifier = testMode?.let { clickModifier.testTag(it) } ?: clickModifier,
            color = composeBinding.toComposeColor(textSheetStyleColors),
            fontSize = sheetStyle.fontSize,
            fontStyle = sheetStyle.fontStyle,
            fontWeight = sheetStyle.fontWeight,
            fontFamily = sheetStyle.fontFamily,
            textAlign = alignment,
            textDecoration = textDecoration,
            letterSpacing = letterSpacing,
            maxLines = maxLines
        )
    }

    /**
     * The styled text of the screens that name it so: the same text as [textViewCompose], with their parameter
     * names ([textAlignment], [fontType], [fontColorSheet], [style] for the typography).
     */
    @Composable
    fun StyledText(
        text: String? = null,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        typography: Typography = Typography.BODY,
        weight: Weight = Weight.NORMAL,
        color: ColorSheet = ColorSheet.BLACK,
        testTag: String? = null,
        value: String? = null,
        textAlignment: TextAlign = textAlign,
        fontWeight: Weight = weight,
        fontType: Typography = typography,
        style: Typography = fontType,
        fontColorSheet: ColorSheet = color
    ) {
        // text falls back to value only when it is null. Each style parameter is read through its
        // last alias, so style beats typography and fontColorSheet beats color when both are
        // given. textViewCompose then receives plain names, so its own alias chain plays no part.
        textViewCompose(
            text = text ?: value,
            modifier = modifier,
            textAlign = textAlignment,
            testTag = testTag,
            weight = fontWeight,
            typography = style,
            color = fontColorSheet
        )
    }

    /**
     * An HTML text (links and bold tags) shown in a TextView; links open through [customLinkFunction] (none: links
     * do nothing). [textAlign] is a View text alignment (View.TEXT_ALIGNMENT_*). Some callers name the typography
     * [textType] and the test tag [tag].
     */
    @Composable
    fun htmlText(
        text: String,
        baseUtilityProvider: BaseUtilityProvider,
        modifier: Modifier = Modifier,
        customLinkFunction: ((String, String) -> Unit)? = null,
        lineSpacing: Float? = null,
        weight: Weight = Weight.NORMAL,
        typography: Typography = Typography.BODY,
        color: ColorSheet = ColorSheet.BLACK,
        textAlign: Int = View.TEXT_ALIGNMENT_TEXT_START,
        testTag: String? = null,
        textType: Typography = typography,
        tag: String? = testTag
    ) {
        // A null customLinkFunction becomes an empty two-argument lambda, so the factory and
        // update always receive a function.
        val linkFunction = customLinkFunction ?: { _, _ -> }
        // AndroidView runs the factory once when it creates the TextView, so weight, typography,
        // colour, alignment and line spacing reach the view only then. Only the text, the utility
        // provider and the link function are also given to update, so those are what a later
        // composition can pass to the existing view. The test tag goes on the modifier, not on the
        // TextView.
        AndroidView(
            factory = HtmlTextViewFactory(
                text, baseUtilityProvider, linkFunction, lineSpacing, this, weight, textType, color, textAlign
            ),
            modifier = tag?.let { modifier.testTag(it) } ?: modifier,
            update = HtmlTextViewUpdate(text, baseUtilityProvider, linkFunction)
        )
    }

    /**
     * A filled button with the design system's action colour and a bold callout label. Some callers name the
     * label's weight [fontWeightSelect] and the button colour [colorSheetSelect]; while pressed the button takes
     * [colorSheetPressed].
     */
    @Composable
    fun buttonView(
        onClick: () -> Unit,
        text: String = "",
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        weight: Weight = Weight.BOLD,
        typography: Typography = Typography.CALLOUT,
        buttonColor: ColorSheet = ColorSheet.ACTION_DEFAULT,
        textColor: ColorSheet = ColorSheet.WHITE,
        disabledTextColor: ColorSheet = ColorSheet.BLACK_38,
        testTag: String? = null,
        fontWeightSelect: Weight = weight,
        colorSheetSelect: ColorSheet = buttonColor,
        colorSheetPressed: ColorSheet = colorSheetSelect
    ) {
        // The interaction source is remembered so the same one serves the Button and the
        // pressed-state collector across recompositions, and a press recomposes the button with
        // colorSheetPressed. colorSheetPressed defaults to colorSheetSelect, which defaults to
        // buttonColor, so a caller that sets none of them sees no change on press.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        // height(48.dp) comes after the caller's modifier, so a height the caller already fixed
        // takes precedence. The 24 dp corner radius is half of 48, which rounds each end into a
        // semicircle. Only the background colour is set, so the disabled fill is Material's
        // default, while the label switches to disabledTextColor.
        Button(
            onClick = onClick,
            modifier = (testTag?.let { modifier.testTag(it) } ?: modifier).height(48.dp),
            enabled = enabled,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = composeBinding.toComposeColor(if (pressed) colorSheetPressed else colorSheetSelect)
            )
        ) {
            // The label's weight is fontWeightSelect, which defaults to weight, so when both are
            // passed fontWeightSelect is used. The label carries no modifier or tag of its own.
            textViewCompose(
                text = text,
                textAlign = TextAlign.Center,
                weight = fontWeightSelect,
                typography = typography,
                color = if (enabled) textColor else disabledTextColor
            )
        }
    }

    /**
     * An outlined button: action-coloured border and label on a clear background.
     */
    @Composable
    fun outlinedButtonView(
        onClick: () -> Unit,
        text: String = "",
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        weight: Weight = Weight.BOLD,
        typography: Typography = Typography.CALLOUT,
        textColor: ColorSheet = ColorSheet.ACTION_DEFAULT,
        testTag: String? = null
    ) {
        // Same 48 dp height and 24 dp pill radius as buttonView, but the label keeps textColor
        // whether enabled or not, and there is no pressed colour.
        OutlinedButton(
            onClick = onClick,
            modifier = (testTag?.let { modifier.testTag(it) } ?: modifier).height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(24.dp)
        ) {
            textViewCompose(
                text = text,
                textAlign = TextAlign.Center,
                weight = weight,
                typography = typography,
                color = textColor
            )
        }
    }

    /**
     * The screen's main action: a white label on the action-coloured fill (grey when disabled). Some callers name the
     * click [clickCallback], the label's weight and typography [textSheetStyleFontWeight] / [textSheetStyleTypography]
     * and the test tag [secondaryTestTagLabel].
     */
    @Composable
    fun inverseOutlinedButton(
        onClick: () -> Unit = {},
        text: String? = "",
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        fontWeightSelect: Weight = Weight.BOLD,
        typography: Typography = Typography.CALLOUT,
        buttonState: Boolean = enabled,
        clickCallback: () -> Unit = onClick,
        textSheetStyleFontWeight: Weight = fontWeightSelect,
        textSheetStyleTypography: Typography = typography,
        secondaryTestTagLabel: String? = null
    ) {
        // Delegates positionally to buttonView, so the fill is buttonView's default action colour
        // with a white label. The names actually read are clickCallback, buttonState and the
        // textSheetStyle pair, and a null text becomes "". For example, enabled = false with
        // buttonState = true leaves the button enabled.
        buttonView(
            clickCallback, text.orEmpty(), modifier, buttonState, textSheetStyleFontWeight, textSheetStyleTypography,
            testTag = secondaryTestTagLabel
        )
    }

    /**
     * A filled shape (a circle, say) in the colour sheet's colour, sized by [iconModifier], raised by [elevation] dp.
     */
    @Composable
    fun circularView(
        shape: Shape,
        colorSheet: ColorSheet,
        modifier: Modifier = Modifier,
        iconModifier: Modifier = Modifier,
        elevation: Float = 0f
    ) {
        // iconModifier is chained after modifier, followed by the shadow and a background drawn in
        // the shape. The Box has no content, so without a size from either modifier it measures
        // zero and nothing shows. elevation is in dp: 4f casts a 4 dp shadow, and 0f casts none.
        Box(
            modifier = modifier
                .then(iconModifier)
                .shadow(elevation.dp, shape)
                .background(composeBinding.toComposeColor(colorSheet), shape)
        )
    }

    /**
     * An alert card: the alert text on the light primary colour, in a card with rounded corners.
     */
    @Composable
    fun cardAlert(alertText: String, modifier: Modifier = Modifier) {
        // The caller's modifier comes first, then full width and 16 dp horizontal padding outside
        // the card, so the card sits 16 dp in from each side. Every alert card carries the same
        // test tag, card_alert.
        Card(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("card_alert"),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
            elevation = 0.dp
        ) {
            textViewCompose(
                text = alertText,
                modifier = Modifier.padding(16.dp),
                weight = Weight.NORMAL,
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK
            )
        }
    }

    /**
     * The downloaded image [imageId], or the image [fallbackKey] (downloaded or bundled) while it is missing;
     * nothing when neither is there. With [fillMaxWidth] the image spans the width, keeping its proportions.
     */
    @Composable
    fun DynamicImage(
        fallbackKey: String,
        imageId: String,
        modifier: Modifier = Modifier,
        fillMaxWidth: Boolean = false
    ) {
        // The lookup is remembered on both keys, so it runs once per key pair rather than on each
        // recomposition. A downloaded image that appears later shows only after a key changes or
        // the composable re-enters composition. A fallback drawable with a non-positive intrinsic
        // size is rejected before toBitmap, which needs a positive width and height.
        val bitmap = remember(fallbackKey, imageId) {
            imageAssetManager.getImageBitmap(imageId)
                ?: imageAssetManager.getDrawable(fallbackKey)
                    .takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
                    ?.toBitmap()?.asImageBitmap()
        }
        // A null bitmap composes nothing, so the element takes no space. The null content
        // description leaves the image out of accessibility. FillWidth scales the height with the
        // width and keeps the proportions; otherwise Fit scales the whole image into the bounds.
        bitmap?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier,
                contentScale = if (fillMaxWidth) ContentScale.FillWidth else ContentScale.Fit
            )
        }
    }

    /**
     * The app's tool bar: back icon at the start, the title centred, close icon at the end, each shown only when
     * its flag is true (null hides it). The close tap goes through the shared debouncer. An icon whose image
     * cannot be resolved is left out with its button. Some screens name the title [title], the back tap
     * [onBackButtonClick], the font [weight] and [style], the title colour [color] and its whole test tag
     * [contentDescription].
     */
    @Composable
    fun customAppToolBar(
        text: String = "",
        onIconClick: () -> Unit = AppToolBarNoOpClick.instance,
        onCloseIconClick: () -> Unit = AppToolBarNoOpClick.instance,
        isBackIconVisible: Boolean? = true,
        isTitleVisible: Boolean? = true,
        isCrossIconVisible: Boolean? = false,
        typography: Typography? = null,
        fontWeight: Weight? = null,
        colorSheet: ColorSheet = ColorSheet.BLACK,
        tag: String = "title",
        modifier: Modifier = Modifier,
        title: String = text,
        onBackButtonClick: () -> Unit = onIconClick,
        weight: Weight? = fontWeight,
        color: ColorSheet = colorSheet,
        style: Typography? = typography,
        contentDescription: String = "toolbar_$tag"
    ) {
        // The shared semantics instance exposes the test tags below as resource ids. Each of the
        // three references is bound only when its part is shown, and all three constraint blocks
        // are shared instances.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .semantics(properties = AppToolBarTestTagSemantics.instance)
        ) {
            val (backIcon, titleRef, crossIcon) = createRefs()
            if (isBackIconVisible == true) {
                // The icon name is a string resource's value resolved through composeBinding. The
                // click lambda is remembered on onBackButtonClick, so IconButton gets the same
                // lambda object across recompositions until the caller passes a different
                // callback.
                composeBinding.getIconBitmap(stringResource(R.string.back_icon))?.let { backImage ->
                    IconButton(
                        onClick = remember(onBackButtonClick) { { onBackButtonClick() } },
                        modifier = Modifier
                            .testTag("icon_back_button")
                            .constrainAs(backIcon, ComposeComponentsCustomAppToolBarClosure3x1x1.instance)
                    ) {
                        Icon(
                            bitmap = backImage,
                            contentDescription = stringResource(R.string.back_icon_description),
                            modifier = Modifier.testTag("icon_back").wrapContentWidth(Alignment.Start),
                            tint = composeBinding.toComposeColor(ColorSheet.BLACK)
                        )
                    }
                }
            }
            // A null weight falls back to LIGHT and a null style to TITLE1. The title's tag is
            // contentDescription, which by default is built from tag: tag = "home" gives
            // "toolbar_home".
            if (isTitleVisible == true) {
                textViewCompose(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .constrainAs(titleRef, ComposeComponentsCustomAppToolBarClosure3x2.instance),
                    weight = weight ?: Weight.LIGHT,
                    typography = style ?: Typography.TITLE1,
                    color = color,
                    testTag = contentDescription
                )
            }
            if (isCrossIconVisible == true) {
                // Remembered on onCloseIconClick like the back click. Each tap runs
                // onCloseIconClick inside the block handed to the debouncer singleton's
                // debounceClick.
                composeBinding.getIconBitmap(stringResource(R.string.close_icon))?.let { closeImage ->
                    IconButton(
                        onClick = remember(onCloseIconClick) {
                            { Debouncer.getInstance().debounceClick { onCloseIconClick() } }
                        },
                        modifier = Modifier
                            .constrainAs(crossIcon, ComposeComponentsCustomAppToolBarClosure3x3x1.instance)
                            .testTag("icon_close_button")
                    ) {
                        Icon(
                            bitmap = closeImage,
                            contentDescription = stringResource(R.string.close_icon_description),
                            modifier = Modifier.testTag("icon_close").wrapContentWidth(Alignment.End),
                            tint = composeBinding.toComposeColor(ColorSheet.BLACK)
                        )
                    }
                }
            }
        }
    }

    /**
     * A search field in a bordered row: a search icon (a tap submits the query), the field showing [hint] while
     * empty and unfocused ([onTextChange] on every edit, [onSubmit] on the keyboard's search action), and while
     * there is a query or focus, a clear icon that calls [onClose].
     */
    @Composable
    fun showSearchView(
        queryText: String,
        hint: String,
        onTextChange: (String) -> Unit,
        onSubmit: (String) -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Focus lives in state remembered at this call site and is shared by the submit click and
        // the query field. The focus manager and keyboard controller are read from composition
        // locals.
        val isFocused = remember { mutableStateOf(false) }
        val localFocus = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val context = LocalContext.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .border(1.dp, composeBinding.toComposeColor(ColorSheet.BLACK_38), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The search icon's name and description come from context.getString. Its click object
            // is rebuilt on each composition with the current queryText, so a tap submits the text
            // as last composed.
            composeBinding.getIconBitmap(context.getString(R.string.search_icon))?.let {
                Icon(
                    bitmap = it,
                    contentDescription = context.getString(R.string.search_icon_description),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable(onClick = SearchViewSubmitClick(onSubmit, queryText, isFocused, localFocus)),
                    tint = composeBinding.toComposeColor(ColorSheet.BLACK_64)
                )
            }
            // The query field is built and invoked at once inside the row. It receives the shared
            // focus state, the keyboard controller, this component set and the row's scope.
            SearchViewQueryField(
                queryText, isFocused, hint, onSubmit, keyboardController, 0, this@ComposeComponents, this, onTextChange
            ).invoke()
            // The clear icon shows while there is text or focus. An empty, unfocused field shows
            // only the hint, while a focused empty field shows the icon as well.
            if (queryText.isNotEmpty() || isFocused.value) {
                // Unlike the search icon, this one comes from imageAssetManager by file name, and
                // when it is absent nothing is drawn. Keyed on Unit, its tap handler is not
                // restarted by recomposition.
                imageAssetManager.getImageBitmap(ImageName.CLOSE.filename)?.let {
                    Icon(
                        bitmap = it,
                        contentDescription = context.getString(R.string.cross_icon_description),
                        modifier = Modifier.pointerInput(Unit, SearchViewClearTapInput(onClose, localFocus)),
                        tint = composeBinding.toComposeColor(ColorSheet.BLACK_64)
                    )
                }
            }
        }
    }

    /**
     * A horizontal line in the given colour sheet.
     */
    @Composable
    fun divider(
        color: ColorSheet = ColorSheet.BLACK_10,
        thickness: Dp = 1.dp,
        modifier: Modifier = Modifier.fillMaxWidth()
    ) {
        // The token colour is converted on each composition. When a caller passes a modifier, it
        // replaces the default rather than extending it.
        Divider(modifier = modifier, color = composeBinding.toComposeColor(color), thickness = thickness)
    }

    /**
     * The styled text of the screens that name it so ([style] for the typography, [textColor] for the colour):
     * the same text as [textViewCompose].
     */
    @Composable
    fun styledText(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        weight: Weight = Weight.NORMAL,
        style: Typography = Typography.BODY,
        textColor: ColorSheet = ColorSheet.BLACK,
        testTag: String? = null
    ) {
        // Maps style to typography and textColor to color; a null text renders as an empty Text.
        textViewCompose(
            text = text, modifier = modifier, textAlign = textAlign, testTag = testTag, weight = weight,
            typography = style, color = textColor
        )
    }

    /** A text-only button: the label in [textColor] on a clear background; [onClick] on a tap. */
    @Composable
    fun textButton(
        onClick: () -> Unit,
        text: String?,
        modifier: Modifier = Modifier,
        textColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        weight: Weight = Weight.BOLD,
        style: Typography = Typography.CALLOUT,
        testTag: String? = null
    ) {
        // The test tag goes on the button, not on its label, and the label's default colour is the
        // primary colour rather than the action colour used by the other buttons.
        TextButton(onClick = onClick, modifier = testTag?.let { modifier.testTag(it) } ?: modifier) {
            textViewCompose(text = text, textAlign = TextAlign.Center, weight = weight, typography = style, color = textColor)
        }
    }

    /** The switch ([customSwitch]) under the name the treatment-logging screen calls. */
    @Composable
    fun toggleSwitch(checked: Boolean, onToggle: () -> Unit, modifier: Modifier = Modifier) {
        // enabled is left at its default of true, so this switch always takes taps.
        customSwitch(checked = checked, onCheckChanged = onToggle, modifier = modifier)
    }

    /**
     * The spinner of [progressBar] while the view model's [loading] flag is set, followed as it changes; with
     * [fullScreen] it covers the whole screen, else it takes the size it needs.
     */
    @Composable
    fun progressIndicator(loading: ObservableBoolean, fullScreen: Boolean) =
        progressBar(loading, if (fullScreen) Modifier.fillMaxSize() else Modifier)

    /**
     * A spinner over the whole screen while the view model's [loading] flag is set.
     */
    @Composable
    fun progressBar(loading: ObservableBoolean, modifier: Modifier = Modifier.fillMaxSize()) {
        // Keyed on the flag object: passing a different ObservableBoolean starts a new state from
        // its current value, and the effect below moves the callback from the old flag to the new
        // one.
        val shown = remember(loading) { mutableStateOf(loading.get()) }
        DisposableEffect(loading) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    shown.value = loading.get()
                }
            }
            loading.addOnPropertyChangedCallback(callback)
            // Read again after registering. The effect runs after composition, so a change between
            // the first read and the registration would otherwise be missed until the next change.
            shown.value = loading.get()
            // Removing the callback on dispose stops the flag, which can outlive this composition,
            // from keeping the state and its callback reachable.
            onDispose { loading.removeOnPropertyChangedCallback(callback) }
        }
        // Hands the current boolean to the plain overload, which composes nothing while it is
        // false.
        progressBar(shown.value, modifier)
    }

    /**
     * A spinner over the whole screen while [loading] is true.
     */
    @Composable
    fun progressBar(loading: Boolean, modifier: Modifier = Modifier.fillMaxSize()) {
        // While false, nothing is composed and the spinner takes no space. While true, the Box
        // takes the modifier's size (the whole screen by default) and centres a spinner in the
        // primary colour.
        if (loading) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
            }
        }
    }

    /**
     * The spinner while a view model's [showProgressBar] flag is set (the screens also name it [visible]); it
     * follows the flag as the view model sets it. With [withBackground] ([window]) a veil dims the screen under it.
     */
    @Composable
    fun progressBar(
        showProgressBar: ObservableBoolean? = null,
        withBackground: Boolean = false,
        visible: ObservableBoolean? = showProgressBar,
        window: Boolean = withBackground
    ) {
        // A null flag returns before any state or effect is created, so nothing is shown. visible
        // is the name read, so it wins over showProgressBar when both are given.
        val flag = visible ?: return
        val shown = remember(flag) { mutableStateOf(flag.get()) }
        DisposableEffect(flag) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    shown.value = flag.get()
                }
            }
            flag.addOnPropertyChangedCallback(callback)
            // The same bridge as the ObservableBoolean overload: read again after registering, and
            // unregister on dispose.
            shown.value = flag.get()
            onDispose { flag.removeOnPropertyChangedCallback(callback) }
        }
        // Here the spinner covers the whole screen in both cases. window adds white at 60% opacity
        // behind it, and window defaults to withBackground.
        progressBar(
            shown.value,
            if (window) Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.6f)) else Modifier.fillMaxSize()
        )
    }

    /** The spinner under the name the topical-reminder screen gives it. */
    @Composable
    fun showLoader(isLoading: ObservableBoolean, withBackground: Boolean) = progressBar(isLoading, withBackground)

    /**
     * A text of a card under the names the topical-reminder screen gives them: [title] is the text, the test tag
     * is [contentDescriptionSuffix], the typography [textStyle] and the colour [textColor].
     */
    @Composable
    fun LilCopyTextView(
        title: String?,
        modifier: Modifier = Modifier,
        contentDescriptionSuffix: String? = null,
        weight: Weight = Weight.NORMAL,
        textStyle: Typography = Typography.BODY,
        textColor: ColorSheet = ColorSheet.BLACK
    ) {
        // contentDescriptionSuffix becomes the test tag and, through textViewCompose's aliases,
        // only the test tag; it is not set as an accessibility content description.
        textViewCompose(
            text = title,
            modifier = modifier,
            testTag = contentDescriptionSuffix,
            weight = weight,
            typography = textStyle,
            color = textColor
        )
    }

    /**
     * A switch drawn in the design system's colours; a tap anywhere on it calls [onCheckChanged].
     * The thumb slides to the end when [checked].
     */
    @Composable
    fun customSwitch(
        checked: Boolean,
        onCheckChanged: () -> Unit,
        enabled: Boolean = true,
        modifier: Modifier = Modifier
    ) {
        // Worked sizes: the track is 52 dp wide and 12·2 + 4 = 28 dp high. The thumb's centre
        // starts at 12 + 2 = 14 dp and travels 52 − 24 − 4 = 24 dp, ending at 38 dp, which is 14
        // dp from the right edge, so both ends keep a 2 dp gap. At a density of 3, that is 42 px
        // to 114 px.
        val width = 52.dp
        val thumbRadius = 12.dp
        val density = LocalDensity.current
        val thumbTravel = with(density) { (width - thumbRadius * 2 - 4.dp).toPx() }
        val thumbStart = with(density) { (thumbRadius + 2.dp).toPx() }
        // The position animates between the two centres whenever checked changes; the label names
        // the animation for tooling.
        val animatePosition = animateFloatAsState(
            targetValue = if (checked) thumbStart + thumbTravel else thumbStart,
            label = "switchThumb"
        )
        // The tap handler is keyed on checked, so it restarts each time the switch flips. When
        // disabled, no pointer input is attached, but the draw block is not given enabled and
        // draws the same either way. It receives the animated State itself, not its value.
        Canvas(
            modifier = modifier
                .size(width = width, height = thumbRadius * 2 + 4.dp)
                .then(
                    if (enabled) Modifier.pointerInput(checked, CustomSwitchTapInput(onCheckChanged))
                    else Modifier
                ),
            onDraw = CustomSwitchDraw(checked, this, thumbRadius, animatePosition)
        )
    }

    /**
     * A picture in an ImageView: loaded from [imageUri] with Glide, or else the asset [imageId].
     */
    @Composable
    fun loadPicture(
        contentDescription: String,
        modifier: Modifier = Modifier,
        imageUri: String? = null,
        imageId: String? = null,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        testTag: String? = null
    ) {
        // The asset drawable is looked up on every composition and wrapped in a new reference,
        // which update receives. The scale type goes only to the factory, which AndroidView runs
        // once, so a later change of scaleType does not reach an existing view.
        val context = LocalContext.current
        val drawable = AtomicReference(imageId?.let { imageAssetManager.getDrawable(it) })
        AndroidView(
            factory = LoadPictureImageViewFactory(context, AtomicReference(scaleType), contentDescription),
            modifier = testTag?.let { modifier.testTag(it) } ?: modifier,
            update = LoadPictureImageViewUpdate(imageUri, drawable, context)
        )
    }

    /**
     * The close (cross) button: the "nav-close" icon of the app's assets; [onClick] closes.
     */
    @Composable
    fun crossIcon(modifier: Modifier = Modifier, context: Context, onClick: () -> Unit) {
        // The close drawable is looked up on each composition and drawn by a content object
        // invoked with the button's row scope; the modifier and the click belong to the
        // TextButton.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            content = { CrossIconButtonContent(imageAssetManager.getDrawable(ImageName.CLOSE.filename), context, this@ComposeComponents).invoke(this) }
        )
    }

    /**
     * A navigation host whose screens slide in from the side over [animationDuration] ms: forward
     * from the right, back from the left.
     */
    @Composable
    fun customAnimatedNavHost(
        navController: NavHostController,
        startDestination: String,
        screenWidth: Int,
        animationDuration: Int,
        builder: NavGraphBuilder.() -> Unit
    ) {
        // Offsets are in pixels. With screenWidth 1080, going forward the new screen slides in
        // from +1080 to 0 while the old one slides to −1080. Going back, the returning screen
        // comes from −1080 and the leaving one goes to +1080. Each slide runs animationDuration
        // milliseconds with a fade of the same length.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = AnimatedNavHostEnterTransition(animationDuration, screenWidth),
            exitTransition = AnimatedNavHostExitTransition(animationDuration, screenWidth),
            popEnterTransition = AnimatedNavHostPopEnterTransition(animationDuration, screenWidth),
            popExitTransition = AnimatedNavHostPopExitTransition(animationDuration, screenWidth),
            builder = builder
        )
    }

    /**
     * The frame of a text field: the hint while the field is empty, the field itself, and at the end
     * either the show/hide password toggle or, while focused with text, the clear button
     * ([validator] clears).
     */
    @Composable
    fun decorateTextField(
        text: String,
        isFocused: Boolean,
        isPassword: Boolean,
        isPassVisible: Boolean,
        passwordVisibilityChange: (Boolean) -> Unit,
        validator: () -> Unit,
        innerTextField: @Composable () -> Unit,
        hint: String,
        hintColor: ColorSheet,
        fontTypography: Typography,
        fontWeight: Weight
    ) {
        // The hint and the inner field share one Box, with the hint composed first so the field
        // lies over it. weight(1f) gives them all the width left by the trailing icon.
        val context = LocalContext.current
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                // The hint depends only on emptiness, so it stays visible while an empty field is
                // focused.
                if (text.isEmpty()) {
                    textViewCompose(text = hint, weight = fontWeight, typography = fontTypography, color = hintColor)
                }
                innerTextField()
            }
            // The password toggle takes precedence: a password field never shows the clear button,
            // whatever its focus or text.
            if (isPassword) {
                IconButton(onClick = DecorationBoxPasswordToggleClick(passwordVisibilityChange, isPassVisible)) {
                    // A string resource's value serves as the icon name: while the password is
                    // visible the hide icon is requested, otherwise the show icon. The click
                    // object is built with the current visibility.
                    val iconName = context.getString(
                        if (isPassVisible) R.string.text_field_hide_password_icon_content_description
                        else R.string.text_field_show_password_icon_content_description
                    )
                    // If the icon can't be resolved, the IconButton is still composed, so an empty
                    // but tappable area remains.
                    composeBinding.getTintedIcon(iconName, ColorSheet.PRIMARY_DEFAULT)?.toBitmap()?.asImageBitmap()?.let {
                        Icon(
                            bitmap = it,
                            contentDescription = context.getString(R.string.text_field_toggle_password_icon_content_description),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                        )
                    }
                }
            } else if (isFocused && text.isNotEmpty()) {
                // The clear button shows only while focused with text: a focused field holding
                // "ab" shows it, while an unfocused "ab" or a focused empty field does not. Its
                // tap calls validator.
                IconButton(onClick = validator) {
                    imageAssetManager.getDrawable(ImageName.CLOSE.filename)?.toBitmap()?.asImageBitmap()?.let {
                        Icon(
                            bitmap = it,
                            contentDescription = context.getString(R.string.cross_icon_description),
                            tint = composeBinding.toComposeColor(ColorSheet.BLACK_64)
                        )
                    }
                }
            }
        }
    }

    /**
     * A labelled input field bound to [bindingText]: the label [hint] above, the field in a border (focused
     * [txtFieldBGColor], in error [errorTxtFieldColor], disabled [disabledBorderColor], else [borderColor]) with the
     * placeholder [helperTxt], an optional dialling-code prefix, and in date-picker mode a calendar icon that opens
     * the date picker; below, the error message while the field is in error and, with [hasCounter], the
     * character count. Each edit passes the field's rules ([maxLength], [pattern], [txtValidationRule],
     * [txtValidationRuleWithFormatter]) before it reaches [bindingText]; the field shows what [bindingText] holds.
     * The field is in error while [editTextState] is ERROR or [hasErrors]; a focus change or an edit clears it.
     * The phone-number screen names the same parts otherwise: [inputValue] (the bound text), [regionName] and its
     * style (the label), [textToColor] and its style (the error message), [focusedBorderColor], [splitFieldBackground]
     * (the border), [validatePermission] and [customInputValidation] (the rules), [isEditTextDisable] (the state),
     * the major text style (the typed text), [majorTitleText] (the placeholder), [tag] and [inputTag]; with
     * [isPhoneNumberInput] the phone keyboard is used, and the dialling code shows only with [enableSplitField].
     * The date fields name these differently: [dateFieldTextEdit] (the text), [labelText] / [labelColor] /
     * [labelFontWeight] / [labelTypography] (the label), [dateFieldStateAutoText] (the placeholder), [boxBorder],
     * [dateFieldBoldFontSize] (the error frame colour), [dateFieldNormalFontSize] (the placeholder colour),
     * [dateFieldEnabled] (the calendar may open), [customTestTagLabel] / [customTestTagValue] (the test tags).
     */
    @Composable
    fun customInputTxtField(
        bindingText: ObservableField<String>? = null,
        modifier: Modifier = Modifier,
        hint: String? = null,
        subHintColor: ColorSheet = ColorSheet.BLACK_64,
        subHintWeight: Weight = Weight.NORMAL,
        subHintTypography: Typography = Typography.CAPTION1,
        helperTxt: String? = null,
        hintTextColor: ColorSheet = ColorSheet.BLACK_20,
        txtFieldColor: ColorSheet = ColorSheet.BLACK,
        txtWeight: Weight = Weight.LIGHT,
        txtTypography: Typography = Typography.BODY,
        maxLength: Int = Int.MAX_VALUE,
        imeOption: ImeAction = ImeAction.Done,
        keyboardType: KeyboardType = KeyboardType.Text,
        isTypedTxt: Boolean = true,
        pattern: String? = null,
        txtValidationRule: ((String) -> Boolean)? = null,
        txtValidationRuleWithFormatter: ((String) -> String)? = null,
        onFocusChanged: ((Boolean) -> Unit)? = null,
        editTextState: ObservableField<EditTextState>? = null,
        hasErrors: Boolean = false,
        errorMsg: String? = null,
        errorTextColor: ColorSheet = ColorSheet.STATE_DANGER,
        errorWeight: Weight = Weight.BOLD,
        errorTypography: Typography = Typography.CAPTION1,
        errorTxtFieldColor: ColorSheet = ColorSheet.STATE_DANGER,
        txtFieldBGColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        borderColor: ColorSheet = ColorSheet.BLACK_20,
        disabledBorderColor: ColorSheet = ColorSheet.BLACK_38,
        hasCounter: Boolean = false,
        txtCounterColor: ColorSheet = ColorSheet.BLACK_64,
        txtCounterFontStyle: Weight = Weight.NORMAL,
        txtCounterStyle: Typography = Typography.CAPTION1,
        dialingCode: String? = null,
        dialingCodeColor: ColorSheet = ColorSheet.BLACK_38,
        datePickerModeEnabled: Boolean = false,
        fragmentManager: FragmentManager? = null,
        datePickerDate: LocalDate? = null,
        minDate: CalendarConstraints.DateValidator? = null,
        dateTextChanged: ((Long) -> Unit)? = null,
        calendarColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        calendarDisableColor: ColorSheet = ColorSheet.BLACK_38,
        labelTag: String = "",
        valueTag: String = "",
        dateFieldTextEdit: ObservableField<String>? = bindingText,
        labelText: String? = hint,
        labelColor: ColorSheet = subHintColor,
        labelFontWeight: Weight = subHintWeight,
        labelTypography: Typography = subHintTypography,
        dateFieldStateAutoText: String? = helperTxt,
        textFieldFontWeight: Weight = txtWeight,
        textFieldTypography: Typography = txtTypography,
        errorFontWeight: Weight = errorWeight,
        boxBorder: ColorSheet = borderColor,
        dateFieldBoldFontSize: ColorSheet = errorTxtFieldColor,
        dateFieldNormalFontSize: ColorSheet = hintTextColor,
        dateFieldEnabled: Boolean = true,
        customTestTagLabel: String = labelTag,
        customTestTagValue: String = valueTag,
        inputValue: ObservableField<String>? = dateFieldTextEdit,
        regionName: String? = labelText,
        regionTextWeight: Weight = labelFontWeight,
        regionTextStyle: Typography = labelTypography,
        regionTextColor: ColorSheet = labelColor,
        inputType: KeyboardType = keyboardType,
        textToColor: String? = errorMsg,
        textToColorTxtColor: ColorSheet = errorTextColor,
        textToColorWeight: Weight = errorFontWeight,
        textToColorTxtStyle: Typography = errorTypography,
        focusedBorderColor: ColorSheet = txtFieldBGColor,
        splitFieldBackground: ColorSheet = boxBorder,
        validatePermission: ((String) -> Boolean)? = txtValidationRule,
        isEditTextDisable: ObservableField<EditTextState>? = editTextState,
        majorTextColor: ColorSheet = txtFieldColor,
        majorTextWeight: Weight = textFieldFontWeight,
        majorTextStyle: Typography = textFieldTypography,
        enableSplitField: Boolean = true,
        customInputValidation: ((String) -> String)? = txtValidationRuleWithFormatter,
        isPhoneNumberInput: Boolean = false,
        majorTitleText: String? = dateFieldStateAutoText,
        tag: String = customTestTagLabel,
        inputTag: String = customTestTagValue
    ) {
        val context = LocalContext.current
        // isPhoneNumberInput overrides any keyboard type given; otherwise inputType, which
        // defaults to keyboardType, is used.
        val keyboard = if (isPhoneNumberInput) KeyboardType.Phone else inputType
        // Remembered without a key, so the starting text is read from inputValue once. Later
        // values arrive only through the change callback, so passing a different field at the same
        // place keeps the old text until that field changes.
        val fieldValue = remember { mutableStateOf(TextFieldValue(inputValue?.get().orEmpty())) }
        // The text colour lives in state that the change callback receives along with
        // majorTextColor, so it can change without this composable's arguments changing.
        val textColorValue = remember { mutableStateOf(composeBinding.toComposeColor(majorTextColor)) }
        val isFocused = remember { mutableStateOf(false) }
        // Starts in error only if the bound state already holds ERROR. After that it is updated by
        // the error callback and by the field content, both of which receive it.
        val isError = remember { mutableStateOf(isEditTextDisable?.get() == EditTextState.ERROR) }
        val isPassVisible = remember { mutableStateOf(false) }
        // hasErrors from the caller keeps the error shown whatever the internal state: hasErrors =
        // true with no ERROR state still shows the error frame and message.
        val errorShown = isError.value || hasErrors
        // Each bridge exists only while its observable is non-null. It is registered in a
        // DisposableEffect keyed on that observable and removed on dispose, so switching to
        // another field moves the callback.
        if (inputValue != null) {
            DisposableEffect(inputValue) {
                val callback = TextFieldChangeCallback(inputValue, fieldValue, this@ComposeComponents, majorTextColor, textColorValue)
                inputValue.addOnPropertyChangedCallback(callback)
                onDispose { inputValue.removeOnPropertyChangedCallback(callback) }
            }
        }
        if (isEditTextDisable != null) {
            DisposableEffect(isEditTextDisable) {
                val callback = ErrorStateCallback(isError, isEditTextDisable)
                isEditTextDisable.addOnPropertyChangedCallback(callback)
                onDispose { isEditTextDisable.removeOnPropertyChangedCallback(callback) }
            }
        }
        // The four numeric keyboards count as numbers, so a numeric field that isn't typed still
        // gets a normal frame rather than the disabled one.
        val isNumber = keyboard == KeyboardType.Number || keyboard == KeyboardType.Phone ||
            keyboard == KeyboardType.NumberPassword || keyboard == KeyboardType.Decimal
        // Frame priority: error first; then the disabled colour for a field that is neither typed
        // nor numeric; then focus; then the default. For example, a focused field with hasErrors
        // gets dateFieldBoldFontSize, which defaults to errorTxtFieldColor, and an untyped Phone
        // field that is focused gets focusedBorderColor.
        val frameColor = when {
            errorShown -> dateFieldBoldFontSize
            !isTypedTxt && !isNumber -> disabledBorderColor
            isFocused.value -> focusedBorderColor
            else -> splitFieldBackground
        }
        // The column holds, in order, the label, the bordered row, the error message and the
        // counter. Each optional part is composed only when its condition holds, so the parts
        // below it move up.
        Column(modifier = modifier.fillMaxWidth()) {
            // An empty or null label is not composed at all, so the bordered row moves to the top.
            if (!regionName.isNullOrEmpty()) {
                textViewCompose(
                    text = regionName, weight = regionTextWeight, typography = regionTextStyle, color = regionTextColor,
                    testTag = tag
                )
            }
            // The border is drawn before the 12 dp horizontal padding, so the padding lies inside
            // the frame.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, composeBinding.toComposeColor(frameColor), RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dialling code shows only when enableSplitField (true by default) holds and a
                // non-empty code is given. It uses the typed text's weight and style but
                // dialingCodeColor.
                if (enableSplitField && !dialingCode.isNullOrEmpty()) {
                    textViewCompose(
                        text = dialingCode, modifier = Modifier.padding(end = 8.dp),
                        weight = majorTextWeight, typography = majorTextStyle, color = dialingCodeColor
                    )
                }
                // weight(1f) gives the field all the width left after the dialling code and the
                // calendar icon. Password mode is on only for the Password keyboard type, not for
                // NumberPassword.
                Box(modifier = Modifier.weight(1f)) {
                    InputTxtFieldContent(
                        inputTag, context, isFocused, isError, onFocusChanged, isTypedTxt, isNumber, this@ComposeComponents,
                        majorTextWeight, majorTextStyle, keyboard == KeyboardType.Password, imeOption, fieldValue,
                        isPassVisible, textColorValue, LocalFocusManager.current, validatePermission, maxLength,
                        customInputValidation, inputValue, pattern, false, false, false, false, majorTitleText,
                        dateFieldNormalFontSize
                    ).invoke()
                }
                if (datePickerModeEnabled) {
                    // The calendar is enabled only when dateFieldEnabled holds and both
                    // fragmentManager and dateTextChanged are given. If one is missing, the button
                    // is disabled and tinted calendarDisableColor.
                    val enabled = dateFieldEnabled && fragmentManager != null && dateTextChanged != null
                    // The picker's preset text is datePickerDate, or today when none is given,
                    // formatted as a three-letter month, two-digit day and four-digit year.
                    // Locale.US keeps English month names whatever the device language. The object
                    // is rebuilt on each composition with the current values.
                    val openPicker = InputTxtFieldOpenPicker(
                        false, fragmentManager, true, this@ComposeComponents, 0, 0, { _, _ -> }, fieldValue,
                        datePickerDate,
                        minDate,
                        (datePickerDate ?: LocalDate.now()).format(DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.US)),
                        dateTextChanged
                    )
                    // If the calendar icon can't be resolved, the button is still composed and
                    // tappable while enabled.
                    IconButton(onClick = openPicker, enabled = enabled) {
                        composeBinding.getIconBitmap(context.getString(R.string.calendar_icon))?.let {
                            Icon(
                                bitmap = it,
                                contentDescription = context.getString(R.string.calendar_icon_description),
                                tint = composeBinding.toComposeColor(if (enabled) calendarColor else calendarDisableColor)
                            )
                        }
                    }
                }
            }
            // The message needs both an error and non-empty text. Its tag prefixes inputTag, so
            // inputTag "email" gives "error_email".
            if (errorShown && !textToColor.isNullOrEmpty()) {
                textViewCompose(
                    text = textToColor, modifier = Modifier.padding(top = 4.dp),
                    weight = textToColorWeight, typography = textToColorTxtStyle, color = textToColorTxtColor,
                    testTag = "error_$inputTag"
                )
            }
            // The counter needs hasCounter and a maxLength other than the default Int.MAX_VALUE.
            // It counts the field's own text, so 12 characters with maxLength 50 reads "12/50".
            if (hasCounter && maxLength != Int.MAX_VALUE) {
                textViewCompose(
                    text = "${fieldValue.value.text.length}/$maxLength",
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    textAlign = TextAlign.End,
                    weight = txtCounterFontStyle, typography = txtCounterStyle, color = txtCounterColor
                )
            }
        }
    }

    /**
     * The date field of [customInputTxtField] under the names the update-infusion screen gives it: the text
     * [datePickerValue], the label [datePickerText], the picker's preselected day [minDate] and its allowed days
     * [datePickerConstraints], the picked day to [setOnDateSetListener]; [showDatePickerIcon] shows the calendar.
     */
    @Composable
    fun customInputTxtField(
        datePickerValue: ObservableField<String>?,
        textColor: ColorSheet = ColorSheet.BLACK,
        textFontWeight: Weight = Weight.LIGHT,
        textFontStyle: Typography = Typography.BODY,
        datePickerText: String? = null,
        labelColor: ColorSheet = ColorSheet.BLACK_64,
        labelFontWeight: Weight = Weight.NORMAL,
        labelFontStyle: Typography = Typography.CAPTION1,
        maxLength: Int = Int.MAX_VALUE,
        errorText: String? = null,
        errorTextColor: ColorSheet = ColorSheet.STATE_DANGER,
        errorFontWeight: Weight = Weight.BOLD,
        errorFontStyle: Typography = Typography.CAPTION1,
        focusedBorderColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        unfocusedBorderColor: ColorSheet = ColorSheet.BLACK_20,
        disabledBorderColor: ColorSheet = ColorSheet.BLACK_38,
        showDatePickerIcon: Boolean = false,
        supportFragmentManager: FragmentManager? = null,
        minDate: LocalDate? = null,
        datePickerConstraints: CalendarConstraints.DateValidator? = null,
        setOnDateSetListener: ((Long) -> Unit)? = null,
        datePickerColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        hasErrors: Boolean = false,
        imeAction: ImeAction = ImeAction.Done,
        modifier: Modifier = Modifier
    ) = customInputTxtField(
        bindingText = datePickerValue,
        modifier = modifier,
        hint = datePickerText,
        subHintColor = labelColor,
        subHintWeight = labelFontWeight,
        subHintTypography = labelFontStyle,
        txtFieldColor = textColor,
        txtWeight = textFontWeight,
        txtTypography = textFontStyle,
        maxLength = maxLength,
        imeOption = imeAction,
        hasErrors = hasErrors,
        errorMsg = errorText,
        errorTextColor = errorTextColor,
        errorWeight = errorFontWeight,
        errorTypography = errorFontStyle,
        txtFieldBGColor = focusedBorderColor,
        borderColor = unfocusedBorderColor,
        disabledBorderColor = disabledBorderColor,
        datePickerModeEnabled = showDatePickerIcon,
        fragmentManager = supportFragmentManager,
        datePickerDate = minDate,
        minDate = datePickerConstraints,
        dateTextChanged = setOnDateSetListener,
        calendarColor = datePickerColor
    )

    /**
     * A read-only field that opens a picker when tapped: the time picker with [isTimePicker] (reporting the
     * 12- and 24-hour time to [onTimeSelectListener]), else the date picker (reporting the picked day's millis to
     * [dateCallback]; days outside [maxDate] are disabled, days within [validatorsList] carry a dot). Every tap
     * first calls [refreshCallback]. The title sits above, the field shows what [textField] holds (or
     * [textFieldValue], or the placeholder), and below stands the error message while [maxDateState] is ERROR,
     * or else the helper text [maxDateHintText].
     */
    @Composable
    fun CustomDateAndTimeTextField(
        context: Context = LocalContext.current,
        modifier: Modifier = Modifier,
        textField: ObservableField<String>? = null,
        textFieldValue: String? = null,
        placeHolder: String? = null,
        placeHolderTextColor: ColorSheet = ColorSheet.BLACK_38,
        textStyleColor: ColorSheet = ColorSheet.BLACK,
        fontWeight: Weight = Weight.LIGHT,
        typography: Typography = Typography.BODY,
        title: String? = null,
        titleColor: ColorSheet = ColorSheet.BLACK_64,
        titleWeight: Weight = Weight.NORMAL,
        titleTypography: Typography = Typography.CAPTION1,
        borderColor: ColorSheet = ColorSheet.BLACK_38,
        disableBorderColor: ColorSheet = ColorSheet.BLACK_38,
        disableTextColor: ColorSheet = ColorSheet.BLACK_20,
        maxDateBorderSuccessColor: ColorSheet = ColorSheet.TYPE_ERROR_DANGER,
        isEnabled: Boolean = true,
        isTimePicker: Boolean = false,
        isDatePicker: Boolean = true,
        fragmentManager: FragmentManager? = null,
        minDate: LocalDate? = null,
        maxDate: CalendarConstraints.DateValidator? = null,
        validatorsList: List<DateRange<LocalDate>>? = null,
        selectedTime: Int = 0,
        selectedMinute: Int = 0,
        maxDateHintText: String? = null,
        bottomLabelColor: ColorSheet = ColorSheet.BLACK_64,
        bottomLabelWeight: Weight = Weight.NORMAL,
        bottomLabelFontStyle: Typography = Typography.CAPTION1,
        maxDateState: EditTextState? = null,
        maxDateHintTexts: String? = null,
        maxDateHintColors: ColorSheet = ColorSheet.TYPE_ERROR_DANGER,
        maxDateHintItalic: Weight = Weight.BOLD,
        maxDateHintTypography: Typography = Typography.CAPTION1,
        labelTestTag: String = "",
        textFieldTestTag: String = "",
        refreshCallback: () -> Unit = {},
        dateCallback: (Long) -> Unit = {},
        onTimeSelectListener: (String, String) -> Unit = { _, _ -> }
    ) {
        // Remembered on both sources. The bound field's text wins, and textFieldValue is used only
        // when the field is null or holds null. A change of either argument starts over from the
        // new value.
        val inputValue = remember(textField, textFieldValue) { mutableStateOf(TextFieldValue(textField?.get() ?: textFieldValue.orEmpty())) }
        if (textField != null) {
            // Keeps the shown text in step with the bound field: each property change replaces the
            // value with the field's text, with null becoming empty. The callback is removed on
            // dispose.
            DisposableEffect(textField) {
                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        inputValue.value = TextFieldValue(textField.get().orEmpty())
                    }
                }
                textField.addOnPropertyChangedCallback(callback)
                onDispose { textField.removeOnPropertyChangedCallback(callback) }
            }
        }
        // The error comes only from maxDateState and drives both the border colour and the bottom
        // message.
        val isError = maxDateState == EditTextState.ERROR
        val style = composeBinding.getTextStyle(fontWeight, typography, context)
        // One remembered interaction source ties the clickable's press state to its ripple across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // The tap handler is rebuilt on each composition with the current arguments. Its date
        // callback drops a null millis value, so dateCallback only ever sees a picked day. The
        // preset text is minDate, or today, in the same English month-day-year pattern as the
        // input field's date picker.
        val onClick = ComposeComponentsCustomDateAndTimeTextFieldClosure2x2x1(
            refreshCallback, isTimePicker, fragmentManager, isDatePicker, validatorsList, this,
            context.getString(R.string.decorated_date_description), selectedTime, selectedMinute, onTimeSelectListener,
            inputValue, minDate, maxDate,
            (minDate ?: LocalDate.now()).format(DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.US)),
            { millis: Long? -> millis?.let(dateCallback) }
        )
        Column(modifier = modifier.fillMaxWidth()) {
            if (!title.isNullOrEmpty()) {
                textViewCompose(
                    text = title, weight = titleWeight, typography = titleTypography, color = titleColor,
                    testTag = labelTestTag
                )
            }
            // Read-only and single-line, the field shows inputValue, which the bound field's
            // callback replaces. Its height comes from the shared field height.
            BasicTextField(
                value = inputValue.value,
                onValueChange = DateAndTimeTextFieldNoOpChange.instance,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeSpacing.fieldHeight())
                    .testTag("textField_$textFieldTestTag")
                    .border(
                        1.dp,
                        composeBinding.toComposeColor(
                            when {
                                // Border priority: error first, then disabled, then the normal
                                // colour, so a disabled field in error gets the error colour.
                                isError -> maxDateBorderSuccessColor
                                !isEnabled -> disableBorderColor
                                else -> borderColor
                            }
                        ),
                        RoundedCornerShape(4.dp)
                    ),
                readOnly = true,
                singleLine = true,
                textStyle = TextStyle(
                    color = composeBinding.toComposeColor(if (isEnabled) textStyleColor else disableTextColor),
                    fontSize = style.fontSize,
                    fontWeight = style.fontWeight,
                    fontStyle = style.fontStyle,
                    fontFamily = style.fontFamily
                ),
                decorationBox = { innerTextField: @Composable () -> Unit ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false, color = Color.White),
                                enabled = isEnabled,
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder shows only while the text is empty and a non-empty
                        // placeholder is given; the inner field sits over it in the same Box.
                        if (inputValue.value.text.isEmpty() && !placeHolder.isNullOrEmpty()) {
                            textViewCompose(
                                text = placeHolder, weight = fontWeight, typography = typography,
                                color = placeHolderTextColor
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // The error message needs both an error and a non-empty maxDateHintTexts. An error
            // without that text falls through to the helper maxDateHintText, and with neither,
            // nothing is shown.
            if (isError && !maxDateHintTexts.isNullOrEmpty()) {
                textViewCompose(
                    text = maxDateHintTexts, modifier = Modifier.padding(top = 4.dp),
                    weight = maxDateHintItalic, typography = maxDateHintTypography, color = maxDateHintColors
                )
            } else if (!maxDateHintText.isNullOrEmpty()) {
                textViewCompose(
                    text = maxDateHintText, modifier = Modifier.padding(top = 4.dp),
                    weight = bottomLabelWeight, typography = bottomLabelFontStyle, color = bottomLabelColor
                )
            }
        }
    }

    /**
     * A drop-down field: the title [spinnerTxtField] above, a bordered row with the chosen [spinnerValue] (or the
     * placeholder [label]) and an arrow that points up while [stateSheetVisible] is true. A tap sets
     * [stateSheetVisible] and calls [onSpinnerClick]; while [diseableControl] is true the field takes no taps.
     */
    @Composable
    fun SpinnerView(
        modifier: Modifier = Modifier,
        spinnerTxtField: String? = null,
        spinnerTxtWeight: Weight = Weight.NORMAL,
        spinnerTxtTypography: Typography = Typography.CAPTION1,
        spinnerTxtColor: ColorSheet = ColorSheet.BLACK,
        label: String? = null,
        labelColor: ColorSheet = ColorSheet.BLACK_20,
        spinnerValue: String = "",
        spinnerValueWeight: Weight = Weight.LIGHT,
        spinnerValueTypography: Typography = Typography.BODY,
        spinnerValueColor: ColorSheet = ColorSheet.BLACK_64,
        spinnerValueBorderColor: ColorSheet = ColorSheet.BLACK_20,
        diseableControl: ObservableField<Boolean>? = null,
        tintColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        focusedTintColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        error: Boolean = false,
        onSpinnerClick: () -> Unit = {},
        stateSheetVisible: ObservableField<Boolean>? = null,
        labelTag: String = "",
        valueTag: String = ""
    ) {
        val context = LocalContext.current
        // Both states are seeded once from the observables, with null treated as false; later
        // values arrive only through the callback.
        val expanded = remember { mutableStateOf(stateSheetVisible?.get() == true) }
        val disabled = remember { mutableStateOf(diseableControl?.get() == true) }
        // One callback listens to both observables and re-reads both on any change. It is removed
        // from both on dispose, and a change of either observable restarts the effect.
        DisposableEffect(stateSheetVisible, diseableControl) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    expanded.value = stateSheetVisible?.get() == true
                    disabled.value = diseableControl?.get() == true
                }
            }
            stateSheetVisible?.addOnPropertyChangedCallback(callback)
            diseableControl?.addOnPropertyChangedCallback(callback)
            onDispose {
                stateSheetVisible?.removeOnPropertyChangedCallback(callback)
                diseableControl?.removeOnPropertyChangedCallback(callback)
            }
        }
        // With stateSheetVisible, the tap goes through a click object given both it and
        // onSpinnerClick; without it, onSpinnerClick is called directly. The arrow button uses the
        // same handler.
        val onClick: () -> Unit = stateSheetVisible?.let { SpinnerViewFocusClick(it, onSpinnerClick) }
            ?: onSpinnerClick
        Column(modifier = modifier.fillMaxWidth()) {
            if (!spinnerTxtField.isNullOrEmpty()) {
                textViewCompose(
                    text = spinnerTxtField, weight = spinnerTxtWeight, typography = spinnerTxtTypography,
                    color = spinnerTxtColor, testTag = labelTag
                )
            }
            // Border priority: error (always the danger colour, not a parameter), then expanded,
            // then spinnerValueBorderColor. clickable comes before the padding, so the whole
            // bordered row, including its 12 dp start padding, takes taps while not disabled.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeSpacing.fieldHeight())
                    .border(
                        1.dp,
                        composeBinding.toComposeColor(
                            when {
                                error -> ColorSheet.STATE_DANGER
                                expanded.value -> focusedTintColor
                                else -> spinnerValueBorderColor
                            }
                        ),
                        RoundedCornerShape(4.dp)
                    )
                    .clickable(enabled = !disabled.value, onClick = onClick)
                    .padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // An empty spinnerValue shows the label in labelColor. Both branches carry
                    // valueTag, so the tag stays the same whichever text is shown.
                    if (spinnerValue.isEmpty()) {
                        textViewCompose(
                            text = label, weight = spinnerValueWeight, typography = spinnerValueTypography,
                            color = labelColor, testTag = valueTag
                        )
                    } else {
                        textViewCompose(
                            text = spinnerValue, weight = spinnerValueWeight, typography = spinnerValueTypography,
                            color = spinnerValueColor, testTag = valueTag
                        )
                    }
                }
                IconButton(
                    onClick = SpinnerViewArrowClick(onClick),
                    enabled = !disabled.value,
                    // Called through a lambda: the class's composable invoke is not reached through the function type.
                    content = { SpinnerViewArrowIcon(
                        this@ComposeComponents, expanded.value, context, if (expanded.value) focusedTintColor else tintColor
                    ).invoke() }
                )
            }
        }
    }

    /**
     * The drop-down field under the phone-number screen's names: the title [textToColor] and its style, the chosen
     * [regionName] (or the placeholder [majorTitleText] in [regionNameTextColor]), the border [dividerColor] and the
     * arrow [backGroundColor]. A tap opens the sheet ([dialogVisibility]) and calls [submitHandler]; once the sheet
     * reports itself dismissed ([dialogDismiss] false) the field shows closed again.
     */
    @Composable
    fun spinnerView(
        textToColor: String?,
        @Suppress("UNUSED_PARAMETER") splitFieldBackground: ColorSheet,
        majorTitleText: String?,
        textToColorWeight: Weight,
        textToColorTxtStyle: Typography,
        majorTextStyle: Weight,
        majorTextTxtStyle: Typography,
        regionNameTextColor: ColorSheet,
        dialingCodeTextColor: ColorSheet,
        submitHandler: () -> Unit,
        regionName: String?,
        textToColorTxtColor: ColorSheet,
        dividerColor: ColorSheet,
        dialogVisibility: ObservableField<Boolean>?,
        backGroundColor: ColorSheet,
        dialogDismiss: LiveData<Boolean>?,
        tag: String = "",
        modifier: Modifier = Modifier
    ) {
        // Without LiveData, dismissed is null; with it, dismissed is null until the LiveData holds
        // a value.
        val dismissed = dialogDismiss?.observeAsState()?.value
        // Keyed on the observed value, so the effect runs on first composition and whenever the
        // value changes, and only false closes the sheet. A repeated false does not rerun it,
        // since the key is unchanged.
        LaunchedEffect(dismissed) {
            if (dismissed == false) dialogVisibility?.set(false)
        }
        // Both arrow tints are backGroundColor, so the arrow keeps its colour when open;
        // splitFieldBackground is not passed on. The value tag appends "_value": tag "country"
        // gives "country_value".
        SpinnerView(
            modifier = modifier,
            spinnerTxtField = textToColor,
            spinnerTxtWeight = textToColorWeight,
            spinnerTxtTypography = textToColorTxtStyle,
            spinnerTxtColor = textToColorTxtColor,
            label = majorTitleText,
            labelColor = regionNameTextColor,
            spinnerValue = regionName.orEmpty(),
            spinnerValueWeight = majorTextStyle,
            spinnerValueTypography = majorTextTxtStyle,
            spinnerValueColor = dialingCodeTextColor,
            spinnerValueBorderColor = dividerColor,
            tintColor = backGroundColor,
            focusedTintColor = backGroundColor,
            onSpinnerClick = submitHandler,
            stateSheetVisible = dialogVisibility,
            labelTag = tag,
            valueTag = "${tag}_value"
        )
    }

    /**
     * A row of chips, one for each item of [list] labelled by [text]: the [selectedChip] in the selected colours,
     * the others in the active colours while [active] (then a tap calls [onChipSelected]), else in the inactive ones.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun <T> chipView(
        list: List<T>,
        text: (T) -> String,
        onChipSelected: (T) -> Unit,
        modifier: Modifier = Modifier,
        selectedChip: T? = null,
        active: Boolean = true,
        inactiveColor: ColorSheet = ColorSheet.GRAY_REGULAR,
        activeColor: ColorSheet = ColorSheet.PRIMARY_LIGHT,
        selectedColor: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        textColorInActive: ColorSheet = ColorSheet.BLACK_38,
        textColorActive: ColorSheet = ColorSheet.BLACK,
        textColorSelected: ColorSheet = ColorSheet.WHITE,
        fontWeight: Weight = Weight.NORMAL,
        typography: Typography = Typography.BODY
    ) {
        // The font is resolved once here with the current context, and the chips read its size,
        // weight, style and family. The casts widen T to Any? for ChipRowItems; generic types are
        // erased, so the casts check nothing at run time. A new item builder is made on each
        // composition.
        LazyRow(
            modifier = modifier,
            content = ChipRowItems(
                list, selectedChip, this, inactiveColor, activeColor, selectedColor, textColorInActive,
                textColorActive, textColorSelected, composeBinding.getTextStyle(fontWeight, typography, LocalContext.current),
                active, text as (Any?) -> String, onChipSelected as (Any?) -> Unit, 0, 0
            )
        )
    }

    /**
     * A button without a border: the label in [textColor] (black 38 while disabled) on [bgColorSheet], clear when
     * none is given.
     */
    @Composable
    fun borderlessStatesButtonFilledView(
        onClick: () -> Unit,
        text: String = "",
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        weight: Weight = Weight.BOLD,
        typography: Typography = Typography.CALLOUT,
        textColor: ColorSheet = ColorSheet.ACTION_DEFAULT,
        bgColorSheet: ColorSheet? = null
    ) {
        // A null bgColorSheet gives a transparent fill. The button has the same 48 dp height and
        // 24 dp radius as the other buttons, with no test tag.
        TextButton(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = bgColorSheet?.let { composeBinding.toComposeColor(it) } ?: Color.Transparent
            )
        ) {
            textViewCompose(
                text = text,
                textAlign = TextAlign.Center,
                weight = weight,
                typography = typography,
                color = if (enabled) textColor else ColorSheet.BLACK_38
            )
        }
    }

    /**
     * A bordered button with the icon [image] (of the app's images, when given and found) before its label.
     */
    @Composable
    fun buttonWithIconText(
        onClick: () -> Unit,
        text: String = "",
        modifier: Modifier = Modifier,
        image: String? = null,
        iconDesc: String? = null,
        backgroundColorToken: ColorSheet = ColorSheet.WHITE,
        borderColorToken: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        textColorToken: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
        textWeight: Weight = Weight.BOLD,
        textStyle: Typography = Typography.CALLOUT,
        typo: Typography = textStyle
    ) {
        // Border and fill come from the tokens, and the icon is tinted in the text colour, so
        // label and icon always match.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(1.dp, composeBinding.toComposeColor(borderColorToken)),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = composeBinding.toComposeColor(backgroundColorToken))
        ) {
            // A null image, or one composeBinding can't resolve, leaves only the label. The
            // label's typography is typo, which defaults to textStyle.
            image?.let { composeBinding.getIconBitmap(it) }?.let {
                Icon(
                    bitmap = it,
                    contentDescription = iconDesc,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = composeBinding.toComposeColor(textColorToken)
                )
            }
            textViewCompose(
                text = text, textAlign = TextAlign.Center, weight = textWeight, typography = typo,
                color = textColorToken
            )
        }
    }

    /**
     * An icon of the app's images (downloaded or bundled) by its name, as a bitmap; null when there is none.
     */
    fun loadIconByName(name: String): Bitmap? =
        imageAssetManager.getDrawable(name).takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }?.toBitmap()

    /**
     * An image of the app's assets by its file name; null when there is no such asset.
     */
    fun loadImageFromAssets(filename: String?): ImageBitmap? =
        filename?.let { composeBinding.getImageBitmap(it) }

    companion object {
        /** Stability flags of this class as the Compose compiler records them for callers (unstable). */
        const val defaultFlags: Int = 8
        const val stability: Int = defaultFlags

        /** Puts a resolved colour into the state that a text field reads. */
        fun setColorValue(state: MutableState<Color>, color: Color) {
            // Writing the state schedules recomposition of whatever reads it, such as a text
            // field's colour.
            state.value = color
        }
    }

    /**
     * The button of a date step that opens its date picker: the chosen day's [text] in [textColor] after the icon
     * [iconId] of module [moduleId] tinted [iconColor], on a [backgroundColor] pill; [context] gives the label's font.
     */
    @Composable
    fun datePickerButton(
        backgroundColor: ColorSheet,
        weight: Weight,
        typography: Typography,
        textColor: ColorSheet,
        context: Context,
        iconId: String,
        iconColor: ColorSheet,
        text: String,
        moduleId: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // The style is resolved with the context passed in, not the composition's. The label is a
        // plain Text with no test tag, and the button's tag is always datePicker.
        val textStyle = composeBinding.getTextStyle(weight, typography, context)
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.testTag("datePicker"),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = composeBinding.toComposeColor(backgroundColor))
        ) {
            // The icon is looked up by id within moduleId; when none is found, only the label
            // shows.
            composeBinding.getIconBitmap(iconId, moduleId)?.let {
                Icon(it, null, Modifier.padding(end = 8.dp), composeBinding.toComposeColor(iconColor))
            }
            Text(
                text = text,
                color = composeBinding.toComposeColor(textColor),
                fontSize = textStyle.fontSize,
                fontStyle = textStyle.fontStyle,
                fontWeight = textStyle.fontWeight,
                fontFamily = textStyle.fontFamily
            )
        }
    }

    /**
     * The severity slider of a symptom page over the values of [rangeList], at [selectedValue]: the labels of its
     * lowest and highest level ([leastValue], [highestValue]) stand under its ends and, with [displayMargin], the
     * symptom's mildest and most severe labels above them. Moving it reports [onSliderMovement] and the value
     * reached ([onValueChange]); [isTapped] comes when the touch ends. Outside [isEditMode] it can't be moved.
     */
    @Composable
    fun symptomSlider(
        rangeList: List<severity.SeverityLevel>,
        selectedValue: Float,
        leastValue: String?,
        highestValue: String?,
        mostMildLabel: String?,
        mostSevereLabel: String?,
        displayMargin: Boolean,
        isEditMode: Boolean,
        isTapped: () -> Unit,
        onSliderMovement: () -> Unit,
        onValueChange: (Int) -> Unit
    ) {
        // Worked values: levels 0 to 10 give lowest 0 and highest 10. An empty list gives 0 and 0,
        // and highest is raised to 1, so highest always exceeds lowest. A single level 3 gives the
        // range 3 to 4.
        val lowest = rangeList.minOfOrNull { it.value } ?: 0
        val highest = (rangeList.maxOfOrNull { it.value } ?: 0).coerceAtLeast(lowest + 1)
        Column(modifier = Modifier.fillMaxWidth()) {
            if (displayMargin) {
                // The upper labels are drawn in black 64 and the lower ones in black.
                sliderEndLabels(mostMildLabel, mostSevereLabel, ColorSheet.BLACK_64)
            }
            // steps counts the stops between the ends: 0 to 10 gives 9, so eleven positions, and a
            // range one wide gives 0. Levels 1, 3 and 5 give the range 1 to 5 with stops at 2, 3
            // and 4, so 2 and 4 can be reached too. selectedValue is clamped into the range, so 12
            // shows as 10. Each move calls onSliderMovement first, then onValueChange with the
            // rounded value, so 4.6 reports 5.
            androidx.compose.material.Slider(
                value = selectedValue.coerceIn(lowest.toFloat(), highest.toFloat()),
                onValueChange = {
                    onSliderMovement()
                    onValueChange(Math.round(it))
                },
                modifier = Modifier.fillMaxWidth().testTag("symptomSlider"),
                enabled = isEditMode,
                valueRange = lowest.toFloat()..highest.toFloat(),
                steps = (highest - lowest - 1).coerceAtLeast(0),
                onValueChangeFinished = isTapped
            )
            // The lower labels are always composed, even when both are null, so the row keeps one
            // line of height.
            sliderEndLabels(leastValue, highestValue, ColorSheet.BLACK)
        }
    }

    /** Two labels of the symptom slider, one under each end. */
    @Composable
    private fun sliderEndLabels(start: String?, end: String?, color: ColorSheet) {
        // The start label is weighted, so the end label is measured first at its own width and the
        // start label gets the rest. A long end label therefore squeezes the start label, not the
        // other way round.
        Row(modifier = Modifier.fillMaxWidth()) {
            textViewCompose(text = start, modifier = Modifier.weight(1f), typography = Typography.CAPTION1, color = color)
            textViewCompose(text = end, textAlign = TextAlign.End, typography = Typography.CAPTION1, color = color)
        }
    }

    /** The inverse outlined button under the parameter names the symptom pages give it ([isEnabled], [fontWeight]). */
    @Composable
    fun inverseOutlinedButton(
        onClick: () -> Unit,
        text: String?,
        modifier: Modifier = Modifier,
        isEnabled: Boolean,
        fontWeight: Weight,
        typography: Typography = Typography.CALLOUT
    ) = inverseOutlinedButton(onClick, text, modifier, enabled = isEnabled, fontWeightSelect = fontWeight, typography = typography)
}
