/*
 * Lists the dosage records from the activity-shared view model and opens
 * ConfirmDuplicateEntryActivity when a row's button is tapped. onViewCreated requests the records,
 * then calls setupRecyclerView before observeNavigation, since the latter uses the lateinit
 * adapter. Each LiveData emission replaces the adapter rows and hides the progress bar.
 * onDestroyView detaches the adapter and its click handler.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActivityNavigator
import app.progress.adapter.LogbookAdapter
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.setGone
import app.databinding2.ReviewEntryMedicationBinding
import logbook.model.DosageItem

/**
 * Fragment to review the list of medication entries
 */
class ReviewEntryMedicationFragment : HiltReviewEntryMedicationFragment<ReviewEntryMedicationBinding>() {

    private val viewModel: ReviewEntryMedicationVM by activityViewModels()
    override fun getLayoutResId() = R.layout.fragment_review_entry_medication
    /**
     * Assigned only in setupRecyclerView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewEntryMedicationAdapter: LogbookAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setReviewEntryMedicationVM(viewModel)
        binding?.lifecycleOwner = this
        // Asking for the load before observing is fine, because LiveData hands its latest value to
        // an observer once it becomes active.
        viewModel.loadAllDosageRecords()
        setupRecyclerView()
        observeNavigation()

    }

    private fun observeNavigation() {
        reviewEntryMedicationAdapter.setButtonClickHandler { position ->
            val dosage = (reviewEntryMedicationAdapter.getRowDataList()[position] as DosageItem).dosage
            val bundle = bundleOf(
                "log_dose_date_time" to dosage?.dosageDate)
            val navigationOptions = requireActivity().buildNavOptions()
            with(ActivityNavigator(requireActivity())) {
                // ActivityNavigator starts the activity from this intent and puts the bundle in as
                // extras.
                navigate(createDestination().setIntent(Intent(requireActivity(), ConfirmDuplicateEntryActivity::class.java)), bundle, navigationOptions, null)
            }
            logScreenEvent(ScreenType.LOGBOOK_REVIEW, EventType.TAP_REVIEW_ENTRIES)
        }
    }

    private fun setupRecyclerView() {
        reviewEntryMedicationAdapter = LogbookAdapter()
        binding?.progressRecyclerView?.adapter = reviewEntryMedicationAdapter
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // later emission never reaches a released binding.
        viewModel.medicationLiveData.observe(viewLifecycleOwner,
            {
                reviewEntryMedicationAdapter.setLogbookRows(it)
                binding?.progressBar?.setGone()
            }
        )
    }

    override fun onDestroyView() {
        binding?.progressRecyclerView?.adapter = null
        // The guard avoids an exception if the adapter was never created, and clearing the handler
        // drops the lambda that holds this fragment.
        if (::reviewEntryMedicationAdapter.isInitialized) {
            reviewEntryMedicationAdapter.setButtonClickHandler(null)
        }
        super.onDestroyView()
    }
}
