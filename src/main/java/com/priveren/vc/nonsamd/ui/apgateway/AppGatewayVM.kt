/*
 * View model of the welcome screen. It passes configurator data through, starts a background fetch
 * of legal content, and posts the user's navigation choice on loginEvent. Init assigns the
 * injected dispatcher to the inherited dispatcher before any launch uses it.
 */
package com.priveren.vc.nonsamd.ui.apgateway

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import contentful.ContentfulRepository
import app.data.SingleLiveEvent
import app.events2.EventDialog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AppGatewayVM constructor(
    private val configurator: AppGatewayConfigurator,
    private val legalConfigurator: LegalConfigurator,
    private val contentfulRepository: ContentfulRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    init {
        dispatcher = ioDispatcher
    }

    fun getCarouselSliderItems() = configurator.getCarouselSliderItems()

    /**
     * Fetches legal statements for every consent id, marketing included, and then the safety
     * summary for the configured country. Each non-null disposable handed back by the repository
     * is registered with addDisposable.
     */
    fun fetchLegalStatementAndSafetySummary() {
        viewModelScope.launch(dispatcher) {
            val appIds = legalConfigurator.getConsentIds(shouldIncludeMarketingConsent = true)
            contentfulRepository
                .fetchAndSaveLegalStatements(appIds) { it?.let { addDisposable(it) } }
            val countryCode = legalConfigurator.getCountryCode()
            contentfulRepository
                .fetchAndSaveSafetySummary(countryCode, true, true) { it?.let { addDisposable(it) } }
        }
    }


    fun getDeleteAccountAlert(): EventDialog? {
        return configurator.getDeleteAccountAlert()
    }

    /**
     * Falls back to TERMS_AND_PRIVACY when the section, its stages or the first stage are missing.
     */
    fun getFirstSectionTitle(): String {
        val firstSection = configurator.getOnboardingSection()
        return firstSection?.stages?.getOrNull(0) ?: OnBoardingStage.TERMS_AND_PRIVACY.value
    }


    val loginEvent by lazyNoSync { SingleLiveEvent<LoginEvent>() }

    private val boolEvent = SingleLiveEvent<Boolean>()
    fun getBoolEvent() = boolEvent

    private val alertEvent = SingleLiveEvent<EventDialog>()

    fun getScreenName(): String = "welcome"

    fun showInfo() {
        loginEvent.value = LoginEvent.INFO
    }

    fun showLogin() {
        loginEvent.value = LoginEvent.LOGIN
    }

    fun showRegister() {
        loginEvent.value = LoginEvent.REGISTER
    }

    /**
     * Enum constants are shared single instances, so a value written to data is seen by every
     * holder of that constant.
     */
    enum class LoginEvent constructor(var data: String? = null) {
        LOGIN,
        REGISTER,
        INFO
    }

}
