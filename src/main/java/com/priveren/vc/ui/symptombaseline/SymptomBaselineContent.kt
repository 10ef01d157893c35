/*
 * Supplies the symptom baseline activity's Compose content: invoke calls renderNavHost, which
 * reads the nav controller, components, view models, configurator, pager state and coroutine scope
 * from the activity. It hands them to SymptomBaselineNavController together with a status bar tint
 * built from the same activity. The pager state and coroutine scope must be set on the activity
 * before the first composition, because the !! operators throw NullPointerException on null.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.compose.runtime.Composable
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the symptom baseline screen: hosts the navigation graph with the activity's state.
 */
class SymptomBaselineContent(private val activity: SymptomBaselineActivity) :
    @Composable () -> Unit {
    /**
     * A new SymptomBaselineStatusBarTint holding the activity is created on every composition of
     * this function.
     */
    @Composable
    private fun renderNavHost() {
        // Reads every value from the activity on each call, so recomposition picks up the
        // activity's current fields rather than copies taken when this object was built.
        val navController = activity.navController
        val composeComponents: ComposeComponents = activity.composeComponents
        val composeBinding: ComposeBinding = activity.composeBinding
        val symptomBaselineVm: SymptomBaselineVM = activity.symptomBaselineVM
        val carouselVmOf: UpdateCarouselSymptomsVM = activity.carouselSymptomsVM
        val symptomConfigurator: MySymptomConfigurator = activity.symptomConfigurator
        val pagerState = activity.pagerState!!
        val coroutineScope = activity.coroutineScope!!
        // Arguments are positional, so their order must match the SymptomBaselineNavController
        // parameter list; swapping two of the same type would still compile.
        SymptomBaselineNavController(
            navController,
            composeComponents,
            composeBinding,
            symptomBaselineVm,
            carouselVmOf,
            symptomConfigurator,
            pagerState,
            coroutineScope,
            SymptomBaselineStatusBarTint(activity)
        )
    }

    /**
     * Whole screen content; it only delegates, so the activity owns all state shown here.
     */
    @Composable
    override fun invoke() {
        renderNavHost()
    }
}
