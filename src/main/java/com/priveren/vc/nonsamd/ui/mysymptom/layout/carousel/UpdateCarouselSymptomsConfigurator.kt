/*
 * Supplies text and dialogs for editing or deleting a logged symptom entry. Each value is read by
 * dotted path from the "symptoms" module that ConfigManager provides. The module is fetched on
 * first use and cached for the instance, so every getter shares one lookup root. String getters
 * fall back to an empty string when the module or the value is null. The two dialog getters hand a
 * JSON object to ConfigManager to parse into EventDialog.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class UpdateCarouselSymptomsConfigurator(private val configManager: ConfigManager) {

    /**
     * NONE mode: fetched once on the first read and kept, a null result included, with no lock
     * guarding that read.
     */
    private val symptomsJson by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("symptoms")
    }

    /**
     * Unlike the other paths here, alert.deleteEntry sits at the module root rather than under
     * component.layout.carousel.component. A present element that is not a JSON object makes the
     * cast throw.
     */
    fun getDeleteEntryAlert(): EventDialog? {
        return configManager.parseJson(symptomsJson?.getElementByPath("alert.deleteEntry") as JsonObject?, EventDialog::class.java)
    }

    fun getDeleteEntrySubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.deleteEntry.lblSubtitle") ?: ""
    }

    fun getDeleteEntryTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.deleteEntry.lblTitle") ?: ""
    }

    /**
     * The path uses the key Edited with a capital E, unlike the lower-case keys beside it.
     */
    fun getUpdateEntryEdited(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.Edited") ?: ""
    }

    fun getUpdateEntryButtonPrimary(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.btnPrimary") ?: ""
    }

    fun getUpdateEntryButtonSecondary(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.btnSecondary") ?: ""
    }

    fun getUpdateEntrySubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.subtitle") ?: ""
    }

    /**
     * true selects the delete-entry success button and false selects the update-entry success
     * button; both fall back to an empty string.
     */
    fun getSuccessButtonPrimary(isDeleteEntrySuccessScreen: Boolean): String {
        return if (isDeleteEntrySuccessScreen) {
            symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.deleteEntry.btnPrimary") ?: ""
        } else {
            symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.updateEntrySuccess.btnPrimary") ?: ""
        }
    }

    fun getUpdateEntryTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.title") ?: ""
    }

    fun getUpdateEntryButtonUpdate(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.btnUpdate") ?: ""
    }

    /**
     * Same parse as getDeleteEntryAlert, but this alert lives under the carousel component's alert
     * node.
     */
    fun getExitUpdateEntryAlert(): EventDialog? {
        return configManager.parseJson(symptomsJson?.getElementByPath("component.layout.carousel.component.alert.exitUpdateEntry") as JsonObject?, EventDialog::class.java)
    }

    fun getUpdateEntrySuccessSubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.updateEntrySuccess.lblSubtitle") ?: ""
    }

    fun getUpdateEntrySuccessTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.updateEntrySuccess.lblTitle") ?: ""
    }

    /**
     * Appends key to the updateEntry.text prefix, so "icon" reads
     * "component.layout.carousel.component.updateEntry.text.icon".
     */
    private fun updateEntryText(key: String): String =
        symptomsJson?.getStringByPath("component.layout.carousel.component.updateEntry.text.$key") ?: ""

    /** Label beside the optional photo of an entry. */
    fun getOptionalLabel(): String = updateEntryText("lblOptional")

    /** Link text that opens the photo tips. */
    fun getPhotoTipsText(): String = updateEntryText("lblPhotoTips")

    /** Tag key of the photo tips link in that text. */
    fun getTipsKey(): String = updateEntryText("photoTipsKey")

    /** Icon name shown on the entry card. */
    fun getIcon(): String = updateEntryText("icon")

    companion object
}
