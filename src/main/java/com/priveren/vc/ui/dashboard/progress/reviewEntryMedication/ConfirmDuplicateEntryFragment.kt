/*
 * Shows the dose entries for one date, lets the user select among them, and hands off to the
 * log-injection success screen. onViewCreated binds the view model, registers observers, then
 * reads the date argument, which stores a day string in pendingDoseId and asks the view model to
 * load that day's doses. Each doseList emission refills the adapter. Selection callbacks write the
 * selected list back into the view model, and hasSelectedDoses enables the primary button. An
 * isLoading or showError emission finishes the activity and starts LogInjectionActivity at the
 * success stage.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.selection.SelectionAdapter
import doseentry.DoseEntryItem
import app.injector.events.CaiParcelable
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.extensions.formatMillisAs
import com.priveren.vc.common.extensions.parseEpochMillis
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import ui.binding.ConfirmEntryBinding

class ConfirmDuplicateEntryFragment : HiltConfirmDuplicateEntryFragment<ConfirmEntryBinding>(), SelectionAdapter.SelectionListener {
    override fun getLayoutResId(): Int = R.layout.fragment_confirm_duplicate_entry
    private val viewModel: ConfirmDuplicateEntryVM by viewModels()
    /**
     * The adapter is created on first use and outlives each view, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter: SelectionAdapter by lazy(LazyThreadSafetyMode.NONE) { SelectionAdapter(this) }

    private fun initObservers() {
        with(viewModel) {
            doseList.observe(viewLifecycleOwner) { details ->
                showDetails(details)
                // populateViews runs after the new items are set, on every emission.
                viewModel.populateViews()
            }
            // The emitted value is ignored, so any emission logs a confirm tap and leaves with the
            // single-entry result type.
            isLoading.observe(viewLifecycleOwner) {
                logScreenEvent(ScreenType.LOGBOOK_DUPLICATE_ENTRY, EventType.TAP_CONFIRM)
                requireActivity().finish()
                navigateWithType("removeDuplicateDoseEntry")
                // Called right after startActivity and finish so the slide-in animation applies to
                // this transition.
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }
            // Mirrors the isLoading branch, but logs a remove tap and passes the all-entries
            // result type.
            showError.observe(viewLifecycleOwner) {
                logScreenEvent(ScreenType.LOGBOOK_DUPLICATE_ENTRY, EventType.TAP_REMOVE)
                requireActivity().finish()
                navigateWithType("removeAllDuplicateDoseEntries")
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }
            primaryLabel.observe(viewLifecycleOwner) {
                binding?.headerText?.text = it
            }
            hasSelectedDoses.observe(viewLifecycleOwner) { isEnabled ->
                binding?.primaryButton?.isEnabled = isEnabled
            }
        }
    }

    private fun handleArguments() {
        arguments?.let {
            // getLong yields 0 when the key is absent, so a missing argument still triggers a
            // load.
            val longExtra = it.getLong("log_dose_date_time")
            viewModel.pendingDoseId = (
                longExtra.formatMillisAs(
                    "yyyy-MM-dd"
                )
            )
            viewModel.loadDosagesForDate(longExtra)
        }
    }

    private fun navigateWithType(type: String) {
        val ready = CAIStage.STAGE_SUCCESS
        val bundle = Bundle().apply {
            putString("log_dose_success_screen", type)
            // The day string is parsed back to millis, so any time of day is dropped; a null
            // pendingDoseId sends 0.
            putLong("log_selected_date_time",
                viewModel.pendingDoseId?.parseEpochMillis("yyyy-MM-dd") ?: 0L
            )
        }
        startActivity(
            LogInjectionActivity.newIntent(
                requireActivity(),
                CaiParcelable(stage = ready, bundle = bundle),
                true
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner = this
        // Observers are registered before handleArguments starts the load.
        initObservers()
        handleArguments()
    }

    override fun isNavigationBackAllowed(): Boolean {
        logScreenEvent(screenType, EventType.TAP_BACK)
        return true
    }

    private fun showDetails(details: List<DoseEntryItem>) {
        binding?.recyclerView?.adapter = adapter
        adapter.setItems(details.toMutableList())
    }

    override fun onSelectionChanged(selectedId: Int, isSelected: Boolean) {
        // The list returned by updateSelection is copied before being stored in the view model.
        viewModel.selectedDoses = adapter.updateSelection(selectedId, isSelected).toMutableList()
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
