/*
 * Supplies the research consent screen's title, body and button texts, plus its consent id, from
 * the registration config module. The module is fetched on first use and then reused. Each getter
 * reads one dotted path under component.researchConsent. Each falls back to an empty string, never
 * null, when the module or the key is missing.
 */
package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

public class ResearchConsentConfigurator(private val configManager: ConfigManager) {
  /**
   * Fetched on the first getter call, not at construction.
   */
  private val registrationModule: JsonObject? by lazyNoSync { configManager.getModule(MODULE_REGISTRATION) }

  /**
   * Returns the whole module rather than its component node, which is why every path constant
   * starts with "component.".
   */
  private fun getRegistrationComponent(): JsonObject? {
    return registrationModule
  }

  public fun getTitleText(): String {
    // The inner `?: return ""` leaves early when the module is absent. The trailing `?: ""` covers
    // a missing key.
    return (getRegistrationComponent() ?: return "")
      .getStringByPath(RESEARCH_TITLE_TEXT) ?: ""
  }

  public fun getBodyText(): String {
    return (getRegistrationComponent() ?: return "")
      .getStringByPath(RESEARCH_BODY_TEXT) ?: ""
  }

  public fun getAgreeButtonText(): String {
    return (getRegistrationComponent() ?: return "")
      .getStringByPath(RESEARCH_AGREE_BUTTON_TEXT) ?: ""
  }

  public fun getSkipButtonText(): String {
    return (getRegistrationComponent() ?: return "")
      .getStringByPath(RESEARCH_SKIP_BUTTON_TEXT) ?: ""
  }

  public fun getConsentId(): String {
    return (getRegistrationComponent() ?: return "")
      .getStringByPath(RESEARCH_CONSENT_ID) ?: ""
  }

  private companion object {
    private const val MODULE_REGISTRATION = "registration"

    /**
     * For example, RESEARCH_TITLE_TEXT expands to "component.researchConsent.text.lblTitle".
     */
    private const val RESEARCH_BASE = "component.researchConsent"
    private const val RESEARCH_TITLE_TEXT = "$RESEARCH_BASE.text.lblTitle"
    private const val RESEARCH_BODY_TEXT = "$RESEARCH_BASE.text.lblBody"
    private const val RESEARCH_AGREE_BUTTON_TEXT = "$RESEARCH_BASE.text.btnAgree"
    private const val RESEARCH_SKIP_BUTTON_TEXT = "$RESEARCH_BASE.text.btnSkipForNow"
    /**
     * The id sits directly under researchConsent, beside the text block, not inside it.
     */
    private const val RESEARCH_CONSENT_ID = "$RESEARCH_BASE.id"
  }
}
