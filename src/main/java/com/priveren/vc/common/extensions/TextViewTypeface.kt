/*
 * Styles every occurrence of a substring in a TextView's current text with a given typeface. It
 * copies the text along with its existing spans and sets the copy back on the view.
 */
package com.priveren.vc.common.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.widget.TextView

/**
 * Sets [typeface] on each occurrence of [styledText] in the text this view shows; the rest of the
 * text keeps the view's own typeface. A null or empty [styledText] changes nothing.
 */
fun TextView.applyTypeface(typeface: Typeface, styledText: String?) {
    if (styledText.isNullOrEmpty()) return
    val spannable = SpannableString(text)
    var start = spannable.indexOf(styledText)
    while (start >= 0) {
        spannable.setSpan(TypefaceSpan(typeface), start, start + styledText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes after each match, so matches never overlap: "aa" in "aaaa" is styled
        // twice, at 0 and at 2.
        start = spannable.indexOf(styledText, start + styledText.length)
    }
    text = spannable
}
