/*
 * Shared helpers: loose conversion of untyped values to numbers, EditText input filters,
 * reflective reading of a declared field, API-level-aware Bundle getters, a process foreground
 * check and list-to-sentence joining. The filters share one contract: each private filter function
 * takes the framework's InputFilter arguments and returns null to accept the inserted text, an
 * empty string to drop it, or replacement text. The public value and factory functions only wrap
 * them as InputFilter lambdas.
 */
package com.priveren.vc.common.extensions

import android.app.ActivityManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spanned
import app.events2.FontItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Field
import logging.Logger2

/**
 * Unlike the standard library version this reads index zero directly; an empty list gives null
 * instead of throwing.
 */
fun <T> List<T>.firstOrNull() = if (isEmpty()) null else get(0)

/**
 * No locking, so the initializer may run more than once if the value is first read from several
 * threads at once.
 */
fun <T> lazyNoSync(initializer: () -> T): Lazy<T> =
    lazy(mode = LazyThreadSafetyMode.NONE, initializer)

/**
 * Only Int, Float and Double convert numerically; Long, other types and null give 0f, and a String
 * that is not a number makes parseFloat throw NumberFormatException.
 */
fun Any?.toFloat(): Float = when (this) {
    is Int -> this.toFloat()
    is Float -> this
    is Double -> this.toFloat()
    is String -> java.lang.Float.parseFloat(this)
    else -> 0f
}

/**
 * Float and Double truncate toward zero, e.g. 2.9 gives 2 and -2.9 gives -2; a String must be a
 * plain integer, so "2.5" throws NumberFormatException.
 */
fun Any?.toInt(): Int = when (this) {
    is Int -> this
    is Float -> this.toInt()
    is Double -> this.toInt()
    is String -> Integer.parseInt(this)
    else -> 0
}

/** The whole-number part of a quantity, e.g. a symptom level stored as a Float. */
fun Float.toIntValue(): Int = toInt()

/**
 * One shared filter object; it keeps no state, so several fields can use it.
 */
val unsupportedCharFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterUnsupportedChars(source, start, end, dest, dstart, dend)
}

private fun filterUnsupportedChars(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
): CharSequence? {
    for (i in start until end) {
        // Surrogates cover emoji outside the basic plane, and OTHER_SYMBOL covers many within it;
        // either one rejects the whole input chunk.
        if (Character.getType(source[i]) == Character.SURROGATE.toInt() ||
            Character.getType(source[i]) == Character.OTHER_SYMBOL.toInt()
        ) {
            // The empty string replaces the whole inserted chunk, so pasting a sentence that holds
            // one emoji inserts nothing.
            return ""
        }
    }
    // Returning null tells the framework to accept the source unchanged.
    return null
}

fun createBlankFilter(): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterBlank(source, start, end, dest, dstart, dend)
}

/**
 * Each call returns a new filter wrapping the pattern text, which filterByRegex compiles while it
 * filters.
 */
fun createRegexFilter(regex: String): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterByRegex(regex, source, start, end, dest, dstart, dend)
}

private fun filterBlank(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
): CharSequence? {
    // A span-free copy of the whole source, not only the start until end range.
    var cs: String? = source.toString()
    for (i in start until end) {
        val current = source[i].toString()

        if (current.isBlank()) {
            cs = when {
                // A blank-only insert at the start of the field is dropped, so the text cannot
                // begin with whitespace.
                dstart == 0 && cs.orEmpty().trim().isEmpty() -> ""
                // Also drops whitespace typed right after existing whitespace, preventing repeated
                // spaces; dend of 1 or less skips this check.
                dend > 1 && dest[dend - 1].isWhitespace() -> ""
                else -> null
            }
            // Stops at the first blank character, so later characters in the same chunk are not
            // checked.
            return cs
        }
    }

    // Returns a copy of the source without spans rather than null when no blank character is
    // found.
    return cs
}

/**
 * Example with regex "[a-z]": typing "aB" keeps 'a', finds 'B' failing and not blank, and returns
 * "a". A failing blank character ends the loop under the same leading-space and repeated-space
 * rules as filterBlank.
 */
private fun filterByRegex(
    regex: String,
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
): CharSequence? {
    var cs: String? = source.toString()

    for (i in start until end) {
        val current = source[i].toString()

        // The pattern is recompiled for each character and must match that single character as a
        // whole.
        if (!current.matches(Regex(regex))) {
            if (current.isBlank()) {
                cs = when {
                    dstart == 0 && cs.orEmpty().trim().isEmpty() -> ""
                    dend > 1 && dest[dend - 1].isWhitespace() -> ""
                    else -> null
                }
                break
            }
            // Removes every occurrence of the rejected character from the result, not only at this
            // index.
            cs = cs.orEmpty().replace(current, "")
        }
    }

    return cs
}

/**
 * Rejects the whole chunk if any character is whitespace; otherwise returns the source object
 * itself, so its spans stay.
 */
