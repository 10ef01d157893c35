/*
 * Lists the two built-in themes; each constant overrides suffix(), and DARK's suffix is "-dark".
 */
package com.priveren.digh.ltshared.ui.theme

enum class SupportedColorTheme: ColorTheme {
    LIGHT {
        override fun suffix(): String = ""
    },
    DARK {
        override fun suffix(): String = "-dark"
    };

    abstract override fun suffix(): String
}
