/*
 * View model for the research consent screen. It copies the configurator's texts and consent id
 * into fields at construction and exposes them through getters. On request it loads the localized
 * consent statement text from the legal statement store. loadResearchConsent raises loading,
 * builds the statement id from consent id, locale country and locale label, posts the stored text
 * to consentTextLiveData, and then clears loading.
 */
package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.toUnderscoreTag
import accident.data.LegalStatementDao
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.layouts.AppLocales
import java.util.Locale

public class ResearchConsentVM(
  private val configurator: ResearchConsentConfigurator,
  private val legalStatementDao: LegalStatementDao,
) : BaseViewModel() {

  /**
   * Captured once at construction, so the statement lookup uses this locale even if the app locale
   * changes later.
   */
  private val locale: Locale = AppLocales.LOCALE
  private val localeLabel = locale.toUnderscoreTag()
  private val consentStatus = SingleLiveEvent<Boolean>()
  private val consentTextLiveData = SingleLiveEvent<String>()
  private var screenType: ScreenType = ScreenType.RESEARCH_CONSENT
  private var itemList: ArrayList<String> = ArrayList()
  /**
   * All configurator reads happen during construction, so an absent config yields empty strings
   * here for the view model's lifetime.
   */
  private val titleText: String = configurator.getTitleText()
  private val bodyText: String = configurator.getBodyText()
  private val agreeButtonText: String = configurator.getAgreeButtonText()
  private val skipButtonText: String = configurator.getSkipButtonText()
  private val consentId: String = configurator.getConsentId()

  public fun getTitleText(): String = titleText

  public fun getAgreeButtonText(): String = agreeButtonText

  public fun getSkipButtonText(): String = skipButtonText

  public fun getConsentId(): String = consentId

  public fun getConsentStatus(): SingleLiveEvent<Boolean> = consentStatus

  public fun getConsentTextLiveData(): SingleLiveEvent<String> = consentTextLiveData

  public fun loadResearchConsent() {
    // Stays true until the lookup in the coroutine finishes.
    loading.set(true)

    viewModelScope.launch(dispatcher) {
      // Statements are stored under "<consentId>-<country>-<locale label>"
      val activeStatementId = "${this@ResearchConsentVM.getConsentId()}-${locale.country}-$localeLabel"
      // With consent id "abc" and country "US", the id is "abc-US-" followed by the locale label.
      // If no statement has that id, value is null.
      val value = legalStatementDao.getStatementById(activeStatementId)

      // postValue is used because this runs on the coroutine's dispatcher. A missing statement
      // posts null, so observers must accept it.
      consentTextLiveData.postValue(value?.text)

      loading.set(false)
    }
  }
}
