/*
 * Kotlin extensions for Android views, covering visibility and fades, span styling, rich text,
 * debounced clicks and Material date and time pickers. The styling helpers find target strings by
 * text and lay typeface, size, colour and clickable spans over them, then replace the view's text.
 * applySuperscript starts from the view's current text and keeps its spans, while applyBoldSpans,
 * setRichText and setClickableLinkText build from a string they are given and drop earlier spans.
 * setRichText strips the custom [l=…]/[ul=…] and <b> tags, then puts them back as bold and
 * clickable spans. The picker helpers keep the last confirmed value in captured variables, so the
 * next dialog opens on it.
 */
package com.priveren.vc.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.DebouncingFrequency
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import utils.DebouncedClickListener
import utils.TagStripper

/**
 * Extension function to disable text selection option for [EditText]
 */
fun EditText.disableTextSelection() {
    // Turning off long click and selectability stops the long press that would start text
    // selection; the callbacks below cover action modes that are started another way.
    isLongClickable = false
    setTextIsSelectable(false)
    // Returning false from onCreateActionMode cancels the action mode, so no cut, copy or paste
    // toolbar appears and the other callbacks have nothing to act on.
    val callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }
    // One callback serves both the insertion-handle menu (paste) and the selection menu.
    customInsertionActionModeCallback = callback
    customSelectionActionModeCallback = callback
}

/**
 * Extension function to show view.
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Extension function to hide view.
 */
fun View.setGone() {
    // GONE also frees the view's layout space, whereas setInvisible keeps it.
    visibility = View.GONE
}

/**
 * Extension function to set visibility to invisible.
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Fade in view with animation.
 *
 *
 * @param duration The duration of the animation in milliseconds. Default is 500ms.
 * @param onAnimationEnd Callback invoked when the animation ends. Default is empty.
 */
fun View.fadeIn(
    duration: Long = 500,
    onAnimationEnd: () -> Unit = {},
    onVisibilityChanged: () -> Unit = {},
) {
    // Alpha is reset to 0 before animating, so a view that is already visible still fades in from
    // fully transparent.
    alpha = 0f
    setVisible()
    // setListener replaces whatever listener the view's ViewPropertyAnimator held, and that
    // listener stays set for later animate() calls on this view.
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is made visible before the animation starts, so a view that starts GONE
                // or INVISIBLE is seen while its alpha rises.
                this@fadeIn.setVisible()
                // onVisibilityChanged runs before onAnimationEnd, and both run only after alpha
                // has reached 1.
                onVisibilityChanged.invoke()
                onAnimationEnd.invoke()
            }
        })
}

/**
 * Invoke the fadeOut animation on View class.
 *
 * @param duration The duration of the animation in milliseconds.
 */
fun View.fadeOut(duration: Long = 500) {
    // Alpha starts at 1 so the fade always runs its full range, even on a view that is already
    // partly faded.
    alpha = 1f
    // Any listener a fadeIn left on the view's animator is replaced here, so fadeIn's callbacks
    // are not called for this animation.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE is applied only after the animation ends, so the view keeps its layout
                // space while it fades.
                setGone()
            }
        })
}

/**
 * Extension function for applying bold font to specified words in a TextView.
 *
 * @param boldTextList The list of words to apply bold font.
 * @param fullText The full text of the TextView.
 * @param boldFont The typeface representing the bold font.
 */
