/*
 * Shows the sharps disposal request screen and hands the user off to web enrollment. On view
 * creation it binds the request view model, writes this screen's button and toolbar state into the
 * activity-scoped SharpsDisposalVM, then starts observing. A dismissEvent from that shared view
 * model logs an analytics tap and, through runWhenConnected, asks the request view model to move
 * to web enrollment. When that view model then posts a non-empty URL, the host activity is
 * finished and WebEnrollmentActivity is started with the URL and the support flow type.
 */
package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import app.databinding.SharpsDisposalBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.SharpsToolbar
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.nonsamd.enums.WebEnrollmentFlowType
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity

class SharpsDisposalRequestFragment :
    SharpsDisposalRequestFragmentBase<SharpsDisposalBinding>() {
    val viewModel: SharpsDisposalRequestVM by viewModels()
    /**
     * Shared with the host activity, so its button and toolbar state and its dismissEvent are
     * common to this screen and the activity's own UI.
     */
    private val dashboardViewModel: SharpsDisposalVM by activityViewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_sharps_dispose_request

    private fun initObservers() {
        dashboardViewModel.dismissEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.SUPPORT_SHARPS_NOT_ENROLLED, EventType.TAP_SHARPS_NOT_ENROLLED_REQUEST_DISPOSAL)
            runWhenConnected {
                viewModel.moveToWebEnrollment()
            }
        }

        // An empty URL is ignored, so only a real URL closes this screen.
        viewModel.statusMessage.observe(viewLifecycleOwner) { url ->
            if (url.isNotEmpty()) {
                // finish() only schedules the host's destruction, so the next line still gets an
                // attached activity to launch from.
                requireActivity().finish()
                val activity = requireActivity()
                val extras =
                    bundleOf(
                        "webEnrollmentUrl" to url,
                        "webEnrollmentFlowType" to WebEnrollmentFlowType.SUPPORT.type,
                    )
                val navOptions = activity.buildNavOptions()
                // Opens web enrollment in its own activity
                val navigator = ActivityNavigator(activity)
                val startIntent = Intent(activity, WebEnrollmentActivity::class.java)
                // ActivityNavigator adds the extras bundle to the intent's extras before starting
                // the activity.
                navigator.navigate(navigator.createDestination().setIntent(startIntent), extras, navOptions, null)
            }
        }
    }

    private fun setUpViewModelState() {
        dashboardViewModel.let {
            it.updateButtonEnabled.value = true
            // Clearing the module and image ids resets any values that were set earlier in the
            // shared view model.
            it.moduleId.value = null
            it.imageId.value = null
            it.buttonText.value = viewModel.requestDisposalButton
            it.toolbar.value = SharpsToolbar.TOOLBAR_SHARPS
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        // The state is set before the observers are attached.
        setUpViewModelState()
        initObservers()
    }
}
