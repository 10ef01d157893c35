/*
 * Supplies the update-email LazyColumn body as a function object. The screen passes an instance as
 * the list content, and each run adds one item. That item builds an UpdateEmailFormItem from the
 * captured view model, components, flags, click callback and enabled-state delegate. The instance
 * keeps no state of its own, so the LazyColumn can invoke it again on every list rebuild.
 */
package com.priveren.vc.ui.profile.email

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the update-email LazyColumn: a single item holding the screen body.
 */
internal class UpdateEmailListContent(
    private val viewModel: EmailUpdateVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val onUpdateButtonClick: () -> Unit,
    private val isContinueBtnEnabledDelegate: State<Boolean?>
) : (LazyListScope) -> Unit {

    /**
     * Convenience constructor for callers with no dirty flags; it sets dirty to 0 and then
     * delegates to the primary constructor.
     */
    constructor(
        viewModel: EmailUpdateVM,
        composeComponents: ComposeComponents,
        onUpdateButtonClick: () -> Unit,
        isContinueBtnEnabledDelegate: State<Boolean?>
    ) : this(viewModel, composeComponents, 0, onUpdateButtonClick, isContinueBtnEnabledDelegate)

    /**
     * Builds the list body each time the LazyColumn lambda runs, passing the same captured view
     * model, components, dirty flags and enabled-state delegate down unchanged.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Exactly one item is added with no key, so the whole form scrolls and recomposes as a
        // single unit.
        lazyColumn.item(
            content = { UpdateEmailFormItem(
                viewModel,
                composeComponents,
                dirty,
                onUpdateButtonClick,
                isContinueBtnEnabledDelegate
            ).invoke(this) }
        )
    }
}
