/*
 * Supplies the base bottom menu with a fragment-scoped view model and routes one button request
 * code to the dashboard view model shared across the activity.
 */
package com.priveren.vc.ui.dashboard.settings

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM

class SettingsBottomMenuFragment : Hilt_SettingsBottomMenuBaseFragment() {
    private val menuItemViewModel: SettingsMenuItemVM by viewModels()
    /**
     * Activity-scoped, so logout reaches the same instance the host activity shares with its other
     * fragments.
     */
    private val dashboardViewModel: DashboardVM by activityViewModels()

    override fun getViewModel(): SettingsMenuItemVM {
        return menuItemViewModel
    }

    /**
     * A null code, like any code other than 1001, falls through to the base handler.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            // Request code 1001 is handled by the shared dashboard view model
            1001 -> dashboardViewModel.performLogout()
            else -> super.onButtonClicked(requestCode)
        }
    }
}
