/*
 * Hosts the savings program screens in a navigation graph and reports taps on them to analytics.
 * createIntent puts the requested screen key in a nested bundle, and showScreen reads it back.
 * onCreate uses that key to choose the graph's start destination. It then binds the view model,
 * sets up the toolbar (which also captures the nav host), wires the up button and binds the
 * summary banner. The back handlers call currentScreenType, which reads the lateinit nav host, so
 * setupToolbar must run before any back tap.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.isVisible
import app.databinding.SummaryBannerBinding
import app.databinding2.SavingsProgramBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM

class SavingsProgramActivity : Hilt_SavingsProgramBaseActivity<SavingsProgramBindingBase, SavingsProgramVM>() {

    override fun getLayoutId(): Int? = R.layout.activity_savings_program

    private val viewModel: SavingsProgramVM by viewModels()
    private val summaryBannerViewModel: SummaryBannerVM by viewModels()

    /**
     * If the "extra_data" bundle or its "show_screen" key is missing, this yields an empty string,
     * so the not-enrolled screen becomes the start destination.
     */
    private val showScreen: String
        get() = intent.getBundleExtra("extra_data")?.getString("show_screen", "") ?: ""

    override fun createViewModel(): SavingsProgramVM {
        return viewModel
    }

    /**
     * Assigned in setupToolbar, not in setupNavGraph; reading it earlier throws.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * A null destination, or any other id such as the enrolled fragment, is reported as the
     * enrolled screen.
     */
    private fun currentScreenType(): ScreenType {
        return when (navHostFragment.navController.currentDestination?.id) {
            R.id.savings_program_not_enrolled_fragment -> ScreenType.SUPPORT_SAVINGS_NOT_ENROLLED
            R.id.gov_enrollment_confirmation -> ScreenType.SUPPORT_SAVINGS_GOVT_FUND_PROGRAM
            else -> ScreenType.SUPPORT_SAVINGS_PROGRAM_ENROLLED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The start destination is chosen from the intent on every create, including recreation
        // with saved state.
        setupNavGraph(showScreen)
        binding.setViewModel(viewModel)
        setupToolbar()
        setupNavigationListener()
        setupSummaryCard()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(viewModel.logo)
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_back_button)

        val navHost = supportFragmentManager.findFragmentById(R.id.savings_program_nav_host_fragment)
        navHostFragment = navHost as NavHostFragment
    }

    private fun setupSummaryCard() {
        // Banner taps are always logged as the enrolled screen, whichever destination is showing.
        bindSummaryCard(
            ScreenType.SUPPORT_SAVINGS_PROGRAM_ENROLLED,
            binding.progressBar,
        )
    }

    /**
     * Shows the program's safety summary banner when the program enables it; a tap logs the event
     * for [screenType] and opens the summary link.
     */
    private fun bindSummaryCard(screenType: ScreenType, summary: SummaryBannerBinding) {
        summary.setViewModel(summaryBannerViewModel)
        // Visibility is read once here, so a later change in the view model does not update it.
        summary.root.isVisible = summaryBannerViewModel.getSafetyPurposeBannerVisibility()
        summary.root.setOnClickListener {
            trackEvent(screenType, EventType.TAP_SAFETY)
            // With null summary text, a tap only logs the event.
            summaryBannerViewModel.getSummaryText()?.let { baseUtilityProvider.createUrlLoader().invoke(it) }
        }
    }

    private fun setupNavigationListener() {
        binding.toolbar.setNavigationOnClickListener { view ->
            handleBackClick(view)
        }
    }

    private fun handleBackClick(view: View) {
        trackEvent(currentScreenType(), EventType.TAP_BACK)
        // Closes the whole activity instead of popping the fragment back stack.
        finish()
    }

    override fun onBackNavigation() {
        trackEvent(currentScreenType(), EventType.TAP_BACK)
        finish()
    }

    // Picks the start destination of the savings program graph from the requested screen.
    private fun setupNavGraph(screen: String) {
        // This local holds a NavController and shadows the field of the same name, which stays
        // unassigned here.
        val navHostFragment = Navigation.findNavController(this, R.id.savings_program_nav_host_fragment)
        val inflater = navHostFragment.navInflater
        val graph = inflater.inflate(R.navigation.savings_program_navigation)
        // Only this exact key starts on the enrolled screen; any other value falls through to
        // not-enrolled.
        if (screen == "show_savings_program_enrolled_screen") {
            graph.setStartDestination(R.id.savings_program_enrolled_fragment)
            navHostFragment.graph = graph
        } else {
            graph.setStartDestination(R.id.savings_program_not_enrolled_fragment)
            navHostFragment.graph = graph
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            navigateToScreen: String,
        ): Intent {
            // The key is nested inside "extra_data" because showScreen reads it from there.
            val bundle = Bundle().apply {
                putString("show_screen", navigateToScreen)
            }
            return Intent(context, SavingsProgramActivity::class.java).apply {
                putExtra("extra_data", bundle)
            }
        }
    }
}
