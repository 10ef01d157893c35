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

    /** [modifier] with [tag] as its test tag. */
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** This modifier with [tag] as its test tag: the call form of [TestTagModifiers.withTestTag]. */
fun Modifier.withTestTag(tag: String): Modifier = TestTagModifiers.withTestTag(this, tag)
