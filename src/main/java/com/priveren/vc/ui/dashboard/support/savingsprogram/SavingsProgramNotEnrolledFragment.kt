/*
 * Shows the savings-program screen to a user who is not yet enrolled and hands enrollment off to a
 * web flow. When the view is created, the fragment binds the activity-scoped SavingsProgramVM,
 * observes its enrollment URL, then sets up view-model state, the enroll button and the terms
 * text. Tapping enroll logs an event and asks the view model to load the URL. When the URL emits,
 * the observer starts WebEnrollmentActivity with the SUPPORT flow type and finishes the host
 * activity. Taps on terms links are logged and routed through handleTagLink.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.getNavOptions
import com.priveren.vc.common.extensions.setClickableLinkText
import com.priveren.vc.nonsamd.enums.WebEnrollmentFlowType
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import app.databinding.SavingsProgramBinding
import app.navigation.handleTagLink

class SavingsProgramNotEnrolledFragment : SavingsProgramNotEnrolledBaseFragment<SavingsProgramBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_savings_program_not_enrolled

    /**
     * Scoped to the host activity, so this instance and its LiveData are shared with other
     * fragments in that activity and outlive this fragment's view.
     */
    private val savingsProgramVm by activityViewModels<SavingsProgramVM>()

    /**
     * Scoped to this fragment alone, so its banner state is not shared with other screens.
     */
    private val summaryBannerVm: SummaryBannerVM by viewModels<SummaryBannerVM>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity)
            .supportActionBar
            ?.show()
        binding?.viewModel = savingsProgramVm
        initObservers()
        initViews()
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and a recreated
        // view registers again.
        savingsProgramVm.enrollmentUrl.observe(viewLifecycleOwner) { webEnrollmentUrl ->
            webEnrollmentUrl?.let {
                val requireActivity = requireActivity()
                val bundle =
                    bundleOf(
                        "webEnrollmentUrl" to it,
                        "webEnrollmentFlowType" to WebEnrollmentFlowType.SUPPORT.type,
                    )
                val navOptions = getNavOptions()
                val navigator = ActivityNavigator(requireActivity)
                navigator.navigate(
                    navigator.createDestination().setIntent(
                        Intent(
                            requireActivity,
                            WebEnrollmentActivity::class.java,
                        ),
                    ),
                    bundle,
                    navOptions,
                    null,
                )
            }
            // This sits outside the let, so every emission finishes the host activity, including a
            // null URL that starts no activity.
            requireActivity().finish()
        }
    }

    private fun initViews() {
        // Setting value updates the flag at once, while the postValue below is applied later on
        // the main thread.
        savingsProgramVm.processingFlag.value = summaryBannerVm.isSafetyPurposeBannerVisible
        savingsProgramVm.webUrl.postValue(
            savingsProgramVm.getProgramContent()?.link?.url,
        )
        binding?.actionButton?.setOnClickListener { view -> onEnrollClicked(view) }
        setTermsAndConditionsText()
    }

    private fun onEnrollClicked(view: View) {
        logScreenEvent(ScreenType.SUPPORT_SAVINGS_NOT_ENROLLED, EventType.TAP_ENROLL)
        savingsProgramVm.loadWebEnrollmentUrl()
    }

    private fun setTermsAndConditionsText() {
        // When the footer is null, the layout's own terms text is left unchanged.
        savingsProgramVm.getFooterWithAsterisk()?.let {
            binding?.headerBinding?.tvTnc?.setClickableLinkText(
                it,
                baseUtilityProvider,
                ::navigateOnTermsAndConditionsClicked,
            )
        }
    }

    /**
     * Receives the tapped link's tag key and display text, and logs the tap before handing both to
     * handleTagLink.
     */
    private fun navigateOnTermsAndConditionsClicked(
        tagKey: String,
        displayText: String,
    ) {
        logScreenEvent(
            ScreenType.SUPPORT_SAVINGS_NOT_ENROLLED,
            EventType.TAP_SAVINGS_TERMS_AND_CONDITIONS,
        )
        requireActivity().handleTagLink(
            tagKey,
            displayText,
            baseUtilityProvider,
        )
    }
}
