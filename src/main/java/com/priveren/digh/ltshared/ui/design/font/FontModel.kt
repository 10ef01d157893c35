/*
 * Value implementation of Font, which Typography.font fills from a style's metrics.
 */
package com.priveren.digh.ltshared.ui.design.font

data class FontModel (
        override val name: String,
        override val size: Int,
        override val lineHeight: Int
) : Font
