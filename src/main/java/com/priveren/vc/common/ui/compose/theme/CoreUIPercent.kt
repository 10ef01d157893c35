/*
 * Bundles fixed theme fractions with one whole-number value, twenty, stored as an Int.
 */
package com.priveren.vc.common.ui.compose.theme

data class CoreUIPercent(
    val ten: Float = 0.1f,
    val seventy: Float = 0.7f,
    val eightyEight: Float = 0.88f,
    val twenty: Int = 20
)
