/*
 * Describes each supported condition as one enum constant that fills in every Condition property
 * with fixed data: a Brand, an injection amount string, a ConditionFHIRCoding, a symptom
 * inactivity interval, extra symptoms, and the primary and secondary action cards offered for it.
 * Each constant overrides the members in its own body, so identical-looking lists are separate
 * list objects per constant. The companion's getCondition is the single lookup path: it turns a
 * string id into one of these constants by matching the constant name case-insensitively, or
 * yields null. Every property is a val, set when the enum class is initialised, so callers need no
 * call order.
 */
package com.priveren.digh.ltshared.brand.indication.condition

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.digh.ltshared.brand.indication.model.ConditionFHIRCoding
import com.priveren.digh.ltshared.brand.indication.symptom.Symptom
import com.priveren.digh.ltshared.brand.indication.symptom.SymptomCollection
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.digh.ltshared.enum_.SecondaryActionCards
import com.priveren.digh.ltshared.model.MedicationInfusionModel

/**
 * Every constant has a body, which makes each one an anonymous subclass overriding Condition's
 * members. A new constant must override each abstract member of Condition or the enum will not
 * compile. Renaming a constant changes which ids getCondition resolves, because lookup goes by
 * name.
 */
enum class AllCondition : Condition {
    /**
     * PSO, PSA, PSOPSA, ASP and SPA use the same Brand, injection amount, interval and card lists
     * and differ only in fhirCoding and symptoms. A change to their shared cards must be repeated
     * in all five bodies, because each builds its own list.
     */
    PSO {
        override val brand = Brand.TALTZ
        override val injectionAmount = "80mg"
        // The first argument is a code string and the second a separate string. PSO through RA all
        // pass the same second string, while UC and AD pass a different one.
        override val fhirCoding = ConditionFHIRCoding("200965009", "20200301")
        // The same value, 7, is used by every constant except AA.
        override val symptomInactivityNotificationInterval = 7
        // PSO is the only constant that adds GENITAL_PSORIASIS. PSA and SPA add BACK_PAIN, and the
        // rest pass an empty list.
        override val symptoms: List<Symptom> = listOf(SymptomCollection.GENITAL_PSORIASIS)
        // These seven secondary cards, in this order, are repeated unchanged in PSA, PSOPSA, ASP
        // and SPA.
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.CHECK_DOSING_PLAN,
                SecondaryActionCards.DOSING_REMINDERS,
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        // These thirteen primary cards combine dosing-plan setup, single-phase dose cards, sharps,
        // report and symptom-logging cards. The identical list is repeated in the four constants
        // that follow.
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.SETUP_DOSING_PLAN,
                PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * PSA matches PSO except for its code string and for BACK_PAIN in place of GENITAL_PSORIASIS.
     */
    PSA {
        override val brand = Brand.TALTZ
        override val injectionAmount = "80mg"
        override val fhirCoding = ConditionFHIRCoding("156370009", "20200301")
        override val symptomInactivityNotificationInterval = 7
        // SPA carries this same single symptom.
        override val symptoms: List<Symptom> = listOf(SymptomCollection.BACK_PAIN)
        override val secondaryCards: List<ISecondaryCard> = listOf(
            SecondaryActionCards.CHECK_DOSING_PLAN,
            SecondaryActionCards.DOSING_REMINDERS,
            SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
            SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
            SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
            SecondaryActionCards.VIEW_FAQS,
            SecondaryActionCards.SHARE_APP
        )
        override val primaryCards: List<IPrimaryCard> = listOf(
            PrimaryActionCards.SETUP_DOSING_PLAN,
            PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN,
            PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
            PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
            PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
            PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
            PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
            PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
            PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
            PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
            PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
            PrimaryActionCards.NO_SYMPTOMS_LOGGED,
            PrimaryActionCards.SYMPTOMS_LOGGED
        )
    },
    /**
     * PSOPSA reuses the PSO and PSA card setup but adds no extra symptoms.
     */
    PSOPSA {
        override val brand = Brand.TALTZ
        override val injectionAmount = "80mg"
        // The code string is the PSO code and the PSA code joined by a comma with no space, for
        // example "200965009" and "156370009" become one string. Anything that splits or compares
        // this value must expect the comma form for PSOPSA only.
        override val fhirCoding = ConditionFHIRCoding("200965009,156370009", "20200301")
        override val symptomInactivityNotificationInterval = 7
        // An empty list here, unlike PSO and PSA, so combining the two conditions does not carry
        // either of their extra symptoms.
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.CHECK_DOSING_PLAN,
                SecondaryActionCards.DOSING_REMINDERS,
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.SETUP_DOSING_PLAN,
                PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * ASP matches PSOPSA in everything but its code string.
     */
    ASP {
        override val brand = Brand.TALTZ
        override val injectionAmount = "80mg"
        override val fhirCoding = ConditionFHIRCoding("9631008", "20200301")
        override val symptomInactivityNotificationInterval = 7
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.CHECK_DOSING_PLAN,
                SecondaryActionCards.DOSING_REMINDERS,
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.SETUP_DOSING_PLAN,
                PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * SPA has the same symptom list as PSA, so the two differ only in fhirCoding.
     */
    SPA {
        override val brand = Brand.TALTZ
        override val injectionAmount = "80mg"
        override val fhirCoding = ConditionFHIRCoding("713777005", "20200301")
        override val symptomInactivityNotificationInterval = 7
        override val symptoms: List<Symptom> = listOf(SymptomCollection.BACK_PAIN)
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.CHECK_DOSING_PLAN,
                SecondaryActionCards.DOSING_REMINDERS,
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.SETUP_DOSING_PLAN,
                PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * AA has the smallest setup: three secondary cards and a single primary card. It still sets
     * injectionAmount to "80mg" like the constants above.
     */
    AA {
        override val brand = Brand.OLUMIANT
        override val injectionAmount = "80mg"
        override val fhirCoding = ConditionFHIRCoding("68225006", "20200301")
        // AA is the only constant whose interval is -1 instead of 7. Code that reads this value
        // must handle the negative case.
        override val symptomInactivityNotificationInterval = -1
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        // Only support, FAQ and share cards are offered, with no dosing, graph or photo cards.
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        // DISCOVER_SUPPORT appears in no other constant's primary list.
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.DISCOVER_SUPPORT
            )
    },
    /**
     * RA shares its Brand with AA but offers symptom tracking and none of the dosing cards.
     */
    RA {
        override val brand = Brand.OLUMIANT
        override val injectionAmount = "80mg"
        override val fhirCoding = ConditionFHIRCoding("69896004", "20200301")
        override val symptomInactivityNotificationInterval = 7
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        // RA and AD use this same five-card secondary list, which is the shared list above without
        // CHECK_DOSING_PLAN and DOSING_REMINDERS.
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        // These four symptom-logging cards are the last four entries of the shared thirteen-card
        // list, in the same order.
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * UC is the only constant that overrides infusion. Every other constant keeps whatever
     * infusion value Condition itself supplies.
     */
    UC {
        override val brand = Brand.MIRI
        // UC is the only constant with "100mg". AD uses an empty string, and all others use
        // "80mg".
        override val injectionAmount = "100mg"
        override val fhirCoding = ConditionFHIRCoding("64766004", "20200109")
        override val symptomInactivityNotificationInterval = 7
        // A new MedicationInfusionModel built with its default arguments, created once when the
        // enum initialises and shared by every reader of UC.
        override val infusion = MedicationInfusionModel()
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        // UC alone lists the baseline-symptom and infusion-reminder cards. Unlike every other
        // tracking list, it omits ADD_PHOTOS_TO_SYMPTOMS.
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.CHECK_DOSING_PLAN,
                SecondaryActionCards.BASELINE_SYMPTOMS_FIRST_NOTIFICATION,
                SecondaryActionCards.BASELINE_SYMPTOMS_SECOND_NOTIFICATION,
                SecondaryActionCards.DOSING_REMINDERS,
                SecondaryActionCards.INFUSION_REMINDERS,
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        // UC's sixteen primary cards replace the single-phase dose cards with treatment-plan,
        // injection and infusion cards. It also adds LOG_ACCIDENTS and omits
        // NO_SYMPTOMS_LOGGED_PHOTO_REMINDER.
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.SETUP_TREATMENT_PLAN,
                PrimaryActionCards.INCOMPLETE_INFUSION_PLAN,
                PrimaryActionCards.SECOND_DOSE_FOR_TODAY_NUDGE_PAC,
                PrimaryActionCards.INJECTIONS_DAY_TODAY,
                PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.INFUSION_DAY_TODAY,
                PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY,
                PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS,
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT,
                PrimaryActionCards.PROCEED_WITH_ONGOING_INFUSION_PLAN,
                PrimaryActionCards.LOG_ACCIDENTS,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    },
    /**
     * AD is the last constant, so the semicolon after its body ends the constant list before the
     * companion object.
     */
    AD {
        override val brand = Brand.EBGLYSS
        // AD is the only constant with an empty injection amount, so any display or parsing of
        // this value must cope with an empty string.
        override val injectionAmount = ""
        override val fhirCoding = ConditionFHIRCoding("24079001", "20200109")
        override val symptomInactivityNotificationInterval = 7
        override val symptoms: List<Symptom> = emptyList<Symptom>()
        override val secondaryCards: List<ISecondaryCard> =
            listOf(
                SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW,
                SecondaryActionCards.VIEW_SUPPORT_RESOURCES,
                SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS,
                SecondaryActionCards.VIEW_FAQS,
                SecondaryActionCards.SHARE_APP
            )
        // AD alone lists LOG_FLARES and LOG_TOPICALS. It keeps REPLACE_SHARPS_DISPOSAL_CONTAINER
        // even though it has none of the dosing cards.
        override val primaryCards: List<IPrimaryCard> =
            listOf(
                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER,
                PrimaryActionCards.NO_SYMPTOMS_LOGGED,
                PrimaryActionCards.LOG_FLARES,
                PrimaryActionCards.LOG_TOPICALS,
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP,
                PrimaryActionCards.SYMPTOMS_LOGGED
            )
    };

    /**
     * Holds the lookup, so callers reach it as AllCondition.getCondition without holding a
     * constant.
     */
    companion object {
        /**
         * The lookup scans the constants in declaration order and compares each name to id with
         * ignoreCase set to true. For example, "psopsa" or "PsoPsa" resolves to PSOPSA, while an
         * id that matches no name, such as "XYZ", returns null. Names are unique, so at most one
         * constant can match. It matches on the enum name, never on the fhirCoding code string.
         * The result is typed as Condition rather than AllCondition.
         */
        fun getCondition(id: String): Condition? = values().firstOrNull{ it.name.equals(id, true)}
    }

}
