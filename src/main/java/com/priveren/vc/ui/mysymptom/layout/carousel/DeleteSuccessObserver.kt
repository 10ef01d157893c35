package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.lifecycle.Observer
import androidx.navigation.NavController

internal class DeleteSuccessObserver(private val navController: NavController) : Observer<Boolean> {
    /**
     * Navigates on every emitted value, whether true or false.
     */
    override fun onChanged(value: Boolean) {
        navigateToDeleteSuccess(value)
    }

    private fun navigateToDeleteSuccess(show: Boolean) {
        navController.navigate("deleteSuccess")
    }
}
