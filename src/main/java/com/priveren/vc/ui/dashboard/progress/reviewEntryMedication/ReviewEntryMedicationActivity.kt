/*
 * Hosts the medication review screen by binding ReviewEntryMedicationVM to a toolbar layout and
 * loading a navigation graph into the layout's NavHostFragment. onCreate calls the base setup
 * first, then the toolbar navigation, then the back button. The up indicator icon comes from the
 * view model. A tap on the toolbar navigation icon logs a back event before handing off to
 * onBackNavigation.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import app.databinding2.ToolbarFragmentBinding

class ReviewEntryMedicationActivity :
    HiltReviewEntryMedicationActivity<ToolbarFragmentBinding, ReviewEntryMedicationVM>() {

    /**
     * The instance is scoped to this activity, so ReviewEntryMedicationFragment's
     * activityViewModels() gets the same object.
     */
    private val viewModel: ReviewEntryMedicationVM by viewModels()

    override fun createViewModel() = viewModel

    override fun getLayoutId(): Int? = R.layout.activity_review_entry_medication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        setupNavigation()
        setupBackButton()
    }

    private fun setupNavigation() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(viewModel.imageDrawable)
            it.setHomeActionContentDescription(R.string.accessibility_back)
        }
        // The cast throws if the fragment with this id is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.review_entry_nav_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.review_entry_medication_navigation)
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates straight to it.
        graph.setStartDestination(R.id.nav_review_entry_medication)
        navController.graph = graph
    }

    private fun setupBackButton() {
        binding.toolbar.setNavigationOnClickListener { view -> onBackClicked(view) }
    }

    private fun onBackClicked(view: View) {
        // The event is logged before navigating, while the screen is still current.
        trackEvent(ScreenType.LOGBOOK_REVIEW, EventType.TAP_BACK)
        onBackNavigation()
    }
}