fun TextView.applyBoldSpans(
    boldTextList: List<String>?,
    fullText: String,
    boldFont: Typeface,
    color: Int?,
) {
    // Spans are built over fullText, not over the view's current text, so any spans the view
    // already shows are dropped when setText runs.
    val spannableContent = SpannableString(fullText)
    // This index is shared across list items, and each search begins after the previous item's
    // match, so the list must follow the order in which the words appear. With "x y" and ["y",
    // "x"], "y" is found at 2, then "x" is searched from 3, is missed, and gets no span.
    var startIndex = 0

    // A null list leaves fullText unstyled, but it is still set on the view.
    boldTextList?.forEach { boldText ->
        val boldFontSpan = TypefaceSpan(boldFont)
        // The search starts after the previous match, so repeated words are bolded in list order.
        // With "a b a" and the list ["a", "a"], both occurrences get a span.
        val boldWordIndex = spannableContent.indexOf(boldText, startIndex)
        // When a word is missing, indexOf returns -1 and startIndex becomes length - 1, so the
        // next search restarts near the beginning of the text.
        startIndex = boldWordIndex + boldText.length

        // A missing word is skipped here rather than failing in setSpan.
        if (boldWordIndex >= 0 && startIndex >= 0) {
            spannableContent.setSpan(
                boldFontSpan,
                boldWordIndex,
                startIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The colour span covers exactly the bold range and is added only when a colour is
            // given.
            color?.let {
                spannableContent.setSpan(
                    ForegroundColorSpan(it),
                    boldWordIndex,
                    startIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
    setText(spannableContent, TextView.BufferType.SPANNABLE)
}

/**
 * Extension function to apply a superscript style to specified text within a TextView.
 *
 * @param superscriptText The text to apply a superscript style.
 */
fun TextView.applySuperscript(superscriptText: String) {
    // SpannableStringBuilder copies the view's current text together with its spans, so styling
    // from earlier calls is kept and added to.
    val superscriptContent = SpannableStringBuilder(text)
    // The value is a size in dp (the second argument is true), not a length: every match is drawn
    // at 20dp.
    val superscriptTextLength = 20
    // With the text "H2O 2" and superscriptText "2", the loop sizes the ranges 1..2 and 4..5, then
    // stops when the search from 5 returns -1.
    var startIndex = superscriptContent.indexOf(superscriptText, 0)
    var endIndex: Int = startIndex + superscriptText.length
    // Each pass searches from the end of the previous match, so all occurrences are styled. An
    // empty superscriptText gives endIndex == startIndex, so the search never advances and the
    // loop never ends.
    while (startIndex >= 0) {
        // SPAN_EXCLUSIVE_INCLUSIVE extends the size to text inserted later right after a match,
        // but not to text inserted before it.
        superscriptContent.setSpan(
            AbsoluteSizeSpan(superscriptTextLength, true),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        startIndex = superscriptContent.indexOf(superscriptText, endIndex)
        endIndex = startIndex + superscriptText.length
    }
    text = superscriptContent
}

/**
 * Sets rich text with optional independent font application for bold tags.
 */
fun TextView.setRichText(
    fullText: String,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkFunction: ((String, String) -> Unit)?,
    fontWeight: Weight = Weight.BOLD,
    fontTypography: Typography = Typography.BODY,
    colorSheet: ColorSheet = ColorSheet.PRIMARY_DEFAULT,
) {
    // loadTypeface may return null; the platform bold typeface is then used for bold runs and
    // links.
    val typeface =
        baseUtilityProvider.loadTypeface(context, fontWeight, fontTypography) ?: Typeface.DEFAULT_BOLD
    // The loader is created once per call and is used only by the URLSpan branch to open tapped
    // anchors.
    val openLinkInBrowser = baseUtilityProvider.createUrlLoader()
    val colorInt = baseUtilityProvider.getColorInt(colorSheet)

    // Custom [l=...]/[ul=...] link tags and <b> tags are removed before HTML parsing, so only real
    // HTML anchors become URLSpans here.
    val htmlContent =
        fullText.replace("\\[u?l=.*?]|\\[\\/u?l]|<b>|<\\/b>".toRegex(), "")
    val spannedText: Spanned = htmlContent.toSpannedHtml()

    // This is a var because the branch below may swap in the raw, unparsed text.
    var formattedText = SpannableStringBuilder(spannedText)
    val urlSpans = formattedText.getSpans(0, formattedText.length, URLSpan::class.java)

    // Text with real HTML anchors takes the URLSpan branch; only text without anchors is checked
    // for replacement by the raw string.
    if (urlSpans.isNotEmpty()) {
        // A tap opens the url and then calls customLinkFunction with two empty strings, so on this
        // branch its arguments carry nothing.
        formattedText.applyUrlSpans(
            fullText = fullText,
            urls = urlSpans,
            font = typeface,
            color = colorInt,
            onClicked = { url: String ->
                openLinkInBrowser.invoke(url)
                customLinkFunction?.let { it("", "") }
            },
        )
    } else {
        // For "Read <b>this</b> [l=terms]Terms[/l]" this gives "Read this Terms"; no tag remains,
        // so the raw text replaces the parsed one.
        val contentWithoutTags =
            fullText
                .replace("\\[u?l=.*?]|\\[\\/u?l]|<b>|<\\/b>".toRegex(), "")
        // The regex tests whether any HTML-like tag remains once the custom tags are removed. If
        // none does, the HTML-parsed text is replaced with the raw text, keeping characters that
        // HTML parsing would alter.
        val isInvalid = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>".toRegex()
            .containsMatchIn(contentWithoutTags)

        if (!isInvalid) {
            formattedText = fullText.replace("\\[u?l=.*?]|\\[\\/u?l]|<b>|<\\/b>".toRegex(), "")
                .let(::SpannableStringBuilder)
        }
    }

    // Bold and link ranges come from the original fullText, since the tags were removed from
    // formattedText.
    val boldSpans = fullText.extractMatches("\\<b>(.*?)\\</b>").filterNotNull()
    if (boldSpans.isNotEmpty()) {
        formattedText.applyBoldFont(boldSpans, typeface)
    }

    // Group 1 captures the target after l= or ul=, and group 2 captures the visible text up to the
    // next '[', so a link text that contains '[' does not match.
    val linkMap = fullText.parseLinkTags("\\[u?l=([^\\]]+)\\]([^\\[]+)(\\[\\/u?l\\])")
    if (linkMap.isNotEmpty()) {
        // Here customLinkFunction is handed on as given, unlike the URLSpan branch, which always
        // calls it with empty strings.
        formattedText.applyClickableLinks(
            links = linkMap,
            font = typeface,
            color = colorInt,
            onLinkClicked = customLinkFunction,
        )
    }
    // Without LinkMovementMethod, ClickableSpans are drawn but do not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(formattedText, TextView.BufferType.SPANNABLE)
}

/**
 * Extension function for setting text with bold tags to a TextView, applying bold font and color as specified.
 *
 * @param typeface The typeface representing the bold font.
 * @param text The text containing bold tags.
 * @param boldTextColor The color to apply for bold text.
 */
fun TextView.setBoldTagText(
    typeface: Typeface,
    text: String,
    boldTextColor: Int? = null,
) {
    // Extract words between <b> and </b> tags
    val boldBoldTextList =
        text
            .extractMatches("\\<b>(.*?)\\</b>")
            .filterNotNull()
            .toList()

    // Without <b> tags the text is set unchanged, so any other markup in it is shown as written.
    if (boldBoldTextList.isNotEmpty()) {
        // The bold words are taken before the tags are stripped. applyBoldSpans then finds them by
        // text in the stripped string.
        val extractBoldText: String =
            TagStripper.instance().replace(text, "")
        // A null boldTextColor bolds the words without colouring them.
        applyBoldSpans(boldBoldTextList, extractBoldText, typeface, boldTextColor)
    } else {
        setText(text)
    }
}

/**
 * Renders fullText as HTML and styles the part that matches strongTextHtml as rendered: a colour
 * on its lead-in, and 20dp size plus typeface on the whole of it. Every anchor becomes a
 * ClickableSpan that calls listener instead of opening the url. strongEnd counts raw characters
 * before "<a", or the whole raw string if there is no "<a". If "Call us <a href='t'>now</a>"
 * renders as "Call us now", the colour covers "Call us " (8 characters) and size and typeface
 * cover all 11.
 */
fun TextView.setClickableLinkText(
    fullText: String,
    strongTextHtml: String,
    listener: View.OnClickListener,
    color: Int?,
    lillyTogetherTextColor: Int,
    typeface: Typeface,
) {
    val text = fullText.toSpannedHtml()
    val spannableString = SpannableStringBuilder(text)

    // Plain part of the strong text before the link, and the whole strong text as rendered
    val strongText = strongTextHtml.substringBefore("<a")
    val spannablaSpannedText = strongTextHtml.toSpannedHtml().toString()
    // When strongTextHtml is not found, start is -1, and the styling spans below are skipped.
    val start = text.indexOf(spannablaSpannedText)
    val end = start + spannablaSpannedText.length
    val strongEnd = start + strongText.length

    if (start >= 0) {
        // Apply the foreground color span to the part of the strongText before the link
        spannableString.setSpan(
            ForegroundColorSpan(lillyTogetherTextColor),
            start,
            strongEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        // 20 with true means 20dp, the same size that applySuperscript uses.
        spannableString.setSpan(
            AbsoluteSizeSpan(20, true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        spannableString.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )
    }

    // Replace every URLSpan with a ClickableSpan that calls the listener
    val urls = spannableString.getSpans(0, text.length, URLSpan::class.java)
    for (span in urls) {
        val spanStart = spannableString.getSpanStart(span)
        val spanEnd = spannableString.getSpanEnd(span)
        // The original span flags are reused, so the replacement span keeps the same edge
        // behaviour as the URLSpan.
        val spanFlags = spannableString.getSpanFlags(span)

        // Apply the ClickableSpan with the specified color
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Apply the given color if provided, otherwise fallback to the default link color
                    ds.color = color ?: ds.linkColor
                    // isPressed here refers to the TextView, because ClickableSpan itself has no
                    // pressed state.
                    if (isPressed) {
                        // Redraw the view while it is pressed
                        invalidate()
                    }
                }

                // The span is redrawn before listener runs; the anchor's url is never passed on.
                override fun onClick(widget: View) {
                    widget.invalidate()
                    listener.onClick(widget)
                }
            },
            spanStart,
            spanEnd,
            spanFlags,
        )

        // Remove original URLSpan
        spannableString.removeSpan(span)
    }

    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Sets view's click listener with debounce feature
 * @param executeOnClick executable function with argu [View]
 * @param debouncingInterval value of [DebouncingFrequency] and is by default [DebouncingFrequency.DEFAULT]
 */
fun View.setDebouncedClickListener(
    debouncingInterval: DebouncingFrequency = DebouncingFrequency.DEFAULT,
    executeOnClick: (view: View) -> Unit,
) {
    // This replaces any click listener already set on the view; how clicks are spaced out depends
    // on DebouncedClickListener and the interval chosen.
    setOnClickListener(DebouncedClickListener(debouncingInterval, executeOnClick))
}

/**
 * Transforms a View into a DatePicker that displays a dialog for selecting a date.
 *
 * @param fragmentManager The FragmentManager used to show the DatePicker dialog.
 * @param date The initially selected date.
 * @param dateValidator Optional date validator for the DatePicker.
 * @param minimumDateString The minimum selectable date in string format.
 * @param callback Callback function to handle the selected date in epoch milliseconds.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.transformIntoDatePicker(
    fragmentManager: FragmentManager,
    date: LocalDate?,
    dateValidator: CalendarConstraints.DateValidator?,
    minimumDateString: String,
    callback: (date: Long) -> Unit,
) {
    // The view opens the picker on a click and is not focusable, which keeps the keyboard from
    // appearing on an EditText.
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false
    // Captured by the click listener and updated on each confirm, so reopening the picker starts
    // on the last chosen date rather than on date.
    var selectedDate = date
    // With no validator given, dates are allowed only up to 18 years before now. The time is read
    // as UTC wall-clock time, so the cutoff keeps the current local time of day.
    val dateValidator =
        dateValidator ?: DateValidatorPointBackward.before(
            ZonedDateTime.now().withZoneSameLocal(ZoneId.of("UTC")).minusYears(18).toInstant().toEpochMilli(),
        )

    // The builder is shared, and a fresh CalendarConstraints is built from it for every dialog.
    val constraints = CalendarConstraints.Builder().setValidator(dateValidator)
    // Each click builds and shows a new dialog, whose first selection is selectedDate when set and
    // otherwise minimumDateString.
    this.setOnClickListener { view ->
        val datePicker =
            if (selectedDate != null) {
                // The picker selection is UTC midnight of the date, the format MaterialDatePicker
                // expects for its selection.
                MaterialDatePicker.Builder
                    .datePicker()
                    .setSelection(
                        ZonedDateTime
                            .of(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth, 0, 0, 0, 0,
                                ZoneId.of("UTC"))
                            .query(DateUtils.getEpochMillisQuery()),
                    ).setCalendarConstraints(constraints.build())
                    .build()
            } else {
                // A null here makes the elvis fall through to the run block, which builds the
                // picker from minimumDateString.
                null
            } ?: run {
                // minimumDateString must match "MMM dd yyyy", for example "Jan 05 2000". It is
                // used only as the first selection when no date has been picked yet.
                val minimumDate = DateUtils.parseLocalDate(minimumDateString, "MMM dd yyyy")
                MaterialDatePicker.Builder
                    .datePicker()
                    .setSelection(
                        ZonedDateTime
                            .of(minimumDate.year, minimumDate.monthValue, minimumDate.dayOfMonth, 0, 0, 0, 0,
                                ZoneId.of("UTC"))
                            .query(DateUtils.getEpochMillisQuery()),
                    )
                    .setCalendarConstraints(constraints.build())
                    .build()
            }
        // The picker reports its selection in epoch milliseconds; that value minus
        // DateUtils.standardOffsetMillis of it is what gets stored and passed to callback.
        datePicker.addOnPositiveButtonClickListener { selectionFromPicker: Long ->
            val utcMidnight = selectionFromPicker - DateUtils.standardOffsetMillis(selectionFromPicker)
            // Formatting to "MMMM d, yyyy" and parsing back keeps only the calendar date, which
            // becomes the starting selection the next time the picker opens.
            selectedDate = DateUtils.parseMonthDayYear(
                date = DateUtils.formatEpochMillis(utcMidnight, "MMMM d, yyyy"),
            )
            callback(utcMidnight)
        }
        datePicker.show(fragmentManager, "DobDatePicker")
    }
}

/**
 * Turns the field into a 12-hour Material time picker. Each click shows a new dialog; confirming
 * stores the chosen hour and minute for the next opening and hands onClicked a display string and
 * a 24-hour string. The field's own text is never set here. While the field is empty, the dialog
 * opens on the current time instead of hour and min.
 */
fun TextInputEditText.transformIntoTimePicker(
    fragmentManager: FragmentManager,
    hour: Int,
    min: Int,
    onClicked: ((String, String) -> Unit)?,
) {
    // These start as hour and min and are replaced by each confirmed choice; they are used only
    // once the field has text.
    var mHour : Int = hour
    var mMin  : Int = min
    this.setOnClickListener {
        val mTimePicker: MaterialTimePicker =
            MaterialTimePicker.Builder()
                .setTitleText("")
                .setHour(
                    if (this.getText().isNullOrEmpty()) {
                        // ZonedDateTime.now().hour is 0 to 23, the range setHour takes even with a
                        // 12-hour clock face.
                        ZonedDateTime.now().hour
                    } else {
                        mHour
                    },
                )
                .setMinute(
                    if (this.getText().isNullOrEmpty()) {
                        ZonedDateTime.now().minute
                    } else {
                        mMin
                    },
                )
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build()

        // The listener is added after show. This still works because it is only called when the
        // positive button is clicked later.
        mTimePicker.show(fragmentManager, "TimePicker")
        mTimePicker.addOnPositiveButtonClickListener { v: View ->
            mHour = mTimePicker.getHour()
            mMin = mTimePicker.getMinute()
            val formattedDisplayTime =
                DateUtils.formatTime(mTimePicker.getHour(), mTimePicker.getMinute(), "h:mm a")
            // Two strings are produced: "h:mm a" for display (for example "2:05 PM") and a 24-hour
            // "HH:mm" (for example "14:05").
            val formattedAPITime =
                DateUtils.formatTime(mTimePicker.getHour(), mTimePicker.getMinute(), "HH:mm")
            // With a null onClicked, mHour and mMin are still updated, but nothing outside sees
            // the chosen time.
            onClicked?.let {
                it(
                    formattedDisplayTime,
                    formattedAPITime,
                )
            }
        }
    }
}

/** [fullText] as rich text whose links go to [onLinkClick] (the savings programme's terms line). */
fun TextView.setClickableLinkText(
    fullText: String,
    baseUtilityProvider: BaseUtilityProvider,
    onLinkClick: (String, String) -> Unit
) = setRichText(fullText, baseUtilityProvider, onLinkClick)

/** The terms-and-conditions line: [fullText] as rich text whose links go to [onClick]. */
fun TextView.setTermsLink(
    fullText: String,
    baseUtilityProvider: BaseUtilityProvider,
    onClick: (String, String) -> Unit
) = setRichText(fullText, baseUtilityProvider, onClick)
