/*
 * Stateless action that does nothing when invoked, for callers requiring a callback.
 */
package com.priveren.vc.ui.setupplan

/**
 * Callback whose action is intentionally empty; it is a single shared object because it holds no
 * state.
 */
internal object SetupPlanSuccessLogbookClick : () -> Unit {
    override fun invoke() {
        /** No-op */
    }
}
