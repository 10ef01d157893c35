/*
 * A stateless no-op click used as the tool bar's default callback. Because the default is one
 * shared instance, omitted callbacks are the same object on every composition.
 */
package com.priveren.vc.ui.compose

/**
 * Default toolbar action that does nothing.
 */
internal class AppToolBarNoOpClick : () -> Unit {

    /**
     * Intentionally empty, so it can serve as a default when a caller passes no action.
     */
    override operator fun invoke() {}

    companion object {

        /**
         * A single shared instance is enough because the object holds no state.
         */
        @JvmField
        val instance: AppToolBarNoOpClick = AppToolBarNoOpClick()
    }
}
