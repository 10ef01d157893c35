/*
 * A shared singleton, so every use gets the same instance, and calling it does nothing.
 */
package com.priveren.vc.ui.setupplan

/**
 * No-op callback, so invoking it changes no state.
 */
internal object SetupPlanLaterSecondaryClick : () -> Unit {
    override operator fun invoke() = Unit
}
