/*
 * Reads the HIPAA onboarding settings out of the app configuration. The registration and support
 * modules are fetched once, at construction. Each text or alert getter then walks a fixed JSON
 * path inside one of them and hands what it finds to configManager.parseJson, which turns it into
 * a HipaaStateItems or an EventDialog. The enrolled and notEnrolled getters share the
 * component.hipaaAuthorization root through hipaaJson. getDocuSignConfig reads the program configs
 * instead, and the only order it needs is construction first.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa

import app.events2.EventDialog
import com.google.gson.JsonObject
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.entity.DocuSign

public class HipaaOnboarding(
  private val configManager: ConfigManager,
  private val preferenceManager: PreferenceManager,
  featureFlagManager: FeatureAvailabilityChecker,
) {
  /**
   * Evaluated once, when the object is built, so this instance keeps the flag value it saw at that
   * moment.
   */
  public val smartSavingsEnabled: Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.SmartSavingsProgram)
  /**
   * Both modules are looked up once here, and every getter reads from these same references.
   */
  private val registrationModule: JsonObject? = configManager.getModule(MODULE_REGISTRATION)
  private val supportModule: JsonObject? = configManager.getModule(MODULE_SUPPORT)

  private val hipaaJson: JsonObject?
    get() = registrationModule?.getElementByPath<JsonObject>("component")?.getElementByPath<JsonObject>("hipaaAuthorization")

  /**
   * Returns null when there are no program configs, when no program's id equals the stored
   * selected program, or when the matching program has no docuSign block.
   */
  public fun getDocuSignConfig(): DocuSign? {
    val programs = configManager.getProgramConfigs() ?: return null
    val program = programs.firstOrNull { it.id == preferenceManager.getString(SELECTED_PROGRAM) } ?: return null
    // Updates the program's own docuSign object in place, so each call overwrites templateId with
    // other.templateId.prod. If other or that entry is missing, templateId is set to null.
    return program.docuSign?.let {
      it.templateId = it.other?.getElementByPath<JsonObject>("templateId")?.getStringByPath("prod")
      it
    }
  }

  public fun getEnrolledText(): HipaaStateItems? {
    // Reads hipaaAuthorization.enrolled.text. A null anywhere along the chain passes null on to
    // parseJson.
    val enrolledItem = hipaaJson?.getElementByPath<JsonObject>("enrolled")?.getElementByPath<JsonObject>("text")
    return configManager.parseJson(enrolledItem, HipaaStateItems::class.java)
  }

  public fun getNotEnrolledText(): HipaaStateItems? {
    val notEnrolled = hipaaJson?.getElementByPath<JsonObject>("notEnrolled")?.getElementByPath<JsonObject>("text")
    return configManager.parseJson(notEnrolled, HipaaStateItems::class.java)
  }

  public fun getRegistrationAlert(): EventDialog? {
    // Unlike the hipaaJson getters, this walks the support module with one long dotted path.
    val registrationError = supportModule
      ?.getElementByPath<JsonObject>("component.supportServicesInfo.other.savingsProgram.other.alert.registration")
    return configManager.parseJson(registrationError, EventDialog::class.java)
  }

  public fun getDeclineSigningAlert(): EventDialog? {
    // The decline and exit alerts both sit under notEnrolled, at alert.declineSigningProcess and
    // alert.exitSigningProcess.
    val declineSigningAlert = hipaaJson?.getElementByPath<JsonObject>("notEnrolled")
      ?.getElementByPath<JsonObject>("alert.declineSigningProcess")
    return configManager.parseJson(declineSigningAlert, EventDialog::class.java)
  }

  public fun getExitSigningAlert(): EventDialog? {
    val exitSigningAlert = hipaaJson?.getElementByPath<JsonObject>("notEnrolled")
      ?.getElementByPath<JsonObject>("alert.exitSigningProcess")
    return configManager.parseJson(exitSigningAlert, EventDialog::class.java)
  }

  private companion object {
    private const val MODULE_REGISTRATION = "registration"
    private const val MODULE_SUPPORT = "support"
    private const val SELECTED_PROGRAM = "selected_program"
  }
}
