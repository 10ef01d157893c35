package com.priveren.vc.ui.logdose.cai.confirmEntry

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActivityNavigator
import app.injector.events.CaiParcelable
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.getParcelableCompat
import com.priveren.vc.common.extensions.DateUtils.parseEpochMillis
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ConfirmEntryBinding
import app.navigation.handleTagLink
import doseentry.DoseEntryItem
import ui.selection.SelectionAdapter

/**
 * Fragment responsible for confirming injection entries in the CAI logging flow.
 * Uses SelectionAdapter to display doses in multiselect mode.
 */
@AndroidEntryPoint
class ConfirmEntryFragment : HiltConfirmEntryFragmentBase<ConfirmEntryBinding>(), SelectionAdapter.SelectionListener {

    private val viewModel: ConfirmEntryVM by activityViewModels()
    /**
     * Lazy without synchronization is fine because the adapter is touched only on the main thread;
     * being a fragment field, it outlives view recreation.
     */
    private val dateAdapter: SelectionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SelectionAdapter(this)
    }

    override fun isNavigationBackAllowed(): Boolean = true

    override fun isBackConsumed(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_confirm_duplicate_entry

    /**
     * Analytics screen type: multiple entries when the dose list holds more than one item,
     * single entry otherwise.
     */
    private fun determineScreenType(): ScreenType {
        val list = viewModel.doseList.value

        return if (
            list != null &&
            list.map { it.timeText }.size > 1
        ) {
            ScreenType.LOG_CAI_CONFIRM_MUL
        } else {
            ScreenType.LOG_CAI_CONFIRM_SIN
        }
    }

    private fun initObservers() {
        viewModel.doseList.observe(viewLifecycleOwner) { list ->
            updateDoses(list)
            // Initial values are reset after each list update so the view model state matches the
            // new list.
            viewModel.setInitialValues()
        }

        viewModel.primaryLabel.observe(viewLifecycleOwner) { primaryMessage ->
            binding?.headerText?.setRichText(
                primaryMessage,
                baseUtilityProvider,
                { tagKey, displayText ->
                    logScreenEvent(determineScreenType(), EventType.TAP_CLICK_HERE)
                    requireActivity().handleTagLink(
                        tagKey,
                        displayText,
                        baseUtilityProvider
                    )
                }
            )
        }

        // Records are reloaded only when the list is non-empty; a null or empty emission does
        // nothing.
        viewModel.getDosageRecords().observe(viewLifecycleOwner) { dosages ->
            if (!dosages.isNullOrEmpty()) {
                viewModel.loadUnconfirmedDosageRecords()
            }
        }

        viewModel.dialogEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                showEventDialog(
                    eventDialog = it,
                    requestCode = REQUEST_CODE_DELETE_ALL_DUPLICATE_ENTRIES,
                )
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { hasUnconfirmed ->
            logScreenEvent(determineScreenType(), EventType.TAP_CONFIRM)
            handleUnconfirmedDoses(hasUnconfirmed)
        }

        viewModel.showError.observe(viewLifecycleOwner) { showRemoveErrorPopup ->
            logScreenEvent(determineScreenType(), EventType.TAP_REMOVE_ALL)
            handleUnconfirmedDoses(showRemoveErrorPopup)
        }

        viewModel.hasSelectedDoses.observe(viewLifecycleOwner) { hasSelection ->
            binding?.primaryButton?.isEnabled = hasSelection
        }
    }

    private fun loadDosageRecords() {
        viewModel.loadUnconfirmedDosageRecords()
    }

    private fun navigateToSuccess() {

        // The current activity is finished before the success screen starts; requireActivity()
        // below still works because finish() does not detach the fragment at once.
        activity?.finish()

        val stage = CAIStage.STAGE_SUCCESS
        val type = LogType.LOG_CAI_TYPE

        val extras = Bundle().apply {
            putString(
                LOG_DOSE_SUCCESS_SCREEN,
                viewModel.getSuccessType().successType
            )
            // pendingDoseId is parsed as a "yyyy-MM-dd" date to get epoch millis for the success
            // screen.
            val selectedDate = viewModel.pendingDoseId
            putLong(
                LOG_SELECTED_DATE_TIME,
                if (selectedDate != null) {
                    parseEpochMillis(
                        selectedDate,
                        FORMAT_YEAR_MONTH_DATE
                    )
                } else {
                    // 0L marks that no pending dose date was available.
                    0L
                }
            )
        }

        val caiParcelable = CaiParcelable(
            logType = type,
            stage = stage,
            bundle = extras,
            userMessage = getParcelableCompat(
                activity?.intent?.extras,
                CAI_PARCELABLE_OBJECT,
                CaiParcelable::class.java
            )?.userMessage
        )

        startActivity(
            LogInjectionActivity.newIntent(
                requireActivity(),
                caiParcelable,
                false,
                buildActivityNavigatorExtras(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        )
    }

    /**
     * Opens the success screen when [anyUnconfirmedDosesPresent] is true,
     * otherwise relaunches [ConfirmEntryActivity] and finishes the current activity.
     */
    private fun handleUnconfirmedDoses(anyUnconfirmedDosesPresent: Boolean) {

        if (anyUnconfirmedDosesPresent) {
            navigateToSuccess()
            // The transition is set after startActivity so it applies to the launch just made.
            activity?.overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

        } else {
            // With nothing to confirm, this screen is rebuilt from a fresh ConfirmEntryActivity
            // and the current one is finished so it does not stay in the back stack.
            val activity = requireActivity()
            val options = buildNavOptionsWithPopUp(false)

            val activityNavigator = ActivityNavigator(activity)

            val destination = activityNavigator.createDestination()
                .setIntent(Intent(activity, ConfirmEntryActivity::class.java))

            activityNavigator.navigate(
                destination,
                null,  // or Bundle of extras
                options,
                null
            )
            activity.finish()
        }
    }


    private fun updateDoses(details: List<DoseEntryItem>) {
        // The adapter is reattached on every list update, so the RecyclerView stays bound after
        // the view is recreated.
        binding?.recyclerView?.adapter = dateAdapter
        dateAdapter.setItems(details.toMutableList())
    }

    /**
     * Handles button click events based on request code.
     *
     * - If [requestCode] equals [REQUEST_CODE_DELETE_ALL_DUPLICATE_ENTRIES],
     *   the activity and the ones below it with the same affinity are finished
     *   using `finishAffinity()`.
     *
     * - For all other request codes, the click is delegated to the parent class
     *   for default handling.
     *
     * @param requestCode optional request code identifying which dialog or action
     *                    triggered the button click; `null` indicates no specific request
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            REQUEST_CODE_DELETE_ALL_DUPLICATE_ENTRIES -> {
                // Deleting all duplicate entries closes every activity in this task with the same
                // affinity, leaving the logging flow entirely.
                activity?.finishAffinity()

            }

            else -> {
                super.onButtonClicked(requestCode)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_DELETE_ALL_DUPLICATE_ENTRIES = 121
        private const val LOG_DOSE_SUCCESS_SCREEN = "log_dose_success_screen"
        private const val LOG_SELECTED_DATE_TIME = "log_selected_date_time"
        private const val FORMAT_YEAR_MONTH_DATE = "yyyy-MM-dd"
        private const val CAI_PARCELABLE_OBJECT = "CAIParcelableObjectValue"
    }

    /**
     * Called when a selection is changed in the list.
     *
     * @param selectedId The id of the item that was changed.
     * @param isSelected Whether the item is now selected.
     */
    override fun onSelectionChanged(selectedId: Int, isSelected: Boolean) {
        logScreenEvent(determineScreenType(), EventType.TAP_TIME)
        // The adapter returns the full updated selection, which becomes the view model's source
        // for enabling the primary button.
        val selectedList = dateAdapter.updateSelection(selectedId, isSelected)
        viewModel.selectedDoses = selectedList.toMutableList()

    }

    /**
     * Called after the view has been created. Binds the ViewModel,
     * sets the lifecycle owner, initializes data sources,
     * sets up observers, and loads unconfirmed dosage records.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState Bundle containing previously saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner = this
        // Data sources must exist before observers attach and before records are loaded.
        viewModel.initDataSources()
        initObservers()
        // The initial load runs after observers are registered, so the first emissions reach them.
        loadDosageRecords()
    }
}
