/*
 * Turns config-driven design values into Compose and Android objects, and opens the Material date
 * and time pickers. Colours, fonts, texts and icon ids go through ConfigManager. Icon ids resolve
 * to an asset key that ImageAssetManager turns into a Drawable or bitmap, which may then get an
 * SRC_IN colour filter. The only state is the text and colour override pair: the secondary
 * constructor sets both, and otherwise each read of stringsToTextSet and color asks the config
 * again.
 */
package com.priveren.vc.common.ui.compose

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.fontSize
import com.priveren.vc.common.extensions.getTypeface
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.common.DateRangeDecorator
import com.priveren.vc.ui.firsttimeuser.VCStrings
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The primary constructor leaves both overrides null, so texts and colour follow the live config.
 */
class ComposeBinding(private val configManager: ConfigManager, private val imageAssetManager: ImageAssetManager) {

    /**
     * Null unless set by the secondary constructor; while null, stringsToTextSet rebuilds the map
     * from the config on every read.
     */
    private var textSetOverride: Map<String, String>? = null
    private var colorOverride: Color? = null

    /**
     * A binding that reads images and fonts from the same managers as another one, with its own texts and colour
     * (for example the same binding with its colour swapped).
     */
    constructor(
        stringsToTextSet: Map<String, String>,
        imageResourceSet: ImageAssetManager,
        color: Color,
        fontProvider: ConfigManager
    ) : this(fontProvider, imageResourceSet) {
        textSetOverride = stringsToTextSet
        colorOverride = color
    }

    /** The labels by their [VCStrings] key, read from the config (a text the config lacks reads as its id). */
    val stringsToTextSet: Map<String, String>
        get() = textSetOverride ?: VCStrings.keys.associateWith { configManager.getText(null, it) }

    /** Where this binding's images come from. */
    val imageResourceSet: ImageAssetManager
        get() = imageAssetManager

    /** Where this binding's fonts (and texts and colours) come from. */
    val fontProvider: ConfigManager
        get() = configManager

    /** The colour this binding's icons and labels take; the design system's action colour unless given. */
    val color: Color
        get() = colorOverride ?: toComposeColor(ColorSheet.ACTION_DEFAULT)

    /**
     * A null sheet yields Color(0), which is fully transparent, rather than failing.
     */
    fun toComposeColor(colorSheet: ColorSheet?): Color = Color((colorSheet?.let { parseColorSafe(configManager.getColor(it)) }) ?: 0)

    /** The colour of a colour sheet under the name some screens give it ([toComposeColor]). */
    fun getColor(colorSheet: ColorSheet?): Color = toComposeColor(colorSheet)

    /**
     * The raw ARGB int for Android view APIs. Unlike toComposeColor it needs a non-null sheet.
     */
    fun toColorInt(colorSheet: ColorSheet): Int {
        return parseColorSafe(configManager.getColor(colorSheet))
    }

    /**
     * The size comes from the same font record that getTextStyle uses, so it is in sp there.
     */
    fun getFontSize(fontWeight: Weight, fontTypography: Typography): Float {
        val font = configManager.getFont(fontWeight, fontTypography)
        return fontSize(font)
    }

    /**
     * Null when the context cannot load the configured font; the let and elvis only pass the
     * result through.
     */
    fun getTypeface(fontWeight: Weight, fontTypography: Typography, context: Context): Typeface? {
        val font = configManager.getFont(fontWeight, fontTypography)
        context.getTypeface(font)?.let { typeFace ->
            return typeFace
        } ?: return null
    }

    /**
     * Gives null in three cases: when iconId is null, when the config has no icon for it in that
     * module, or when the asset manager has no drawable for the key.
     */
    fun getIconDrawable(iconId: String?, moduleId: String?): Drawable? {
        iconId?.let {
            configManager.getIcon(iconId, moduleId)?.let { image ->
                return imageAssetManager.getDrawable(image)
            }
        }
        return null
    }

    /**
     * Resolves in the global module unless told otherwise. The drawable is rasterised by toBitmap
     * at its intrinsic size.
     */
    fun getIconBitmap(iconId: String?, moduleId: String? = "global"): ImageBitmap? {
        getIconDrawable(iconId, moduleId)?.let { imageDrawable ->
            imageDrawable.toBitmap().asImageBitmap()?.let { imgBms ->
                return imgBms
            }
        }
        return null
    }

    /** The icon [iconId] of the global module as a bitmap to paint (as [getIconBitmap]). */
    fun getIconPainter(iconId: String?): ImageBitmap? = getIconBitmap(iconId)

