/*
 * Reads success-screen texts from the evveZa config module by dotted paths into its JSON; the
 * module is fetched once when the configurator is built. If the module is null, each getter
 * returns null or an empty string, depending on its fallback. getButtonTitle and getTitle pick the
 * doseSuccess or the manual branch by success type. getSubtitle can append per-program dosing
 * info, found through the selected program id.
 */
package com.priveren.vc.samd.ui.logdose.success

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

class SuccessConfigurator(
    private val configManager: ConfigManager,
) {
    /**
     * Loaded once at construction, so a module replaced later in configManager is not seen by this
     * instance.
     */
    private val evveZa: JsonObject? = configManager.getModule("evveZa")

    /**
     * Only CAI_CONFIRM_SUCCESS reads the doseSuccess branch; every other type, including the
     * delete and duplicate types, reads the manual branch, and getTitle uses the same split.
     */
    fun getButtonTitle(successType: CAISuccessType) =
        if (successType == CAISuccessType.CAI_CONFIRM_SUCCESS) {
            evveZa?.let {
                it.getStringByPath("component.lorriDex.component.success.component.doseSuccess.text.btnTitle",
                )
            }
        } else {
            evveZa?.let { it.getStringByPath("component.manual.component.success.text.btnTitle") }
        }

    fun getTitle(successType: CAISuccessType) =
        if (successType == CAISuccessType.CAI_CONFIRM_SUCCESS) {
            evveZa?.let {
                it.getStringByPath("component.lorriDex.component.success.component.doseSuccess.text.lblTitle",
                )
            }
        } else {
            evveZa?.let { it.getStringByPath("component.manual.component.success.text.lblTitle") }
        }

    fun getSubtitleFirst(): String? =
        evveZa?.let {
            it.getStringByPath("component.lorriDex.component.success.component.doseSuccess.text.lblSubtitleFirst",
            )
        }

    fun getSubtitleSecond(): String? =
        evveZa?.let {
            it.getStringByPath("component.lorriDex.component.success.component.doseSuccess.text.lblSubtitleSecond",
            )
        }

    /**
     * When not all doses are logged, a space and the program's dosing info are appended: subtitle
     * "Done" and info "Next dose tomorrow" give "Done Next dose tomorrow", and if both are missing
     * the result is a single space.
     */
    fun getSubtitle(areAllDosesLoggedForDay: Boolean) =
        if (areAllDosesLoggedForDay) {
            evveZa?.let { it.getStringByPath("component.manual.component.success.text.lblSubtitle") } ?: ""
        } else {
            (evveZa?.let { it.getStringByPath("component.manual.component.success.text.lblSubtitle") } ?: "") +
                " " +
                findDosingInfoForDay()
        }

    /**
     * Backs CAISuccessVM.formatSelectedDate with the day-name date-time format from configManager.
     */
    fun formatDate(selectedDate: Long): String = configManager.formatDayNameDateTime(selectedDate)

    /**
     * Returns "" when no program is selected, when no program's id matches, or when the matched
     * program lacks evveZaSuccessDosingInfoForDay; if several programs share the id, the first one
     * wins.
     */
    private fun findDosingInfoForDay(): String {
        val selectedProgramId = configManager.getSelectedProgramId()

        var programConfig: JsonElement? = null

        if (selectedProgramId != null) {
            programConfig = configManager.getPrograms()?.firstOrNull { program ->
                program.getStringByPath("id") == selectedProgramId
            }
        }
        return programConfig?.let { it.getStringByPath("evveZaSuccessDosingInfoForDay") } ?: ""
    }

    /**
     * The two literals join into one key under editMedication.successScreen. This getter and
     * getDeleteSuccessMessage fall back to "", unlike the duplicate-removal getters, which can
     * return null.
     */
    fun getEntryDeletedText() = evveZa?.let {
        it.getStringByPath("editMedication.successScreen."
        + "deleteMedicationSuccessScreen.lblEntryDeleted")
    } ?: ""

    fun getDeleteSuccessMessage() = evveZa?.let {
        it.getStringByPath("editMedication.successScreen.deleteMedicationSuccessScreen." +
                    "lblSuccessMessageDelete"
        )
    } ?: ""

    /**
     * The six getters from here on differ only in branch (removeAllDuplicateDose or
     * duplicateDoseRemoved) and field (btnTitle, lblTitle, lblSubtitle), and each returns null
     * when the module is missing.
     */
    fun getRemoveAllDuplicateButtonTitle(): String? {
        val path = "component.lorriDex.component.success.component.removeAllDuplicateDose.text.btnTitle"
        return evveZa?.let { it.getStringByPath(path) }
    }

    fun getRemoveAllDuplicateSubtitle(): String? {
        val path = "component.lorriDex.component.success.component.removeAllDuplicateDose.text.lblSubtitle"
        return evveZa?.let { it.getStringByPath(path) }
    }

    fun getRemoveAllDuplicateTitle(): String? {
        val path = "component.lorriDex.component.success.component.removeAllDuplicateDose.text.lblTitle"
        return evveZa?.let { it.getStringByPath(path) }
    }

    fun getDuplicateRemovedButtonTitle(): String? {
        val path = "component.lorriDex.component.success.component.duplicateDoseRemoved.text.btnTitle"
        return evveZa?.let { it.getStringByPath(path) }
    }

    fun getDuplicateRemovedSubtitle(): String? {
        val path = "component.lorriDex.component.success.component.duplicateDoseRemoved.text.lblSubtitle"
        return evveZa?.let { it.getStringByPath(path) }
    }

    fun getDuplicateRemovedTitle(): String? {
        val path = "component.lorriDex.component.success.component.duplicateDoseRemoved.text.lblTitle"
        return evveZa?.let { it.getStringByPath(path) }
    }
}
