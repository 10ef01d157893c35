/*
 * Builds the set of log-sheet entries from configured text and image names, then chooses which
 * entries apply for a given condition. Creation runs through the companion invoke, which reads
 * each entry's title from config.getText under a fixed key and pairs it with an ImageName file.
 * getItems then picks a per-condition list, swaps in alternatives from feature flags and flare
 * state, drops placeholder false values through Utils.getFilteredList, and can remove the infusion
 * entry.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.model.FeatureFlag
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import com.priveren.digh.ltshared.utility.Utils

data class LogSheet(
    val logSheetSymptoms: LogSheetItem,
    val logSheetInjections: LogSheetItem,
    val logSheetInjectionsComingSoon: LogSheetItem,
    val logSheetAccident: LogSheetItem,
    val logSheetInfusion: LogSheetItem,
    val logSheetFlare: LogSheetItem,
    val logSheetEndFlare: LogSheetItem,
    val logSheetTopical: LogSheetItem
) {
    companion object {

        /**
         * Lets callers write LogSheet(config); every entry gets a fixed string id, and getItems
         * matches on the "infusion" id.
         */
        operator fun invoke(config: AppConfigRepository): LogSheet {
            val logSheetSymptoms = LogSheetItem(
                id = "symptoms",
                title = config.getText("logSymptoms"),
                imageName = ImageName.LOG_SHEET_ITEM_SYMPTOMS_ICON.filename
            )

            val logSheetInjections = LogSheetItem(
                id = "injection",
                title = config.getText("logInjection"),
                imageName = ImageName.LOG_SHEET_ITEM_INJECTIONS_ICON.filename
            )

            // Shares the injection title and icon with logSheetInjections but is built disabled
            // and marked coming soon, with a description; only the AD branch of getItems uses it.
            val logSheetInjectionsComingSoon = LogSheetItem(
                id = "injectionComingSoon",
                title = config.getText("logInjection"),
                imageName = ImageName.LOG_SHEET_ITEM_INJECTIONS_ICON.filename,
                isDisabled = true,
                isComingSoon = true,
                description = config.getText("comingSoon")
            )

            val logSheetAccident = LogSheetItem(
                id = "accident",
                title = config.getText("logAccident"),
                imageName = ImageName.LOG_SHEET_ITEM_ACCIDENT_ICON.filename
            )

            val logSheetInfusion = LogSheetItem(
                id = "infusion",
                title = config.getText("logInfusion"),
                imageName = ImageName.LOG_SHEET_ITEM_INFUSION_ICON.filename
            )

            val logSheetFlare = LogSheetItem(
                id = "flare",
                title = config.getText("logFlare"),
                imageName = ImageName.LOG_SHEET_ITEM_FLARE_ICON.filename
            )

            // Reuses the flare icon; getItems puts this entry in the flare slot instead of
            // logSheetFlare while a flare is ongoing.
            val logSheetEndFlare = LogSheetItem(
                id = "endFlare",
                title = config.getText("endFlare"),
                imageName = ImageName.LOG_SHEET_ITEM_FLARE_ICON.filename
            )

            val logSheetTopical = LogSheetItem(
                id = "topical",
                title = config.getText("logTopical"),
                imageName = ImageName.LOG_SHEET_ITEM_TOPICAL_ICON.filename
            )

            return LogSheet(
                logSheetSymptoms,
                logSheetInjections,
                logSheetInjectionsComingSoon,
                logSheetAccident,
                logSheetInfusion,
                logSheetFlare,
                logSheetEndFlare,
                logSheetTopical
            )
        }
    }

    /**
     * The order of each listOf is the order of the result, minus the false slots; for example, UC
     * with accident enabled and medication disabled builds [symptoms, accident, false, false] and
     * returns [symptoms, accident].
     */
    fun getItems (
        condition: AllCondition,
        isInjectionLatestUserEvent: Boolean = false,
        isFlareOngoing: Boolean = false,
        featureFlag: FeatureFlag = FeatureFlag()
    ) : List<LogSheetItem> {
        // Disabled entries are passed as false and dropped by Utils.getFilteredList
        val itemsArray: List<LogSheetItem> = when (condition) {
            AllCondition.PSO, AllCondition.ASP, AllCondition.SPA, AllCondition.PSA, AllCondition.PSOPSA  -> {
                with(Utils) { listOf(logSheetSymptoms, if (featureFlag.isMedicationEnabled) logSheetInjections else false).getFilteredList() }
            }
            AllCondition.AD -> {
                // With the flare flag on and isFlareOngoing true, the second slot is endFlare;
                // with the flare flag off that slot is false and is dropped; symptoms and topical
                // are included whatever the flags are.
                with(Utils) { listOf(logSheetSymptoms, if (featureFlag.isFlareEnabled) { if (isFlareOngoing) { logSheetEndFlare } else { logSheetFlare } } else false, logSheetTopical, if (featureFlag.isMedicationEnabled) logSheetInjectionsComingSoon else false).getFilteredList() }
            }
            AllCondition.UC -> {
                with(Utils) { listOf(logSheetSymptoms, if (featureFlag.isAccidentEnabled) logSheetAccident else false, if (featureFlag.isMedicationEnabled) logSheetInfusion else false, if (featureFlag.isMedicationEnabled) logSheetInjections else false).getFilteredList() }
            }
            // RA and AA get no entries, so the infusion filter below leaves them empty.
            AllCondition.RA -> listOf()
            AllCondition.AA -> listOf()
        }

        // Only the UC branch can include the infusion entry; UC with every flag on and this
        // argument true returns [symptoms, accident, injection].
        return if (isInjectionLatestUserEvent) {
            itemsArray.filterNot { it.id == "infusion" }
        } else {
            itemsArray
        }

    }


    /**
     * Fields other than id and title are var, so a caller can change state such as isSelected on
     * an entry after it is built; as a data class, equality compares every field.
     */
    data class LogSheetItem(
        val id: String,
        val title: String,
        var imageName: String,
        var description: String = "",
        var isSelected: Boolean = false,
        var isDisabled: Boolean = false,
        var isComingSoon: Boolean = false
    )
}
