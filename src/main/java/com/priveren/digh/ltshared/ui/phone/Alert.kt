/*
 * Holds optional alert texts; any part left unset stays null.
 */
package com.priveren.digh.ltshared.ui.phone

data class Alert(
    val title: String? = null,
    val message: String? = null,
    val btnPrimary: String? = null,
    val btnSecondary: String? = null
)
