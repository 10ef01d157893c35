/*
 * Holds everything a row of chips needs. When LazyRow invokes it with its list scope, it adds one
 * item per list element, and each item composes a Chip whose colours are converted from the stored
 * tokens through the component set's binding. chipView builds a new instance on each composition
 * with the text style already resolved.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.lazy.LazyListScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.Chip
import com.priveren.vc.common.ui.compose.TextStyle

/**
 * Builds one chip per element of list inside a lazy row; dirty and dirty1 are held but never read
 * here.
 */
internal class ChipRowItems(
    private val list: List<Any?>,
    private val selectedChip: Any?,
    private val components: ComposeComponents,
    private val inactiveColor: ColorSheet,
    private val activeColor: ColorSheet,
    private val selectedColor: ColorSheet,
    private val textColorInActive: ColorSheet,
    private val textColorActive: ColorSheet,
    private val textColorSelected: ColorSheet,
    private val textStyle: TextStyle,
    private val active: Boolean,
    private val text: (Any?) -> String,
    private val onChipSelected: (Any?) -> Unit,
    private val dirty1: Int,
    private val dirty: Int
) : Function1<LazyListScope, Unit> {
    /**
     * Called by LazyRow with its scope when the row's content is built; it only forwards to
     * addChips.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        addChips(lazyListScope)
    }

    /**
     * An item counts as selected when it equals selectedChip. With duplicates, every equal item
     * shows selected, and a null selectedChip selects a null item. Tokens are converted to colours
     * again for every item on each composition, and a chip's click reports the item that Chip
     * passes back.
     */
    private fun addChips(lazyRow: LazyListScope) {
        // Chips are keyed by position only, so reordering list reuses item slots by index; an
        // empty list adds no items.
        lazyRow.items(count = list.size, itemContent = { index ->
            val item = list[index]
            val selected = selectedChip == item
            Chip(
                selected = selected,
                active = active,
                text = text,
                inactiveColor = components.composeBinding.toComposeColor(inactiveColor),
                activeColor = components.composeBinding.toComposeColor(activeColor),
                selectedColor = components.composeBinding.toComposeColor(selectedColor),
                textColorInActive = components.composeBinding.toComposeColor(textColorInActive),
                textColorActive = components.composeBinding.toComposeColor(textColorActive),
                textColorSelected = components.composeBinding.toComposeColor(textColorSelected),
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                fontStyle = textStyle.fontStyle,
                fontFamily = textStyle.fontFamily,
                item = item,
                onClick = { onChipSelected(it) }
            )
        })
    }
}
