/*
 * Passes each observed Boolean emission to a helper that navigates the given NavController to the
 * "updateSuccess" route.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.lifecycle.Observer
import androidx.navigation.NavController

internal class UpdateSuccessObserver(private val navController: NavController) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        navigateToUpdateSuccess(value)
    }

    private fun navigateToUpdateSuccess(show: Boolean) {
        navController.navigate("updateSuccess")
    }
}
