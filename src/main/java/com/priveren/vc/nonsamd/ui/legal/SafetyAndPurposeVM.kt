/*
 * Loads legal statement text for a safety-and-purpose screen and hands it to the view through
 * one-shot live events and observable fields. Each load runs in viewModelScope on the inherited
 * dispatcher. A safety-summary fetch fills the two observable fields. The other two loads fill the
 * date, title and body events: one reads a stored statement by versioned id from the DAO, the
 * other resolves an id from a statement type and fetches it through the repository. Disposables
 * that repository callbacks hand back are registered with the base class's addDisposable.
 */
package com.priveren.vc.nonsamd.ui.legal

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.DateUtils
import accident.data.LegalStatementDao
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import contentful.ContentfulRepository

class SafetyAndPurposeVM(
    private val legalConfigurator: LegalConfigurator,
    private val legalStatementDao: LegalStatementDao,
    private val contentfulRepository: ContentfulRepository
) : BaseViewModel() {

    val bodyLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val titleLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val dateLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Starts as false and can be reassigned only inside this class.
     */
    var loadingLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        value = false
    }
        private set
    val titleText = ObservableField("")
    val subtitleText = ObservableField("")

    fun getConfigVersion() = legalConfigurator.getPrimaryColor()

    fun fetchSafetyAndPurpose(isNetworkConnected: Boolean) {
        viewModelScope.launch(dispatcher) {
            val pdpResult = contentfulRepository.fetchAndSaveSafetySummary(
                legalConfigurator.getCountryCode(),
                isNetworkConnected,
                true
            ) { addDisposable(it!!) }
            // A null summary result sets both fields to null.
            titleText.set(pdpResult?.text)
            subtitleText.set(pdpResult?.title)
        }
    }

    fun fetchTermsAndPrivacyDetailsFromLocal(id: String) {
        viewModelScope.launch(dispatcher) {
            // When the configurator has no versioned id, the empty string is still passed to the
            // DAO lookup.
            val versionedTnpId = legalConfigurator.getVersionedTnpId(id) ?: ""
            val tnpLocalResponse = legalStatementDao.getStatementById(versionedTnpId)
            // The date is formatted only when a stored statement with an updatedAt exists, but the
            // label and a space are always prepended.
            val lastUpdated = legalConfigurator.getLastUpdatedLabel() + " " + tnpLocalResponse?.updatedAt?.let { DateUtils.formatLocalDateTime(it, legalConfigurator.getDateFormat()) }
            dateLiveData.value = lastUpdated
            titleLiveData.value = tnpLocalResponse?.text ?: ""
            bodyLiveData.value = tnpLocalResponse?.title ?: ""
        }
    }

    fun getTermsAndPrivacyDetails(tnpType: String) {
        viewModelScope.launch(dispatcher) {
            val tnpId = legalConfigurator.getTnpId(tnpType)
            // If the type maps to no id, nothing is fetched and either stays null, so no event is
            // posted.
            val either =
                    tnpId?.let { contentfulRepository.fetchLegalStatement(it) { disposable -> addDisposable(disposable!!) } }
            // Only a right result updates the screen; a left result is dropped without any signal
            // to the view.
            if (either?.isRight == true) {
                val data = either.right()
                data?.let {
                    val lastUpdated = legalConfigurator.getLastUpdatedLabel() + " " + DateUtils.formatLocalDateTime(data.updatedAt, legalConfigurator.getDateFormat())
                    dateLiveData.postValue(lastUpdated)
                    titleLiveData.postValue(data.text)
                    bodyLiveData.postValue(data.title)
                }
            }
        }
    }

    // The screen's binding (SafetyPurposeFragmentBinding): the header, the agree button's label and whether it is
    // usable.
    fun getHeaderLiveData(): SingleLiveEvent<String> = titleLiveData
    /**
     * Posted once at construction; a null agree label from the configurator becomes the empty
     * string.
     */
    val buttonTextLiveData = SingleLiveEvent<String>().apply { postValue(legalConfigurator.getAgreeButtonText().orEmpty()) }
    val enabledLiveData = SingleLiveEvent<Boolean>().apply { postValue(true) }
}
