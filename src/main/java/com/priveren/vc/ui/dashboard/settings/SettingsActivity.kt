/*
 * Hosts the settings screen: it installs the toolbar as the action bar with a back arrow, routes
 * that arrow to tracked back navigation and, when the view model emits a navigation event, starts
 * the gateway activity in a cleared task and finishes itself.
 */
package com.priveren.vc.ui.dashboard.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SettingsMenuBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity

@AndroidEntryPoint
class SettingsActivity : SettingsBaseActivity<SettingsMenuBinding, SettingsMenuItemVM>() {

    /**
     * Created lazily on first access and kept across configuration changes; createViewModel hands
     * this same instance to the base class.
     */
    private val settingsViewModel: SettingsMenuItemVM by viewModels()
    private lateinit var navHostFragment: NavHostFragment
    override fun getLayoutId() = R.layout.activity_settings

    override fun createViewModel() = settingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(settingsViewModel)

        setUpToolbar()

        bindNavigationClick()

        // The layout must contain a NavHostFragment with this id, as the cast fails on null or any
        // other type.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.settings_nav_host_fragment) as NavHostFragment
        // The menu's sign-out (confirmed in its dialog) ends at the app's gateway.
        settingsViewModel.navigationEvent.observe(this) {
            // CLEAR_TASK with NEW_TASK empties the task the gateway starts in before launching it,
            // so back does not lead to the screens that were in it.
            startActivity(
                Intent(this, AppGatewayActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    override fun onBackNavigation() {
        // Logged before the base class handles the back navigation.
        trackEvent(ScreenType.SETTINGS, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(settingsViewModel.getNavIcon())
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_back)
    }

    private fun bindNavigationClick() {
        binding.toolbar.setNavigationOnClickListener {
            onBackNavigation()
        }
    }
}
