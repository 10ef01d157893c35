/*
 * Reads web-enrollment settings and alert dialogs out of JSON modules held by ConfigManager. Each
 * module is fetched once, on first use, through an unsynchronized lazy delegate, so that first
 * access should come from a single thread. Later calls walk dotted paths inside the cached
 * objects. Missing modules or paths fall back to an empty list or an empty string for the plain
 * values.
 */
package com.priveren.vc.nonsamd.ui.onboarding.webenrollment

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class WebEnrollmentConfigurator(
    private val configManager: ConfigManager,
) {

    private companion object {
        private const val WEB_ENROLLMENT = "webEnrollment"
        private const val REGISTRATION = "registration"
        private const val CONFIGURATIONS = "configurations"
        private const val GLOBAL = "global"
        private const val OTHER = "other"
        private const val ALLOWED_HOST_NAMES = "allowedHostNames"
        private const val ENROLLMENT_URL = "enrollmentURL"
        // Key of the production environment value
        private const val PRD = "prd"
        private const val ALERT = "alert"
        private const val EDITS_NOT_SAVED = "editsNotSaved"
        private const val REGISTRATION_CANCEL = "registrationCancel"
        private const val MMN_NUMBER = "mmnNumber"
    }

    private val webEnrollmentModule: JsonObject? by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(WEB_ENROLLMENT) }
    private val configurationsModule: JsonObject? by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(CONFIGURATIONS) }
    private val registrationModule: JsonObject? by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(REGISTRATION) }
    private val globalModule: JsonObject? by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(GLOBAL) }

    fun getAllowedHostNames(): List<String> {
        // The prd entry is read from an object at other.allowedHostNames; any non-object value at
        // that path makes the cast throw.
        val property = webEnrollmentModule?.getElementByPath("$OTHER.$ALLOWED_HOST_NAMES") as JsonObject?
        val jsonElement = property?.getElementByPath(PRD) as JsonElement?
        return configManager.parseJsonType(jsonElement, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    /**
     * The dialog comes from the global module at alert.editsNotSaved and is deserialized as an
     * EventDialog.
     */
    fun getEditsNotSavedAlert(): EventDialog? = configManager.parseJson(
        globalModule?.getElementByPath("$ALERT.$EDITS_NOT_SAVED") as JsonObject?,
        EventDialog::class.java
    )

    fun getMmnNumber(): String {
        return configurationsModule?.getStringByPath(MMN_NUMBER) ?: ""
    }

    /**
     * Same shape as the edits alert, but read from the registration module at
     * alert.registrationCancel.
     */
    fun getRegistrationCancelAlert(): EventDialog? = configManager.parseJson(
        registrationModule?.getElementByPath("$ALERT.$REGISTRATION_CANCEL") as JsonObject?,
        EventDialog::class.java
    )

    /**
     * Mirrors the host-name lookup by taking the prd string under other.enrollmentURL, or an empty
     * string when any step is missing.
     */
    fun getEnrollmentUrl(): String {
        return (webEnrollmentModule?.getElementByPath("$OTHER.$ENROLLMENT_URL") as JsonObject?)?.getStringByPath(PRD) ?: ""
    }

}
