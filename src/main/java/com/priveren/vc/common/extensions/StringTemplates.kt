/*
 * Text helpers for templated copy: placeholder replacers that swap tokens such as "{firstName}"
 * for values, span builders that add bold, clickable and URL styling to a SpannableStringBuilder,
 * and parsers for booleans, numbers, link tags and date-range formats. The span builders search
 * the builder's own text from a cursor that only moves forward, so the phrases they get must be in
 * text order. parseLinkTags returns the same map shape that applyClickableLinks takes.
 * applyUrlSpans needs a builder whose URLSpans came from the HTML passed as fullText.
 */
@file:JvmName("StringTemplatesKt")

package com.priveren.vc.common.extensions

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.view.View
import java.time.ZonedDateTime
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import dates.DateRange
import parser.TimestampParser

/**
 * Non-greedy, so "{a} {b}" gives two matches rather than one spanning both.
 */
private val placeholderRegex = Regex("\\{.*?\\}")

/**
 * Matches "{unicodeRegistered}" in any case; the caller supplies the mark character itself.
 */
fun String.replaceRegisteredMark(replaceWith: String) = replaceIgnoreCase("{unicodeRegistered}", replaceWith)

/**
 * Case-sensitive, unlike most replacers here, so "{RemainingDays}" is left unchanged.
 */
fun String.replaceRemainingDays(days: String) = replace("{remainingDays}", days, ignoreCase = false)

fun String.replaceSmsSupportPhoneNumber(replaceText: String) = replaceIgnoreCase("{smsSupportPhoneNumber}", replaceText)

/**
 * Replaces every occurrence and matches the token in any case, e.g. "{FIRSTNAME}" is replaced by
 * replaceFirstName.
 */
fun String.replaceIgnoreCase(replacePattern: String, replaceText: String) = replace(replacePattern, replaceText, ignoreCase = true)

fun String.replaceTrademark(replaceWith: String) = replaceIgnoreCase("{unicodeTrademark}", replaceWith)

fun String.replaceUserEmail(email: String) = replaceIgnoreCase("{userEmail}", email)

/**
 * Spans are SPAN_EXCLUSIVE_EXCLUSIVE, so text typed later at either edge is not bold. A new
 * TypefaceSpan is made per phrase because one span object can mark only one range.
 */
