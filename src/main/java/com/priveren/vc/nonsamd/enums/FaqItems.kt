/*
 * FAQ sections, each carrying the string key in type that names the section.
 */
package com.priveren.vc.nonsamd.enums

enum class FaqItems(val type: String) {
    KEY_LOGGING("logging"),
    KEY_PROGRESS("progress"),
    KEY_SUPPORT("support"),
    KEY_ABOUT_OLUMIANT("aboutOlumiant"),
    KEY_ABOUT_TALTZ("aboutTaltz"),
    KEY_HELP("helpReporting"),
    KEY_SETTINGS("settings"),
    KEY_TALTZ("whatIsTaltz")
}
