package com.priveren.vc.nonsamd.ui.comingSoon

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.ui.dashboard.AppConfigRepositoryFactory
import kotlinx.coroutines.launch

/**
 * View model for the Coming Soon view, which handles loading and managing the display of 
 * upcoming feature information from the app configuration.
 */
class ComingSoonVM : BaseViewModel() {

    /**
     * Each field starts empty so the view can render before the configuration load completes.
     */
    val title = mutableStateOf("")
    val description = mutableStateOf("")
    val imageName = mutableStateOf("")

    /**
     * Loads the coming soon item for the given screen from the app configuration.
     * Values missing from the configuration are shown as empty strings.
     *
     * @param screenId The identifier of the screen whose coming soon item is loaded
     */
    fun getComingSoonItem(screenId: String) {
        viewModelScope.launch(dispatcher) {
            // A new repository is created on every call, built from the view model's context.
            val repository = AppConfigRepositoryFactory.createRepository(commonDao)
            val comingSoonItem = repository.comingSoon.getItem(screenId)
            // A missing item and a missing field both give an empty string, so the view never
            // receives null.
            title.value = comingSoonItem?.title ?: ""
            description.value = comingSoonItem?.desc ?: ""
            imageName.value = comingSoonItem?.imageName ?: ""
        }
    }
}
