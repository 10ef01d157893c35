/*
 * Submit-button action for a search field: it hands the captured query to onQuerySubmit and ends
 * editing.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class SearchViewSubmitClick(
    private val onQuerySubmit: (String) -> Unit,
    private val query: String,
    private val isFocused: MutableState<Boolean>,
    private val localFocus: FocusManager,
) : () -> Unit {
    /**
     * Submits the current query first, then marks the field unfocused and drops focus without
     * forcing it.
     */
    override fun invoke() {
        // The query is fixed at construction, so a new object is needed for each query text to be
        // submitted.
        onQuerySubmit(query)
        isFocused.value = false
        localFocus.clearFocus(false)
    }
}
