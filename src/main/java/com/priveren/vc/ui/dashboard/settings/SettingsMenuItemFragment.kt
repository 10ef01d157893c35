/*
 * Shows a settings menu list driven by a view model that subclasses supply through getViewModel.
 * Once the view exists, it starts an account data fetch and then observes three streams. Menu
 * items are decorated and handed to one lazily built adapter. The selected item id is mapped to an
 * analytics event and an activity launch. Logout taps lead to a confirmation dialog, and the view
 * model is the state shared by the adapter, the binding and these observers.
 */
package com.priveren.vc.ui.dashboard.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import app.binding.SettingsMenuBinding
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuAdapter
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM
import com.priveren.vc.ui.about.AboutActivity
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity
import com.priveren.vc.ui.faq.FaqActivity
import com.priveren.vc.ui.notifications.NotificationsActivity
import com.priveren.vc.ui.profile.ProfileActivity
import com.priveren.vc.ui.studyinfo.StudyInfoActivity
import com.priveren.vc.ui.treatment.TreatmentOptionsActivity

abstract class SettingsMenuItemFragment : BaseBindingFragment<SettingsMenuBinding>() {

    companion object {}

    override fun isBackConsumed(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_menu_item
    }

    abstract fun getViewModel(): SettingsMenuItemVM

    /**
     * The adapter is built on first use and kept for the fragment's lifetime, so the same adapter
     * is reattached each time a new view is created; NONE skips synchronization, so it should only
     * be touched from one thread, as it is here in view callbacks.
     */
    private val settingsItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SettingsMenuAdapter(getViewModel())
    }

    /**
     * These are the ids sent by the selected-item stream; each maps to one screen below, and any
     * other id is ignored.
     */
    private val profileKey = "profile"
    private val notificationsKey = "notifications"
    private val helpKey = "help"
    private val aboutKey = "about"
    private val treatmentKey = "treatment"
    private val communicationAlertKey = "communicationAlert"
    private val studyInfoKey = "studyInfo"

    private fun showLogoutDialog() {
        // No dialog is shown when the view model has no logout config; request code 1001 is what a
        // subclass's onButtonClicked receives to act on the confirmation.
        getViewModel().getLogoutConfig()?.let {
            showEventDialog(it, requestCode = 1001)
        }
    }

    // Opens the activity described by the intent through the navigation component
    private fun navigate(activity: FragmentActivity, intent: Intent, navOptions: NavOptions?) {
        val navigator = ActivityNavigator(activity)
        // A one-off destination carries the intent; no arguments or extras are passed, only the
        // given nav options.
        navigator.navigate(navigator.createDestination().setIntent(intent), null, navOptions, null)
    }

    private fun setupAccountItems() {
        val viewModel = getViewModel()
        viewModel.fetchAccountData()
        viewModel.getMenuItems().observe(viewLifecycleOwner, Observer {
            it?.forEach { setting ->
                setting.apply {
                    // The icon name comes from the item's key, so key "profile" gives
                    // "profileIcon"; the content description is matched on id instead, so only the
                    // treatment item gets one and every other item is reset to null.
                    iconName = "${setting.key}Icon"
                    contentDescription = when (id) {
                        treatmentKey -> getString(R.string.accessibility_edit_treatment)
                        else -> null
                    }
                }
            }

            // A null list is passed through as null, and the adapter is reassigned to the list on
            // every emission.
            settingsItemAdapter.setItems(it?.toMutableList())
            binding?.menuList?.adapter = settingsItemAdapter
        })

        viewModel.getSelectedItemId().observe(viewLifecycleOwner, Observer { id ->
            when (id) {
                profileKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_PROFILE)
                    navigate(requireActivity(), Intent(requireActivity(), ProfileActivity::class.java), buildNavOptionsWithPopUp())
                }
                notificationsKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_NOTIFICATIONS)
                    navigate(requireActivity(), Intent(requireActivity(), NotificationsActivity::class.java), buildNavOptionsWithPopUp())
                }
                helpKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_HELP)
                    navigate(requireActivity(), Intent(requireActivity(), FaqActivity::class.java), buildNavOptionsWithPopUp())
                }
                aboutKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_ABOUT)
                    navigate(requireActivity(), Intent(requireActivity(), AboutActivity::class.java), buildNavOptionsWithPopUp())
                }
                treatmentKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_TREATMENT)
                    navigate(requireActivity(), Intent(requireActivity(), TreatmentOptionsActivity::class.java), buildNavOptionsWithPopUp())
                }
                communicationAlertKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_COMMUNICATION_ALERTS)
                    navigate(requireActivity(), Intent(requireActivity(), CommunicationAlertsActivity::class.java), buildNavOptionsWithPopUp())
                }
                studyInfoKey -> {
                    logScreenEvent(ScreenType.SETTINGS, EventType.TAP_STUDY_INFO)
                    navigate(requireActivity(), Intent(requireActivity(), StudyInfoActivity::class.java), buildNavOptionsWithPopUp())
                }
            }
        })

        viewModel.getLogoutEvent().observe(viewLifecycleOwner, Observer {
            logScreenEvent(ScreenType.SETTINGS, EventType.TAP_LOGOUT)
            // The tap is logged before the connectivity check, so it is recorded even if
            // runWhenConnected never runs the block.
            runWhenConnected {
                showLogoutDialog()
            }

        })
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the view is torn down.
        binding?.menuList?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and observers are set up here because viewLifecycleOwner only exists once
        // the view has been created.
        binding?.setSettingsItem(getViewModel())
        setupAccountItems()
    }
}
