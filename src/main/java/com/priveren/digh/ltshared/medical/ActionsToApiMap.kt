/*
 * Looks up which plan-setup APIs go with a program id and a plan-setup action, using a fixed
 * nested map keyed first by program id string, then by PlanSetupActions. getList is the only
 * public entry point; it only reads the map. Two program ids are defined, each with the same five
 * actions, and some actions map to empty lists.
 */
package com.priveren.digh.ltshared.medical

import com.priveren.digh.ltshared.constant.PlanSetupActions
import com.priveren.digh.ltshared.constant.PlanSetupApis

object ActionsToApiMap {


    /**
     * Hardcoded Action Apis relation
     */
    private val map: Map<String, Map<PlanSetupActions, List<PlanSetupApis>>> = hashMapOf(
        "taltz" to hashMapOf(
            PlanSetupActions.ON_DOSE_DATE_SELECTION to listOf(
                PlanSetupApis.MEDICATION_STATEMENT
            ),
            PlanSetupActions.PRIOR_TO_REMINDER_SETUP to listOf(
                PlanSetupApis.DOSAGE_PROFILE,
                PlanSetupApis.APP_SETTINGS,
                PlanSetupApis.USER_EVENTS_START_DATE_SCHEDULE
            ),
            PlanSetupActions.AFTER_REMINDER_SETUP to listOf(
                PlanSetupApis.DOSAGE_PROFILE
            ),
            PlanSetupActions.GENERIC to listOf(
                PlanSetupApis.APP_SETTINGS
            ),
            PlanSetupActions.ON_MEDICATION_CONFIRMATION to listOf(
                PlanSetupApis.APP_SETTINGS
            )
        ),
        "miri" to hashMapOf(
            PlanSetupActions.ON_DOSE_DATE_SELECTION to listOf(),
            PlanSetupActions.PRIOR_TO_REMINDER_SETUP to listOf(
                PlanSetupApis.DOSAGE_PROFILE,
                PlanSetupApis.USER_EVENTS_SWITCH_PHASE,
                PlanSetupApis.USER_EVENTS_NEXT_DATE_SCHEDULE
            ),
            PlanSetupActions.AFTER_REMINDER_SETUP to listOf(
                PlanSetupApis.DOSAGE_PROFILE
            ),
            PlanSetupActions.GENERIC to listOf(
            ),
            PlanSetupActions.ON_MEDICATION_CONFIRMATION to listOf(
                PlanSetupApis.APP_SETTINGS
            )        )
    )


    /**
     * Get list of apis for particular drug and action.
     * So this method will return the list of APIs required under the particular action.
     */
    fun getList(programId: String, actionId: PlanSetupActions): List<PlanSetupApis>? {
        // Returns null when the program id is unknown or the action has no entry, and an empty
        // list for a mapped action with no APIs, such as GENERIC under the second program id. Key
        // matching is exact, and each list keeps its declared order, so PRIOR_TO_REMINDER_SETUP
        // yields DOSAGE_PROFILE first for both programs.
        return map[programId]?.get(actionId)
    }


}
