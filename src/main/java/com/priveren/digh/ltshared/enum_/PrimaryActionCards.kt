/*
 * Defines a fixed catalogue of cards as enum constants, each with its own body that supplies a
 * string id, a priority, up to two button styles with an arrangement, and an optional
 * PrimaryCardValidation. The validations are built from the private frequency constants at the end
 * of the file. No method here picks, sorts or filters cards; the enum only exposes data through
 * the IPrimaryCard members that every constant overrides. Priorities run from 1 to 19 with ties,
 * and declaration order does not follow them, so sorting by ordinal and sorting by priority give
 * different orders. In every constant, secondaryButtonStyle and buttonArrangementStyle are either
 * both null or both set.
 */
package com.priveren.digh.ltshared.enum_

import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.PrimaryCardValidation

/**
 * Silences the two named inspections for this enum only and has no effect at runtime.
 */
@Suppress("EnumEntryName", "EnumNaming")
enum class PrimaryActionCards(val id: String) : IPrimaryCard {

    /**
     * Priorities start at 1 and can be shared: this constant and SETUP_DOSING_PLAN both return 1,
     * so priority alone cannot tell them apart.
     */
    SETUP_TREATMENT_PLAN("setupTreatmentPlan") {
        override val priority: Int
            get() = 1
        override val primaryButtonStyle: PacButtonStyle
            get() = PacButtonStyle.PRIMARY
        // Narrowing the override to Nothing? makes null the only possible value. The interface's
        // own type must therefore be nullable, and callers see that type. To give this constant a
        // real style, widen the declared type again, as later constants do with PacButtonStyle?.
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null
        // Declared with = rather than a getter, so one instance per constant is built when the
        // enum initialises and the same instance is returned on every read. The next three
        // constants and PROCEED_WITH_ONGOING_INFUSION_PLAN use identical arguments, but each
        // builds its own object, so editing one block changes no other card.
        override val validation: PrimaryCardValidation =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_30)
            )
    },

    /**
     * Matches SETUP_TREATMENT_PLAN in every value except id.
     */
    SETUP_DOSING_PLAN("setupDosingPlan") {
        override val priority: Int
            get() = 1
        override val primaryButtonStyle: PacButtonStyle
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null
        override val validation: PrimaryCardValidation =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_30)
            )
    },

    /**
     * Priority 2 is shared with INCOMPLETE_INFUSION_PLAN, and both also share the validation
     * values of the priority-1 cards.
     */
    COMPLETE_SETUP_DOSING_PLAN("completeSetupDosingPlan") {
        override val priority: Int
            get() = 2
        override val primaryButtonStyle: PacButtonStyle
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null
        override val validation: PrimaryCardValidation =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_30)
            )
    },

    INCOMPLETE_INFUSION_PLAN("incompleteInfusionPlan") {
        override val priority: Int
            get() = 2
        override val primaryButtonStyle: PacButtonStyle
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: PrimaryCardValidation =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_30)
            )
    },

    /**
     * From here through INFUSION_NOT_LOGGED_PAST_DAYS, every constant returns null for validation.
     */
    SECOND_DOSE_FOR_TODAY_NUDGE_PAC("secondDoseForTodayNudgePAC") {
        override val priority: Int
            get() = 3
        override val primaryButtonStyle: PacButtonStyle
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY("singlePhaseStarterDoseSingleToday") {
        override val priority: Int
            get() = 4
        // The type is nullable even though the getter always returns PRIMARY. Callers reach it
        // only through the enum or interface type, so what matters is the value returned, not the
        // declared nullability.
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY("singlePhaseStarterDoseMultipleToday") {
        override val priority: Int
            get() = 5
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    /**
     * Priority 6 is shared by this constant, INJECTIONS_DAY_TODAY and INFUSION_DAY_TODAY, and 7
     * and 8 repeat the same way. The single-phase, injections and infusion groups are declared one
     * after another, so priorities here go 6, 7, 8, then 6, 7, 8 again.
     */
    SINGLE_PHASE_DOSE_DAY_TODAY("singlePhaseDoseDayToday") {
        override val priority: Int
            get() = 6
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    /**
     * This is the first constant with a second button, and here, as everywhere in the enum, the
     * secondary style comes paired with an arrangement.
     */
    SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY("singlePhaseDoseNotLoggedYesterday") {
        override val priority: Int
            get() = 7
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        // VERTICAL is used by every two-button card whose buttons differ, that is PRIMARY plus
        // SECONDARY.
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS("singlePhaseDoseNotLoggedPastDays") {
        override val priority: Int
            get() = 8
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    /**
     * Unlike SINGLE_PHASE_DOSE_DAY_TODAY and INFUSION_DAY_TODAY at the same priority, which show
     * one button, this card adds a SECONDARY button stacked vertically.
     */
    INJECTIONS_DAY_TODAY("injectionsDayToday") {
        override val priority: Int
            get() = 6
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    INJECTIONS_NOT_LOGGED_YESTERDAY("injectionsNotLoggedYesterday") {
        override val priority: Int
            get() = 7
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    INJECTIONS_NOT_LOGGED_PAST_DAYS("injectionsNotLoggedPastDays") {
        override val priority: Int
            get() = 8
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    /**
     * Shows a single PRIMARY button, although its yesterday and past-days siblings below each add
     * a second.
     */
    INFUSION_DAY_TODAY("infusionDayToday") {
        override val priority: Int
            get() = 6
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    INFUSION_NOT_LOGGED_YESTERDAY("infusionNotLoggedYesterday") {
        override val priority: Int
            get() = 7
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    INFUSION_NOT_LOGGED_PAST_DAYS("infusionNotLoggedPastDays") {
        override val priority: Int
            get() = 8
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle
            get() = ButtonArrangementStyle.VERTICAL

        override val validation: Nothing?
            get() = null
    },

    /**
     * From here on priorities rise by exactly one per constant, 9 to 19, with no further ties.
     */
    REPLACE_SHARPS_DISPOSAL_CONTAINER("replaceSharpsDisposalContainer") {
        override val priority: Int
            get() = 9
        // The nullable declaration leaves room for null, but the getter always returns PRIMARY.
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // This is the only rule that mixes units: the frequency 2 is counted in years and the
        // list, 7, in days. Changing either interval changes how the paired
        // number is read.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_2,
                Interval.YEAR,
                listOf(FREQUENCY_INTERVAL_7)
            )
    },

    /**
     * A one-button card with the next priority after the sharps card.
     */
    VIEW_RECENTLY_GENERATED_HCP_REPORT("viewRecentlyGeneratedHCPReport") {
        override val priority: Int
            get() = 10
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // The count is the literal 0 rather than a named constant. FREQUENCY_INTERVAL_2 appears
        // here as the list element, while REPLACE_SHARPS_DISPOSAL_CONTAINER uses it as the count,
        // so changing that constant alters both cards in different argument positions.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(Interval.DAY, 0, Interval.DAY, listOf(FREQUENCY_INTERVAL_2))
    },

    /**
     * The last two-button card with a VERTICAL arrangement.
     */
    PROCEED_WITH_ONGOING_INFUSION_PLAN("proceedWithOngoingInfusionPlan") {
        override val priority: Int
            get() = 11
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        override val buttonArrangementStyle: ButtonArrangementStyle?
            get() = ButtonArrangementStyle.VERTICAL

        // Uses the same argument values as the four setup and plan cards, 30 both as the count and
        // as the only list element.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_30)
            )
    },

    /**
     * Has no button style of any kind, which is true only of this constant, LOG_FLARES and
     * LOG_TOPICALS.
     */
    LOG_ACCIDENTS("logAccidents") {
        override val priority: Int
            get() = 12
        override val primaryButtonStyle: Nothing?
            get() = null
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // The count and the list differ here, 30 against 90, so both FREQUENCY_INTERVAL_30 and
        // FREQUENCY_INTERVAL_90 affect this card.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_30,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_90)
            )
    },

    NO_SYMPTOMS_LOGGED_PHOTO_REMINDER("noSymptomsLoggedPhotoReminder") {
        override val priority: Int
            get() = 13
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // 90 is both the count and the only list element, matching SYMPTOMS_LOGGED_HCP exactly.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_90,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_90)
            )
    },

    SYMPTOMS_LOGGED_HCP("symptomsLoggedHCP") {
        override val priority: Int
            get() = 14
        // SECONDARY is used for the primary button here, one of only two such cards, alongside
        // SYMPTOMS_LOGGED.
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        // Returns whatever primaryButtonStyle returns, currently SECONDARY, so both buttons always
        // share one style and changing the primary getter changes both.
        override val secondaryButtonStyle: PacButtonStyle?
            get() = primaryButtonStyle
        // HORIZONTAL appears only on the two constants whose buttons are both SECONDARY.
        override val buttonArrangementStyle: ButtonArrangementStyle?
            get() = ButtonArrangementStyle.HORIZONTAL

        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                Interval.DAY,
                FREQUENCY_INTERVAL_90,
                Interval.DAY,
                listOf(FREQUENCY_INTERVAL_90)
            )
    },

    /**
     * Has one button and no validation, unlike the two neighbouring symptom cards that carry
     * 90-based validations.
     */
    NO_SYMPTOMS_LOGGED("noSymptomsLogged") {
        override val priority: Int
            get() = 15
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    },

    /**
     * Has no buttons, like LOG_ACCIDENTS. Its validation list is 0, 14 and 30, where only the last
     * element comes from a constant.
     */
    LOG_FLARES("logFlares") {
        override val priority: Int
            get() = 16
        override val primaryButtonStyle: Nothing?
            get() = null
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // Only the day list is given; the intervals and end date keep their defaults
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                intervalList = listOf(0, 14, FREQUENCY_INTERVAL_30)
            )
    },

    LOG_TOPICALS("logTopicals") {
        override val priority: Int
            get() = 17
        override val primaryButtonStyle: Nothing?
            get() = null
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        // Follows the same pattern as LOG_FLARES with 10 added, giving 0, 10, 14, 30. Only the
        // last element is FREQUENCY_INTERVAL_30, so changing that constant moves only that
        // element, and the list stops rising if the constant goes below 14.
        override val validation: PrimaryCardValidation? =
            PrimaryCardValidation(
                intervalList = listOf(0, 10, 14, FREQUENCY_INTERVAL_30)
            )
    },

    SYMPTOMS_LOGGED("symptomsLogged") {
        override val priority: Int
            get() = 18
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.SECONDARY
        // As in SYMPTOMS_LOGGED_HCP, this mirrors primaryButtonStyle, so both buttons are
        // SECONDARY and change together.
        override val secondaryButtonStyle: PacButtonStyle?
            get() = primaryButtonStyle
        override val buttonArrangementStyle: ButtonArrangementStyle?
            get() = ButtonArrangementStyle.HORIZONTAL

        override val validation: Nothing?
            get() = null
    },

    /**
     * The last constant, with the highest priority number, 19. The semicolon after its body ends
     * the entry list, and any members added to the enum body must come after it.
     */
    DISCOVER_SUPPORT("discoverSupport") {
        override val priority: Int
            get() = 19
        override val primaryButtonStyle: PacButtonStyle?
            get() = PacButtonStyle.PRIMARY
        override val secondaryButtonStyle: Nothing?
            get() = null
        override val buttonArrangementStyle: Nothing?
            get() = null

        override val validation: Nothing?
            get() = null
    };
}

/**
 * These constants are private to this file. Despite the INTERVAL names, they are used both as the
 * count argument and as list elements. This one is the count in REPLACE_SHARPS_DISPOSAL_CONTAINER
 * and the list element in VIEW_RECENTLY_GENERATED_HCP_REPORT.
 */
private const val FREQUENCY_INTERVAL_2 = 2
/**
 * Used only by REPLACE_SHARPS_DISPOSAL_CONTAINER, as its single list element.
 */
private const val FREQUENCY_INTERVAL_7 = 7
/**
 * Used by eight constants: as both count and list in the four setup and plan cards and in
 * PROCEED_WITH_ONGOING_INFUSION_PLAN, as the count of LOG_ACCIDENTS, and as the last list element
 * of LOG_FLARES and LOG_TOPICALS.
 */
private const val FREQUENCY_INTERVAL_30 = 30
/**
 * Used as the list element of LOG_ACCIDENTS, and as both count and list in
 * NO_SYMPTOMS_LOGGED_PHOTO_REMINDER and SYMPTOMS_LOGGED_HCP.
 */
private const val FREQUENCY_INTERVAL_90 = 90
