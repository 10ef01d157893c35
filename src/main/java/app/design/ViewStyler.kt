/*
 * Applies design tokens from the configuration manager to Android views: colours, fonts, texts,
 * icons, backgrounds, input fields, navigation bars, web content and accessibility data. Most
 * public methods follow the same steps. They look up a ColorSheet, Weight/Typography pair or icon
 * identifier in configManager, turn colour strings into ints with parseColorSafe, and write the
 * result into the view. Icons go from identifier to imageAssetManager drawable, take an optional
 * SRC_IN tint, and are then set directly or loaded through Glide. Button styles are chosen by
 * matching a style string against string resources, and three private builders supply the
 * ColorStateLists for those styles. The one-line members near the end forward under other names or
 * overloads to these methods.
 */
package app.design

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.ListenerUtil

import app.drawables.BorderedStateDrawable
import app.drawables.ButtonStateDrawable
import app.events2.Icon
import com.priveren.lillytogether.R
import logging.Logger2
import oc.ColorCornerDrawable

import com.bumptech.glide.Glide

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.progressindicator.LinearProgressIndicator

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.extensions.applyBoldSpans
import com.priveren.vc.common.extensions.createBlankFilter
import com.priveren.vc.common.extensions.createRegexFilter
import com.priveren.vc.common.extensions.disableTextSelection
import com.priveren.vc.common.extensions.fontSize
import com.priveren.vc.common.extensions.getPrivateField
import com.priveren.vc.common.extensions.getTypeface
import com.priveren.vc.common.extensions.unsupportedCharFilter
import com.priveren.vc.common.extensions.getWhitespaceFilter
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.extensions.setBoldTagText
import com.priveren.vc.common.extensions.setGone
import com.priveren.vc.common.extensions.setVisible
import com.priveren.vc.common.extensions.dpToPx
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.widgets.SwitchThumbDrawable
import com.priveren.vc.common.widgets.circularview.CircularView
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout
import com.priveren.vc.common.widgets.edittext.PasswordCustomTextInputEditText
import com.priveren.vc.common.widgets.fadingedgelayout.FadingEdgeLayout
import com.priveren.vc.common.widgets.segmentedprogressbar.SegmentedProgressBar
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout
import com.priveren.vc.common.widgets.stepprogressbar.CheckMark
import com.priveren.vc.common.widgets.stepprogressbar.StepProgressBar

import kotlin.math.roundToInt

/**
 * The class keeps no mutable state of its own, so one instance can serve any number of views.
 * Every call reads from the three collaborators and writes into the view passed in. configManager
 * supplies colours, fonts, texts, icon identifiers and the light/dark mode flag. imageAssetManager
 * turns an icon identifier into a Drawable. urlClickManager decides what happens to links tapped
 * inside a WebView. configManager is internal, so code elsewhere in the module can read it too.
 */
