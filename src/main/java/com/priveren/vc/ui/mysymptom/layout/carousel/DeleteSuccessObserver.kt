/*
 * Observes a Boolean stream and moves the given NavController to the "deleteSuccess" route when a
 * true value arrives.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.lifecycle.Observer
import androidx.navigation.NavController

internal class DeleteSuccessObserver(private val navController: NavController) : Observer<Boolean> {
    /**
     * Navigates only when the emitted value is true.
     */
    override fun onChanged(value: Boolean) {
        navigateToDeleteSuccess(value)
    }

    private fun navigateToDeleteSuccess(show: Boolean) {
        // A false value does nothing, so the current destination stays as it is.
        if (show) navController.navigate("deleteSuccess")
    }
}
