/*
 * Hosts the confirm-entry navigation flow. onCreate tints the status bar, registers a date-change
 * receiver that reloads unconfirmed dosage records, starts the nav graph with the launching
 * intent's extras as its arguments, and asks for permissions. The one ConfirmEntryVM instance goes
 * to the base class and to fragments that share it at activity scope. A back press on the
 * confirm-entry screen is tracked and passed to the view model; anywhere else it pops the nav
 * stack.
 */
package com.priveren.vc.ui.logdose.cai.confirmEntry

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import ui.binding.ColorFragmentBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateChangeReceiver
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmEntryActivity : HiltConfirmEntryActivityBase<ColorFragmentBinding, ConfirmEntryVM>() {
    private lateinit var navHostFragment: NavHostFragment
    internal val viewModel: ConfirmEntryVM by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_confirm_entry


    private val sessionReceiver: DateChangeReceiver = object : DateChangeReceiver() {
        override fun onDateChanged() {
            viewModel.loadUnconfirmedDosageRecords()
        }
    }
    private var active = true

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(getColor(R.color.card_border))
        // It is registered here and unregistered in onDestroy, so reloads happen only while the
        // activity exists.
        registerReceiver(sessionReceiver, DateChangeReceiver.intentFilter())
        initNavHost()
        baseViewModel.requestAllPermissions()
    }

    override fun onDestroy() {
        active = false
        getRegisterActiveInViewModel()
        unregisterReceiver(sessionReceiver)
        super.onDestroy()
    }

    private fun initNavHost() {
        // The cast throws if the view with this id is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.confirm_entry_nav_host_fragment) as NavHostFragment
        val graph =
            navHostFragment!!.navController.navInflater.inflate(R.navigation.confirm_cai_entry_navigation)
        val bundle = intent.extras
        // The intent's extras become the start destination's arguments.
        navHostFragment!!.navController.setGraph(graph, bundle)
    }

    /**
     * This returns the same lazily created instance as viewModel, so the base class and this
     * activity work on one object.
     */
    override fun createViewModel(): ConfirmEntryVM {
        return viewModel
    }

    fun getRegisterActiveInViewModel(): Boolean {
        return active
    }

    override fun onBackNavigation(): Unit {
        // Only the confirm-entry screen hands back handling to the view model; other destinations
        // simply pop.
        if (navHostFragment.navController
                .currentDestination?.id == com.priveren.lillytogether.R.id.confirm_entry_fragment
        ) {
            trackEvent(ScreenType.LOG_CAI_CONFIRM_SIN, EventType.TAP_BACK)
            viewModel.emitNavigationEvent()
        } else {
            navHostFragment.navController.popBackStack()
        }
    }
}