fun SpannableStringBuilder.applyBoldFont(
    boldTextList: List<String>,
    font: Typeface
) {
    var startIndex = 0
    boldTextList.forEach { boldText ->
        val boldFontSpan = TypefaceSpan(font)
        val indexOfBoldText = indexOf(boldText, startIndex)
        // The cursor only moves forward, so bold phrases must be listed in the order they appear.
        // If a phrase is missing, indexOf gives -1 and the cursor becomes length - 1, so the next
        // search can skip earlier text.
        startIndex = indexOfBoldText + boldText.length
        // Example: phrases ["B", "A"] in "A B" find B at 2 and move the cursor to 3, so A is not
        // found and only B is bold.
        if (indexOfBoldText >= 0 && startIndex >= 0) {
            this.setSpan(boldFontSpan, indexOfBoldText, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Each entry's value holds the text to find and an underline flag; on click, onLinkClicked
 * receives the entry's key and that text.
 */
fun SpannableStringBuilder.applyClickableLinks(
    links: Map<String, Pair<String, Boolean>>,
    font: Typeface,
    color: Int? = null,
    onLinkClicked: ((String, String) -> Unit)? = null
) {
    var startIndex = 0
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // A null color falls back to the paint's linkColor, which follows the TextView's
                // link colour.
                textPaint.color = color ?: textPaint.linkColor
                textPaint.isUnderlineText = link.value.second
                textPaint.typeface = font
            }

            override fun onClick(view: View) {
                // The view is invalidated before the callback and its parent asked for layout
                // after it, so the text is redrawn and re-measured once the click is handled.
                view.invalidate()
                onLinkClicked?.invoke(link.key, link.value.first)
                // view.parent is read without a null check, so the view must be attached when it
                // is clicked.
                view.parent.requestLayout()
            }
        }
        // The search starts after the previous link's end, so the map's iteration order must match
        // the order of the links in the text. A repeated link text marks the next occurrence, not
        // the first one again.
        val indexOfClickableText = indexOf(link.value.first, startIndex)
        startIndex = indexOfClickableText + link.value.first.length
        if (indexOfClickableText >= 0 && startIndex >= 0) {
            setSpan(clickableSpan, indexOfClickableText, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Swaps each URLSpan in the builder for a ClickableSpan with colour and font over the same range
 * and flags, so onClicked receives the URL instead of the framework opening it.
 */
fun SpannableStringBuilder.applyUrlSpans(
    fullText: String,
    urls: Array<URLSpan>,
    font: Typeface,
    color: Int? = null,
    onClicked: (String) -> Unit
) {
    val removeUnderLines = arrayListOf<Boolean>()
    // This collects one underline flag per anchor, in document order, and assumes the anchors line
    // up one-to-one with urls. Anchors this pattern does not match leave fewer flags than spans,
    // and removeUnderLines[index] would then throw.
    val m: Matcher = Pattern.compile("<a\\s([^>]+)>[\\s\\S]*?<\\/a>").matcher(fullText)
    while (m.find()) {
        val attributes = m.group(1)
        // The flag is true (underline) unless the attributes contain "text-decoration:none",
        // matched exactly with no spaces.
        attributes?.run { removeUnderLines.add(!contains("text-decoration:none")) }
    }

    urls.forEachIndexed { index, urlSpan ->
        val start = getSpanStart(urlSpan)
        val end = getSpanEnd(urlSpan)
        val spanFlag = getSpanFlags(urlSpan)
        setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Example: an anchor whose attributes hold style="text-decoration:none" stores
                // false, so its link is drawn without underline.
                ds.isUnderlineText = removeUnderLines[index]
            }

            override fun onClick(view: View) {
                view.invalidate()
                onClicked.invoke(urlSpan.url)
                view.parent.requestLayout()
            }
        }, start, end, spanFlag)

        // A plain TextPaint is used only for its default linkColor when no color is given.
        setSpan(ForegroundColorSpan(color ?: TextPaint().linkColor), start, end, spanFlag)
        setSpan(TypefaceSpan(font), start, end, spanFlag)
        // The original URLSpan is removed so that only the replacement click handler and styling
        // remain on that range.
        removeSpan(urlSpan)
    }
}

/**
 * Locale.ROOT avoids locale rules such as the Turkish dotted i, and a first character that is not
 * lowercase stays, e.g. "élan" gives "Élan" while "1st" is unchanged.
 */
fun String.capitalizeFirstLetter(): String = if (isNotEmpty()) {
    val (firstCharacter, remainingCharacters) = this[0] to substring(1)
    "${if (firstCharacter.isLowerCase()) firstCharacter.titlecase(Locale.ROOT) else firstCharacter}$remainingCharacters"
} else {
    this
}

/**
 * The comparison is case-sensitive, so "True" gives false.
 */
fun String?.parseBooleanString(): Boolean = this?.equals("true") ?: false

/**
 * This throws NumberFormatException on text that is not an integer; only null maps to null.
 */
fun String?.parseInteger(): Int? = this?.toInt()

/**
 * Null stays null; other text is parsed by TimestampParser.parse and converted with toLong.
 */
fun String?.parseLong(): Long? = this?.let { TimestampParser.parse(it).toLong() }

fun String?.toTitleCase(): String? {
    if (this == null) return null
    var convertToTitleCase = true
    val ret = StringBuilder(this)
    // A letter after whitespace is title-cased and every other letter is lowercased, e.g. "hELLO
    // wORLD" -> "Hello World".
    for (i in ret.indices) {
        val c = ret[i]
        // Any non-space character ends the word start, so in "1ST PLACE" the digit takes the
        // title-case turn and the result is "1st Place".
        if (convertToTitleCase) {
            if (!Character.isWhitespace(c)) {
                ret.setCharAt(i, Character.toTitleCase(c))
                convertToTitleCase = false
            }
        } else if (Character.isWhitespace(c)) {
            convertToTitleCase = true
        } else {
            ret.setCharAt(i, Character.toLowerCase(c))
        }
    }
    return ret.toString()
}

/**
 * Same code as capitalizeFirstLetter, so both give the same result for any input.
 */
fun String.capitalizeFirstChar(): String = if (isNotEmpty()) {
    val (firstCharacter, remainingCharacters) = this[0] to substring(1)
    "${if (firstCharacter.isLowerCase()) firstCharacter.titlecase(Locale.ROOT) else firstCharacter}$remainingCharacters"
} else {
    this
}

/**
 * If "</strong>" occurs only before "<strong>", substringBefore finds no closing tag after the
 * opening one and returns all text after it.
 */
fun String.extractStrongText(): String? = if (contains("<strong>") && contains("</strong>")) {
    // Only the first <strong>...</strong> pair is returned.
    substringAfter("<strong>").substringBefore("</strong>")
} else {
    null
}

/**
 * Picks which of four caller-given patterns each end of a range uses, by whether the dates are
 * equal, share a month or year, and fall in the current year; it returns patterns, not formatted
 * text. Example with current year 2025: "2024-03-05" to "2024-03-20" skips the first five branches
 * and gets monthDayFormat and dayYearFormat.
 */
fun String.formatDateRange(
    endDateString: String,
    monthDayYearFormat: String,
    monthDayFormat: String,
    dayDateFormat: String,
    dayYearFormat: String
): DateRange<String> {
    // Both strings must be in yyyy-MM-dd form; now is read from the device's default zone at call
    // time.
    val startDateObject = this.parseLocalDateTime("yyyy-MM-dd")
    val endDateObject = endDateString.parseLocalDateTime("yyyy-MM-dd")
    // Destructuring works on a List of up to five elements. Years and months are mixed as Any, so
    // each value is compared only with its own kind.
    val (startYear, endYear, startmonth, endmonth, now) = listOf(
        startDateObject.year,
        endDateObject.year,
        startDateObject.month,
        endDateObject.month,
        ZonedDateTime.now().year
    )
    // Both patterns start empty and each branch sets both.
    val dateRange = DateRange("", "")
    // The first matching branch wins. An identical start and end date is checked before any month
    // or year rule. With no match, both formats stay "".
    when {
        this == endDateString && startYear != now -> {
            dateRange.setStart(monthDayYearFormat)
            dateRange.setEnd(monthDayYearFormat)
        }

        this == endDateString && startYear == now -> {
            dateRange.setStart(monthDayFormat)
            dateRange.setEnd(monthDayFormat)
        }

        // setOf(...).size == 1 means the start and end fall in the current year.
        startmonth == endmonth && setOf(
            startYear,
            endYear,
            now
        ).size == 1 -> {
            dateRange.setStart(monthDayFormat)
            dateRange.setEnd(dayDateFormat)
        }

        startmonth != endmonth && setOf(
            startYear,
            endYear,
            now
        ).size == 1 -> {
            dateRange.setStart(monthDayFormat)
            dateRange.setEnd(monthDayFormat)
        }

        // Start and end years differ, so both sides need the year, e.g. Dec 30, 2023 to Jan 2,
        // 2024.
        setOf(
            startYear,
            endYear,
            now
        ).size >= 2 && startYear != endYear -> {
            dateRange.setStart(monthDayYearFormat)
            dateRange.setEnd(monthDayYearFormat)
        }

        // Both dates fall in the same past or future year, so the year is shown only on the end
        // date.
        !setOf(
            startYear,
            endYear
        ).contains(now) && startYear == endYear && startmonth == endmonth -> {
            dateRange.setStart(monthDayFormat)
            dateRange.setEnd(dayYearFormat)
        }

        !setOf(
            startYear,
            endYear
        ).contains(now) && startYear == endYear && startmonth != endmonth -> {
            dateRange.setStart(monthDayFormat)
            dateRange.setEnd(monthDayYearFormat)
        }
    }
    return dateRange
}

/**
 * FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and anchors with an
 * href become URLSpans, the spans applyUrlSpans replaces.
 */
fun String.toSpannedHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

/**
 * tagRegex needs three capturing groups: key, link text and a part checked for "[/ul]". Example:
 * groups "1", "Terms" and "[/ul]" store "1" to ("Terms", true). mutableMapOf keeps insertion
 * order, which the forward search in applyClickableLinks relies on.
 */
fun String.parseLinkTags(tagRegex: String): Map<String, Pair<String, Boolean>> {
    val linksMap = mutableMapOf<String, Pair<String, Boolean>>()
    val pattern = Pattern.compile(tagRegex)
    val matcher = pattern.matcher(this)

    while (matcher.find()) {
        val index = matcher.group(1)
        if (index != null) {
            val link = matcher.group(2)
            val shouldUnderline = matcher.group(3)
            if (link != null && shouldUnderline != null) {
                // The underline flag is set only when group 3 contains "[/ul]". A repeated group-1
                // key overwrites the earlier entry.
                linksMap[index] = Pair(link, shouldUnderline.contains("[/ul]"))
            }
        }
    }
    return linksMap
}

/**
 * A substring test, not a whole-word one: "catalog" matches "cat"; null gives false.
 */
fun String?.containsWordIgnoreCase(word: String): Boolean = this?.contains(word, true) ?: false

fun String.extractMatches(tagRegex: String): List<String> {
    val matches = mutableListOf<String>()
    val pattern = Pattern.compile(tagRegex)
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        // The pattern must have at least one capturing group. A group that does not take part in a
        // match adds null to the list.
        matches.add(matcher.group(1))
    }
    return matches
}

/**
 * Appends the ordinal suffix (st, nd, rd, th) as superscript HTML to a string
 * representation of a day (e.g. "1", "2", "3", "4").
 */
fun String.ordinalSuffix(): String = when (this) {
    "1", "21", "31" -> this + "<sup><small>st</small></sup>"
    "2", "22" -> this + "<sup><small>nd</small></sup>"
    "3", "23" -> this + "<sup><small>rd</small></sup>"
    else -> this + "<sup><small>th</small></sup>"
}

/**
 * Builds a timestamped key string.
 *
 * Format: "{timestamp}/{this}/{id}"
 *
 * @param id The identifier to append at the end; null becomes "0".
 */
fun String.buildTimestampedKey(id: String?): String {
    // Example: "report".buildTimestampedKey(null) at 1234 ms gives "1234/report/0".
    val timestamp = System.currentTimeMillis()
    // The timestamp is milliseconds since the epoch, so two keys built in the same millisecond for
    // the same string and id are equal.
    return String.format("%s/%s/%s", timestamp, this, id ?: "0")
}

fun String.replaceAppVersion(appVersion: String) = replaceIgnoreCase("{appVersion}", appVersion)

fun String.replaceBrandAppName(brandName: String) = replaceIgnoreCase("{brandAppName}", brandName)

/**
 * Case-sensitive and replaces every "{date}", so a template with two of them gets the same value
 * in both.
 */
fun String.replaceDate(date: String) = replace("{date}", date, ignoreCase = false)

fun String.replaceEmail(replaceText: String) = replaceIgnoreCase("{email}", replaceText)

fun String.replaceFirstName(replaceText: String) = replaceIgnoreCase("{firstName}", replaceText)

/**
 * The first "{date}" (case-sensitive) becomes startDate. Every remaining "{date}", in any case,
 * becomes endDate.
 */
fun String.replaceDateRange(startDate: String, endDate: String) = replaceFirst("{date}", startDate, ignoreCase = false).replaceIgnoreCase("{date}", endDate)

fun String.replaceProgramAndGenericName(genericName: String) = replaceIgnoreCase("{programAndGenericName}", genericName)

fun String.replaceMedicationPharmaceuticalName(pharmaName: String) = replaceIgnoreCase("{medicationPharmaceuticalName}", pharmaName)

fun String.replaceMedicationPhase(phaseValue: String) = replaceIgnoreCase("{medicationPhase}", phaseValue)

fun String.replaceEmailFromNoReply(replaceText: String) =  replaceIgnoreCase("{emailFromNoReply}", replaceText)

fun String.replaceSupportPhoneNumber(replaceText: String) =  replaceIgnoreCase("{supportPhoneNumber}", replaceText)

fun String.replaceProduct(replaceText: String) =  replaceIgnoreCase("{product}", replaceText)
