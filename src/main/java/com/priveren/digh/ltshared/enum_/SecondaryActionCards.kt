/*
 * Implements ISecondaryCard as a fixed set of cards, each giving a string id, a priority and a
 * validForDays value. Priorities run from 1 to 10 in declaration order. validForDays never
 * decreases along that order, rising from 0 to 180, and DOSING_REMINDERS and INFUSION_REMINDERS
 * share 45.
 */
package com.priveren.digh.ltshared.enum_

import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard

enum class SecondaryActionCards : ISecondaryCard {

    CHECK_DOSING_PLAN {
        override val id = "checkDosingPlan"
        override val priority = 1
        // This is the only zero validForDays in the set, and it goes with the lowest priority
        // number.
        override val validForDays = 0
    },
    BASELINE_SYMPTOMS_FIRST_NOTIFICATION {
        override val id = "baselineSymptomsFirstNotification"
        override val priority = 2
        override val validForDays = 7
    },
    BASELINE_SYMPTOMS_SECOND_NOTIFICATION {
        override val id = "baselineSymptomsSecondNotification"
        override val priority = 3
        override val validForDays = 11
    },
    DOSING_REMINDERS {
        override val id = "dosingReminders"
        override val priority = 4
        override val validForDays = 45
    },
    INFUSION_REMINDERS {
        override val id = "infusionReminders"
        override val priority = 5
        override val validForDays = 45
    },
    TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW {
        override val id = "toggleWeeklyMonthlyGraphView"
        override val priority = 6
        override val validForDays = 60
    },
    VIEW_SUPPORT_RESOURCES {
        override val id = "viewSupportResources"
        override val priority = 7
        override val validForDays = 75
    },
    ADD_PHOTOS_TO_SYMPTOMS {
        override val id = "addPhotosToSymptom"
        override val priority = 8
        override val validForDays = 82
    },
    VIEW_FAQS {
        override val id = "viewFAQs"
        override val priority = 9
        override val validForDays = 90
    },
    SHARE_APP {
        override val id = "shareApp"
        override val priority = 10
        override val validForDays = 180
    }
}
