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
    /** The same as [formatTag] (the name some screens use). */
    fun indexedTag(format: String, index: Int): String = formatTag(format, index)

    /** [modifier] with [tag] as its test tag. */
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** This pattern's tag for the [index]-th item, e.g. "label%d".formatTag(1) is "label1". */
fun String.formatTag(index: Int): String = TestTagModifiers.formatTag(this, index)

/** The tag for the [index]-th item of a pattern such as "item%d". */
fun formatTestTag(format: String, index: Int): String = TestTagModifiers.formatTag(format, index)

/** This modifier with [tag] as its test tag. */
fun Modifier.addTestTag(tag: String): Modifier = TestTagModifiers.withTestTag(this, tag)

/** This modifier with [tag] as its test tag: the call form of [TestTagModifiers.withTestTag]. */
fun Modifier.withTestTag(tag: String): Modifier = TestTagModifiers.withTestTag(this, tag)

/** The tag for the [index]-th item of a pattern such as "label%d". */
fun tag(format: String, index: Int): String = TestTagModifiers.formatTag(format, index)

/** A numbered test tag such as "label1" from its pattern ("label%d") and number. */
fun getFormattedStringResource(format: String, index: Int): String = TestTagModifiers.formatTag(format, index)
