/*
 * Loads a description for the selected program on a background coroutine and exposes it through an
 * observable field for data binding. getDescription sets loading, fetches a content pair keyed by
 * "productInfo" and the selected program id, and stores the pair's second value on success. On any
 * other status it reports a generic failure, and it clears loading on both paths.
 */
package com.priveren.vc.nonsamd.ui.onboarding.moreInformation

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import contentful.ContentfulRepository
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.networking.utils.Failure
import kotlinx.coroutines.launch

class MoreInformationVM(
    private val contentfulRepo: ContentfulRepository,
    private val configManager: ConfigManager
) : BaseViewModel() {

    val description: ObservableField<String> = ObservableField("")

    fun getDescription() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val productId = configManager.getSelectedProgramId()
            val resource = contentfulRepo.getContentPair("productInfo", productId) {
                // The callback hands back a disposable for the view model to track, and the !!
                // throws if the repository passes null.
                addDisposable(it!!)
            }
            if (resource.status == Resource.Status.SUCCESS) {
                // A successful result with null data still sets the field, to null.
                description.set(resource.data?.second)
                loading.set(false)
            } else {
                handleFailure(Failure.GenericError())
                loading.set(false)
            }
        }
    }

    /** [description] for the binding (MoreInformationBinding2), which [getDescription] the loader hides from Java. */
    fun getDescriptionField(): ObservableField<String> = description
}
