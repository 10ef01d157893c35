/*
 * Backs the settings screen with values read from SettingsConfigurator: the title, the back icon,
 * the logout text, the logout dialog and the menu items. The title and icon are resolved once,
 * when the view model is built. fetchAccountData loads the menu items on the injected dispatcher
 * and posts them to menuItems. As the adapter's listener, it receives selected ids through
 * onItemSelected and posts them to selectedItemId for navigation.
 */
package com.priveren.vc.common.ui.dashboard.settings

import android.graphics.drawable.Drawable

import androidx.lifecycle.viewModelScope

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.entity.ConditionFeature

import app.events2.EventDialog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import app.data.SingleLiveEvent

import app.menu.SettingMenuItem

class SettingsMenuItemVM(
    private val settingsConfigurator: SettingsConfigurator,
    imageAssetManager: ImageAssetManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlagManager: FeatureAvailabilityChecker,
) : BaseViewModel(),
    SettingsMenuAdapter.SettingsItemListener {

    init {
        // Sets the inherited dispatcher that fetchAccountData launches on, so the config reads run
        // on ioDispatcher rather than the caller's thread.
        dispatcher = ioDispatcher
    }

    companion object

    /**
     * This event is used help trigger appropriate navigation based on the selected menu item.
     */
    private val selectedItemId = SingleLiveEvent<String>()

    /**
     * This event will trigger logout action when the value changes.
     */
    private val logoutEvent = SingleLiveEvent<Void?>()

    /**
     * Resolved once at construction, so getNavIcon returns the same drawable for the life of the
     * view model.
     */
    private val navIcon: Drawable = imageAssetManager.getDrawable(settingsConfigurator.getNavBackIcon())

    /**
     * Filled once at construction and is null when the dashboard menu has no settings item.
     */
    private val title: SingleLiveEvent<String?> = SingleLiveEvent<String?>().apply {
        value = settingsConfigurator.getSettingsTitle()
    }

    private val menuItems: SingleLiveEvent<List<SettingMenuItem>> = SingleLiveEvent()

    /**
     * Loads the menu items of the selected program, filtered by the enabled features.
     */
    fun fetchAccountData() {
        // This flag is read on the calling thread, while the LorriDex and Medication flags are
        // read inside the coroutine.
        val isSymptomBaselineAvailable = featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)
        viewModelScope.launch(dispatcher) {
            // The "treatment" item is kept only when Medication is enabled and LorriDex or symptom
            // baseline is enabled. For example, with LorriDex on and Medication off, the item is
            // removed.
            val accountItemList =
                if (!featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex) &&
                    !isSymptomBaselineAvailable
                ) {
                    settingsConfigurator.getSelectedProgramItems().filterNot { it.key == "treatment" }
                } else if (featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)) {
                    settingsConfigurator.getSelectedProgramItems()
                } else {
                    settingsConfigurator.getSelectedProgramItems().filterNot { it.key == "treatment" }
                }
            // Uses postValue because this runs on the background dispatcher.
            menuItems.postValue(accountItemList)
        }
    }

    fun getLogoutButtonText(): String? {
        return settingsConfigurator.getLogoutButtonText()
    }

    fun getNavIcon(): Drawable = navIcon

    fun getLogoutConfig(): EventDialog? = settingsConfigurator.getLogoutConfig()
    /**
     * Java callers see this getter as selectedItemIdEvent.
     */
    @JvmName("selectedItemIdEvent")
    fun getSelectedItemId(): SingleLiveEvent<String> = selectedItemId
    fun getLogoutEvent(): SingleLiveEvent<Void?> = logoutEvent
    fun getMenuItems(): SingleLiveEvent<List<SettingMenuItem>> = menuItems
    fun getTitle(): SingleLiveEvent<String?> = title

    /**
     * Triggers the logout event.
     */
    fun triggerLogout() {
        logoutEvent.clear()
    }

    override fun onItemSelected(selectedId: String) {
        // Called from the adapter's bound listener, and it posts the id so observers can navigate.
        selectedItemId.postValue(selectedId)
    }
}
