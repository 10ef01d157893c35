/*
 * Hosts the injection support screens in a navigation host and picks which one opens first from a
 * string passed through createIntent inside a nested bundle. onCreate binds the view model, sets
 * the toolbar up as the action bar with a back icon, and replaces the nav graph with one whose
 * start destination matches that string. A tap on the toolbar's back button logs an analytics
 * event for the chosen screen, then runs onBackNavigation.
 */
package com.priveren.vc.ui.dashboard.injectionsupport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM
import app.databinding.InjectionSupportBinding

class InjectionSupportActivity : InjectionSupportBaseActivity<InjectionSupportBinding, InjectionSupportVM>() {

    val viewModel: InjectionSupportVM by viewModels()
    override fun createViewModel(): InjectionSupportVM = viewModel
    override fun getLayoutId(): Int? = R.layout.activity_injection_support

    companion object {
        /**
         * The screen key goes into a bundle stored under "data_bundle", not directly into the
         * intent, so getShowWhichScreen must read it back through that same bundle.
         */
        fun createIntent(context: Context, shouldShowWhichScreen: String): Intent {
            val bundle = Bundle()
            bundle.putString("show_which_screen", shouldShowWhichScreen)
            val intent = Intent(context, InjectionSupportActivity::class.java)
            intent.putExtra("data_bundle", bundle)
            return intent
        }
    }

    /**
     * Returns an empty string when the bundle or the key is missing, so no when branch matches.
     * The graph then keeps its default start, and no back event is logged.
     */
    private fun getShowWhichScreen(): String {
        intent.getBundleExtra("data_bundle")?.let {
            return it.getString("show_which_screen", "")
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        setupNavigation()
        setNavigationClickListener()
    }

    private fun handleBackClick(view: View) {
        when (getShowWhichScreen()) {
            "show_injection_enrolled_screen" -> trackEvent(ScreenType.SUPPORT_INJECTABLE_ENROLLED, EventType.TAP_BACK)
            "show_injection_not_enrolled_screen" -> trackEvent(ScreenType.SUPPORT_INJECTABLE_NOT_ENROLLED, EventType.TAP_BACK)
        }
        // Runs for every key value, including those with no tracked event.
        onBackNavigation()
    }

    private fun setupNavigation() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        //show back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //provide back icon
        supportActionBar?.setHomeAsUpIndicator(viewModel.icon)
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_back)

        // The cast throws if the layout has no NavHostFragment with this id.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.injection_nav_fragment) as NavHostFragment
        val graph = hostFragment.navController.navInflater.inflate(R.navigation.injection_support_navigation)

        // The start destination is changed on the inflated graph before setGraph, so the
        // controller opens the chosen screen.
        when (getShowWhichScreen()) {
            "show_injection_enrolled_screen" -> graph.setStartDestination(R.id.nav_injection_support_enrolled)
            "show_injection_not_enrolled_screen" -> graph.setStartDestination(R.id.nav_injection_support_not_enrolled)
        }

        // Reset start destination
        hostFragment.navController.setGraph(graph, null)
    }

    private fun setNavigationClickListener() {
        binding.mToolbar.setNavigationOnClickListener {
            handleBackClick(view = it)
        }
    }
}
