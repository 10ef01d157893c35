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

    fun getComposeBinding(): ComposeBinding = composeBinding

    /**
     * A text in the design system's style: its font comes from [typography] and [weight], its colour
     * from [color]. Callers name these differently (the text [value]; the colour [colorSheet], [textColor] or [textColorSheet]; the
     * weight [fontWeight] or [textWeight]; the typography [textType]; the test tag [tag]); each name reaches the
     * same place.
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
        tag: String? = testTag
    ) {
        val style = composeBinding.getTextStyle(textWeight, textType, LocalContext.current)
        Text(
            text = (text ?: value).orEmpty(),
            modifier = tag?.let { modifier.testTag(it) } ?: modifier,
            color = composeBinding.toComposeColor(textColorSheet),
            fontSize = style.fontSize,
            fontStyle = style.fontStyle,
            fontWeight = style.fontWeight,
            fontFamily = style.fontFamily,
            textAlign = textAlign,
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
     * An HTML text (links and bold tags) shown in a TextView; links open through [customLinkFunction].
     * [textAlign] is a View text alignment (View.TEXT_ALIGNMENT_*).
     */
    @Composable
    fun htmlText(
        text: String,
        baseUtilityProvider: BaseUtilityProvider,
        modifier: Modifier = Modifier,
        customLinkFunction: (String, String) -> Unit = { _, _ -> },
        lineSpacing: Float? = null,
        weight: Weight = Weight.NORMAL,
        typography: Typography = Typography.BODY,
        color: ColorSheet = ColorSheet.BLACK,
        textAlign: Int = View.TEXT_ALIGNMENT_TEXT_START,
        testTag: String? = null
    ) {
        AndroidView(
            factory = ComposeComponentsHtmlTextClosure(
                text, baseUtilityProvider, customLinkFunction, lineSpacing, this, weight, typography, color, textAlign
            ),
            modifier = testTag?.let { modifier.testTag(it) } ?: modifier,
            update = ComposeComponentsHtmlTextClosure2(text, baseUtilityProvider, customLinkFunction)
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
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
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
     * The outlined button in inverse colours, for dark backgrounds: white border and label.
     */
    @Composable
    fun inverseOutlinedButton(
        onClick: () -> Unit,
        text: String = "",
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        fontWeightSelect: Weight = Weight.BOLD,
        typography: Typography = Typography.CALLOUT,
        buttonState: Boolean = enabled
    ) {
        outlinedButtonView(onClick, text, modifier, buttonState, fontWeightSelect, typography, textColor = ColorSheet.WHITE)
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
        val bitmap = remember(fallbackKey, imageId) {
            imageAssetManager.getImageBitmap(imageId)
                ?: imageAssetManager.getDrawable(fallbackKey)
                    .takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
                    ?.toBitmap()?.asImageBitmap()
        }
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
     * cannot be resolved is left out with its button.
     */
    @Composable
    fun customAppToolBar(
        text: String = "",
        onIconClick: () -> Unit = ComposeComponentsCustomAppToolBarClosure.instance,
        onCloseIconClick: () -> Unit = ComposeComponentsCustomAppToolBarClosure.instance,
        isBackIconVisible: Boolean? = true,
        isTitleVisible: Boolean? = true,
        isCrossIconVisible: Boolean? = false,
        typography: Typography? = null,
        fontWeight: Weight? = null,
        colorSheet: ColorSheet = ColorSheet.BLACK,
        tag: String = "title",
        modifier: Modifier = Modifier
    ) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .semantics(properties = ComposeComponentsCustomAppToolBarClosure2.instance)
        ) {
            val (backIcon, title, crossIcon) = createRefs()
            if (isBackIconVisible == true) {
                composeBinding.getIconBitmap(stringResource(R.string.back_icon))?.let { backImage ->
                    IconButton(
                        onClick = remember(onIconClick) { { onIconClick() } },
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
            if (isTitleVisible == true) {
                textViewCompose(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .constrainAs(title, ComposeComponentsCustomAppToolBarClosure3x2.instance),
                    weight = fontWeight ?: Weight.LIGHT,
                    typography = typography ?: Typography.TITLE1,
                    color = colorSheet,
                    testTag = "toolbar_$tag"
                )
            }
            if (isCrossIconVisible == true) {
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
            composeBinding.getIconBitmap(context.getString(R.string.search_icon))?.let {
                Icon(
                    bitmap = it,
                    contentDescription = context.getString(R.string.search_icon_description),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable(onClick = ComposeComponentsSearchViewClosure1x1x1(onSubmit, queryText, isFocused, localFocus)),
                    tint = composeBinding.toComposeColor(ColorSheet.BLACK_64)
                )
            }
            ComposeComponentsSearchViewClosure1x1x3(
                queryText, isFocused, hint, onSubmit, keyboardController, 0, this@ComposeComponents, this, onTextChange
            ).invoke()
            if (queryText.isNotEmpty() || isFocused.value) {
                imageAssetManager.getImageBitmap(ImageName.CLOSE.filename)?.let {
                    Icon(
                        bitmap = it,
                        contentDescription = context.getString(R.string.cross_icon_description),
                        modifier = Modifier.pointerInput(Unit, ComposeComponentsSearchViewClosure1x1x4(onClose, localFocus)),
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
        Divider(modifier = modifier, color = composeBinding.toComposeColor(color), thickness = thickness)
    }

    /**
     * A spinner over the whole screen while [loading] is true.
     */
    @Composable
    fun progressBar(loading: Boolean, modifier: Modifier = Modifier.fillMaxSize()) {
        if (loading) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
            }
        }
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
        val width = 52.dp
        val thumbRadius = 12.dp
        val density = LocalDensity.current
        val thumbTravel = with(density) { (width - thumbRadius * 2 - 4.dp).toPx() }
        val thumbStart = with(density) { (thumbRadius + 2.dp).toPx() }
        val animatePosition = animateFloatAsState(
            targetValue = if (checked) thumbStart + thumbTravel else thumbStart,
            label = "switchThumb"
        )
        Canvas(
            modifier = modifier
                .size(width = width, height = thumbRadius * 2 + 4.dp)
                .then(
                    if (enabled) Modifier.pointerInput(checked, ComposeComponentsCustomSwitchClosure1x1(onCheckChanged))
                    else Modifier
                ),
            onDraw = ComposeComponentsCustomSwitchClosure2(checked, this, thumbRadius, animatePosition)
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
        val context = LocalContext.current
        val drawable = AtomicReference(imageId?.let { imageAssetManager.getDrawable(it) })
        AndroidView(
            factory = ComposeComponentsLoadPictureClosure(context, AtomicReference(scaleType), contentDescription),
            modifier = testTag?.let { modifier.testTag(it) } ?: modifier,
            update = ComposeComponentsLoadPictureClosure2(imageUri, drawable, context)
        )
    }

    /**
     * The close (cross) button: the "nav-close" icon of the app's assets; [onClick] closes.
     */
    @Composable
    fun crossIcon(modifier: Modifier = Modifier, context: Context, onClick: () -> Unit) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            content = ComposeComponentsCrossIconClosure(imageAssetManager.getDrawable(ImageName.CLOSE.filename), context, this)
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
        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = ComposeComponentsCustomAnimatedNavHostClosure1x1(animationDuration, screenWidth),
            exitTransition = ComposeComponentsCustomAnimatedNavHostClosure2x1(animationDuration, screenWidth),
            popEnterTransition = ComposeComponentsCustomAnimatedNavHostClosure3x1(animationDuration, screenWidth),
            popExitTransition = ComposeComponentsCustomAnimatedNavHostClosure4x1(animationDuration, screenWidth),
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
        val context = LocalContext.current
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                if (text.isEmpty()) {
                    textViewCompose(text = hint, weight = fontWeight, typography = fontTypography, color = hintColor)
                }
                innerTextField()
            }
            if (isPassword) {
                IconButton(onClick = ComposeComponentsCustomDecorationBoxClosure1x3x1(passwordVisibilityChange, isPassVisible)) {
                    val iconName = context.getString(
                        if (isPassVisible) R.string.text_field_hide_password_icon_content_description
                        else R.string.text_field_show_password_icon_content_description
                    )
                    composeBinding.getTintedIcon(iconName, ColorSheet.PRIMARY_DEFAULT)?.toBitmap()?.asImageBitmap()?.let {
                        Icon(
                            bitmap = it,
                            contentDescription = context.getString(R.string.text_field_toggle_password_icon_content_description),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                        )
                    }
                }
            } else if (isFocused && text.isNotEmpty()) {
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
            state.value = color
        }
    }
}
