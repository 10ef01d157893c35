/*
 * Backs the legal screens: it loads a legal statement from the local LegalStatementDao or from
 * Contentful, reads component titles and bodies from LegalConfigurator, and runs the re-consent
 * flow. Background work runs in viewModelScope on the injected dispatcher, and results are posted
 * to SingleLiveEvent streams. Both statement loaders post the same shape: detailHeader gets the
 * last-updated line plus the text, and detailBody gets the title. showUpdated reaches observers
 * only once refreshVisibility is called.
 */
package com.priveren.vc.nonsamd.ui.legal

import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3CassieConsentType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.formatLocalDateTime
import com.priveren.vc.networking.repository.LC3ErrorType
import com.priveren.vc.networking.utils.Failure
import consent.store.ConsentStore
import contentful.ContentfulRepository
import accident.data.LegalStatementDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class LegalVM(
    private val legalConfigurator: LegalConfigurator,
    private val legalStatementDao: LegalStatementDao,
    private val contentfulRepository: ContentfulRepository,
    private val consentRepository: ConsentStore,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private var showUpdated: Boolean = false
    private val detailBodyLiveData = SingleLiveEvent<String?>()
    private val detailHeaderLiveData = SingleLiveEvent<String?>()
    private val componentBodyLiveData = SingleLiveEvent<String?>()
    private val componentTitleLiveData = SingleLiveEvent<String?>()
    private val reConsentDoneLiveData = SingleLiveEvent<Void>()
    private var selectedId: String = ""
    private var selectedComponentType: String = ""

    val agreeButtonText: String?
        get() = legalConfigurator.getAgreeButtonText()

    val componentBody: SingleLiveEvent<String?> get() = componentBodyLiveData

    val reConsentDone: SingleLiveEvent<Void> get() = reConsentDoneLiveData

    val componentTitle: SingleLiveEvent<String?> get() = componentTitleLiveData

    val detailHeader: SingleLiveEvent<String?> get() = detailHeaderLiveData

    val detailBody: SingleLiveEvent<String?> get() = detailBodyLiveData

    init {
        // Sets the base class dispatcher that every launch below uses, so these coroutines run on
        // the injected ioDispatcher.
        dispatcher = ioDispatcher
    }

    /**
     * Looks up the stored statement by its locale-suffixed id, and a null id looks up an empty
     * string. The header is an italic last-updated label with the date in the configured format,
     * then three <br> breaks, then the body. A missing row gives empty text and an empty title.
     */
    fun fetchDetailFromDb(id: String) {
        viewModelScope.launch(dispatcher) {
            val detail = legalStatementDao.getStatementById(legalConfigurator.getVersionedTnpId(id) ?: "")
            val lastUpdated = "<i>${legalConfigurator.getLastUpdatedLabel()} ${detail?.updatedAt?.formatLocalDateTime(legalConfigurator.getDateFormat())}</i>"
            val body = detail?.text ?: ""
            detailHeader.postValue("$lastUpdated<br><br><br>$body")
            detailBody.postValue(detail?.title ?: "")
        }
    }

    /**
     * Loads the body and title text of [componentType] into [componentBodyLiveData] and [componentTitleLiveData].
     */
    fun loadComponent(componentType: String) {
        selectedComponentType = componentType
        // Assigned synchronously, whereas the loaders post their values from the background
        // coroutine.
        componentBodyLiveData.value = legalConfigurator.getBodyText(componentType)
        componentTitleLiveData.value = legalConfigurator.getTitleText(componentType)
    }

    /**
     * Uses the id without a locale suffix to query Contentful. If there is no id, or the result is
     * not Right, nothing is posted. The subscription passed to the callback is registered with
     * addDisposable.
     */
    fun loadTermsAndPrivacyDetails(tnpType: String) {
        viewModelScope.launch(dispatcher) {
            val tnpTypeId = legalConfigurator.getTnpId(tnpType)
            val either = tnpTypeId?.let {
                contentfulRepository.fetchLegalStatement(tnpTypeId) { disposable ->
                    addDisposable(disposable!!)
                }
            }

            if (either != null && either.isRight) {
                val tnpDetails = either.right()
                tnpDetails?.let {
                    val lastUpdated = "<i>${legalConfigurator.getLastUpdatedLabel()} ${tnpDetails.updatedAt.formatLocalDateTime(legalConfigurator.getDateFormat())}</i>"
                    detailHeader.postValue("$lastUpdated<br><br><br>${tnpDetails.text}")
                    detailBody.postValue(tnpDetails.title)
                }
            }
        }
    }

    /**
     * Saves the four consent types as granted. Only if that succeeds are the privacy, terms and
     * intended-use statements fetched and saved, and reConsentDone fired; marketing is left out by
     * the default argument. Otherwise a CONSENT_NOT_FOUND failure goes to liveDataBus and no
     * statements are fetched.
     */
    fun onAgreeReConsent() {
        viewModelScope.launch(dispatcher) {
            // First save consents to LC3
            val consentTypes = arrayOf(
                LC3CassieConsentType.PRIVACY,
                LC3CassieConsentType.TERMS_OF_USE,
                LC3CassieConsentType.EMAIL_MARKETING,
                LC3CassieConsentType.EMAIL_GENERALINFO
            )
            consentRepository.saveConsents(consentTypes, true).also { isConsentsSaved ->
                if (isConsentsSaved) {
                    // Fetch the consent components from Contentful
                    val componentList = legalConfigurator.getConsentIds()
                    contentfulRepository.fetchAndSaveLegalStatements(componentList) { disposables ->
                        addDisposable(disposables!!)
                    }
                    reConsentDone.postValue(null)
                } else {
                    liveDataBus.postFailure(Failure.Lc3DerivedError(LC3ErrorType.CONSENT_NOT_FOUND))
                }
            }
        }
    }

    /**
     * dataReady and dataAvailable always get opposite values, e.g. showUpdated true posts true and
     * false.
     */
    fun refreshVisibility() {
        dataReady.postValue(showUpdated)
        dataAvailable.postValue(showUpdated.not())
    }

    /** Whether the updated version of the legal texts is shown (set with setShowUpdated). */
    val isPrivacyPolicyUpdated: Boolean
        get() = showUpdated

    fun setShowUpdated(isUpdated: Boolean) {
        showUpdated = isUpdated
    }

    fun setSelectedId(id: String) {
        selectedId = id
    }
}
