/*
 * Supplies the AEPC screen with texts, colors and a phone number from the config, and loads its
 * title and body from ContentfulRepository into LiveData. The button text and id are read once
 * when the view model is built, while colors and the phone number are read from the configurator
 * again on every call.
 */
package com.priveren.vc.nonsamd.ui.onboarding.aepc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import contentful.ContentfulRepository
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.repository.entity.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * AEPC view model class.
 * It extends [BaseViewModel].
 */
class AepcVM(
    private val aepcConfigurator: AepcConfigurator,
    private val contentfulRepository: ContentfulRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val understandButtonText = aepcConfigurator.getUnderstandButtonText()
    private val aepcId = aepcConfigurator.getAepcId()

    private val titleLiveData = MutableLiveData<String>()
    private val bodyLiveData = MutableLiveData<String>()

    init {
        dispatcher = ioDispatcher
    }

    fun getModuleName(): String {
        return "registration"
    }

    /**
     * Method that fetches the AEPC title and body from the contentful repository.
     */
    fun loadAepcInfo() {
        viewModelScope.launch(dispatcher) {
            // The id is the value cached at construction, so an id missing from the config reaches
            // the repository as an empty string.
            val result = contentfulRepository.getContentPair(getAepcId(), "") { addDisposable(it!!) }
            // Only a successful result posts anything, and other statuses leave observers with
            // their previous title and body; postValue is used because this block runs on the
            // injected background dispatcher.
            if (result.status == Resource.Status.SUCCESS) {
                titleLiveData.postValue(result.data?.first)
                bodyLiveData.postValue(result.data?.second)
            }
        }
    }

    fun getUnderstandButtonText() = understandButtonText
    fun getAepcId() = aepcId
    fun getPrimaryColor() = aepcConfigurator.getPrimaryColor()
    fun getPhoneNumber() = aepcConfigurator.getPhoneNumber()
    fun getBlackColor() = aepcConfigurator.getBlackColor()

    fun getTitleLiveData() = titleLiveData
    fun getBodyLiveData() = bodyLiveData
}
