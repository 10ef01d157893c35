/*
 * Sealed set of onboarding screens, each carrying a fixed route string.
 */
package com.priveren.vc.ui.onboarding.screens

sealed class OnboardingScreen(val route: String) {
    object ProductSelection : OnboardingScreen("product_selection")
}