    /**
     * Looks the name up directly in the asset manager, with no config lookup.
     */
    fun getImageBitmap(imageName: String): ImageBitmap? {
        return imageAssetManager.getImageBitmap(imageName)
    }

    /**
     * Resolves the icon without a module id. A null tint assigns a null filter, which removes any
     * filter already on the drawable. SRC_IN keeps the icon's alpha and replaces its colour.
     */
    fun getTintedIcon(iconId: String?, passwordTintColor: ColorSheet?): Drawable? {
        val color = passwordTintColor?.let { parseColorSafe(configManager.getColor(passwordTintColor)) } ?: null
        val iconName = iconId?.let { iconId -> configManager.getIcon(iconId) ?: null} ?: null
        val drawable = iconName?.let { imageAssetManager.getDrawable(it) }
        drawable?.colorFilter = color?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        return drawable
    }

    /**
     * Unlike stringsToTextSet, which always passes a null module, this looks the text up in the
     * given module.
     */
    fun getText(moduleId: String, textId: String): String? {
        return configManager.getText(moduleId, textId)
    }

    fun getTextStyle(weight: Weight, typography: Typography, context: Context): TextStyle {
        val font = configManager.getFont(weight, typography)
        val typeface = context.getTypeface(font)

        // Weight, style and family all depend on the typeface, so if it fails to load all three
        // stay null and only the size is set.
        val fWeight = typeface?.let {
            FontWeight(it.weight)
        } ?: null

        val fStyle = typeface?.let {
            // A bit test, so BOLD_ITALIC (3 and 2 = 2) also counts as italic.
            if (it.style and Typeface.ITALIC != 0) FontStyle.Italic else FontStyle.Normal
        } ?: null

        val fFamily = typeface?.let {
            FontFamily(it)
        } ?: null

        val fSize = fontSize(font).sp


        return TextStyle(fFamily, fWeight, fStyle, fSize)
    }

