/*
 * Supplies the activity-scoped settings view model through getViewModel and handles dialog button
 * callbacks, turning the logout confirmation into a logout request.
 */
package com.priveren.vc.ui.dashboard.settings

import androidx.fragment.app.activityViewModels
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM

class SettingsTopMenuFragment : Hilt_SettingsTopMenuBaseFragment() {

    // ViewModel scoped to the host activity
    private val viewModelLazy = activityViewModels<SettingsMenuItemVM>()
    private fun getSettingsMenuViewModel(): SettingsMenuItemVM = viewModelLazy.value
    override fun getViewModel(): SettingsMenuItemVM {
        return getSettingsMenuViewModel()
    }

    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            // 1001 is the request code used for the logout dialog; loading is set before logout
            // starts, and any other code goes to the superclass.
            1001 -> {
                getSettingsMenuViewModel().loading.set(true)
                getSettingsMenuViewModel().performLogout()
            }
            else -> super.onButtonClicked(requestCode)
        }
    }
}
