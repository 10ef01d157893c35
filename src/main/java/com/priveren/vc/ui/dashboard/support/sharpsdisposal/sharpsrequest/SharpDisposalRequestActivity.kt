/*
 * Hosts the sharps disposal flow in a navigation host and picks the start screen from a
 * screen-type string carried in the intent extras. onCreate binds the view model, then sets up
 * navigation, the cancel button and the observers, in that order. The toolbar LiveData on the view
 * model decides which of two layouts is visible and the status bar colour. The cancel button, the
 * toolbar navigation icon and onBackNavigation all call handleBackNavigation. From address
 * verification it pops one screen and stays in the flow, and from anywhere else it logs the tap
 * and finishes.
 */
package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.SharpsDisposalBaseBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.SharpsToolbar
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import androidx.navigation.Navigation

class SharpDisposalRequestActivity :
    SharpsDisposalRequestActivityBase<SharpsDisposalBaseBinding, SharpsDisposalVM>() {

    // Observes the page index without reacting to its values.
    private object IntObserver : Observer<Int> {
        override fun onChanged(value: Int) {
        }
    }

    companion object {
        /**
         * Puts the screen type into a nested bundle under "data_bundle", which is where
         * getShowScreenType reads it.
         */
        fun createIntent(context: Context, shouldShowWhichScreen: String): Intent {
            val dataBundle = Bundle()
            dataBundle.putString(
                "show_which_screen",
                shouldShowWhichScreen
            )
            val intent = Intent(context, SharpDisposalRequestActivity::class.java)
            intent.putExtra("data_bundle", dataBundle)
            return intent
        }
    }

    private val viewModel by viewModels<SharpsDisposalVM>()

    lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Renaming the JVM getter stops it from clashing with the getLayoutId() override, which would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("layoutIdValue")
    val layoutId: Int?
        get() = R.layout.activity_sharp_disposal_request

    override fun getLayoutId(): Int? = layoutId

    override fun createViewModel(): SharpsDisposalVM = viewModel

    private fun onPrimaryButtonClick(view: View) {
        handleBackNavigation()
    }

    private fun setupPrimaryButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.cancelButton) { view ->
            onPrimaryButtonClick(
                view
            )
        }
    }

    /**
     * Returns an empty string when there is no bundle or no key. An empty value starts the flow on
     * the home screen, and back taps then log no event.
     */
    private fun getShowScreenType(): String {
        val dataBundle = intent.getBundleExtra("data_bundle")
        dataBundle?.let {
            // This return leaves the whole function, not just the let block.
            return it.getString("show_which_screen", "")
        }
        return ""
    }

    private fun initNavHost(savedInstanceState: Bundle?) {
        // The cast throws if the layout has no NavHostFragment under this id.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.sharps_nav_host_fragment) as NavHostFragment
        if (savedInstanceState != null) {
            navHostFragment.navController.restoreState(savedInstanceState)
        }

        navController =
            Navigation.findNavController(
                this,
                R.id.sharps_nav_host_fragment
            )
        // Must run before getShowScreenType is called, so that a "showScreenType" extra is the
        // value both the enrollment status and the start destination see.
        forwardScreenExtra()
        baseViewModel.updateEnrollmentStatus(getShowScreenType())
        // This runs only on a fresh start, so a back stack restored above is not replaced.
        if (savedInstanceState == null) {
            navigateToStartDestination(getShowScreenType())
        }
        setupActionBar()
    }

    // Moves a plain screen-type extra into the data bundle read by getShowScreenType().
    private fun forwardScreenExtra() {
        // When present, this replaces any data_bundle set by createIntent.
        val screen = intent.getStringExtra("showScreenType")
        screen?.let {
            val dataBundle = Bundle().apply {
                putString("show_which_screen", screen)
            }
            intent.putExtra("data_bundle", dataBundle)
        }
    }

    private fun navigateToStartDestination(flowType: String) {
        // For example, the ENROLLED value starts on the summary screen, while NOT_ENROLLED, an
        // empty string or any other value starts on the home screen.
        val startDestination = when (flowType) {
            SupportServiceEnrollmentStatus.ENROLLED.value -> R.id.nav_sharps_disposal_summary
            SupportServiceEnrollmentStatus.NOT_ENROLLED.value -> R.id.nav_sharps_disposal_home
            else -> R.id.nav_sharps_disposal_home
        }
        with(navController) {
            // Removes the current destination so that the chosen start screen replaces it instead
            // of sitting on top of it.
            popBackStack()
            navigate(startDestination)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before initNavHost, because setupActionBar there uses binding.toolbar.
        binding.setViewModel(viewModel)
        initNavHost(savedInstanceState)
        setupPrimaryButton()
        setupObservers()
    }

    fun setupObservers() {
        this.binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(
                view
            )
        }
        // The no-op observer keeps pageIndex observed while the activity is started, even though
        // its values are ignored.
        baseViewModel.pageIndex.observe(this, IntObserver)

        val observer = object :
            Observer<SharpsToolbar> {
            override fun onChanged(type: SharpsToolbar) {
                applyToolbarStyleFor(type)
            }
        }
        this.baseViewModel.toolbar.observe(
            this,
            observer
        )
    }

    /**
     * TOOLBAR_SHARPS shows contentLayout under a white status bar, and every other value shows
     * rootLayout under the card border colour.
     */
    private fun applyToolbarStyleFor(sharpsToolbar: SharpsToolbar) {
        when (sharpsToolbar) {
            SharpsToolbar.TOOLBAR_SHARPS -> {
                window.statusBarColor =
                    getColor(android.R.color.white)
                binding.contentLayout.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.GONE
            }
            else -> {
                window.statusBarColor =
                    getColor(R.color.card_border)
                binding.contentLayout.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onNavigationClick(view: View) {
        handleBackNavigation()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(baseViewModel.icon)
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_back)
    }

    override fun onBackNavigation() = handleBackNavigation()

    fun handleBackNavigation() {
        // Sets the exit animation before any finish below.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
        val navDest = navController.currentDestination
        // A null destination is treated like any screen other than address verification, so the
        // activity finishes.
        if (navDest == null || navDest.id != R.id.nav_sharps_address_verification) {
            val screenType = getShowScreenType()
            // A screen type that matches neither enrollment value logs no event, but the activity
            // still finishes.
            if (screenType == SupportServiceEnrollmentStatus.ENROLLED.value) {
                trackEvent(ScreenType.SUPPORT_SHARPS_ENROLLED, EventType.TAP_BACK)
            } else if (screenType == SupportServiceEnrollmentStatus.NOT_ENROLLED.value) {
                trackEvent(ScreenType.SUPPORT_SHARPS_NOT_ENROLLED, EventType.TAP_BACK)
            }
            finish()
        } else {
            trackEvent(ScreenType.ACCOUNT_ADDRESS_VERIFICATION, EventType.TAP_BACK)
            // Goes back one screen inside the flow instead of closing the activity.
            navController.popBackStack()
        }
    }
}
