/*
 * Holds a card's id, texts and optional button settings; priority defaults to zero when not given.
 */
package com.priveren.digh.ltshared.ui.phone

data class Card(
    val id: String, val lblTitle: String, val lblBody: String, val btnOneTitle: String? = null,
    val btnTwoTitle: String? = null, val btnOneStyle: String? = null, val btnTwoStyle: String? = null,
    val btnOneIcon: String? = null, val btnArrangement: String? = null, val priority: Int = 0
)