class ViewStyler(
    internal val configManager: ConfigManager,
    private val imageAssetManager: ImageAssetManager,
    private val urlClickManager: ExternalLinkHandler
) {

    // Return the background tint (ColorStateList) for the given button style
    private fun buildBackgroundTint(context: Context, style: String): ColorStateList? {
        // The style string is compared with resolved string resources, so the branch taken depends
        // on this context's resources. A ColorStateList picks the first state spec that matches
        // the view, and the empty spec at the end matches anything. A disabled button fails the
        // state_enabled spec, normally lacks state_pressed, and takes the third colour. A style
        // matching no branch logs and yields null, and setButtonStyle then keeps the theme's tint.
        return when (style) {
            context.getString(R.string.stylePrimary) -> {
                // Primary button: enabled, pressed, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // The four colours pair index by index with the four specs above. Reordering one
                // array without the other gives a state the wrong colour. Primary uses
                // PRIMARY_DEFAULT everywhere except GRAY_REGULAR for disabled.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.GRAY_REGULAR)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )
                return ColorStateList(states, colors)
            }

            // Secondary gets a white fill that turns BLACK_10 when disabled.
            context.getString(R.string.styleSecondary) -> {
                // Secondary button: similar states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_10)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE))
                )
                return ColorStateList(states, colors)
            }

            // Text style gets the same white fill as secondary but uses WHITE_20 when disabled.
            context.getString(R.string.styleText) -> {
                // Text button: enabled, pressed, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE_20)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE))
                )
                return ColorStateList(states, colors)
            }

            else -> {
                // Link and borderless styles end here because they have no fill tint. The null
                // return tells the caller to leave backgroundTintList as it is.
                Logger2.log("Missing ColorState definition for style: $style")
                return null
            }
        }
    }

    /**
     * Stroke colours are defined for primary, secondary and borderless only. Any other style
     * returns null without logging, unlike the other builders, and callers then keep the current
     * stroke. setButtonIcon also calls this builder, so changing a button's icon re-applies the
     * stroke for its style.
     */
    private fun buildStrokeColor(context: Context, style: String): ColorStateList? {
        return when (style) {
            context.getString(R.string.stylePrimary) -> {
                // Primary button: enabled, pressed, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // Primary and secondary strokes are identical: PRIMARY_DEFAULT in every state
                // except BLACK_20 when disabled.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_20)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )
                return ColorStateList(states, colors)
            }

            context.getString(R.string.styleSecondary) -> {
                // Secondary button: stroke border
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_20)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )
                return ColorStateList(states, colors)
            }

            context.getString(R.string.styleBorderless) -> {
                // Borderless button: stroke border
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // The borderless stroke is white and dims to WHITE_64 when disabled, the same pair
                // that buildTextColor uses for borderless text.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE_64)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE))
                )
                return ColorStateList(states, colors)
            }

            // Return null for other styles
            else -> null
        }
    }

    /**
     * Only the borderless style has a stroke width. getDimension returns pixels as a Float and
     * toInt truncates, so 2.75 px becomes 2. Every other style logs and returns null, which leaves
     * the button's stroke width untouched.
     */
    private fun getStrokeWidth(context: Context, style: String): Int? {
        return when (style) {
            context.getString(R.string.styleBorderless) -> {
                context.resources.getDimension(R.dimen.buttonStrokeWidth).toInt()
            }

            else -> {
                Logger2.log("Missing StrokeWidth definition for style: $style")
                return null
            }
        }
    }

    /**
     * Text colours use three state specs (enabled, disabled, default) and no pressed entry. An
     * enabled button takes index 0 and a disabled one takes index 1. setButtonIcon reuses these
     * lists as the icon tint, so icon and label always share a colour within a style. Unknown
     * styles log and return null.
     */
    private fun buildTextColor(context: Context, style: String): ColorStateList? {
        return when (style) {
            context.getString(R.string.stylePrimary) -> {
                // Primary button: enabled, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // Primary text is white and turns BLACK_38 when disabled.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_38)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE))
                )
                return ColorStateList(states, colors)
            }

            context.getString(R.string.styleSecondary) -> {
                // Secondary button: similar states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // Secondary text is PRIMARY_DEFAULT on the white fill, and BLACK_38 when disabled.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_38)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )
                return ColorStateList(states, colors)
            }

            // Only this branch checks the parsed colours before building the list; the other
            // styles use whatever parseColorSafe produced.
            context.getString(R.string.styleLink) -> {
                // Link button: similar states
                var colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.BLACK_38)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )

                // Fall back to the bundled colors when none are configured
                if (colors.contentEquals(emptyColorStates)) {
                    // Bundled resource colours replace the configured ones only when all three
                    // parsed values are 0, compared element by element with emptyColorStates.
                    // Enabled and default then take the primary fallback, and disabled takes the
                    // secondary fallback. A single nonzero value, as in [0, x, 0], keeps the
                    // configured array unchanged.
                    colors = intArrayOf(
                        ContextCompat.getColor(context, R.color.primaryFallbackColor),
                        ContextCompat.getColor(context, R.color.secondaryFallbackColor),
                        ContextCompat.getColor(context, R.color.primaryFallbackColor)
                    )
                }
                // The states here are built after the colours, but they pair with the colours by
                // index exactly as in the other branches.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                return ColorStateList(states, colors)
            }

            context.getString(R.string.styleText) -> {
                // Text button: enabled, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // Text style uses PRIMARY_DEFAULT text that drops to WHITE_64 when disabled.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE_64)),
                    parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
                )
                return ColorStateList(states, colors)

            }

            context.getString(R.string.styleBorderless) -> {
                // Borderless button: enabled, disabled states
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf() // default
                )
                // Borderless text is white and drops to WHITE_64 when disabled, matching its
                // stroke.
                val colors = intArrayOf(
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE_64)),
                    parseColorSafe(configManager.getColor(ColorSheet.WHITE))
                )
                return ColorStateList(states, colors)
            }



            else -> {
                // Styles such as unknown strings log here. setButtonStyle and setButtonIcon skip
                // the text colour or icon tint when they get null.
                Logger2.log("Missing ColorState definition for style: $style")
                return null
            }
        }
    }

    /**
     * The Icon holds a dark and a light identifier: darkIcon is used while isSystemDefaultMode()
     * is true, lightIcon otherwise. A MaterialButton gets the icon tinted with its style's text
     * colour, and the stroke is re-applied. Any other Button gets the drawable as a plain,
     * untinted left compound drawable. A non-null Icon whose chosen identifier is null changes
     * nothing. A null Icon clears the icon.
     */
    fun setButtonIcon(button: Button, startDrawable: Icon?, btnType: String) {
        if (startDrawable != null) {
            val identifier = if (configManager.isSystemDefaultMode()) {
                startDrawable.darkIcon
            } else {
                startDrawable.lightIcon
            }
            if (identifier != null) {
                // The drawable from the asset manager is passed on as returned; no tint is put on
                // the drawable itself, only through iconTint.
                val startIcon = imageAssetManager.getDrawable(identifier)
                when (button) {
                    is MaterialButton -> {
                        button.setIcon(startIcon)
                        val btnTypeColor = buildTextColor(button.context, btnType)
                        if (btnTypeColor != null) {
                            // iconTint takes the whole state list, so the icon follows enabled and
                            // disabled like the label does. For example, a disabled primary button
                            // shows a BLACK_38 icon.
                            button.iconTint = btnTypeColor
                        }
                        val btnStrokeColor = buildStrokeColor(button.context, btnType)
                        if (btnStrokeColor != null) {
                            button.strokeColor = btnStrokeColor
                        }
                    }

                    else -> {
                        button.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
                    }
                }
            }
        }

        // This is a separate if rather than an else. The two blocks still never both run, because
        // startDrawable is a parameter and is not reassigned.
        if (startDrawable == null) {
            when (button) {
                is MaterialButton -> {
                    // Only the icon is removed here. An iconTint set by an earlier call stays on
                    // the button, and only the stroke is rebuilt.
                    button.icon = null
                    val btnStrokeColor = buildStrokeColor(button.context, btnType)
                    if (btnStrokeColor != null) {
                        button.strokeColor = btnStrokeColor
                    }
                }

                else -> {
                    // Passing null for all four positions removes any compound drawables the
                    // button had, including ones set by setButtonContent.
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    /**
     * Only MaterialButtons are styled, because strokeColor and strokeWidth are MaterialButton
     * properties; a plain Button is logged and left as it is. A single font, bold CALLOUT, is
     * looked up once and applied to every known style. Each branch sets only the parts its
     * builders define. Any builder that returns null leaves the theme value in place.
     */
    fun setButtonStyle(button: Button, buttonType: String) {
        if (button !is MaterialButton) {
            Logger2.log("Incompatible Button type")
            return
        }

        // font is nullable. When it is null, font?.size skips the size change and the button keeps
        // its layout's text size.
        val font = configManager.getFont(Weight.BOLD, Typography.CALLOUT)

        val context = button.context
        when (buttonType) {
            context.getString(R.string.stylePrimary) -> {
                buildTextColor(context, buttonType)?.let {
                    button.setTextColor(it)
                }

                buildBackgroundTint(context, buttonType)?.let {
                    button.backgroundTintList = it
                }

                // Set typeface
                context.getTypeface(font)?.let { button.typeface = it }

                // Set text size
                font?.size?.let {
                    // The size is set in sp, so it scales with the user's font-size setting; a
                    // configured size of 16 means 16 sp.
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }

                // Clearing the state list animator removes the elevation and translation-Z
                // animation Material buttons run on press. The primary button therefore stays flat
                // when tapped, and only this style does this.
                button.stateListAnimator = null
            }

            context.getString(R.string.styleSecondary) -> {
                buildTextColor(context, buttonType)?.let {
                    button.setTextColor(it)
                }

                buildBackgroundTint(context, buttonType)?.let {
                    button.backgroundTintList = it
                }

                // Secondary is the only style that sets text colour, background tint and stroke
                // colour together.
                buildStrokeColor(context, buttonType)?.let {
                    button.strokeColor = it
                }

                // Set typeface
                context.getTypeface(font)?.let { button.typeface = it }

                // Set text size
                font?.size?.let {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
            }

            // The link style changes only text colour and font; its background and stroke remain
            // as the theme set them.
            context.getString(R.string.styleLink) -> {
                buildTextColor(context, buttonType)?.let { button.setTextColor(it) }

                // Set typeface
                context.getTypeface(font)?.let { button.typeface = it }

                // Set text size
                font?.size?.let {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
            }

            // The text style sets colour and fill tint but no stroke. A stroke from the theme or
            // an earlier call stays.
            context.getString(R.string.styleText) -> {
                buildTextColor(context, buttonType)?.let {
                    button.setTextColor(it)
                }

                buildBackgroundTint(context, buttonType)?.let {
                    button.backgroundTintList = it
                }

                // Set typeface
                context.getTypeface(font)?.let { button.typeface = it }

                // Set text size
                font?.size?.let {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
            }

            // Borderless gets stroke colour and width but no background tint. The stroke width
            // applies only if R.dimen.buttonStrokeWidth resolves through getStrokeWidth.
            context.getString(R.string.styleBorderless) -> {

                buildTextColor(context, buttonType)?.let {
                    button.setTextColor(it)
                }

                // Set typeface
                context.getTypeface(font)?.let { button.typeface = it }

                // Set text size
                font?.size?.let {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }

                buildStrokeColor(context, buttonType)?.let { button.strokeColor = it }

                getStrokeWidth(context, buttonType)?.let { button.strokeWidth = it }
            }

            else -> {
                // Unknown styles change nothing, so the button keeps the values from its layout
                // and theme.
                Logger2.log("Using local theme settings for unknown style: $buttonType")
            }
        }
    }

    /**
     * Text and icon are handled independently. A null textId leaves the text, and a null iconId or
     * an identifier configManager cannot resolve leaves the icon. moduleId scopes both lookups and
     * may be null. The tint uses SRC_IN, which keeps the drawable's alpha but replaces its
     * colours, so a multicolour icon becomes a single-colour shape.
     */
    fun setButtonContent(
        button: Button,
        moduleId: String?,
        textId: String?,
        iconId: String?,
        tintColor: ColorSheet?
    ) {
        textId?.let {
            button.text = configManager.getText(moduleId, textId)
        }
        val identifier = iconId?.let {
            configManager.getIcon(it, moduleId)
        }
        if (identifier != null) {
            val startIcon = imageAssetManager.getDrawable(identifier)
            tintColor?.let {
                val parsedColor = parseColorSafe(configManager.getColor(it))
                // The filter is put on the drawable before it is attached, so the button draws it
                // tinted from the first frame.
                startIcon?.colorFilter =
                    PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
            }
            when (button) {
                is MaterialButton -> {
                    button.icon = startIcon
                }

                else -> {
                    // A plain Button takes the icon at the left position and loses any top, right
                    // or bottom drawables.
                    button.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
                }
            }
        }
    }

    /**
     * setCardBackgroundColor colours the card through CardView's own background. Assigning a new
     * background instead would replace the card's rounded shape.
     */
    fun setCardColor(view: CardView, color: ColorSheet) {
        view.setCardBackgroundColor(parseColorSafe(configManager.getColor(color)))
    }

    /**
     * setup receives the parsed colour, and invalidate asks the view to redraw so the new colour
     * shows at once.
     */
    fun setCheckMarkColor(view: CheckMark, tintColor: ColorSheet) {
        val parsedColor = parseColorSafe(configManager.getColor(tintColor))
        view.setup(parsedColor)
        view.invalidate()
    }

    /**
     * If imageId is null or cannot be resolved, nothing happens, and the background is not set
     * either. Otherwise the icon colour is applied as a filter on the ImageView rather than on the
     * drawable, so it also tints anything loaded into this view later. The background becomes a
     * ColorCornerDrawable in backgroundColor, and Glide then places the drawable in the view.
     */
    fun setImageViewContent(
        imageView: ImageView,
        moduleId: String?,
        imageId: String?,
        iconColor: ColorSheet?,
        backgroundColor: ColorSheet
    ) {
        val identifier = imageId?.let {
            configManager.getIcon(it, moduleId)
        }
        if (identifier != null) {
            val drawable = imageAssetManager.getDrawable(identifier)
            iconColor?.let {
                val parsedColor = parseColorSafe(configManager.getColor(it))
                imageView.colorFilter = PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
            }
            imageView.background =
                ColorCornerDrawable(
                    imageView.context,
                    parseColorSafe(configManager.getColor(backgroundColor)),
                    1
                )
            Glide.with(imageView.context)
                .load(drawable)
                .into(imageView)
        }
    }

    /**
     * The parsed colour goes straight to the circular view; the alias names near the end all
     * arrive here.
     */
    fun setCircularColor(view: CircularView, color: ColorSheet) {
        view.setCircleColor(parseColorSafe(configManager.getColor(color)))
    }

    /**
     * Builds the spinner's look from this binding pass. The chevron points up while the dialog is
     * visible and down otherwise. The title colour comes from either the placeholder colour or the
     * selected-text colour, and the box colour depends on whether an item is selected. The focus
     * listener set here replaces any earlier one and captures isItemSelected and the box colours
     * from this call, so focus changes only see a new selection after a rebind.
     */
    fun bindSpinner(
        view: LillyBottomSheetSpinnerLayout,
        arrowDownIcon: String?,
        arrowUpIcon: String?,
        selectedTextValue: String?,
        selectedTextFontWeight: Weight?,
        selectedTextFontTypography: Typography?,
        selectedTextColor: ColorSheet?,
        labelText: String?,
        labelTextColor: ColorSheet?,
        labelFontWeight: Weight?,
        labelFontTypography: Typography?,
        placeHolderTextToBeShown: Boolean,
        bindDefaultBoxColor: ColorSheet?,
        bindFocusedBoxColor: ColorSheet?,
        bindCompletedBoxColor: ColorSheet?,
        placeHolderTextColor: ColorSheet?,
        isItemSelected: Boolean,
        isDialogVisible: Boolean,
        tintColor: ColorSheet?
    ) {
        if (isDialogVisible) {
            // The arrow icons are resolved without a moduleId, unlike setButtonContent. An
            // unresolved identifier leaves imgDrawable null, and setImageDrawable(null) then
            // clears the chevron.
            arrowUpIcon?.let { iconUp ->
                val chevronURL = configManager.getIcon(iconUp)
                val imgDrawable = chevronURL?.let { imageAssetManager.getDrawable(it) }
                tintColor?.let {
                    val parsedColor = parseColorSafe(configManager.getColor(it))
                    imgDrawable?.colorFilter =
                        PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
                }
                view.getChevronIcon().setImageDrawable(imgDrawable)
            }
        } else {
            // The down arrow follows the same steps. With a null arrowDownIcon the chevron keeps
            // whatever it showed before.
            arrowDownIcon?.let { iconDown ->
                val chevronURL = configManager.getIcon(iconDown)
                val imgDrawable = chevronURL?.let { imageAssetManager.getDrawable(it) }
                tintColor?.let {
                    val parsedColor = parseColorSafe(configManager.getColor(it))
                    imgDrawable?.colorFilter =
                        PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
                }
                view.getChevronIcon().setImageDrawable(imgDrawable)
            }
        }
        labelText?.let {
            view.setLabel(it)
        }
        labelTextColor?.let {
            view.setLabelColor(parseColorSafe(configManager.getColor(it)))
        }
        // The label font is applied only when weight and typography are both given; either one
        // alone is ignored.
        if (labelFontTypography != null && labelFontWeight != null) {
            applyFontStyle(
                view.tvLabel,
                labelFontWeight,
                labelFontTypography
            )
        }
        // Placeholder and selected text share the title view, so exactly one of the two colours is
        // applied per call, chosen by placeHolderTextToBeShown.
        if (placeHolderTextToBeShown) {
            placeHolderTextColor?.let {
                view.setTitleColor(parseColorSafe(configManager.getColor(it)))
            }
        } else {
            selectedTextColor?.let {
                view.setTitleColor((parseColorSafe(configManager.getColor(it))))
            }
        }
        // The selected-text font goes to the same title view, so it also applies while the
        // placeholder is showing.
        if (selectedTextFontWeight != null && selectedTextFontTypography != null) {
            applyFontStyle(
                view.tvTitle,
                selectedTextFontWeight,
                selectedTextFontTypography
            )
        }
        view.setOnFocusChangeListener { _, hasFocus ->
            when {
                // Gaining focus paints the focused box and then runs the view's click listener as
                // a tap would. Moving focus onto the spinner by keyboard therefore acts like
                // tapping it.
                hasFocus -> {
                    bindFocusedBoxColor?.let {
                        view.setFocusedState(parseColorSafe(configManager.getColor(it)))
                    }
                    view.callOnClick()
                }

                // On losing focus the box returns to completed or default, using the
                // isItemSelected value captured when this listener was set.
                isItemSelected -> {
                    bindCompletedBoxColor?.let {
                        view.setCompletedState(parseColorSafe(configManager.getColor(it)))
                    }
                }

                else -> {
                    bindDefaultBoxColor?.let {
                        view.setDefaultState(parseColorSafe(configManager.getColor(it)))
                    }
                }
            }
        }

        // The initial box matches the blur branch of the listener, so the spinner looks the same
        // before and after its first focus change.
        if (isItemSelected) {
            bindCompletedBoxColor?.let {
                view.setCompletedState(parseColorSafe(configManager.getColor(it)))
            }
        } else {
            bindDefaultBoxColor?.let {
                view.setDefaultState(parseColorSafe(configManager.getColor(it)))
            }
        }
        // The title text is set last, after its colour and font, and a null value leaves the
        // current title.
        selectedTextValue?.let {
            view.setTitleText(it)
        }
    }

    /**
     * offsetSize is added to the configured size in sp. A 14 sp font with an offset of 2 gives 16
     * sp, and a negative offset makes the text smaller. The typeface changes only when getTypeface
     * resolves one, but the size is always written.
     */
    fun setTextStyle(
        textView: TextView,
        typography: Typography,
        weight: Weight,
        offsetSize: Float
    ) {
        val font = configManager.getFont(weight, typography)
        val context = textView.context

        context.getTypeface(font)?.let {
            textView.typeface = it
        }
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize(font) + offsetSize
        )
    }

    /**
     * The two sizes are passed as vertical, horizontal, vertical, horizontal, so opposite edges
     * always get equal fade lengths. All four edges are then switched on.
     */
    fun setFadingEdges(fadingEdgeLayout: FadingEdgeLayout, fadeSizeHorizontal: Int, fadeSizeVertical: Int) {
        fadingEdgeLayout.setFadeLengths(
            fadeSizeVertical,
            fadeSizeHorizontal,
            fadeSizeVertical,
            fadeSizeHorizontal
        )
        // Enable fading on all edges
        fadingEdgeLayout.setFadeEdges(true, true, true, true)
    }

    /**
     * Works like setTextStyle without an offset. bindSpinner and styleBottomNavigation use it for
     * their label views.
     */
    fun applyFontStyle(textView: TextView, weight: Weight, typography: Typography) {
        val font = configManager.getFont(weight, typography)
        val context = textView.context

        context.getTypeface(font)?.let {
            textView.typeface = it
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize(font))
    }

    /**
     * view.setVisible() and view.setGone() here are the imported zero-argument extensions. They
     * are not the two-argument setVisible member further down, which forwards back to this method.
     */
    fun setVisibility(view: View, isVisible: Boolean) {
        if (isVisible)
            view.setVisible()
        else
            view.setGone()
    }

    /**
     * enable == false overrides bindType: the background becomes a bordered drawable that is white
     * in all three states, with a BLACK_64 stroke. Otherwise bindType picks the drawable.
     * "outlined" adds a stroke, while "filled" and every other value build the same
     * ButtonStateDrawable. Null state colours are passed on as null for the drawable classes to
     * handle.
     */
    fun setViewGroupBackground(
        viewGroup: ViewGroup,
        bindType: String,
        normal: ColorSheet?,
        pressed: ColorSheet?,
        disabled: ColorSheet?,
        stroke: ColorSheet?,
        enable: Boolean?,
        strokeWidth: Float?
    ) {
        // (enable ?: true) turns null into true, so only an explicit false reaches the disabled
        // branch.
        val backgroundDrawable = if (!(enable ?: true)) {
            BorderedStateDrawable(
                viewGroup.context,
                configManager.getColor(ColorSheet.WHITE),
                configManager.getColor(ColorSheet.WHITE),
                configManager.getColor(ColorSheet.WHITE),
                strokeColor = configManager.getColor(ColorSheet.BLACK_64)
            )
        } else {
            when (bindType) {
                "filled" -> {
                    ButtonStateDrawable(
                        viewGroup.context,
                        normal?.let { configManager.getColor(it) },
                        pressed?.let { configManager.getColor(it) },
                        disabled?.let { configManager.getColor(it) }
                    )
                }

                "outlined" -> {
                    BorderedStateDrawable(
                        viewGroup.context,
                        normal?.let { configManager.getColor(it) },
                        pressed?.let { configManager.getColor(it) },
                        disabled?.let { configManager.getColor(it) },
                        strokeColor = stroke?.let { configManager.getColor(it) },
                        strokeWidth = if (strokeWidth != null) {
                            // strokeWidth is in dp and converted with dpToPx. Without it, the
                            // defaultStrokeWidth dimension is used, which getDimensionPixelSize
                            // already returns in pixels.
                            viewGroup.context.dpToPx(strokeWidth)
                        } else {
                            viewGroup.context.resources.getDimensionPixelSize(R.dimen.defaultStrokeWidth)
                        }
                    )
                }

                else -> { // Default text style
                    ButtonStateDrawable(
                        viewGroup.context,
                        normal?.let { configManager.getColor(it) },
                        pressed?.let { configManager.getColor(it) },
                        disabled?.let { configManager.getColor(it) }
                    )
                }
            }
        }
        // Assigning the background replaces any earlier one, including those from
        // setGradientBackground, setRoundedBackground or setUnderline.
        viewGroup.background = backgroundDrawable
    }

    /**
     * A parsed colour of 0 is skipped, so the indicator or track keeps its current colour instead
     * of becoming 0, which as an ARGB int is fully transparent. The two colours are handled
     * separately, and a null ColorSheet also leaves its part unchanged.
     */
    fun setProgressColors(
        view: LinearProgressIndicator,
        indicatorcolor: ColorSheet?,
        trackColor: ColorSheet?
    ) {
        indicatorcolor?.let {
            parseColorSafe(configManager.getColor(it)).takeIf { color -> color != 0 }
                ?.let { parsedColor ->
                    view.setIndicatorColor(parsedColor)
                }
        }

        trackColor?.let {
            parseColorSafe(configManager.getColor(it)).takeIf { color -> color != 0 }
                ?.let { parsedColor ->
                    view.setTrackColor(parsedColor)
                }
        }
    }

    /**
     * Only the indeterminate tint is set. A progress bar in determinate mode keeps its progress
     * colours.
     */
    fun setProgressTint(progressBar: ProgressBar, tint: ColorSheet) {
        val parsedColor = parseColorSafe(configManager.getColor(tint))
        progressBar.indeterminateTintList = ColorStateList.valueOf(parsedColor)
    }

    /**
     * Mutates the object returned by getProperties field by field and never passes it back. Only
     * non-null arguments overwrite their field; the rest keep earlier values. refresh and
     * invalidate then make the bar redraw with the changes.
     */
    fun setSegmentedProgress(
        segmentedProgressBar: SegmentedProgressBar,
        containerColor: ColorSheet?,
        progressColor: ColorSheet?,
        segmentPadding: Int?,
        cornerRadius: Int?,
        segmentCount: Int?
    ) {
        val properties = segmentedProgressBar.getProperties()
        containerColor?.let {
            properties.containerColor = parseColorSafe(configManager.getColor(it))
        }
        progressColor?.let {
            properties.progressColor = parseColorSafe(configManager.getColor(it))
        }
        segmentPadding?.let {
            properties.segmentPadding = it
        }
        cornerRadius?.let {
            properties.cornerRadius = it
        }
        segmentCount?.let {
            properties.segmentCount = it
        }
        segmentedProgressBar.refresh()
        segmentedProgressBar.invalidate()
    }

    /**
     * Follows the same pattern as setSegmentedProgress, but the edited properties are written back
     * with setProperties before the redraw. The step text font is set only when weight and
     * typography are both given. In that case the size is always written, and the typeface only
     * when it resolves.
     */
    fun setStepProgressStyle(
        stepProgressBar: StepProgressBar,
        completedTextColor: ColorSheet?,
        incompleteTextColor: ColorSheet?,
        completedBarColor: ColorSheet?,
        incompleteBarColor: ColorSheet?,
        thumbColor: ColorSheet?,
        checkMarkColor: ColorSheet?,
        completedGradientStartColor: ColorSheet?,
        completedGradientMiddleColor: ColorSheet?,
        completedGradientEndColor: ColorSheet?,
        textFontWeight: Weight?,
        textFontTypography: Typography?
    ) {
        val properties = stepProgressBar.getProperties()
        completedTextColor?.let {
            properties.completedTextColor = parseColorSafe(configManager.getColor(it))
        }
        incompleteTextColor?.let {
            properties.incompleteTextColor = parseColorSafe(configManager.getColor(it))
        }
        completedBarColor?.let {
            properties.completedBarColor = parseColorSafe(configManager.getColor(it))
        }
        incompleteBarColor?.let {
            properties.incompleteBarColor = parseColorSafe(configManager.getColor(it))
        }
        thumbColor?.let {
            properties.thumbColor = parseColorSafe(configManager.getColor(it))
        }
        checkMarkColor?.let {
            properties.checkMarkColor = parseColorSafe(configManager.getColor(it))
        }
        completedGradientStartColor?.let {
            properties.completedGradientStartColor = parseColorSafe(configManager.getColor(it))
        }
        completedGradientMiddleColor?.let {
            properties.completedGradientMiddleColor = parseColorSafe(configManager.getColor(it))
        }
        completedGradientEndColor?.let {
            properties.completedGradientEndColor = parseColorSafe(configManager.getColor(it))
        }
        if (textFontTypography != null && textFontWeight != null) {
            val font = configManager.getFont(textFontWeight, textFontTypography)
            val typeface = stepProgressBar.context.getTypeface(font)
            typeface?.let { properties.stepTextTypeFace = it }
            properties.stepTextSize = fontSize(font)
        }
        stepProgressBar.setProperties(properties)
        stepProgressBar.invalidate()
    }

    /**
     * A parsed value of 0 leaves the current text colour. Any other value is applied, including a
     * colour with low alpha.
     */
    fun setTextColor2(textView: TextView, colorSheet: ColorSheet) {
        parseColorSafe(configManager.getColor(colorSheet)).takeIf { it != 0 }?.let { textView.setTextColor(it) }
    }

    /**
     * The icon needs both moduleId and imageId, while the text needs only a non-empty textId,
     * whose lookup accepts a null moduleId. A blank but non-empty textId such as a single space
     * still triggers a lookup. The icon goes to the left position, and text and icon can each
     * change without the other.
     */
    fun setTextImage(
        textView: TextView,
        imageId: String?,
        moduleId: String?,
        tintColor: ColorSheet?,
        textId: String?
    ) {
        // set drawable icon
        if (moduleId != null && imageId != null) {
            val iconDrawableUrl = configManager.getIcon(imageId, moduleId)
            iconDrawableUrl?.let {
                val drawable = imageAssetManager.getDrawable(it)
                tintColor?.let { color ->
                    val parsedColor = parseColorSafe(configManager.getColor(color))
                    drawable?.colorFilter =
                        PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
                }
                // Passing null for top, right and bottom removes any drawables that were there
                // before.
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
        if (textId != null && textId.isNotEmpty()) {
            // This is TextView's own setText, reached through the explicit receiver, not one of
            // this class's setText aliases.
            textView.setText(configManager.getText(moduleId, textId))
        }
    }

    /**
     * Only bitmap drawables are shown. Any other kind of drawable, or a null one, leaves the text
     * view unchanged. The bitmap is scaled to a square whose side is imageSizeInDp truncated to an
     * Int and used directly as its width and height, so 24.9 gives 24 by 24. The tint goes on the
     * new scaled drawable, not on the one from the asset manager.
     */
    fun setTextDrawable(
        textView: TextView,
        imageId: String?,
        imageSizeInDp: Float,
        moduleId: String?,
        tintColor: ColorSheet?
    ) {
        // set drawable icon
        if (moduleId != null && imageId != null) {
            val iconDrawableUrl = configManager.getIcon(imageId, moduleId)
            iconDrawableUrl?.let {
                val drawable = imageAssetManager.getDrawable(it)
                val bitmap = (drawable as? BitmapDrawable)?.bitmap
                val size = imageSizeInDp.toInt()
                if (bitmap != null) {
                    val scaledDrawable = BitmapDrawable(
                        textView.context.resources,
                        Bitmap.createScaledBitmap(bitmap, size, size, true)
                    )
                    tintColor?.let { color ->
                        val parsedColor = parseColorSafe(configManager.getColor(color))
                        scaledDrawable.colorFilter =
                            PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(scaledDrawable, null, null, null)
                }
            }
        }
    }

    /**
     * Needs text, weight and typography all present, plus a typeface that resolves. Otherwise
     * nothing changes, including the old text. setBoldTagText gets the typeface for the bold parts
     * and, when boldColor is given, their colour.
     */
    fun setTextWithBoldPart(
        textView: TextView,
        text: String?,
        boldColor: ColorSheet?,
        boldFontWeight: Weight?,
        boldFontTypography: Typography?
    ) {
        if (text != null && boldFontWeight != null && boldFontTypography != null) {
            val font = configManager.getFont(boldFontWeight, boldFontTypography)
            textView.context.getTypeface(font)?.let {
                if (boldColor != null) {
                    textView.setBoldTagText(it, text, parseColorSafe(configManager.getColor(boldColor)))
                } else {
                    textView.setBoldTagText(it, text)
                }
            }
        }
    }

    /**
     * The three arguments act on different layers and can be combined. color replaces the
     * background with a plain colour, tintColor sets a tint list over whatever background exists,
     * and backgroundDrawableColor puts an SRC_IN filter on the current background drawable. They
     * run in that order, so with both color and backgroundDrawableColor the filter lands on the
     * colour drawable just created. The last step needs the view to have a background.
     */
    fun setViewColors(
        view: View,
        color: ColorSheet?,
        tintColor: ColorSheet?,
        backgroundDrawableColor: ColorSheet?
    ) {
        color?.let {
            view.setBackgroundColor(parseColorSafe(configManager.getColor(it)))
        }
        tintColor?.let {
            view.backgroundTintList = ColorStateList.valueOf(parseColorSafe(configManager.getColor(it)))
        }
        backgroundDrawableColor?.let {
            val parsedColor = parseColorSafe(configManager.getColor(it))
            view.background.colorFilter =
                PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The ViewGroup version has no drawable filter step, so it needs no existing background.
     */
    fun setViewGroupColors(
        view: ViewGroup,
        color: ColorSheet?,
        tintColor: ColorSheet?
    ) {
        color?.let {
            view.setBackgroundColor(parseColorSafe(configManager.getColor(it)))
        }
        tintColor?.let {
            view.backgroundTintList = ColorStateList.valueOf(parseColorSafe(configManager.getColor(it)))
        }
    }

    /**
     * Builds a two-stop gradient from gradientStart to gradientEnd. true gives top to bottom,
     * while false or null gives left to right. A non-null radius rounds all four corners.
     */
    fun setGradientBackground(
        view: View,
        radius: Float?,
        gradientStart: ColorSheet,
        gradientEnd: ColorSheet,
        isOrientationTopBottom: Boolean?
    ) {
        val gradientDrawable = GradientDrawable(
            if (isOrientationTopBottom == true) {
                GradientDrawable.Orientation.TOP_BOTTOM
            } else {
                GradientDrawable.Orientation.LEFT_RIGHT
            },
            intArrayOf(
                parseColorSafe(configManager.getColor(gradientStart)),
                parseColorSafe(configManager.getColor(gradientEnd))
            )
        )

        // Apply corner if provided
        radius?.let {
            // The radius is in dp and goes through dpToPx as an Int before becoming the Float
            // radius. For example, 8 dp at density 3 is 24 px, and any fraction of a pixel is
            // lost.
            gradientDrawable.cornerRadius =
                view.context.dpToPx(it).toFloat()
        }

        // Set background
        view.background = gradientDrawable
    }

    /**
     * Item colours and label fonts are pushed into each item view, which are read from private
     * fields by reflection. Checked items use checkedColor and unchecked ones unCheckedColor, for
     * both text and icon. The exception is the item with id bottomNavItem, whose icon always uses
     * unCheckedColor and is resized. If the item array cannot be obtained, only the whole view's
     * icon tint and text colour are set, and no fonts change.
     */
    @SuppressLint("RestrictedApi")
    fun styleBottomNavigation(
        view: BottomNavigationView,
        checkedColor: ColorSheet,
        unCheckedColor: ColorSheet,
        fontWeight: Weight,
        fontTypography: Typography
    ) {
        val context = view.context

        // The checked spec comes first. An unchecked item fails it and matches the second spec.
        val textIconColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                parseColorSafe(configManager.getColor(checkedColor)), // selected
                parseColorSafe(configManager.getColor(unCheckedColor))  // unselected
            )
        )

        // Item views are read from the menu view's private "buttons" field
        var itemViews: Array<NavigationBarItemView>? = null
        // menuView is cast with as?, so a menu view of another type leaves itemViews null and
        // leads to the fallback at the end.
        val menuView = view.menuView as? NavigationBarMenuView
        if (menuView != null) {
            // The field is looked up on the superclass of menuView's runtime class, so the result
            // depends on that class hierarchy.
            itemViews =
                getPrivateField(
                    menuView::class.java.superclass,
                    menuView,
                    "buttons"
                ) as Array<NavigationBarItemView>?
        }

        // setShifting(false) is called on every item, so no item uses the shifting layout.
        itemViews?.forEach { item ->
            item.setShifting(false)
            // For this item a single-colour list is used, so checked and unchecked look the same.
            // Its text colour is left as the item had it.
            if (item.id == R.id.bottomNavItem) {
                item.setIconTintList(ColorStateList.valueOf(parseColorSafe(configManager.getColor(unCheckedColor))))
                // Resize this item's icon once the menu has been laid out
                if (menuView != null) {
                    // The resize is posted so it runs after the current layout work. Without
                    // updateMenuView, the changed layout params would not be picked up.
                    menuView.post {
                        val iconView =
                            getPrivateField(
                                NavigationBarItemView::class.java,
                                item,
                                "icon"
                            ) as ImageView?
                        iconView?.let {
                            // The icon's layout params are edited in place and set to the
                            // navIconSize dimension in both width and height.
                            val lp = it.layoutParams
                            lp.width = context.resources.getDimensionPixelSize(R.dimen.navIconSize)
                            lp.height = context.resources.getDimensionPixelSize(R.dimen.navIconSize)
                            menuView.updateMenuView()
                        }
                    }
                }
            } else {
                // Text and icon share one state list, so label and icon switch colour together
                // when the selection moves.
                item.setTextColor(textIconColorStateList)
                item.setIconTintList(textIconColorStateList)
            }

            // The large label (shown for the checked item) and the small label get the same font,
            // so the label keeps one size whether or not the item is checked.
            val largeLabel = getPrivateField(
                item.javaClass.superclass,
                item,
                "largeLabel"
            ) as TextView?
            largeLabel?.let {
                applyFontStyle(it, fontWeight, fontTypography)
            }

            val smallLabel = getPrivateField(
                item.javaClass.superclass,
                item,
                "smallLabel"
            ) as TextView?
            smallLabel?.let {
                applyFontStyle(it, fontWeight, fontTypography)
            }
        }

        if (itemViews == null) {
            // fallback if reflection fails
            view.itemIconTintList = textIconColorStateList
            // This fallback sets colours only. The special item's fixed tint and icon size, and
            // the label fonts, are not applied in this path.
            view.itemTextColor = textIconColorStateList
        }
    }

    /**
     * JavaScript is enabled for the page. Every navigation request goes to
     * urlClickManager.handleUrl. Under the WebViewClient contract, returning true stops the
     * WebView from loading the URL itself, and false lets it load in place. A null htmlContent
     * keeps whatever the view already showed, but the settings and client are still replaced.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(view: WebView, htmlContent: String?) {
        view.settings.apply {
            javaScriptEnabled = true
        }

        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                resReq: WebResourceRequest
            ): Boolean {
                val url = resReq.url.toString()
                return urlClickManager.handleUrl(url)
            }
        }

        htmlContent?.let {
            // In Kotlin toByteArray uses UTF-8, so "<p>é</p>" becomes 9 bytes before encoding.
            // Base64 with the base64 flag keeps characters such as # and % in the markup from
            // being read as URL syntax by loadData.
            val encodedHtml = Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING)
            view.loadData(encodedHtml, "text/html", "base64")
        }
    }

    fun setImageFromIcon(
        imageView: ImageView,
        moduleId: String?,
        imageId: String?,
        tintColor: ColorSheet?
    ) {
        // The identifier is resolved in moduleId. A null imageId or an unresolved identifier
        // leaves the view's current image.
        val iconURL = imageId?.let { configManager.getIcon(it, moduleId) }
        iconURL?.let {
            val drawable = imageAssetManager.getDrawable(it)
            tintColor?.let { colorSheet ->
                val parsedColor = parseColorSafe(configManager.getColor(colorSheet))
                drawable?.colorFilter =
                    PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
            }
            // override(Int.MIN_VALUE, Int.MIN_VALUE) is Glide's original-size value, so the
            // drawable is not resized to the view's bounds. Without dontTransform, Glide may still
            // apply the view's scale type.
            Glide.with(imageView.context)
                .load(drawable)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(imageView)
        }
    }

    /**
     * Unlike setButtonContent, a null or unresolvable imageId clears the icon instead of keeping
     * the old one.
     */
    fun setButtonIconImage(button: MaterialButton, moduleId: String?, imageId: String?, tintColor: ColorSheet?) {
        val iconURL = imageId?.let { configManager.getIcon(it, moduleId) }
        iconURL?.let {
            val drawable = imageAssetManager.getDrawable(it)
            tintColor?.let { colorSheet ->
                val parsedColor = parseColorSafe(configManager.getColor(colorSheet))
                drawable?.colorFilter =
                    PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
            }
            button.icon = drawable
        } ?: run {
            button.icon = null
        }
    }

    /**
     * isHipaaEnrolled picks the background: true uses backgroundColor, while false or null always
     * uses white. With true and a null backgroundColor, nothing changes. Both branches pass null
     * as the third ColorCornerDrawable argument and cornerRadius unchanged.
     */
    fun setLinearBackground(
        linearLayout: LinearLayout,
        backgroundColor: ColorSheet?,
        isHipaaEnrolled: Boolean?,
        cornerRadius: Float
    ) {
        if (isHipaaEnrolled == true) {
            backgroundColor?.let {
                val parsedColor = parseColorSafe(configManager.getColor(it))
                linearLayout.background = ColorCornerDrawable(
                    linearLayout.context,
                    parsedColor,
                    null,
                    cornerRadius
                )
            }
        } else {
            val parsedColor = parseColorSafe(configManager.getColor(ColorSheet.WHITE))
            linearLayout.background = ColorCornerDrawable(
                linearLayout.context,
                parsedColor,
                null,
                cornerRadius
            )
        }
    }

    /**
     * Does nothing unless setProductBtnStyle is true; otherwise the switch keeps its theme look.
     * The thumb becomes a SwitchThumbDrawable built from the on and off thumb and track colours.
     * The track becomes the switch_track drawable tinted by checked state. isChangeColorDisable
     * true changes the off-track colour from NEUTRAL_GRAY to GRAY_MEDIUM, and that same off colour
     * feeds both the thumb drawable and the track tint, so they stay matched.
     */
    fun styleSwitch(
        switchButton: SwitchCompat,
        setProductBtnStyle: Boolean,
        isChangeColorDisable: Boolean?
    ) {
        if (setProductBtnStyle) {
            // Sizes
            val thumbSize =
                switchButton.context.resources.getDimension(R.dimen.switchThumbSize).toInt()

            // Colors for Pro
            val proThumbOn = parseColorSafe(configManager.getColor(ColorSheet.WHITE))
            // Both thumb colours are white, so only the track changes colour between on and off.
            val proThumbOff = parseColorSafe(configManager.getColor(ColorSheet.WHITE))
            val proTrackOn = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
            val proTrackOff = parseColorSafe(configManager.getColor(ColorSheet.NEUTRAL_GRAY))

            val trackOff = if (isChangeColorDisable == true) {
                parseColorSafe(configManager.getColor(ColorSheet.GRAY_MEDIUM))
            } else {
                proTrackOff
            }

            val customThumbDrawable = SwitchThumbDrawable(
                switchButton.context, thumbSize,
                proThumbOn,
                proTrackOn,
                proThumbOff,
                trackOff
            )

            switchButton.thumbDrawable = customThumbDrawable

            // colors (applies state tint automatically)
            val trackColors = intArrayOf(
                proTrackOn,  // ON state
                trackOff // OFF state
            )

            // The checked spec comes first. An unchecked switch fails it and takes the second
            // colour, trackOff.
            val trackStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),        // checked = ON
                intArrayOf(-android.R.attr.state_checked)        // unchecked = OFF
            )

            val trackTintList = ColorStateList(trackStates, trackColors)

            val customDrawable = ContextCompat.getDrawable(
                switchButton.context,
                R.drawable.switch_track
            )
            switchButton.trackDrawable = customDrawable
            switchButton.trackTintList = trackTintList
            // Transparent background
            switchButton.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setTextBackground(
        textView: TextView,
        backgroundColor: ColorSheet
    ) {
        textView.setBackgroundColor(parseColorSafe(configManager.getColor(backgroundColor)))
    }

    /**
     * getIconWithFallback resolves imageId and is also given fallBackImage. The result is loaded
     * without a tint. A null imageId does nothing, even when a fallback is given.
     */
    fun setImageWithFallback(imageView: ImageView, fallBackImage: String?, imageId: String?) {
        // set drawable icon : icon
        imageId?.let {
            val iconUrl = configManager.getIconWithFallback(it, fallBackImage)
            iconUrl?.let {
                loadImageIntoView(imageView, it, null)
            }
        }
    }

    /**
     * Makes the same dark or light choice as setButtonIcon. A null Icon, or a null identifier for
     * the chosen mode, reaches loadImageIntoView as null, which then changes nothing.
     */
    fun setIconImage(
        imageView: ImageView,
        identifier: Icon?,
        tintColor: ColorSheet?
    ) {
        if (configManager.isSystemDefaultMode()) {
            loadImageIntoView(
                imageView,
                identifier?.darkIcon,
                tintColor,
            )
        } else {
            loadImageIntoView(
                imageView,
                identifier?.lightIcon,
                tintColor,
            )
        }
    }

    /**
     * setIconImage and setImageWithFallback both end here. The tint goes on the drawable before
     * Glide receives it.
     */
    fun loadImageIntoView(
        imageView: ImageView,
        identifier: String?,
        tintColor: ColorSheet?
    ) {
        identifier?.let {
            val drawable = imageAssetManager.getDrawable(it)
            tintColor?.let { colorSheet ->
                val parsedColor = parseColorSafe(configManager.getColor(colorSheet))
                drawable?.colorFilter =
                    PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
            }
            // dontTransform tells Glide to skip transformations, including the one it would derive
            // from the view's scale type. With the original-size override, the tinted drawable is
            // shown as it is.
            Glide.with(imageView.context)
                .load(drawable)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .dontTransform()
                .into(imageView)
        }
    }

    /**
     * Loads a URI string directly through Glide, with no asset manager step and no tint. A null
     * URI leaves the view unchanged.
     */
    fun loadImageUri(
        view: ImageView,
        imageUri: String?
    ) {
        imageUri?.let {
            Glide.with(view.context)
                .load(it)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(view)
        }
    }

    /**
     * Applies one binding pass to the text input layout in this order: icons, box colour, fonts,
     * label, error, hint, listeners, input filters, input type, text watcher, state, selection and
     * text. The order matters. The box colour chosen from the current text is overwritten by an
     * explicit state further down. The text is set last so it passes through the filters and the
     * watcher installed in this same pass.
     */
    fun bindLillyTextInput(
        view: LillyCustomTextInputLayout,
        validationFunc: ((String) -> Boolean)?,
        onFocusChange: ((hasFocus: Boolean) -> Unit)?,
        imageCloseIcon: String?,
        state: EditTextState?,
        textColor: ColorSheet?,
        textFontWeight: Weight?,
        textFontTypography: Typography?,
        bindHintText: String?,
        bindHintTextColor: ColorSheet?,
        labelText: String?,
        labelTextColor: ColorSheet?,
        labelFontWeight: Weight?,
        labelFontTypography: Typography?,
        errorText: String?,
        errorTextColor: ColorSheet?,
        errorFontWeight: Weight?,
        errorFontTypography: Typography?,
        bindDefaultBoxColor: ColorSheet?,
        bindDisabledBoxColor: ColorSheet?,
        bindFocusedBoxColor: ColorSheet?,
        bindCompletedBoxColor: ColorSheet?,
        bindErrorBoxColor: ColorSheet?,
        maxLength: Int?,
        allowedCharsRegex: String?,
        allowOnlyOneSpace: Boolean?,
        capWords: Boolean?,
        isEnabled: Boolean?,
        bindDisableLongClick: Boolean?,
        disableSpace: Boolean?,
        disableCopyPaste: Boolean?,
        maskIcon: String?,
        unMaskIcon: String?,
        passwordTintColor: ColorSheet?,
        text: String?
    ) {

        // The clear icon is resolved without a moduleId. An unresolved identifier assigns null to
        // imgCloseButton.
        imageCloseIcon?.let {
            view.etText.imgCloseButton = configManager.getIcon(it)?.let { url ->
                imageAssetManager.getDrawable(
                    url
                )
            }
        }

        // The password tint is parsed once and shared by both icons. A null tint assigns a null
        // colorFilter, which removes any filter the drawable had.
        val color = passwordTintColor?.let { parseColorSafe(configManager.getColor(it)) }

        // unMaskIcon is stored as showPassword and maskIcon as hidePassword. Each gets the same
        // optional SRC_IN tint.
        unMaskIcon?.let {
            view.etPassword.showPassword =
                configManager.getIcon(it)?.let { url ->
                    imageAssetManager.getDrawable(url)?.apply {
                        // Apply the color filter to the drawable
                        this.colorFilter = color?.let {
                            PorterDuffColorFilter(
                                it,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
        }

        maskIcon?.let {
            view.etPassword.hidePassword =
                configManager.getIcon(it)?.let { url ->
                    imageAssetManager.getDrawable(url)?.apply {
                        // Apply the color filter to the drawable
                        this.colorFilter = color?.let {
                            PorterDuffColorFilter(
                                it,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
        }

        // Whitespace-only text counts as blank, so "  " gets the default box rather than the
        // completed one.
        if ("${view.etData.text}".isBlank()) {
            bindDefaultBoxColor?.let { color -> view.setDefaultState(parseColorSafe(configManager.getColor(color))) }
        } else {
            bindCompletedBoxColor?.let { color -> view.setCompletedState(parseColorSafe(configManager.getColor(color))) }
        }
        // The text font is applied only when weight and typography are both given; either one
        // alone is ignored.
        if (textFontWeight != null && textFontTypography != null) {
            val font = configManager.getFont(textFontWeight, textFontTypography)
            view.context.getTypeface(font)?.let { view.etData.typeface = it }
            view.etData.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize(font))
        }
        textColor?.let { view.etData.setTextColor(parseColorSafe(configManager.getColor(it))) }
        labelText?.let { view.setLabel(labelText) }
        labelTextColor?.let { view.setLabelColor(parseColorSafe(configManager.getColor(it))) }
        if (labelFontTypography != null && labelFontWeight != null) {
            val font = configManager.getFont(labelFontWeight, labelFontTypography)
            view.context.getTypeface(font)?.let { view.tvLabel.typeface = it }
            view.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize(font))
        }
        // errorText only sets the message. The error box colour comes from the state switch
        // further down.
        errorText?.let { view.setError(errorText) }
        errorTextColor?.let {
            view.setErrorColor(parseColorSafe(configManager.getColor(it)))
        }
        if (errorFontTypography != null && errorFontWeight != null) {
            val font = configManager.getFont(errorFontWeight, errorFontTypography)
            view.context.getTypeface(font)?.let { view.tvError.typeface = it }
            view.tvError.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize(font))
        }
        bindHintTextColor?.let { view.setHintColor(parseColorSafe(configManager.getColor(it))) }
        bindHintText?.let { view.setHint(bindHintText) }
        // On the Done action focus is cleared, which runs the focus listener below and moves the
        // box to default or completed. Returning false also lets the keyboard's default Done
        // handling run.
        view.etData.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.etData.clearFocus()
            }
            false // Keep default behavior
        }

        // view2 is the edit text whose focus changed. onFocusChange is called before any box
        // colour changes, on both gain and loss.
        view.etData.setOnFocusChangeListener { view2, hasFocus ->
            onFocusChange?.invoke(hasFocus)
            if (hasFocus) {
                bindFocusedBoxColor?.let { color -> view.setFocusedState(parseColorSafe(configManager.getColor(color))) }
            } else {
                // On blur an empty field returns to the default box, and a field with text is
                // marked completed.
                if ((view.etData.text.isNullOrEmpty())) {
                    bindDefaultBoxColor?.let { color -> view.setDefaultState(parseColorSafe(configManager.getColor(color))) }
                } else {
                    // Only non-password fields are trimmed, so " abc " becomes "abc" while a
                    // password keeps its spaces. The setText call sends the trimmed value through
                    // the filters and text watcher again.
                    if (view2 !is PasswordCustomTextInputEditText) {
                        view.etData.setText(view.etData.text.toString().trim())
                    }
                    bindCompletedBoxColor?.let { color -> view.setCompletedState(parseColorSafe(configManager.getColor(color))) }
                }
            }
        }
        // unsupportedCharFilter is always first. The finished list replaces every filter the field
        // had, including the one an XML maxLength creates.
        val filters = mutableListOf<InputFilter>(unsupportedCharFilter)

        if (maxLength != null) {
            // LengthFilter keeps only what fits: with maxLength 10, pasting 15 characters into an
            // empty field keeps the first 10.
            filters.add(InputFilter.LengthFilter(maxLength))
        }

        // The regex string is handed to createRegexFilter as given.
        allowedCharsRegex?.let {
            val regex = allowedCharsRegex
            filters.add(createRegexFilter(regex))
        }

        if (allowOnlyOneSpace == true) {
            filters.add(createBlankFilter())
        }

        if (disableSpace == true) {
            filters.add(getWhitespaceFilter())
        }

        // Android runs the filters in array order on each edit, each one seeing the previous
        // filter's output.
        view.etData.filters = filters.toTypedArray()

        // This adds the flag to the previous input type and keeps its class bits.
        if (capWords == true) {
            // The OR keeps the class bits and the other flags already set. A false or null
            // capWords does not remove the flag if an earlier pass added it.
            view.etData.inputType = view.etData.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }

        // A null isEnabled leaves the field's enabled state from earlier passes or the layout.
        isEnabled?.let { view.etData.isEnabled = it }

        // The watcher of an earlier binding pass is taken off first, so each keystroke runs one.
        view.etData.addTextChangedListener(
            EditTextWatcher(
                validationFunc,
                view,
                bindFocusedBoxColor,
                bindCompletedBoxColor,
                this
            ).also { ListenerUtil.trackListener<TextWatcher>(view.etData, it, R.id.textWatcher)?.let(view.etData::removeTextChangedListener) }
        )

        // One flag drives two properties. false makes the field neither long-clickable nor
        // focusable, so it also cannot take focus for typing; true makes it both.
        bindDisableLongClick?.let {
            view.etData.isLongClickable = bindDisableLongClick
            view.etData.isFocusable = bindDisableLongClick
        }

        // The explicit state is applied after the text-based box colour above and overrides it. A
        // null state, or a state whose colour is null, keeps the earlier box.
        when (state) {
            EditTextState.ERROR -> {
                bindErrorBoxColor?.let { color ->
                    view.setErrorState(
                        parseColorSafe(
                            configManager.getColor(color)
                        )
                    )
                }
            }

            EditTextState.DEFAULT -> {
                bindDefaultBoxColor?.let { color ->
                    view.setDefaultState(
                        parseColorSafe(
                            configManager.getColor(color)
                        )
                    )
                }
            }

            EditTextState.COMPLETED -> {
                bindCompletedBoxColor?.let { color ->
                    view.setCompletedState(
                        parseColorSafe(configManager.getColor(color))
                    )
                }
            }

            EditTextState.FOCUSSED -> {
                bindFocusedBoxColor?.let { color ->
                    view.setFocusedState(
                        parseColorSafe(configManager.getColor(color))
                    )
                }
            }

            EditTextState.DISABLED -> {
                bindDisabledBoxColor?.let { color ->
                    view.setDisabledState(
                        parseColorSafe(
                            configManager.getColor(color)
                        )
                    )
                }
            }

            else -> {}
        }

        // Only true changes anything. false does not undo a disableTextSelection from an earlier
        // pass.
        if (disableCopyPaste == true) {
            view.etData.disableTextSelection()
        }

        // Set last, so the filters and the new watcher both see this text. Setting it does not
        // change focus, so the trimming in the focus listener does not run.
        text?.let { view.etData.setText(it) }
    }

    /**
     * Replaces the background with a ColorCornerDrawable using radius as given. The third argument
     * is null, as in setLinearBackground.
     */
    fun setRoundedBackground(
        view: View,
        backgroundColor: ColorSheet,
        radius: Float
    ) {
        view.background = ColorCornerDrawable(
            view.context,
            parseColorSafe(configManager.getColor(backgroundColor)),
            null,
            radius
        )
    }

    /**
     * The selected flag and the background always change together, so a selector-based child and
     * this background cannot disagree. The unselected case passes 0, the transparent ARGB value,
     * as the colour.
     */
    fun setSelectionBackground(
        view: View,
        isSelected: Boolean,
        backgroundColor: ColorSheet
    ) {
        if (isSelected) {
            view.setSelected(true)
            view.background = ColorCornerDrawable(
                view.context,
                parseColorSafe(configManager.getColor(backgroundColor)),
                null
            )
        } else {
            view.setSelected(false)
            view.background = ColorCornerDrawable(
                view.context,
                0,
                null
            )
        }
    }

    /**
     * The text size comes from fontWeight and fontTypography, but the bold spans always use the
     * bold BODY typeface. If that typeface does not resolve, only the size changes and
     * applyBoldSpans is not called.
     */
    fun setAddressText(
        textView: TextView,
        addressToShown: String,
        boldColor: ColorSheet,
        fontWeight: Weight,
        fontTypography: Typography,
        boldText: List<String>
    ) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize(configManager.getFont(fontWeight, fontTypography)))
        val font = configManager.getFont(Weight.BOLD, Typography.BODY)
        val typeface = textView.context.getTypeface(font)
        typeface?.let {
            textView.applyBoldSpans(boldText, addressToShown, it, parseColorSafe(configManager.getColor(boldColor)))
        }
    }

    /**
     * The layout params must be MarginLayoutParams, or the cast throws. The margin is rounded and
     * written into the params object in place, so 7.5 becomes 8 and 7.4 becomes 7.
     */
    fun setBottomMargin(view: View, margin: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = margin.roundToInt()
    }
    /** Draws a line of the given colour and thickness (in pixels) along the bottom edge of the view. */
    fun setUnderline(view: View, colorSheet: ColorSheet, thickness: Float) {
        // The colour is wrapped in a one-layer LayerDrawable so a gravity and height can be set on
        // it. A bare ColorDrawable would fill the whole view.
        val line = ColorDrawable(parseColorSafe(configManager.getColor(colorSheet)))
        view.background = LayerDrawable(arrayOf(line)).apply {
            setLayerGravity(0, Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            // Thickness rounds to whole pixels but never goes below 1, so 0.3 gives 1 and 2.5
            // gives 3.
            setLayerHeight(0, thickness.roundToInt().coerceAtLeast(1))
        }
    }

    // The binding classes of the registration, address, legal and support screens call the styling above under
    // their own names (one name each in the compiled bindings); each of these hands on to the method it names.
    fun styleColor(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)
    /**
     * styleLabel has two overloads, this colour one and the five-argument text-and-icon one below.
     * Kotlin picks between them by argument count and types.
     */
    fun styleLabel(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)
    /**
     * This takes a Float offset. The Int overload further down converts before forwarding to the
     * same setTextStyle.
     */
    fun applyFont(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun setTypographyStyle(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun setStyledText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setAccessibilityText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun styleLabel(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setValueText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setTextValue(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun bindText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setLabel(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    /**
     * setTextStyle has three overloads. This five-argument one, with text in second place, goes to
     * setTextWithBoldPart. The one at the end of the class goes to setTextImage, and the original
     * takes typography and weight. A call with null literals in the second and third places cannot
     * choose between the two five-argument forms.
     */
    fun setTextStyle(textView: TextView, text: String?, boldColor: ColorSheet?, weight: Weight?, typography: Typography?) =
        setTextWithBoldPart(textView, text, boldColor, weight, typography)

    /**
     * styleText also has three overloads, for bold text, colour and typography, chosen by the
     * types of the arguments.
     */
    fun styleText(textView: TextView, text: String?, boldColor: ColorSheet?, weight: Weight?, typography: Typography?) =
        setTextWithBoldPart(textView, text, boldColor, weight, typography)
    fun setImage(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun loadImage(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun setIndicator(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun setIcon(imageView: ImageView, icon: Icon?, tintColor: ColorSheet?) = setIconImage(imageView, icon, tintColor)
    fun setImageDescription(imageView: ImageView, fallBackImage: String?, imageId: String?) =
        setImageWithFallback(imageView, fallBackImage, imageId)
    fun setImageDescriptions(imageView: ImageView, fallBackImage: String?, imageId: String?) =
        setImageWithFallback(imageView, fallBackImage, imageId)
    fun styleImage(imageView: ImageView, fallBackImage: String?, imageId: String?) =
        setImageWithFallback(imageView, fallBackImage, imageId)
    /**
     * This and the next two names all run setButtonStyle with the same style-string rules.
     */
    fun styleButton(button: Button, buttonType: String) = setButtonStyle(button, buttonType)
    fun stylePrimaryButton(button: Button, buttonType: String) = setButtonStyle(button, buttonType)
    fun setButtonDescription(button: Button, buttonType: String) = setButtonStyle(button, buttonType)
    /**
     * This and the next two names all set text and icon through setButtonContent. None of them
     * changes colours or fonts.
     */
    fun styleTextButton(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)
    fun styleSecondaryButton(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)
    fun styleIconButton(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)

    fun setWebContent(view: WebView, htmlContent: String?) = setupWebView(view, htmlContent)

    fun setImageTitle(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)

    fun setIconDescriptions(imageView: ImageView, fallBackImage: String?, imageId: String?) =
        setImageWithFallback(imageView, fallBackImage, imageId)

    fun setImageContentDescription(imageView: ImageView, fallBackImage: String?, imageId: String?) =
        setImageWithFallback(imageView, fallBackImage, imageId)

    fun setTextAndDescription(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)

    /**
     * This second setStyledText overload takes six arguments and goes to setAddressText, while the
     * five-argument one goes to setTextImage.
     */
    fun setStyledText(
        textView: TextView, addressToShown: String, boldColor: ColorSheet, fontWeight: Weight, fontTypography: Typography,
        boldText: List<String>
    ) = setAddressText(textView, addressToShown, boldColor, fontWeight, fontTypography, boldText)

    fun styleSegmentedProgress(
        segmentedProgressBar: SegmentedProgressBar, containerColor: ColorSheet?, progressColor: ColorSheet?, segmentPadding: Int?,
        cornerRadius: Int?, segmentCount: Int?
    ) = setSegmentedProgress(segmentedProgressBar, containerColor, progressColor, segmentPadding, cornerRadius, segmentCount)

    fun styleStepProgress(
        stepProgressBar: StepProgressBar, completedTextColor: ColorSheet?, incompleteTextColor: ColorSheet?,
        completedBarColor: ColorSheet?, incompleteBarColor: ColorSheet?, thumbColor: ColorSheet?, checkMarkColor: ColorSheet?,
        completedGradientStartColor: ColorSheet?, completedGradientMiddleColor: ColorSheet?, completedGradientEndColor: ColorSheet?,
        textFontWeight: Weight?, textFontTypography: Typography?
    ) = setStepProgressStyle(
        stepProgressBar, completedTextColor, incompleteTextColor, completedBarColor, incompleteBarColor, thumbColor,
        checkMarkColor, completedGradientStartColor, completedGradientMiddleColor, completedGradientEndColor, textFontWeight,
        textFontTypography
    )

    /**
     * Like setButtonIconImage, this clears the icon when the identifier does not resolve.
     */
    fun styleButtonIcon(button: MaterialButton, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setButtonIconImage(button, moduleId, imageId, tintColor)
    /**
     * These five names behave the same: each sets the selected flag and the matching background
     * together.
     */
    fun setHighlight(view: View, isSelected: Boolean, backgroundColor: ColorSheet) =
        setSelectionBackground(view, isSelected, backgroundColor)
    fun styleSelected(view: View, isSelected: Boolean, backgroundColor: ColorSheet) =
        setSelectionBackground(view, isSelected, backgroundColor)
    fun setSelectionBorder(view: View, isSelected: Boolean, backgroundColor: ColorSheet) =
        setSelectionBackground(view, isSelected, backgroundColor)
    fun setSelectedBackground(view: View, isSelected: Boolean, backgroundColor: ColorSheet) =
        setSelectionBackground(view, isSelected, backgroundColor)
    fun styleCardSelected(view: View, isSelected: Boolean, backgroundColor: ColorSheet) =
        setSelectionBackground(view, isSelected, backgroundColor)
    fun applyBackground(view: View, color: ColorSheet?, tintColor: ColorSheet?, backgroundDrawableColor: ColorSheet?) =
        setViewColors(view, color, tintColor, backgroundDrawableColor)
    fun setBackground(view: View, color: ColorSheet?, tintColor: ColorSheet?, backgroundDrawableColor: ColorSheet?) =
        setViewColors(view, color, tintColor, backgroundDrawableColor)
    /**
     * styleToolbar applies to any View through setViewColors and has the same background
     * precondition when backgroundDrawableColor is given.
     */
    fun styleToolbar(view: View, color: ColorSheet?, tintColor: ColorSheet?, backgroundDrawableColor: ColorSheet?) =
        setViewColors(view, color, tintColor, backgroundDrawableColor)
    /**
     * This CardView overload colours the card. The three-argument ViewGroup overload further down
     * goes to setViewGroupColors instead.
     */
    fun setBackgroundColor(view: CardView, color: ColorSheet) = setCardColor(view, color)

    fun setBackgroundStyle(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) = setViewGroupColors(view, color, tintColor)
    /**
     * This member takes two parameters. The zero-argument view.setVisible() inside setVisibility
     * resolves to the imported extension instead.
     */
    fun setVisible(view: View, isVisible: Boolean) = setVisibility(view, isVisible)
    /**
     * Despite its name, setHint here loads HTML into the WebView through setupWebView.
     */
    fun setHint(view: WebView, htmlContent: String?) = setupWebView(view, htmlContent)
    fun loadHtml(view: WebView, htmlContent: String?) = setupWebView(view, htmlContent)
    /**
     * Forwards to setLinearBackground with the same isHipaaEnrolled rules.
     */
    fun setBorder(linearLayout: LinearLayout, backgroundColor: ColorSheet?, isHipaaEnrolled: Boolean?, cornerRadius: Float) =
        setLinearBackground(linearLayout, backgroundColor, isHipaaEnrolled, cornerRadius)

    /**
     * Forwards to setViewGroupBackground, where an explicit enable of false overrides bindType.
     */
    fun applyCardStyle(
        viewGroup: ViewGroup, bindType: String, normal: ColorSheet?, pressed: ColorSheet?, disabled: ColorSheet?,
        stroke: ColorSheet?, enable: Boolean?, strokeWidth: Float?
    ) = setViewGroupBackground(viewGroup, bindType, normal, pressed, disabled, stroke, enable, strokeWidth)

    /** Space of [spacingDp] between the rows of [recyclerView]. */
    fun setItemSpacing(recyclerView: RecyclerView, spacingDp: Float) {
        // Converts dp to pixels with the display density and truncates, so 8 dp at density 2.75
        // gives 22 px.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, recyclerView.resources.displayMetrics).toInt()
        // Each call adds a new decoration rather than replacing one, and the RecyclerView keeps
        // every decoration added.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only positions above 0 get a top gap, so the first row sits flush and each later
                // row is pushed down. NO_POSITION (-1) gets no gap.
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
            }
        })
    }
    /**
     * Forwards through styleTextInput to the input binder above. All three parameter lists must
     * keep the same order, because the arguments are passed by position.
     */
    fun setInputStyle(
        view: LillyCustomTextInputLayout, validationFunc: ((String) -> Boolean)?, onFocusChange: ((hasFocus: Boolean) -> Unit)?,
        imageCloseIcon: String?, state: EditTextState?, textColor: ColorSheet?, textFontWeight: Weight?,
        textFontTypography: Typography?, bindHintText: String?, bindHintTextColor: ColorSheet?, labelText: String?,
        labelTextColor: ColorSheet?, labelFontWeight: Weight?, labelFontTypography: Typography?, errorText: String?,
        errorTextColor: ColorSheet?, errorFontWeight: Weight?, errorFontTypography: Typography?, bindDefaultBoxColor: ColorSheet?,
        bindDisabledBoxColor: ColorSheet?, bindFocusedBoxColor: ColorSheet?, bindCompletedBoxColor: ColorSheet?,
        bindErrorBoxColor: ColorSheet?, maxLength: Int?, allowedCharsRegex: String?, allowOnlyOneSpace: Boolean?, capWords: Boolean?,
        isEnabled: Boolean?, bindDisableLongClick: Boolean?, disableSpace: Boolean?, disableCopyPaste: Boolean?, maskIcon: String?,
        unMaskIcon: String?, passwordTintColor: ColorSheet?, text: String?
    ) = styleTextInput(
        view, validationFunc, onFocusChange, imageCloseIcon, state, textColor, textFontWeight, textFontTypography, bindHintText,
        bindHintTextColor, labelText, labelTextColor, labelFontWeight, labelFontTypography, errorText, errorTextColor,
        errorFontWeight, errorFontTypography, bindDefaultBoxColor, bindDisabledBoxColor, bindFocusedBoxColor,
        bindCompletedBoxColor, bindErrorBoxColor, maxLength, allowedCharsRegex, allowOnlyOneSpace, capWords, isEnabled,
        bindDisableLongClick, disableSpace, disableCopyPaste, maskIcon, unMaskIcon, passwordTintColor, text
    )

    /**
     * Passes every argument by position to the input binder. A parameter added there must be added
     * here and in the two other forwarders.
     */
    fun styleTextInput(
        view: LillyCustomTextInputLayout, validationFunc: ((String) -> Boolean)?, onFocusChange: ((hasFocus: Boolean) -> Unit)?,
        imageCloseIcon: String?, state: EditTextState?, textColor: ColorSheet?, textFontWeight: Weight?,
        textFontTypography: Typography?, bindHintText: String?, bindHintTextColor: ColorSheet?, labelText: String?,
        labelTextColor: ColorSheet?, labelFontWeight: Weight?, labelFontTypography: Typography?, errorText: String?,
        errorTextColor: ColorSheet?, errorFontWeight: Weight?, errorFontTypography: Typography?, bindDefaultBoxColor: ColorSheet?,
        bindDisabledBoxColor: ColorSheet?, bindFocusedBoxColor: ColorSheet?, bindCompletedBoxColor: ColorSheet?,
        bindErrorBoxColor: ColorSheet?, maxLength: Int?, allowedCharsRegex: String?, allowOnlyOneSpace: Boolean?, capWords: Boolean?,
        isEnabled: Boolean?, bindDisableLongClick: Boolean?, disableSpace: Boolean?, disableCopyPaste: Boolean?, maskIcon: String?,
        unMaskIcon: String?, passwordTintColor: ColorSheet?, text: String?
    ) = bindLillyTextInput(
        view, validationFunc, onFocusChange, imageCloseIcon, state, textColor, textFontWeight, textFontTypography, bindHintText,
        bindHintTextColor, labelText, labelTextColor, labelFontWeight, labelFontTypography, errorText, errorTextColor,
        errorFontWeight, errorFontTypography, bindDefaultBoxColor, bindDisabledBoxColor, bindFocusedBoxColor,
        bindCompletedBoxColor, bindErrorBoxColor, maxLength, allowedCharsRegex, allowOnlyOneSpace, capWords, isEnabled,
        bindDisableLongClick, disableSpace, disableCopyPaste, maskIcon, unMaskIcon, passwordTintColor, text
    )
    /**
     * This is a third name for the same input binding, with the same positional argument list.
     */
    fun styleInputLayout(
        view: LillyCustomTextInputLayout, validationFunc: ((String) -> Boolean)?, onFocusChange: ((hasFocus: Boolean) -> Unit)?,
        imageCloseIcon: String?, state: EditTextState?, textColor: ColorSheet?, textFontWeight: Weight?,
        textFontTypography: Typography?, bindHintText: String?, bindHintTextColor: ColorSheet?, labelText: String?,
        labelTextColor: ColorSheet?, labelFontWeight: Weight?, labelFontTypography: Typography?, errorText: String?,
        errorTextColor: ColorSheet?, errorFontWeight: Weight?, errorFontTypography: Typography?, bindDefaultBoxColor: ColorSheet?,
        bindDisabledBoxColor: ColorSheet?, bindFocusedBoxColor: ColorSheet?, bindCompletedBoxColor: ColorSheet?,
        bindErrorBoxColor: ColorSheet?, maxLength: Int?, allowedCharsRegex: String?, allowOnlyOneSpace: Boolean?, capWords: Boolean?,
        isEnabled: Boolean?, bindDisableLongClick: Boolean?, disableSpace: Boolean?, disableCopyPaste: Boolean?, maskIcon: String?,
        unMaskIcon: String?, passwordTintColor: ColorSheet?, text: String?
    ) = bindLillyTextInput(
        view, validationFunc, onFocusChange, imageCloseIcon, state, textColor, textFontWeight, textFontTypography, bindHintText,
        bindHintTextColor, labelText, labelTextColor, labelFontWeight, labelFontTypography, errorText, errorTextColor,
        errorFontWeight, errorFontTypography, bindDefaultBoxColor, bindDisabledBoxColor, bindFocusedBoxColor,
        bindCompletedBoxColor, bindErrorBoxColor, maxLength, allowedCharsRegex, allowOnlyOneSpace, capWords, isEnabled,
        bindDisableLongClick, disableSpace, disableCopyPaste, maskIcon, unMaskIcon, passwordTintColor, text
    )
    /**
     * Forwards through styleSpinner to bindSpinner, which must keep the same argument order.
     */
    fun setSpinnerStyle(
        view: LillyBottomSheetSpinnerLayout, arrowDownIcon: String?, arrowUpIcon: String?, selectedTextValue: String?,
        selectedTextFontWeight: Weight?, selectedTextFontTypography: Typography?, selectedTextColor: ColorSheet?,
        labelText: String?, labelTextColor: ColorSheet?, labelFontWeight: Weight?, labelFontTypography: Typography?,
        placeHolderTextToBeShown: Boolean, bindDefaultBoxColor: ColorSheet?, bindFocusedBoxColor: ColorSheet?,
        bindCompletedBoxColor: ColorSheet?, placeHolderTextColor: ColorSheet?, isItemSelected: Boolean, isDialogVisible: Boolean,
        tintColor: ColorSheet?
    ) = styleSpinner(
        view, arrowDownIcon, arrowUpIcon, selectedTextValue, selectedTextFontWeight, selectedTextFontTypography,
        selectedTextColor, labelText, labelTextColor, labelFontWeight, labelFontTypography, placeHolderTextToBeShown,
        bindDefaultBoxColor, bindFocusedBoxColor, bindCompletedBoxColor, placeHolderTextColor, isItemSelected, isDialogVisible,
        tintColor
    )

    /**
     * Passes all nineteen spinner arguments to bindSpinner by position.
     */
    fun styleSpinner(
        view: LillyBottomSheetSpinnerLayout, arrowDownIcon: String?, arrowUpIcon: String?, selectedTextValue: String?,
        selectedTextFontWeight: Weight?, selectedTextFontTypography: Typography?, selectedTextColor: ColorSheet?,
        labelText: String?, labelTextColor: ColorSheet?, labelFontWeight: Weight?, labelFontTypography: Typography?,
        placeHolderTextToBeShown: Boolean, bindDefaultBoxColor: ColorSheet?, bindFocusedBoxColor: ColorSheet?,
        bindCompletedBoxColor: ColorSheet?, placeHolderTextColor: ColorSheet?, isItemSelected: Boolean, isDialogVisible: Boolean,
        tintColor: ColorSheet?
    ) = bindSpinner(
        view, arrowDownIcon, arrowUpIcon, selectedTextValue, selectedTextFontWeight, selectedTextFontTypography,
        selectedTextColor, labelText, labelTextColor, labelFontWeight, labelFontTypography, placeHolderTextToBeShown,
        bindDefaultBoxColor, bindFocusedBoxColor, bindCompletedBoxColor, placeHolderTextColor, isItemSelected, isDialogVisible,
        tintColor
    )
    // The names the plan tab's card binding (DashboardPlanBindingImpl) calls.
    fun applyTextColor(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)

    /**
     * Colours the card through setCardBackgroundColor.
     */
    fun applyCardBackground(view: CardView, color: ColorSheet) = setCardColor(view, color)

    /**
     * Despite its name, this applies setButtonStyle's colours and font and does not set any label
     * text.
     */
    fun applyButtonLabel(button: Button, buttonType: String) = setButtonStyle(button, buttonType)

    /**
     * Chooses the dark or light icon through setIconImage.
     */
    fun applyIcon(imageView: ImageView, icon: Icon?, tintColor: ColorSheet?) = setIconImage(imageView, icon, tintColor)

    /**
     * What accessibility services read for [view]: its [contentDescription], the [roleDescription] said after it,
     * its [stateDescription] and the [hint] said last; a null part leaves that part as it is.
     */
    fun applyAccessibility(view: View, contentDescription: String?, roleDescription: String?, stateDescription: String?, hint: String?) {
        contentDescription?.let { view.contentDescription = it }
        // A null stateDescription keeps the current state description.
        stateDescription?.let { ViewCompat.setStateDescription(view, it) }
        if (roleDescription != null || hint != null) {
            // The new delegate replaces any delegate the view had. role and hint are captured and
            // written each time accessibility services build the node info.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // The super call fills in the default node first, so only the role description
                    // and hint text are overwritten.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    roleDescription?.let { info.roleDescription = it }
                    hint?.let { info.hintText = it }
                }
            })
        }
    }

    /** A button's accessibility: its [roleDescription], and optionally its description, state and hint. */
    fun applyButtonAccessibility(button: Button, roleDescription: String?, contentDescription: String?, stateDescription: String?, hint: String?) =
        applyAccessibility(button, contentDescription, roleDescription, stateDescription, hint)

    /** An image's accessibility: its [contentDescription]; [tooltip] is shown on a long press. */
    fun applyImageAccessibility(imageView: ImageView, contentDescription: String?, tooltip: String?) {
        // Both values are assigned even when null, so a null clears an earlier description or
        // tooltip. This differs from applyAccessibility, where a null leaves things as they were.
        imageView.contentDescription = contentDescription
        ViewCompat.setTooltipText(imageView, tooltip)
    }

    companion object {
        /**
         * Compared with the three parsed link colours in buildTextColor. It has three entries to
         * match the link's three state specs.
         */
        private val emptyColorStates = intArrayOf(0, 0, 0)
    }

    /*
     * The names the logbook and symptom-list bindings (app/databinding2, app/databinding) use for
     * the members above.
     */
    fun setTextColor(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)
    /**
     * styleTextColor, applyColor and styleText here all share setTextColor2's rule that a parsed 0
     * is ignored.
     */
    fun styleTextColor(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)
    fun applyColor(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)
    fun styleText(textView: TextView, colorSheet: ColorSheet) = setTextColor2(textView, colorSheet)

    /**
     * These typography aliases add offsetSize in sp exactly like setTextStyle.
     */
    fun setFont(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun styleFont(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun setTypography(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun applyTypography(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    fun styleText(textView: TextView, typography: Typography, weight: Weight, offsetSize: Float) =
        setTextStyle(textView, typography, weight, offsetSize)
    /**
     * The Int offset is widened before forwarding, so 2 becomes 2.0f and is added to the font size
     * in sp.
     */
    fun applyFont(textView: TextView, typography: Typography, weight: Weight, offsetSize: Int) =
        setTextStyle(textView, typography, weight, offsetSize.toFloat())
    fun applyTextStyle(textView: TextView, typography: Typography, weight: Weight, offsetSize: Int) =
        setTextStyle(textView, typography, weight, offsetSize.toFloat())

    /**
     * These icon aliases keep setImageFromIcon's original-size Glide load and optional tint.
     */
    fun setIcon(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun styleIcon(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun applyIcon(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun setIconStyle(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    fun styleImage(imageView: ImageView, moduleId: String?, imageId: String?, tintColor: ColorSheet?) =
        setImageFromIcon(imageView, moduleId, imageId, tintColor)
    /**
     * Passes no tint, so the drawable keeps its own colours.
     */
    fun setImage(imageView: ImageView, moduleId: String?, imageId: String?) =
        setImageFromIcon(imageView, moduleId, imageId, null)

    /**
     * All five CircularView aliases, including setProgressColor, set the circle colour.
     */
    fun setCircleColor(view: CircularView, color: ColorSheet) = setCircularColor(view, color)
    fun styleCircle(view: CircularView, color: ColorSheet) = setCircularColor(view, color)
    fun styleCircularView(view: CircularView, color: ColorSheet) = setCircularColor(view, color)
    fun applyTint(view: CircularView, color: ColorSheet) = setCircularColor(view, color)
    fun setProgressColor(view: CircularView, color: ColorSheet) = setCircularColor(view, color)
    /**
     * Tints only the indeterminate drawable, as setProgressTint does.
     */
    fun applyProgressColor(progressBar: ProgressBar, tint: ColorSheet) = setProgressTint(progressBar, tint)
    fun setTint(view: CardView, color: ColorSheet, tintColor: ColorSheet?) = setCardColor(view, color)
    /**
     * This CircularView overload of setCardColor forwards to setCircularColor, not to the CardView
     * method.
     */
    fun setCardColor(view: CircularView, color: ColorSheet) = setCircularColor(view, color)

    /**
     * A null tint leaves backgroundTintList as it was.
     */
    fun setBackground(view: ViewGroup, color: ColorSheet?) = setViewGroupColors(view, color, null)
    fun setBackground(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) = setViewGroupColors(view, color, tintColor)
    fun styleBackground(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) = setViewGroupColors(view, color, tintColor)
    fun applyBackgroundColor(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) =
        setViewGroupColors(view, color, tintColor)
    fun applyColors(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) = setViewGroupColors(view, color, tintColor)
    /**
     * This is an ordinary member named apply. With three arguments it does not clash with Kotlin's
     * scope function apply, which takes one lambda.
     */
    fun apply(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) = setViewGroupColors(view, color, tintColor)
    fun setBackgroundColor(view: ViewGroup, color: ColorSheet?, tintColor: ColorSheet?) =
        setViewGroupColors(view, color, tintColor)
    /**
     * Passing null for the drawable colour skips the step that needs an existing background.
     */
    fun setViewColors(view: View, color: ColorSheet?, tintColor: ColorSheet?) = setViewColors(view, color, tintColor, null)

    /**
     * setButtonText styles the button through setButtonStyle and does not set any text.
     */
    fun setButtonText(button: Button, buttonType: String) = setButtonStyle(button, buttonType)
    fun applyButtonStyle(button: Button, buttonType: String) = setButtonStyle(button, buttonType)
    /**
     * This has the same name as setButtonStyle(button, style), but the five-argument form sets
     * text and icon content, not colours.
     */
    fun setButtonStyle(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)
    fun setButtonType(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)
    fun styleButton(button: Button, moduleId: String?, textId: String?, iconId: String?, tintColor: ColorSheet?) =
        setButtonContent(button, moduleId, textId, iconId, tintColor)

    /**
     * Needs text, weight and typography together, as setTextWithBoldPart does.
     */
    fun setTextWithStyle(textView: TextView, text: String?, boldColor: ColorSheet?, boldFontWeight: Weight?, boldFontTypography: Typography?) =
        setTextWithBoldPart(textView, text, boldColor, boldFontWeight, boldFontTypography)

    // Text (and its icon) from the remote configuration: imageId, moduleId, tint, textId.
    fun applyText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    /**
     * These text-and-icon aliases share setTextImage's rules: the icon needs both ids, and the
     * text needs a non-empty textId.
     */
    fun styleContentText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setIconText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setLocalizedText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setLabeledText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    /**
     * This member setText takes five arguments, so calls such as textView.setText(...) still reach
     * TextView's own method.
     */
    fun setText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setTextWithIcons(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun styleTipText(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun applyTitle(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun styleTextWithHint(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    fun setCompoundIcons(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)
    /**
     * This third setTextStyle overload uses the text-and-icon argument order and forwards to
     * setTextImage.
     */
    fun setTextStyle(textView: TextView, imageId: String?, moduleId: String?, tintColor: ColorSheet?, textId: String?) =
        setTextImage(textView, imageId, moduleId, tintColor, textId)


    /** Shows [text] (the vertical list's question), when given, and describes the view with it. */
    fun applyTextAccessibility(textView: TextView, prefix: String?, role: String?, suffix: String?, text: String?) {
        // contentDescription is assigned even when text is null, which clears an earlier
        // description while the visible text stays.
        text?.let { textView.text = it }
        textView.contentDescription = text
    }

    /** A rectangle border of [width] pixels in [color] around the view. */
    fun styleBorder(view: View, color: ColorSheet, width: Float) {
        // The width is truncated to whole pixels, so 1.9 becomes 1. Only a stroke is set on the
        // new drawable, and it replaces any existing background.
        view.background = GradientDrawable().apply {
            setStroke(width.toInt(), parseColorSafe(configManager.getColor(color)))
        }
    }
}
