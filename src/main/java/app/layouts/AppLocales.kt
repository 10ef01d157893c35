package app.layouts

import java.util.Locale

/**
 * Locales the app formats and looks up its texts with. Read on each use, so a change of the
 * device language is picked up.
 */
object AppLocales {
    /** The device locale, used for texts, content and upper/lower casing. */
    val LOCALE: Locale
        get() = Locale.getDefault()

    /** The locale the device formats dates and times with. */
    val DATE_TIME_LOCALE: Locale
        get() = Locale.getDefault(Locale.Category.FORMAT)
}
