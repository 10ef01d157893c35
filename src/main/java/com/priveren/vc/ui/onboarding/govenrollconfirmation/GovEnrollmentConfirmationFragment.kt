/*
 * Shows government enrollment options during onboarding, stores the chosen id in the shared
 * onboarding state and decides how to leave the step. onViewCreated binds both view models,
 * attaches the adapter, registers observers, updates progress and then starts loading. The loaded
 * list and each selection come back through LiveData into the adapter and the activity view model.
 * On a stage event, a stored id equal to enrolledProgram opens a dialog, whose button removes the
 * savings service before advancing.
 */
package com.priveren.vc.ui.onboarding.govenrollconfirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GovtEnrollmentBaseBinding

@AndroidEntryPoint
class GovEnrollmentConfirmationFragment :
    GovEnrollmentConfirmationHiltFragment<GovtEnrollmentBaseBinding>() {
    private val activityVm: OnboardingActivityVM by activityViewModels()
    override val screenType: ScreenType = ScreenType.GOV_ENROLLMENT_CONFIRMATION
    override fun isBackConsumed(): Boolean = true
    private val enrollmentVm: GovtEnrollmentVM by viewModels()

    /**
     * Created once per fragment without synchronization, which is enough because it is only
     * touched from lifecycle callbacks and LiveData observers on the main thread.
     */
    private val govtProgramAdapter: GovtEnrollmentAdapter by lazy(
        LazyThreadSafetyMode.NONE,
    ) { GovtEnrollmentAdapter(enrollmentVm) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gov_enrollment_confirmation
    }

    /**
     * Matches unEnrolledProgram to TAP_NOT_ENROLLED and enrolledProgram to TAP_ENROLLED; any other
     * id also falls back to TAP_NOT_ENROLLED.
     */
    private fun String.toEventType(): EventType {
        return when (this) {
            enrollmentVm.unEnrolledProgram -> EventType.TAP_NOT_ENROLLED
            enrollmentVm.enrolledProgram -> EventType.TAP_ENROLLED
            else -> {
                EventType.TAP_NOT_ENROLLED
            }
        }
    }

    private fun loadEnrollments() {
        enrollmentVm.loadGovtEnrollments()
    }

    private fun observeViewModels() {
        activityVm.stageLiveData.observe(viewLifecycleOwner) {
            if (activityVm.onboardingState.value?.govtEnrolmentId == enrollmentVm.enrolledProgram) {
                showEventDialog(
                    enrollmentVm.primaryAction,
                    requestCode = MSNSS_PROGRAM_CODE,
                )
            } else activityVm.proceedToNextStage()
        }
        enrollmentVm.govtEnrollments.observe(viewLifecycleOwner) { list ->
            govtProgramAdapter.govtEnrollments = list?.toMutableList()
            govtProgramAdapter.notifyDataSetChanged()
            // Reapplies an id saved earlier after each list load, so the selection and the enabled
            // Continue button come back; with no saved id, neither changes.
            activityVm.onboardingState.value?.govtEnrolmentId?.let {
                govtProgramAdapter.selectEnrollment(it)
                activityVm.continueEnabled.value = true
            }
        }
        enrollmentVm.selectedIdLiveData.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, it.toEventType())
            govtProgramAdapter.selectEnrollment(it)
            activityVm.continueEnabled.value = true
            // The state object is changed in place and then reassigned so that onboardingState
            // observers are notified; a null state stays null.
            val splashIdResource =
                activityVm.onboardingState.value
            splashIdResource?.govtEnrolmentId = it
            activityVm.onboardingState.value = splashIdResource
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        if (requestCode == MSNSS_PROGRAM_CODE) {
            // remove savings program
            activityVm.onboardingState.value?.supportServices
                ?.firstOrNull { it == enrollmentVm.savingsProgram }
                ?.let {
                    activityVm.onboardingState.value?.supportServices
                        ?.remove(it)
                }
            // The dialog result is cleared before advancing.
            activityVm.dialogResult.value = null
            activityVm.proceedToNextStage()
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    private fun updateProgress() {
        activityVm.applyState(!isNavigationBackAllowed())
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to keep the dropped RecyclerView
        // from holding it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = govtProgramAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setOnboardingActivityVM(activityVm)
        binding?.setGovtEnrollmentVM(enrollmentVm)
        setupRecyclerView()
        observeViewModels()
        updateProgress()
        // Loading starts after the observers are registered, so the list that comes back reaches
        // the adapter.
        loadEnrollments()
    }

    companion object {
        private const val MSNSS_PROGRAM_CODE = 1005
    }
}
