/*
 * Shows the duplicate logbook entry screen. It binds a view model obtained through viewModels()
 * and starts a navigation graph inside the layout's nav host fragment. The launching Intent's
 * extras become the arguments of the start destination, so a caller has to put those arguments in
 * that Intent. Back navigation finishes the activity. The confirm button also finishes it, after
 * recording a close-tap analytics event for the duplicate-entry screen.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM
import ui.binding.ConfirmDuplicateEntryBindingBase

class ConfirmDuplicateEntryActivity : HiltConfirmDuplicateEntryActivity<ConfirmDuplicateEntryBindingBase, ConfirmDuplicateEntryVM>() {
    private lateinit var navHostFragment: NavHostFragment
    private val viewModel: ConfirmDuplicateEntryVM by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_confirm_duplicate_entry
    override fun createViewModel(): ConfirmDuplicateEntryVM = viewModel
    override fun onBackNavigation() { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply { statusBarColor = getColor(R.color.card_border) }
        binding.setViewModel(viewModel)
        setupNavHost()
        setupCloseButton()
    }

    private fun setupNavHost() {
        // The cast throws ClassCastException if the fragment with this id is not a
        // NavHostFragment. navHostFragment must be assigned before anything reads it.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.confirm_duplicate_entry_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.navInflater.inflate(R.navigation.confirm_duplicate_entry_navigation).also { graph ->
            // pass the Intent extras as arguments of the start destination
            navHostFragment.navController.setGraph(graph, intent.extras)
        }
    }
    private fun setupCloseButton() {
        binding.confirmButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The event is tracked before finish, so the tap is recorded as the screen closes.
     */
    private fun onCloseClicked(view: View) {
        trackEvent(ScreenType.LOGBOOK_DUPLICATE_ENTRY, EventType.TAP_CLOSE)
        finish()
    }
}
