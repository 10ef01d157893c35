/*
 * Loads the What's New items and title for the user's saved condition into Compose state on a
 * background coroutine, and stores which version's notes were shown. Callers start
 * loadWhatsNewItems, then read getItems and title, which fill in when the coroutine finishes.
 */
package com.priveren.vc.nonsamd.ui.whatsnew

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.ui.phone.WhatsNew
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.ui.dashboard.AppConfigRepositoryFactory
import kotlinx.coroutines.launch

class WhatsNewVM : BaseViewModel() {
    private val whatsNewItems: SnapshotStateList<WhatsNew.Item> = mutableStateListOf()

    val title: MutableState<String> = mutableStateOf("")

    private fun loadSelectedCondition(): String? {
        return preferenceManager.getString("selected_condition")
    }

    fun loadWhatsNewItems() {
        viewModelScope.launch(dispatcher) {
            // With no stored condition the load stops here, and items and title stay empty.
            val conditionName = loadSelectedCondition() ?: return@launch
            val whatsNew = AppConfigRepositoryFactory.createRepository(commonDao).whatsNew
            val condition = AllCondition.getCondition(conditionName) as AllCondition
            val items: List<WhatsNew.Item> = whatsNew.getItems(condition)
            // This appends rather than replaces, so each further call adds the items again.
            whatsNewItems.addAll(items)
            title.value = whatsNew.title
        }
    }

    fun getItems(): List<WhatsNew.Item> {
        // Returns the live snapshot list itself, so Compose readers see the items once the load
        // adds them.
        return whatsNewItems
    }

    fun saveDisplayedVersion(versionName: String) {
        preferenceManager.putString("pref_key_whatsnew_displayed_version", versionName)
    }
}