    /**
     * Needs both ids. Unlike getTintedIcon, a null tint leaves any existing filter untouched.
     */
    fun getTintedImage(imageId: String?, moduleId: String?, tintColor: ColorSheet?): Drawable? {
        // get drawable image
        if(moduleId != null && imageId != null) {
            val image = configManager.getIcon(imageId, moduleId) ?: return null
            val drawable = imageAssetManager.getDrawable(image)

            if (tintColor != null) {
                // get and apply color
                val color = parseColorSafe(configManager.getColor(tintColor))
                drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            return drawable
        }
        return null
        
    }

    /**
     * The config picks the asset key for imageId, or falls back to fallBackImage. The result is
     * returned untinted.
     */
    fun getImageWithFallback(fallBackImage: String?, imageId: String?): Drawable? {
        if(imageId != null){
           val image = configManager.getIconWithFallback(imageId, fallBackImage)
            image?.let {
                return getTintedDrawable(it, null)
            }
        }
        return null
    }


    /**
     * The identifier is an asset key used as is, with no config lookup.
     */
    fun getTintedDrawable(identifier: String?, tintColor: ColorSheet?): Drawable? {
        // get drawable image
        if(identifier != null) {
            val drawable = imageAssetManager.getDrawable(identifier)

            if (tintColor != null) {
                // get and apply color
                val color = parseColorSafe(configManager.getColor(tintColor))
                drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            return drawable
        }
        return null

    }

    /**
     * Like getIconDrawable, but with the module id first and a null module passed on to the
     * config.
     */
    fun getImageDrawable(moduleId: String?, imageId: String?): Drawable? {
        if(imageId != null){
            val image = configManager.getIcon(imageId, moduleId)
            image?.let {
                return getTintedDrawable(it, null)
            }
        }
        return null
    }

    // region - Date Picker
    fun transformIntoDatePicker(
        fragmentManager: FragmentManager,
        date: LocalDate? = null,
        dateValidator: CalendarConstraints.DateValidator? = null,
        minimumDateString: String,
        dotDayViewDecorator: DateRangeDecorator? = null,
        callback: (selectedDate: Long) -> Unit
    ) {
        var selectedDate: LocalDate? = date

        // The picker's selection is UTC midnight of the chosen day. The callback gets that value
        // minus DateUtils.standardOffsetMillis(selection).
        val submit = { selection: Long ->
            val offset = DateUtils.standardOffsetMillis(selection)
            val selected = selection - offset
            selectedDate = DateUtils.parseMonthDayYear(DateUtils.formatEpochMillis(selected, "MMMM d, yyyy"))
            callback(selected)
        }
        // withZoneSameLocal keeps the device's wall-clock time and relabels it as UTC, so the
        // cutoff moves by the device's zone offset.
        val validator: CalendarConstraints.DateValidator = dateValidator ?: DateValidatorPointBackward.before(
            // default min age is 18 years
            ZonedDateTime.now()
                .withZoneSameLocal(ZoneId.of("UTC"))
                .minusYears(18)
                .toInstant().toEpochMilli()
        )

        val constraintsBuilder = CalendarConstraints.Builder().setValidator(validator)
        val builderInstance =    MaterialDatePicker.Builder.datePicker()
        // With a date, the picker opens on that day's UTC midnight. Without one, the next
        // statement opens it on minimumDateString instead.
        val builderBuild =
            selectedDate?.let {
                selectedDate -> builderInstance
            .setSelection(
                ZonedDateTime.of(
                    selectedDate.year, selectedDate.monthValue,
                    selectedDate.dayOfMonth, 0, 0, 0, 0,
                    ZoneId.of("UTC")
                ).query(DateUtils.getEpochMillisQuery())).setDayViewDecorator(dotDayViewDecorator)
                .setCalendarConstraints(constraintsBuilder.build()).build()
            } ?: null

        // minimumDateString must match "MMM dd yyyy", since it is parsed only in this branch. Both
        // branches apply the same decorator and constraints.
        val picker = builderBuild ?: builderInstance.setSelection(
        DateUtils.parseLocalDate(minimumDateString, "MMM dd yyyy").let { minDate ->
                ZonedDateTime.of(
                    minDate.year, minDate.monthValue,
                    minDate.dayOfMonth, 0, 0, 0, 0,
                    ZoneId.of("UTC")
                )
            }.query(DateUtils.getEpochMillisQuery())).setDayViewDecorator(dotDayViewDecorator)
            .setCalendarConstraints(constraintsBuilder.build()).build()

        // Only a positive click reaches submit; dismissing the picker calls nothing.
        picker.addOnPositiveButtonClickListener {
            submit(it)
        }

        picker.show(fragmentManager, "DobDatePicker")
    }
    // endregion

    // region - Time Picker
    fun showTimePicker(
        fragmentManager: FragmentManager,
        hour: Int,
        min: Int,
        onClicked: ((time12H: String, time24H: String) -> Unit)?,
        text : String
    ) {
        // set date and time
        var mHour = hour
        // When text is empty, the picker opens on the current time and ignores hour and min.
        var mMin = min
        // build picker
        val materialTimePicker =
            MaterialTimePicker.Builder()
                .setTitleText("")
                .setHour(if(text.isEmpty()) ZonedDateTime.now().hour else mHour)
                .setMinute(if(text.isEmpty()) ZonedDateTime.now().minute else mMin)
                .setTimeFormat(0)
                .build()

        materialTimePicker.show(fragmentManager, "TimePicker")

        materialTimePicker.addOnPositiveButtonClickListener {
            mHour = materialTimePicker.hour
            mMin = materialTimePicker.minute

            // Both strings come from the same picked values, so hour 14 and minute 5 give "2:05
            // PM" and "14:05" under these patterns.
            val pickedTime12H =
                DateUtils.formatTime(materialTimePicker.hour, materialTimePicker.minute, "h:mm a")

            val pickedTime24H =
                DateUtils.formatTime(materialTimePicker.hour, materialTimePicker.minute, "HH:mm")

            onClicked?.invoke(pickedTime12H, pickedTime24H)
        }
    }
    // endregion

    /**
     * The date picker of a date step: it opens on [date] (today when none) and offers only the days from
     * [minDate] to [maxDate] (epoch millis, as the picker's days in UTC); [selectedHandler] gets the chosen day's
     * midnight in the device's zone.
     */
    fun showDatePicker(
        fragmentManager: FragmentManager,
        date: LocalDate?,
        minDate: Long,
        maxDate: Long,
        selectedHandler: (Long) -> Unit
    ) {
        // setStart and setEnd bound the months the picker shows, and the validator disables days
        // outside minDate..maxDate within them.
        val constraints = CalendarConstraints.Builder()
            .setStart(minDate)
            .setEnd(maxDate)
            .setValidator(DateUtils.createDateValidator(minDate, maxDate))
            .build()
        // The picker counts days as UTC midnights, so the start date is converted at UTC and not
        // in the device zone.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection((date ?: LocalDate.now()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
            .setCalendarConstraints(constraints)
            .build()
        picker.addOnPositiveButtonClickListener { selection ->
            val day = java.time.Instant.ofEpochMilli(selection).atZone(java.time.ZoneOffset.UTC).toLocalDate()
            selectedHandler(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        }
        picker.show(fragmentManager, "DatePicker")
    }
}
