package com.priveren.vc.common.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.google.android.material.datepicker.DayViewDecorator
import com.priveren.lillytogether.R
import ranges.DateRange
import java.time.LocalDate
import java.util.Locale

/**
 * Marks days inside any of the given date ranges with a coloured dot and extends their
 * accessibility description.
 */
public class DateRangeDecorator : DayViewDecorator, Parcelable {

    /**
     * Null until initialize runs; before that every drawable lookup returns null.
     */
    private var dotDrawables: DotDrawables? = null
    private var dotDefaultColor: Int = 0
    private var dotSelectedColor: Int = 0
    private var dateRangeList: List<DateRange<LocalDate>>? = null
    private var accessibilityPattern: String = ""

    override fun b(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean
    ): Drawable? {
        // Valid in-range days get the default or selected dot; all other days get the transparent
        // emptyDot.
        return resolveDayDrawable(year, month, day, valid, selected)
    }

    override fun describeContents(): Int = 0

    override fun e(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean
    ): Drawable? {
        // A transparent square the size of a dot, presumably keeping spacing equal for every day.
        return dotDrawables?.blankDot
    }

    override fun getContentDescription(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean,
        originalContentDescription: CharSequence?
    ): CharSequence? {
        // The pattern is applied only to valid days inside a range; otherwise, or with an empty
        // pattern, the original text is kept.
        if (accessibilityPattern.isEmpty() || !(valid && isInRange(
                year,
                month,
                day
            ))
        ) return originalContentDescription
        // The pattern must hold one format placeholder, which receives the original description.
        return String.format(Locale.getDefault(), accessibilityPattern, originalContentDescription)
    }

    override fun initialize(context: Context) {
        dotDrawables = DotDrawables(
            context = context,
            defaultColor = dotDefaultColor,
            selectedColor = dotSelectedColor
        )
    }

    /**
     * Field order here must match the parcel constructor: default colour, selected colour,
     * pattern, then ranges.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dotDefaultColor)
        dest.writeInt(dotSelectedColor)
        dest.writeString(accessibilityPattern)
        dest.writeList(dateRangeList)
    }

    private constructor() : super()

    public constructor(
        dateRangeList: List<DateRange<LocalDate>>?,
        @ColorInt dotDefaultColor: Int,
        @ColorInt dotSelectedColor: Int,
        accessibilityStringPattern: String,
    ) : this() {
        this.dateRangeList = dateRangeList
        this.dotDefaultColor = dotDefaultColor
        this.dotSelectedColor = dotSelectedColor
        this.accessibilityPattern = accessibilityStringPattern
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null pattern becomes "".
     */
    public constructor(parcel: Parcel) : this() {
        val dotDefaultColor = parcel.readInt()
        val dotSelectedColor = parcel.readInt()
        val accessibilityStringPattern = parcel.readString().orEmpty()
        var dateRangeList = arrayListOf<DateRange<LocalDate>>()
        // Android 13 and later take the element class in readList; older versions use the
        // deprecated two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readList(
                dateRangeList,
                DateRange(LocalDate.now(), LocalDate.now())::class.java.classLoader,
                DateRange(LocalDate.now(), LocalDate.now())::class.java
            )
        } else {
            @Suppress("DEPRECATION") parcel.readList(
                dateRangeList,
                DateRange(LocalDate.now(), LocalDate.now())::class.java.classLoader
            )
        }
        this.dateRangeList = dateRangeList
        this.dotDefaultColor = dotDefaultColor
        this.dotSelectedColor = dotSelectedColor
        this.accessibilityPattern = accessibilityStringPattern
    }

    private fun resolveDayDrawable(
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean,
    ) = when {
        valid && isInRange(year, month, day) ->
            if (selected) {
                dotDrawables?.selectedDot
            } else {
                dotDrawables?.defaultDot
            }
        else -> dotDrawables?.emptyDot
    }

    // True when the day lies within any of the ranges, both ends included.
    private fun isInRange(year: Int, month: Int, day: Int): Boolean {
        // month is zero-based here, so 0 maps to January; for example (2024, 0, 5) becomes
        // 2024-01-05.
        val date = LocalDate.of(year, month + 1, day)
        // With a null list no day is in range.
        dateRangeList?.forEach { dateRange ->
            if (((date.isEqual(dateRange.start) || date.isAfter(dateRange.start)) && (date.isEqual(
                    dateRange.end
                ) || date.isBefore(
                    dateRange.end
                )))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the dots once per initialize call using the colours given to the decorator.
     */
    class DotDrawables(context: Context, private val defaultColor: Int, private val selectedColor: Int) {

        val blankDot: Drawable
        val emptyDot: Drawable
        val defaultDot: Drawable
        val selectedDot: Drawable

        private val dotRadius: Int
        private val dotOffset: Int

        init {
            val resources = context.resources

            dotRadius = resources.getDimensionPixelSize(R.dimen.GRID_SPACE_SMALL)
            dotOffset = resources.getDimensionPixelOffset(R.dimen.GRID_SPACE_BODY)

            blankDot = createBlankDrawable(resources.getDimensionPixelSize(R.dimen.GRID_SPACE_SMALL))
            // Colour 0 is fully transparent, so emptyDot takes space but shows nothing.
            emptyDot = createDotDrawable(0)
            defaultDot = createDotDrawable(defaultColor)
            selectedDot = createDotDrawable(selectedColor)
        }

        private fun createDotDrawable(@ColorInt color: Int): Drawable {
            val dot = GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setColor(color)
                cornerRadius = dotRadius.toFloat()
            }
            // The bottom inset pushes the dot up by dotOffset; the bounds cover the dot plus that
            // offset.
            return InsetDrawable(dot, 0, 0, 0, dotOffset).apply {
                setBounds(0, 0, dotRadius, dotRadius + dotOffset)
            }
        }

        private fun createBlankDrawable(size: Int) =
            ColorDrawable(Color.TRANSPARENT).apply {
                setBounds(0, 0, size, size)
            }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DateRangeDecorator> =
            object : Parcelable.Creator<DateRangeDecorator> {
                override fun createFromParcel(parcel: Parcel): DateRangeDecorator {
                    return DateRangeDecorator(parcel)
                }

                override fun newArray(size: Int): Array<DateRangeDecorator?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
