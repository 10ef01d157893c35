/*
 * Lets the user choose their government-funded prescription enrollment status, then either ends
 * the flow or enrolls them in the savings program. onViewCreated binds the fragment-scoped
 * GovtEnrollmentVM, attaches the adapter, registers observers and buttons, and then requests the
 * enrollment list. The loaded list fills the adapter, and each selection is logged, highlighted
 * and stored for the continue button. Continue either shows the program-info dialog or calls
 * enrollSavingsProgram on the activity-shared SavingsProgramVM, whose enrollSuccess drives
 * navigation. Dialogs 1005 and 120 finish the activity.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.BaseGovtEnrollmentBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentAdapter
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM

class ConfirmGovtFundedPrescriptionFragment : ConfirmGovtFundedPrescriptionBaseFragment<BaseGovtEnrollmentBinding>() {

    /**
     * Activity-scoped, so its enrollment state and events are shared with the host activity,
     * unlike the fragment-scoped govtEnrollmentViewModel below.
     */
    private val savingsProgramViewModel: SavingsProgramVM by activityViewModels()
    private val govtEnrollmentViewModel: GovtEnrollmentVM by viewModels()

    /**
     * Built once per fragment instance and kept across view recreation, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val govtProgramAdapter by lazy(LazyThreadSafetyMode.NONE) { GovtEnrollmentAdapter(govtEnrollmentViewModel) }

    /**
     * A null or unrecognised id falls back to TAP_NOT_ENROLLED, and the unenrolled id is matched
     * first.
     */
    private fun eventTypeForId(id: String?): EventType {
        return when (id) {
            govtEnrollmentViewModel.unEnrolledProgram -> EventType.TAP_NOT_ENROLLED
            govtEnrollmentViewModel.enrolledProgram -> EventType.TAP_ENROLLED
            else -> EventType.TAP_NOT_ENROLLED
        }
    }
    private fun loadGovtEnrollment() {
        govtEnrollmentViewModel.loadGovtEnrollments()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_confirm_govt_funded_prescription

    override fun isNavigationBackAllowed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).apply {
            supportActionBar?.hide()
        }
        binding?.setViewModel(govtEnrollmentViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner
        // The adapter and observers are set up before loading starts, so the loaded list has
        // somewhere to go.
        setupRecyclerView()
        observeViewModels()
        setupButtons()
        loadGovtEnrollment()
    }

    private fun observeViewModels() {
        savingsProgramViewModel.apply {
            // The destination depends on isEnrolled as it is at the moment enrollSuccess emits.
            enrollSuccess.observe(viewLifecycleOwner) {
                if (!savingsProgramViewModel.isEnrolled) {
                    findNavController().navigate(R.id.action_to_savings_program_enrolled)
                } else {
                    findNavController().navigate(R.id.action_to_savings_program_success_fragment)
                }
            }
        }
        govtEnrollmentViewModel.apply {
            govtEnrollments.observe(viewLifecycleOwner) { list ->
                govtProgramAdapter.setGovtEnrollments(list)
                // The whole list is redrawn, because setGovtEnrollments replaces the data without
                // finer change notices.
                govtProgramAdapter.notifyDataSetChanged()
            }
            // Each selection enables continue and copies the id into selectedId, which the primary
            // button compares on tap.
            selectedIdLiveData.observe(viewLifecycleOwner) { selectedId ->
                logScreenEvent(ScreenType.SUPPORT_SAVINGS_GOVT_FUND_PROGRAM, eventTypeForId(selectedId))
                govtProgramAdapter.selectEnrollment(selectedId)
                canEnroll.postValue(true)
                govtEnrollmentViewModel.selectedId = selectedId
            }
        }
        savingsProgramViewModel.navigationEvent3.observe(viewLifecycleOwner) { dialogEvent ->
            dialogEvent?.run {
                // Not cancelable, so the user can leave only through its button, and code 120 then
                // closes the activity.
                showEventDialog(this, isCancelable = false, requestCode = 120)
            }
        }
    }

    private fun setupButtons() {
        // Reset webUrl to empty
        savingsProgramViewModel.webUrl.postValue("")
        // These are reset each time the view is created, so a revisit does not reuse an earlier
        // URL or processing state.
        savingsProgramViewModel.processingFlag.postValue(false)
        // Close finishes the whole activity instead of popping back.
        binding?.run { secondaryButton?.setOnClickListener { logScreenEvent(ScreenType.SUPPORT_SAVINGS_GOVT_FUND_PROGRAM, EventType.TAP_CLOSE); requireActivity().finish() } }
        binding?.run {
            primaryButton?.setOnClickListener {
                logScreenEvent(ScreenType.SUPPORT_SAVINGS_GOVT_FUND_PROGRAM, EventType.TAP_CONTINUE)
                // Only the enrolled id skips enrollment; any other stored id goes to
                // enrollSavingsProgram.
                if (govtEnrollmentViewModel.selectedId == govtEnrollmentViewModel.enrolledProgram) {
                    // We show end confirm dialog directly when user is enrolled
                    govtEnrollmentViewModel.getSavingsProgramInfo()?.run {
                        showEventDialog(this, requestCode = 1005)
                    }
                } else {
                    savingsProgramViewModel.enrollSavingsProgram()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            adapter = govtProgramAdapter
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        // Both dialogs opened by this screen close it
        when (requestCode) {
            1005 -> {
                requireActivity().finish()
            }
            120 -> {
                requireActivity().finish()
            }
            else -> {
                // Any other request code is left to the base fragment.
                super.onButtonClicked(requestCode)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unset here to release the RecyclerView before
        // the base class tears down the binding.
        binding?.recyclerView?.run {
            adapter = null
        }
        super.onDestroyView()
    }

    companion object
}
