/*
 * Hosts the plan details Compose screen and ties its view model to analytics and the treatment-map
 * flow. onCreate sets the status bar color, renders PlanDetails, then starts the loads and
 * observers and registers link listeners. A button tap picks an online fetch or an offline file
 * load. When the treatment-map file emits, it opens as a PDF or shows an error state, and a
 * refresh event closes the screen.
 */
package com.priveren.vc.ui.dashboard.plandetails

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM
import debounce.Debouncer
import com.priveren.vc.base.runWithFallback
import com.priveren.vc.base.showErrorState

class PlanDetailsActivity : HiltPlanDetailsActivity<PlanDetailsVM>() {

    /**
     * createViewModel returns this same instance, so the base class and the screen share one view
     * model.
     */
    private val viewModel: PlanDetailsVM by viewModels()

    override fun onBackNavigation() {
        trackEvent(ScreenType.PLAN_DETAILS, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = viewModel.getPrimaryColor()
        setContent {
            MaterialTheme {
                PlanDetails(
                    composeBinding,
                    composeComponents,
                    viewModel,
                    onClick = { onButtonClick() },
                )
            }
        }
        initObservers()
        initListeners()
    }

    override fun createViewModel(): PlanDetailsVM {
        return viewModel
    }

    /**
     * The UI comes from setContent, so no layout resource is given.
     */
    override fun getLayoutId(): Nothing? {
        return null
    }

    private fun initListeners() {
        baseUtilityProvider.urlClickManager.setOnOffLabelDoseLinkClick { trackEvent(ScreenType.PLAN_DETAILS, EventType.TAP_OFF_LABEL_DOSE_EXT_LINK) }
        baseUtilityProvider.urlClickManager.setOnBrandLinkClick { trackEvent(ScreenType.PLAN_DETAILS, EventType.TAP_BRAND_LINK) }
    }

    private fun onButtonClick() {
        // Debounced so repeated taps don't trigger several loads
        Debouncer.getInstance().debounceClick {
            // Connectivity is checked when the debounced action runs, not when the screen was
            // built.
            if (hasInternetConnection()) {
                viewModel.fetchTreatmentMapUrl()
            } else {
                viewModel.loadTreatmentMapFile()
            }
        }
    }

    private fun initObservers() {
        // Connectivity is read once here and not checked again for this summary.
        viewModel.fetchSafetyAndPurposeSummary(hasInternetConnection())
        viewModel.loadConditionId()
        viewModel.getNavigationTarget().postValue(viewModel.getMedicationTitle())
        viewModel.getRefreshEvent().observe(this) {
            trackEvent(ScreenType.PLAN_DETAILS, EventType.TAP_CLOSE)
            finish()
        }

        // The tap is tracked on every emission, null included; a null file leads to
        // showErrorState(0) inside runWithFallback.
        viewModel.getTreatmentMapFile().observe(this) {
            trackEvent(ScreenType.PLAN_DETAILS, EventType.TAP_VIEW_TREATMENT_MAP)
            it
                ?.let { treatmentMapFile -> baseUtilityProvider.openPdf(treatmentMapFile, this) }
                ?: run { runWithFallback { showErrorState(0) } }
        }
    }
}
