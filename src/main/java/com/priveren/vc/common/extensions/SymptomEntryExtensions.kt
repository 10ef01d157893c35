/*
 * Small date, time and text helpers: the current time in the device zone, the device zone's offset
 * for an instant, formatting an instant at a fixed offset with the app's date-time locale, and a
 * wrapper over setRichText that accepts null text.
 */
package com.priveren.vc.common.extensions

import android.widget.TextView
import com.priveren.vc.common.base.BaseUtilityProvider
import app.layouts.AppLocales
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The current date and time in the device's zone. */
fun currentDateTime(): ZonedDateTime = ZonedDateTime.now()

/** The device zone's offset at [instant], in minutes. */
fun timezoneOffsetMinutes(instant: Instant): Int = instant.timezoneOffsetMinutes

/** This instant as the wall time at [offset], in the [pattern] given. */
fun Instant.formatWithOffset(pattern: String, offset: ZoneOffset): String =
    atOffset(offset).format(DateTimeFormatter.ofPattern(pattern, AppLocales.DATE_TIME_LOCALE))

/**
 * Shows [text] as rich text (see [setRichText]); a tap on any link in it calls [onLinkClick].
 * A null text clears the view.
 */
fun TextView.setTextWithLinks(text: String?, baseUtilityProvider: BaseUtilityProvider, onLinkClick: () -> Unit) {
    // Both link arguments are dropped, so onLinkClick learns only that some link was tapped, not
    // which one.
    setRichText(text.orEmpty(), baseUtilityProvider, { _, _ -> onLinkClick() })
}
