/*
 * Loads photo tips from the shared app configuration into Compose state for a tips screen. Nothing
 * is filled until getPhotoTipsItems runs on the dispatcher and copies the items, title and privacy
 * texts into the observed state.
 */
package com.priveren.vc.nonsamd.ui.phototips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.ui.phone.PhotoTips
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ConfigManager
import java.util.Locale
import kotlinx.coroutines.launch

class PhotoTipsVM(private val configManager: ConfigManager) : BaseViewModel() {

    private val mutableItems = mutableStateListOf<PhotoTips.Item>()

    /**
     * Read-only view of the same snapshot list, so the UI sees every addition made through
     * mutableItems.
     */
    val items: List<PhotoTips.Item> = mutableItems

    val title: MutableState<String> = mutableStateOf("")
    val privacyTitle: MutableState<String> = mutableStateOf("")
    val privacyDescription: MutableState<String> = mutableStateOf("")


    fun getPhotoTipsItems() {
        viewModelScope.launch(dispatcher) {
            // Nothing changes when the repository or its photoTips is null, and items are
            // appended, so a second call adds them again.
            BaseViewModel.appConfigRepository?.photoTips?.let { tips ->
                mutableItems.addAll(tips.getItems())
                title.value = tips.title
                privacyTitle.value = tips.photoPrivacyTitle
                privacyDescription.value = tips.photoPrivacyDescription
            }
        }
    }

    override fun getSelectedBrand(): Brand? {
        return configManager.getSelectedProgramId()?.let {
            // Locale.ROOT keeps case mapping independent of the device locale, so "abc" becomes
            // "ABC"; valueOf throws when no Brand has that name.
            Brand.valueOf(it.uppercase(Locale.ROOT))
        }
    }


}