private fun filterWhitespace(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
): CharSequence? {
    for (i in start until end) {
        if (Character.isWhitespace(source[i])) {
            return ""
        }
    }
    return source
}

/**
 * getDeclaredField sees only fields declared on targetClass itself, not inherited ones, so
 * targetClass must be the declaring class; a missing field or failed access is logged and gives
 * null, as does a field holding null.
 */
fun <T> getPrivateField(targetClass: Class<*>, instance: Any, fieldName: String): T? {
    try {
        val declaredField: Field = targetClass.getDeclaredField(fieldName)
        declaredField.isAccessible = true
        // Unchecked cast: a type mismatch shows up later at the caller's use site, not here.
        return declaredField[instance] as T
    } catch (e: NoSuchFieldException) {
        Logger2.d(e)
    } catch (e: IllegalAccessException) {
        Logger2.d(e)
    }

    return null
}

/**
 * A null style or a null size gives the default of 18.
 */
@Suppress("MagicNumber")
fun fontSize(fontStyle: FontItem?): Float {
    val defaultSize = 18f
    return fontStyle?.size?.toFloat() ?: defaultSize
}

/**
 * FileOutputStream creates the file or truncates an existing one before the copy, and copyTo reads
 * the input until it ends.
 */
@Throws(IOException::class)
fun InputStream.copyToFile(file: File) {
    val outputStream = FileOutputStream(file)
    // use closes the file stream even if copying throws; the input stream stays open for the
    // caller.
    outputStream.use { output ->
        copyTo(output)
    }
}

/**
 * A null bundle or a missing key gives null on both paths.
 */
fun <T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String, className: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload exists from API 33; older versions use the untyped deprecated call.
        bundle?.getParcelable(key, className)
    } else {
        @Suppress("DEPRECATION")
        bundle?.getParcelable<T>(key)
    }
}

fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle?, key: String, className: Class<T>): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelableArrayList(key, className)
    } else {
        @Suppress("DEPRECATION")
        bundle?.getParcelableArrayList<T>(key)
    }
}

/**
 * Before API 33 the cast to T? is unchecked, so a stored value of another type fails only where
 * the result is used.
 */
fun <T : Serializable> getSerializableCompat(bundle: Bundle?, key: String, className: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getSerializable(key, className)
    } else {
        @Suppress("DEPRECATION")
        bundle?.getSerializable(key) as T?
    }
}

/**
 * getMyMemoryState fills the passed object with this process's state, so no Context is needed.
 */
@Suppress("DEPRECATION")
internal fun isAppInForeground(): Boolean {
    val myProcess = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(myProcess)
    // Visible as well as foreground counts, so an app behind a non-fullscreen activity still
    // returns true.
    if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
        myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    ) {
        return false
    }
    return true
}

/**
 * Example: 3L.isLessThan(5L) is true, 5L.isLessThan(5L) is false.
 */
fun Long?.isLessThan(otherValue: Long?): Boolean {
    otherValue ?: return false
    // A null receiver compares equal to the other value, so it is never less; a null argument also
    // gives false.
    val comparableValue = this ?: otherValue
    return comparableValue < otherValue
}

/**
 * Example: ["A", "B"] with andText "and", prefix "[" and postfix "]" gives "[A and B]"; with
 * wrapReverseTags it gives "[A </b>and<b> B]". An empty list gives "" without prefix or postfix.
 */
@Suppress("LongParameterList")
fun List<String>.joinToReadableString(
    separator: String,
    andText: String,
    prefix: String = "",
    postfix: String = "",
    wrapReverseTags: Boolean = false,
): String {
    val sb = StringBuilder()
    if (this.isEmpty()) {
        return ""
    }

    this.forEachIndexed { i, it ->
        if (i == 0) {
            sb.append(prefix).append(it)
            // A single item gets the postfix here, because the last-item branch is never reached
            // for it.
            if (this.size == 1) {
                sb.append(postfix)
            }
        } else if (i == this.lastIndex) {
            sb.append(" ")
            if (wrapReverseTags) {
                // Closes the bold tag around the "and" word and reopens it, assuming the caller
                // wraps the whole text in bold tags.
                sb.append("</b>").append(andText).append("<b>")
            } else {
                sb.append(andText)
            }
            // No separator goes before the last item, only the spaced "and" text, e.g. "A, B and
            // C" with separator ", ".
            sb.append(" ").append(it).append(postfix)
        } else {
            sb.append(separator).append(it)
        }
    }

    return sb.toString()
}

fun parseColorSafe(color: String?): Int {
    if (color.isNullOrEmpty()) return 0
    // Only null or empty gives zero; an invalid colour string still throws
    // IllegalArgumentException.
    return Color.parseColor(color)
}

/**
 * Returns a new filter on each call, unlike the shared unsupportedCharFilter.
 */
fun getWhitespaceFilter(): InputFilter {
    return InputFilter { source, start, end, dest, dstart, dend ->
        filterWhitespace(source, start, end, dest, dstart, dend)
    }
}
