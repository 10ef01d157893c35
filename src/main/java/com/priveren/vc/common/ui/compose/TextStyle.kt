/*
 * Holds what ComposeBinding.getTextStyle resolves; family, weight and style are null when no
 * typeface loads, but size never is.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TextStyle (
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val fontSize: TextUnit
)
