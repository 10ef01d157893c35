/*
 * Names the secondary home notification cards, each paired with a camelCase string held in value.
 */
package com.priveren.vc.enums

enum class HomeNotificationSecondaryCard(val value: String) {
    BASELINE_SYMPTOMS_FIRST_NOTIFICATION("baselineSymptomsFirstNotification"),
    BASELINE_SYMPTOMS_SECOND_NOTIFICATION("baselineSymptomsSecondNotification"),
    DOSING_PLAN_REMINDER("dosingReminders"),
    INFUSION_REMINDER("infusionReminders"),
    VIEW_SUPPORT_RESOURCES("viewSupportResources"),
    TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW("toggleWeeklyMonthlyGraphView"),
    VIEW_FAQ("viewFAQs"),
    SHARE_APP("shareApp"),
    /**
     * The string need not echo the constant name: this one maps to checkDosingPlan.
     */
    VISIT_PLAN_PAGE("checkDosingPlan"),
    ADD_PHOTOS_TO_SYMPTOM("addPhotosToSymptom")
}
