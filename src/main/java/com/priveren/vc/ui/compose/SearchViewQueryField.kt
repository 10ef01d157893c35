/*
 * Renders the editable query area of a search bar as a single-line BasicTextField that takes the
 * remaining row width. It shows either the query or the hint. Each edit goes to onQueryChange, the
 * search key goes to onQuerySubmit, and focus is copied into the shared isFocused state. The field
 * keeps no text state of its own, so what it shows changes only when a new query is passed in.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeSpacing

@OptIn(ExperimentalComposeUiApi::class)
internal class SearchViewQueryField(
    private val query: String,
    private val isFocused: MutableState<Boolean>,
    private val queryHint: String,
    private val onQuerySubmit: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val dirty: Int,
    private val components: ComposeComponents,
    private val rowScope: RowScope,
    private val onQueryChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The hint is shown as the field's text while the query is empty and the field is unfocused
        val value = if (query.isEmpty() && !isFocused.value) {
            queryHint
        } else {
            query
        }
        // Only the IME action is changed, so the keyboard type stays at its default. onSearch
        // submits query rather than the shown value, so a search while the hint is displayed sends
        // an empty string.
        val keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search,
        )
        // Pressing the search action submits the query and hides the keyboard when a controller
        // exists; focus is kept.
        val keyboardActions = KeyboardActions(
            onSearch = {
                onQuerySubmit(query)
                keyboardController?.hide()
            }
        )
        // Black for real input, the 64 shade of black while the query is empty, so the hint reads
        // as dimmed.
        val textColor = if (query.isNotEmpty()) {
            ColorSheet.BLACK
        } else {
            ColorSheet.BLACK_64
        }
        // Starts from the ambient LocalTextStyle, so anything not overridden here comes from the
        // surrounding theme.
        val textStyle = LocalTextStyle.current.copy(
            color = components.composeBinding.toComposeColor(textColor),
            fontSize = ComposeSpacing.fontSize,
            background = components.composeBinding.toComposeColor(ColorSheet.WHITE),
        )
        val solidColor = SolidColor(components.composeBinding.toComposeColor(ColorSheet.BLACK))
        // weight is only available inside RowScope, so the modifier chain starts within it.
        val modifier = with(rowScope) {
            // weight(1f) gives the field the space left by the row's other children. Padding comes
            // before background in the chain, so the white background is drawn inside the end
            // padding, and the padding area stays uncoloured.
            Modifier.fillMaxWidth().weight(1.0f)
        }
            .padding(end = ComposeSpacing.spacing)
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(components.composeBinding.toComposeColor(ColorSheet.WHITE))
        // Single line, so the search action replaces a newline.
        BasicTextField(
            value = value,
            onValueChange = { newValue -> onQueryChange(newValue) },
            modifier = modifier,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = solidColor,
        )
    }
}
