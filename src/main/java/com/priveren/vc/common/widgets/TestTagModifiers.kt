package com.priveren.vc.common.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.util.Locale

/**
 * Test tags of the Compose screens: numbered tags such as "card1" built from a pattern, and the
 * modifier that carries a tag.
 */
object TestTagModifiers {

    /** The tag for the [index]-th item of a pattern such as "card%d". */
    fun formatTag(format: String, index: Int): String = String.format(Locale.ROOT, format, index)

    /** [formatTag] under the name the phone-number screen calls. */
    fun formatTestTag(format: String, index: Int): String = formatTag(format, index)

    /** [modifier] with [tag] as its test tag. */
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
