/*
 * Chooses one primary action card for a given day from the ordered card list of the user's
 * condition. getPrimaryActionCard first drops cards whose feature is switched off. It then walks
 * the rest in list order and hands each card to a private check that reads the symptom, accident
 * and medication models and the passed dates. The first check that returns a non-null card ends
 * the walk, so the condition's list order is the priority order. With no winner the result falls
 * back to NO_SYMPTOMS_LOGGED, and many checks compare day gaps against the card's validation
 * frequency or interval list.
 */
package com.priveren.digh.ltshared.medical.today

import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.digh.ltshared.medical.dosage.DosageInformation
import com.priveren.digh.ltshared.medical.dosage.DosePhases
import com.priveren.digh.ltshared.model.AccidentModel
import com.priveren.digh.ltshared.model.FeatureFlag
import com.priveren.digh.ltshared.model.MedicationModel
import com.priveren.digh.ltshared.model.SymptomModel
import com.priveren.digh.ltshared.utility.extension.convertToDosePhases
import com.priveren.digh.ltshared.utlity.addDays
import com.priveren.digh.ltshared.utlity.addYears
import com.priveren.digh.ltshared.utlity.getDaysBetweenDates
import com.priveren.digh.ltshared.utlity.getDifferenceInDays
import com.priveren.digh.ltshared.utlity.minusDays
import com.priveren.digh.ltshared.utlity.toLocalDate
import kotlinx.datetime.yearsUntil

/**
 * Holds no state; every call depends only on its arguments, and the dose checks create a fresh
 * DosageInformation each time.
 */
object PrimaryInAppNotificationsProvider {
    /**
     * Returns the first card, in the condition's list order, whose check passes for todayDate. The
     * optional dates default to null, so the setup, sharps and accident cards, which need the
     * registration date, are skipped until it is given. An unknown conditionId or a condition
     * without cards leaves the list null and yields NO_SYMPTOMS_LOGGED.
     */
    fun getPrimaryActionCard(
        conditionId: String,
        doseRegimen: String,
        todayDate: Long,
        userRegistrationCompletedDate: Long? = null,
        symptomModel: SymptomModel,
        accidentModel: AccidentModel,
        medicationModel: MedicationModel,
        replaceSharpsCardDismissedDate: Long? = null,
        firstFlareLogDate: Long? = null,
        reportsToViewDateList: List<Long> = emptyList(),
        featureFlag: FeatureFlag = FeatureFlag()
    ): IPrimaryCard {
        val condition = AllCondition.getCondition(conditionId)
        // Stays null when the condition or its card list is missing; the walk below then does
        // nothing.
        var primaryActionCards: java.util.ArrayList<IPrimaryCard>? = null
        if (condition != null && condition.primaryCards != null) {
            primaryActionCards = ArrayList()
            for (card in condition.primaryCards) {
                // A disabled feature removes its card before any check runs, so that card can
                // never win even if its data would qualify.
                if (!featureFlag.isAccidentEnabled && card == PrimaryActionCards.LOG_ACCIDENTS) {
                    continue
                }
                if (!featureFlag.isHCPReportEnabled && card == PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT) {
                    continue
                }
                if (!featureFlag.isFlareEnabled && card == PrimaryActionCards.LOG_FLARES) {
                    continue
                }
                // With medication disabled, every infusion and injection dose card is dropped,
                // including the single-phase and second-dose cards.
                if (!featureFlag.isMedicationEnabled) {
                    when (card) {
                        PrimaryActionCards.INCOMPLETE_INFUSION_PLAN,
                        PrimaryActionCards.INFUSION_DAY_TODAY,
                        PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY,
                        PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS,
                        PrimaryActionCards.INJECTIONS_DAY_TODAY,
                        PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY,
                        PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS,
                        PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                        PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                        PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                        PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                        PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS,
                        PrimaryActionCards.SECOND_DOSE_FOR_TODAY_NUDGE_PAC,
                        PrimaryActionCards.PROCEED_WITH_ONGOING_INFUSION_PLAN -> continue
                    }
                }
                // Kept cards stay in the condition's order, which is the priority used by the walk
                // below.
                primaryActionCards.add(card)
            }
        }
        var primaryCardToShow: IPrimaryCard? = null
        // Parsed once and shared by both injection checks.
        val dosePhases = doseRegimen.convertToDosePhases()
        primaryActionCards
            ?.forEach {
                // A non-null check result returns at once from getPrimaryActionCard through the
                // also block, so the assignment only ever stores null. primaryCardToShow is
                // therefore null whenever a later check receives it, and such a check falls back
                // to its own card.
                primaryCardToShow = when (it) {
                    PrimaryActionCards.SYMPTOMS_LOGGED_HCP -> symptomLoggedHcpPAC(
                        it,
                        todayDate,
                        symptomModel
                    )
                    // All three setup cards share one check; with no registration date the let
                    // yields null and the walk moves on.
                    PrimaryActionCards.SETUP_TREATMENT_PLAN,
                    PrimaryActionCards.SETUP_DOSING_PLAN,
                    PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN -> userRegistrationCompletedDate?.let { registrationDate ->
                        medPlanSetupPac(medicationModel, registrationDate, it, todayDate)
                    }
                    PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER -> symptomLoggedPhotoPAC(
                        it,
                        todayDate,
                        symptomModel
                    )
                    PrimaryActionCards.INCOMPLETE_INFUSION_PLAN -> incompleteInfusionPlanPAC(
                        it,
                        medicationModel,
                        todayDate
                    )
                    // Depends only on today's injection count, not on the dose schedule.
                    PrimaryActionCards.SECOND_DOSE_FOR_TODAY_NUDGE_PAC -> secondDoseForTodayPAC(
                        medicationModel
                    )
                    // One check serves all three infusion cards and picks which of them applies,
                    // so the first of them in the list fixes where the infusion result ranks.
                    PrimaryActionCards.INFUSION_DAY_TODAY,
                    PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY,
                    PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS -> infusionPAC(
                        medicationModel,
                        todayDate
                    )
                    // One check serves all five single-phase cards and picks among them from the
                    // dose schedule, so the first of them in the list sets their rank.
                    PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY,
                    PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY,
                    PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY,
                    PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY,
                    PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS -> singlePhaseInjectionPac(
                        medicationModel,
                        todayDate,
                        dosePhases
                    )
                    // One check serves the three multi-phase injection cards and returns whichever
                    // of them fits the day.
                    PrimaryActionCards.INJECTIONS_DAY_TODAY,
                    PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY,
                    PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS -> multiPhaseInjectionPac(
                        medicationModel,
                        todayDate,
                        dosePhases
                    )
                    PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER -> userRegistrationCompletedDate?.let { registrationDate ->
                        getReplaceSharpsPriority(
                            it,
                            registrationDate,
                            replaceSharpsCardDismissedDate,
                            todayDate
                        )
                    }
                    PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT -> getViewHcpReportPriority(
                        it,
                        reportsToViewDateList,
                        todayDate
                    )
                    PrimaryActionCards.PROCEED_WITH_ONGOING_INFUSION_PLAN -> proceedOngoingInfusionPlanPAC(
                        it,
                        medicationModel,
                        todayDate
                    )
                    PrimaryActionCards.LOG_ACCIDENTS -> userRegistrationCompletedDate?.let { registrationDate ->
                        accidentPAC(
                            it,
                            todayDate,
                            accidentModel,
                            registrationDate
                        )
                    }
                    // Holds only when nothing has been logged today; SYMPTOMS_LOGGED below covers
                    // the opposite case.
                    PrimaryActionCards.NO_SYMPTOMS_LOGGED -> noSymptomLoggedPAC(
                        primaryCardToShow,
                        symptomModel
                    )
                    PrimaryActionCards.LOG_FLARES -> logFlarePAC(
                        primaryCardToShow,
                        it,
                        todayDate,
                        symptomModel,
                        firstFlareLogDate
                    )
                    PrimaryActionCards.LOG_TOPICALS -> logTopicalsPAC(
                        it,
                        todayDate,
                        medicationModel,
                        firstFlareLogDate
                    )
                    PrimaryActionCards.SYMPTOMS_LOGGED -> symptomsLoggedPAC(
                        primaryCardToShow,
                        symptomModel
                    )
                    // This check never returns null, so cards listed after DISCOVER_SUPPORT are
                    // never checked. A card without its own branch takes the else branch, which
                    // also ends the walk with NO_SYMPTOMS_LOGGED.
                    PrimaryActionCards.DISCOVER_SUPPORT -> discoverSupportPAC(
                        primaryCardToShow,
                        it
                    )
                    else -> PrimaryActionCards.NO_SYMPTOMS_LOGGED
                }?.also {
                    return it
                }
            }
        // Reached only when every check returned null or the list was empty; primaryCardToShow is
        // null here, so the fallback applies.
        return primaryCardToShow ?: PrimaryActionCards.NO_SYMPTOMS_LOGGED
    }


    /**
     * Shows the photo reminder when today has no symptom log and the baseline does not apply. The
     * reminder must also never have been shown, be at least frequency days from its last showing,
     * or have been shown the same day; the zero-day case keeps it up for the rest of that day.
     */
    private fun symptomLoggedPhotoPAC(
        primaryCard: IPrimaryCard,
        todayDate: Long, symptomModel: SymptomModel
    ): IPrimaryCard? {
        val frequency = primaryCard.validation?.frequency ?: 0
        if (symptomModel.isSymptomNotLoggedForToday && !symptomModel.isSymptomBaselineApplicable &&
            (symptomModel.lastAddPhotosSymptomsPACDate == null ||
                    todayDate.getDifferenceInDays(symptomModel.lastAddPhotosSymptomsPACDate!!) >= frequency ||
                    todayDate.getDifferenceInDays(symptomModel.lastAddPhotosSymptomsPACDate!!
                    ) == 0L)
        ) {
            return primaryCard
        }
        return null
    }

    /**
     * Picks a single-phase injection card and needs both a plan setup date and an undismissed med
     * card, otherwise it returns null. The setup day is handled as the starter case, every later
     * day as the maintenance case.
     */
    private fun singlePhaseInjectionPac(
        medicationModel: MedicationModel,
        todayDate: Long,
        dosePhases: DosePhases
    ): IPrimaryCard? {
        val injectionModel = medicationModel.injectionModel
        medicationModel.planSetupDate?.also {
            if (!medicationModel.isMedCardDismissed) {
                // Works out dose dates for todayDate from the plan setup date; only
                // previousDoseDate is read below.
                val doseDetails =
                    DosageInformation().getDoseInformationForSelectedDate(
                        dosePhases, medicationModel.planSetupDate, todayDate,
                        true, injectionModel.adjustedSchedule
                    )
                val planSetupToToday = todayDate.getDifferenceInDays(medicationModel.planSetupDate)
                ////////////// Starter Case //////////////
                val isFirstPacScenario = planSetupToToday == 0L
                if (isFirstPacScenario) {
                    injectionModel.latestDoseLogged?.also { latestDoseLogged ->
                        val diffLatestDoseToToday =
                            latestDoseLogged.getDifferenceInDays(todayDate)
                        // A latest dose whose day difference to today lies in 0..3 counts as taken
                        // and holds the starter card back. Any other gap shows it, and so does
                        // having no logged dose at all, through the elvis return.
                        if (diffLatestDoseToToday !in 0..3) {
                            // The presence of a loadingDose phase selects the multiple-dose
                            // starter card.
                            return if (dosePhases.dosePhases.containsKey("loadingDose"))
                                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY
                            else
                                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY
                        }
                    } ?: return if (dosePhases.dosePhases.containsKey("loadingDose"))
                        PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY
                    else
                        PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY
                }

                ////////////// Maintenance Case //////////////
                val nextDose = doseDetails.previousDoseDate
                // Days diff between previous dose date and todayDate
                val daysDiffTodayToPrevDose =
                    todayDate.getDifferenceInDays(nextDose)
                // True when today is the previous dose date itself.
                val isCardToShow = daysDiffTodayToPrevDose == 0L
                // Null when no dose has been logged; true when the latest log lies 0..3 days from
                // the previous dose date, which counts that dose as done.
                val isWithinThreeDays = injectionModel.latestDoseLogged?.let { doseLogDate ->
                    doseLogDate.getDifferenceInDays(nextDose
                    ) in 0..3
                }
                // Only an unlogged dose produces a card here.
                if (isWithinThreeDays == null || !isWithinThreeDays) {
                    // On the setup day with a recent log the starter branch falls through, and
                    // both tests here need !isFirstPacScenario, so the method ends with null.
                    if (!isFirstPacScenario && isCardToShow)
                        return PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY
                    if (!isFirstPacScenario) {
                        // Example: a difference of 2 gives the past-days card, while 4 or more, or
                        // a negative value, matches nothing and returns null.
                        when (daysDiffTodayToPrevDose) {
                            1L -> return PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY
                            2L -> return PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS
                            3L -> return PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Picks a multi-phase injection reminder while the current phase is "injection"; any other
     * phase returns null.
     */
    private fun multiPhaseInjectionPac(
        medicationModel: MedicationModel,
        todayDate: Long,
        dosePhases: DosePhases
    ): IPrimaryCard? {
        val injectionModel = medicationModel.injectionModel
        // Check if current phase is injection for multi phase case
        if (medicationModel.currentPhase == "injection") {
            val dosageInformation = DosageInformation()
            val alignmentDate = medicationModel.planSetupDate ?: todayDate
            // doseDetails supplies previousDoseDate, the reference for both gaps below. Without a
            // plan setup date the schedule is aligned to today, and with no logged dose the second
            // gap is taken against timestamp 0.
            val doseDetails =
                dosageInformation.getDoseInformationForSelectedDate(
                    dosePhases, alignmentDate, todayDate, true,
                    injectionModel.adjustedSchedule
                )

            // Days between previous dose and todayDate
            val daysDiffTodayToPrevDose =
                doseDetails.previousDoseDate.getDaysBetweenDates(todayDate)
            // Days between previous dose and latestDoseLogged
            val daysDiffLatestDoseToPrevElection =
                doseDetails.previousDoseDate.getDaysBetweenDates(injectionModel.latestDoseLogged ?: 0L
                )

            // check is any dosage logged for current alignment date
            if (injectionModel.latestDoseLogged == null || injectionModel.latestDoseLogged!!.getDaysBetweenDates(doseDetails.previousDoseDate
                ) != 0
            ) {
                // Reached only when no dose is logged on the previous dose date itself. The card
                // also needs a gap to the latest log that is not positive and an undismissed med
                // card. The gap from the previous dose date to today then picks the card: 1 gives
                // the yesterday card, 3 the past-days card, and anything above 3 returns null.
                if (daysDiffLatestDoseToPrevElection <= 0 && !medicationModel.isMedCardDismissed) {
                    when (daysDiffTodayToPrevDose) {
                        0 -> return PrimaryActionCards.INJECTIONS_DAY_TODAY
                        1 -> return PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY
                        2 -> return PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS
                        3 -> return PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS
                    }
                }
            }
        }
        return null
    }

    /**
     * Picks an infusion reminder around the current appointment while the phase is "infusion"; no
     * appointment date means no card.
     */
    private fun infusionPAC(
        medicationModel: MedicationModel,
        todayDate: Long
    ): IPrimaryCard? {
        val infusionModel = medicationModel.infusionModel
        // For infusion case
        // Check if current phase is infusion
        if (medicationModel.currentPhase == "infusion") {
            infusionModel.currentInfusionAppointmentDate?.also {
                // check for within 3 days of upcoming infusion
                if (it.getDaysBetweenDates(todayDate) <= 3) {

                    //check for if infusion already logged for latest upcoming appointment
                    val diffAppointmentAndLoggedDate =
                        infusionModel.currentInfusionAppointmentDate!!.getDaysBetweenDates(infusionModel.lastLoggedInfusionDate ?: 0
                        )
                    // The appointment counts as unlogged when the last logged infusion is not 0..3
                    // days from it; with no logged infusion the gap is taken against timestamp 0.
                    val isTrialFlowScenario =
                        (diffAppointmentAndLoggedDate < 0 || diffAppointmentAndLoggedDate >= 4)


                    //check if med card is not dismissed
                    if (isTrialFlowScenario && !medicationModel.isMedCardDismissed) {
                        val daysBetweenDates =
                            infusionModel.currentInfusionAppointmentDate!!.getDaysBetweenDates(todayDate
                            )

                        // The gap from appointment to today picks the card: 0 today, 1 yesterday,
                        // 2 or 3 past days. A negative gap passes the <= 3 test above but lands in
                        // else and returns null.
                        return when (daysBetweenDates) {
                            0 -> PrimaryActionCards.INFUSION_DAY_TODAY
                            1 -> PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY
                            2, 3 -> PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS
                            else -> null
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the nudge only when exactly one injection is logged for today; a null count, zero,
     * or two or more return null.
     */
    private fun secondDoseForTodayPAC(medicationModel: MedicationModel):
            IPrimaryCard? {
        val injectionModel = medicationModel.injectionModel
        injectionModel.numberOfInjectionsLoggedForCurrentDate?.also { numberOfInjections ->
            // when one dose logged for today
            if (numberOfInjections.toInt() == 1) {
                return PrimaryActionCards.SECOND_DOSE_FOR_TODAY_NUDGE_PAC
            }
        }
        return null
    }

    /**
     * Shows the sharps reminder around registration anniversaries. Each intervalList entry is
     * tried as the minimum number of days since the last dismissal; the anniversary test does not
     * depend on that entry.
     */
    private fun getReplaceSharpsPriority(
        primaryCard: IPrimaryCard,
        userRegistrationCompletedDate: Long,
        replaceSharpsCardDismissedDate: Long? = null,
        todayDate: Long
    ): IPrimaryCard? {
        primaryCard.validation?.intervalList?.forEach { daysFromCardDismissed ->
            //check if replace sharp card not recently dismissed by user
            if ((replaceSharpsCardDismissedDate == null ||
                        todayDate.getDifferenceInDays(replaceSharpsCardDismissedDate) > daysFromCardDismissed)
            ) {
                //check if the period elapsed since enrollment is a multiple of frequency
                val daysBetweenEnrollDateAndToday =
                    userRegistrationCompletedDate.toLocalDate().yearsUntil(
                        todayDate.toLocalDate()
                    )
                // The count is in whole years, despite its name, from kotlinx.datetime yearsUntil.
                // Example: a frequency of 2 qualifies years 2, 4 and 6 and skips the odd years.
                primaryCard.validation?.let {
                    // A zero frequency is skipped to avoid dividing by zero, and the first year
                    // after registration never counts.
                    if (it.frequency != 0 && daysBetweenEnrollDateAndToday > 0)
                        if (daysBetweenEnrollDateAndToday % it.frequency == 0) {
                            // diffInDays is the gap from today to the latest qualifying
                            // anniversary. The card shows while that gap is below any interval
                            // value, so a gap of 5 with an interval of 14 shows it.
                            val diffInDays = todayDate.getDifferenceInDays(userRegistrationCompletedDate.addYears(daysBetweenEnrollDateAndToday)
                            )
                            //check if today is within one of the intervals after that date
                            val isDismissedThisYear =
                                it.intervalList?.any { daysFromDismissed ->
                                    diffInDays < daysFromDismissed
                                }
                                    ?: false
                            if (isDismissedThisYear) {
                                return primaryCard
                            }
                        }
                }
            }
        }
        return null
    }

    /**
     * Offers to continue the infusion plan only when no future appointment is scheduled, a logged
     * infusion is at least frequency days from today, and the card has not been dismissed. Any
     * failed test returns null.
     */
    private fun proceedOngoingInfusionPlanPAC(
        primaryCard: IPrimaryCard,
        medicationModel: MedicationModel,
        todayDate: Long
    ): IPrimaryCard? {
        with(medicationModel.infusionModel) {
            if (!isAppointmentNotScheduledInFuture ||
                (lastLoggedInfusionDate == null) ||
                lastLoggedInfusionDate!!.getDaysBetweenDates(todayDate
                ) < (primaryCard.validation?.frequency ?: 0) ||
                confirmOngoingInfusionPACDismissed
            ) {
                return null
            }
        }
        return primaryCard
    }

    /**
     * Flags an infusion plan that has no appointments and no logged infusion once frequency days
     * have passed since plan setup. The flags are compared with == false, so a null flag does not
     * qualify.
     */
    private fun incompleteInfusionPlanPAC(
        primaryCard: IPrimaryCard,
        medicationModel: MedicationModel,
        todayDate: Long
    ): IPrimaryCard? {
        val planSetupDate = medicationModel.planSetupDate
        val infusionModel = medicationModel.infusionModel
        //for infusion only
        if (medicationModel.currentPhase == "infusion" && infusionModel.isAppointmentsScheduled == false
            && infusionModel.isInfusionLogged == false && planSetupDate != null
        ) {
            if ((planSetupDate.addDays(primaryCard.validation?.frequency)).getDifferenceInDays(todayDate
                ) >= 0
            ) {
                return primaryCard
            }
        }
        return null
    }

    /**
     * Keeps an already chosen card, else returns its own; the result is never null.
     */
    private fun discoverSupportPAC(
        currentMaxPrioritySupportCard: IPrimaryCard?,
        primaryCard: IPrimaryCard
    ): IPrimaryCard? {
        return currentMaxPrioritySupportCard ?: primaryCard
    }

    /**
     * Prompts a first flare log only while firstFlareLogDate is null, and only on days whose gap
     * from the first symptom log equals an intervalList entry. It returns LOG_FLARES rather than
     * the passed card, and a missing first symptom log gives null.
     */
    private fun logFlarePAC(
        currentMaxPrioritySupportCard: IPrimaryCard?,
        primaryCard: IPrimaryCard,
        todayDate: Long,
        symptomModel: SymptomModel, firstFlareLogDate: Long?
    ): IPrimaryCard? {
        if (firstFlareLogDate == null) {
            return primaryCard.validation?.intervalList?.firstNotNullOfOrNull { validationDays ->
                symptomModel.firstSymptomLogDate?.let {
                    if (todayDate.getDifferenceInDays(it.toLong()
                        ).toInt() == validationDays
                    ) {
                        currentMaxPrioritySupportCard ?: PrimaryActionCards.LOG_FLARES
                    } else {
                        null
                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * Returns the no-symptoms card whenever nothing is logged for today.
     */
    private fun noSymptomLoggedPAC(
        currentMaxPrioritySupportCard: IPrimaryCard?,
        symptomModel: SymptomModel
    ): IPrimaryCard? {
        if (symptomModel.isSymptomNotLoggedForToday) {
            return currentMaxPrioritySupportCard ?: PrimaryActionCards.NO_SYMPTOMS_LOGGED
        }
        return null
    }

    /**
     * Returns the symptoms-logged card whenever something is logged for today.
     */
    private fun symptomsLoggedPAC(
        currentMaxPrioritySupportCard: IPrimaryCard?,
        symptomModel: SymptomModel
    ): IPrimaryCard? {
        if (!symptomModel.isSymptomNotLoggedForToday) {
            return currentMaxPrioritySupportCard ?: PrimaryActionCards.SYMPTOMS_LOGGED
        }
        return null
    }

    /**
     * Shows the HCP symptoms card once symptoms are logged today, when it was never shown, is at
     * least frequency days from its last showing, or was shown the same day.
     */
    private fun symptomLoggedHcpPAC(
        primaryCard: IPrimaryCard,
        todayDate: Long,
        symptomModel: SymptomModel
    ): IPrimaryCard? {
        val frequency = primaryCard.validation?.frequency ?: 0
        if (!symptomModel.isSymptomNotLoggedForToday && (
                    symptomModel.lastHCPSymptomsPACDate == null ||
                            todayDate.getDifferenceInDays(symptomModel.lastHCPSymptomsPACDate!!
                            ) >= frequency ||
                            todayDate.getDifferenceInDays(symptomModel.lastHCPSymptomsPACDate!!
                            ) == 0L
                    )
        ) {
            return primaryCard
        }
        return null
    }

    /**
     * Shows the accident card in cycles of frequency days after registration, for a user who can
     * log accidents but has logged none since enrollment. Each intervalList entry caps how many
     * cycles are covered.
     */
    private fun accidentPAC(
        primaryCard: IPrimaryCard,
        todayDate: Long,
        accidentModel: AccidentModel, userRegistrationCompletedDate: Long
    ): IPrimaryCard? {
        if (accidentModel.isAccidentApplicable && !accidentModel.isAccidentLoggedSinceEnrollment) {
            val daysAfterRegistration =
                userRegistrationCompletedDate.getDaysBetweenDates(todayDate)
            primaryCard.validation?.also { validation ->
                val frequency = validation.frequency
                validation.intervalList?.forEach {
                    // The ceiling of days over frequency, which is the current cycle number.
                    // Example: frequency 30 with 45 days gives 2, and 60 days gives 2 as well.
                    // Frequency is used as an integer divisor, so this path relies on it being
                    // non-zero.
                    val lastDayOfDisplayInterval =
                        if (daysAfterRegistration % frequency == 0) daysAfterRegistration / frequency else daysAfterRegistration / frequency + 1
                    // End of the current cycle, which is registration plus cycle times frequency
                    // days: registration plus 60 days in the example.
                    val initialEnrollmentPacDate =
                        userRegistrationCompletedDate.addDays(lastDayOfDisplayInterval * frequency)
                    // Start of the editable range. In the first cycle it is the registration date,
                    // otherwise the day after the previous cycle's end: registration plus 31 days
                    // in the example.
                    val editableDatePeriodStart =
                        if (daysAfterRegistration <= frequency) {
                            // for 1st cycle set min date to enrollment date
                            initialEnrollmentPacDate.minusDays(frequency)
                        } else {
                            // for continuous cycles set min to previous cycle
                            initialEnrollmentPacDate.minusDays(frequency - 1)
                        }
                    val datesInFocus =
                        editableDatePeriodStart..initialEnrollmentPacDate
                    // True when the card was never shown, or its last showing lies outside this
                    // cycle's range and that showing's day gap to today is not negative.
                    val firstTimePacShowTodayForEditableRange =
                        (accidentModel.lastAccidentPACShown == null || !datesInFocus.contains(
                            accidentModel.lastAccidentPACShown!!
                        )) &&
                                (accidentModel.lastAccidentPACShown?.let {
                                    it.getDaysBetweenDates(todayDate
                                    ) >= 0
                                } != false)

                    // check if PAC never shown or already shown today || first time PAC shown today for editable date range
                    // and current cycle days interval is within the validation
                    if ((accidentModel.lastAccidentPACShown == null || accidentModel.lastAccidentPACShown!!.getDaysBetweenDates(todayDate
                        ) == 0 || firstTimePacShowTodayForEditableRange) && lastDayOfDisplayInterval <= (it / frequency)
                    ) {
                        // The card shows if it was never shown, was shown today, or is being shown
                        // for the first time in this cycle, provided the cycle number fits the
                        // entry. For example, an entry of 90 with frequency 30 allows cycles up to
                        // 3.
                        return primaryCard
                    }
                }
            }
        }
        return null
    }

    /**
     * Shows the report card when any report timestamp falls after todayDate minus an interval's
     * days and no later than todayDate. Example: with an interval of 7, a report from 3 days ago
     * qualifies, and one dated after todayDate never does.
     */
    private fun getViewHcpReportPriority(
        primaryCard: IPrimaryCard,
        reportsToViewDateList: List<Long>,
        todayDate: Long
    ): IPrimaryCard? {
        if (reportsToViewDateList.isNotEmpty()) {
            primaryCard.validation?.intervalList?.forEach {
                if (reportsToViewDateList.filter { timeStamp ->
                        timeStamp <= todayDate &&
                                timeStamp > todayDate.minusDays(it)
                    }
                        .isNotEmpty()
                ) {
                    return primaryCard
                }
            }
        }
        return null
    }

    /**
     * Serves all three setup cards. It needs medication enabled, no plan setup date yet, frequency
     * days passed since registration and no active infusion record. A started setup always returns
     * COMPLETE_SETUP_DOSING_PLAN, whichever setup card was passed.
     */
    private fun medPlanSetupPac(
        medicationModel: MedicationModel,
        userRegistrationCompletedDate: Long,
        primaryCard: IPrimaryCard,
        todayDate: Long
    ): IPrimaryCard? {
        if (medicationModel.isMedicationEnabled && medicationModel.planSetupDate == null &&
            (userRegistrationCompletedDate.addDays(primaryCard.validation?.frequency)).getDifferenceInDays(todayDate
            ) >= 0 && !medicationModel.infusionModel.isAnyActiveInfusionRecord
        ) {
            return if (medicationModel.planSetupStarted)
                PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN
            else primaryCard
        }
        return null
    }

    /**
     * Prompts the first topical log only while none exists, on days whose gap from the first flare
     * log equals an intervalList entry. For example, entries 3 and 7 show it on gaps of 3 and 7,
     * and a null first flare date never shows it.
     */
    private fun logTopicalsPAC(
        primaryCard: IPrimaryCard,
        todayDate: Long,
        medicationModel: MedicationModel,
        firstFlareLogDate: Long?
    ): IPrimaryCard? {
        if (medicationModel.firstTopicalLogDate == null) {
            primaryCard.validation?.intervalList?.forEach {
                if (firstFlareLogDate != null && todayDate.getDifferenceInDays(firstFlareLogDate
                    ).toInt() == it
                ) {
                    return primaryCard
                }
            }
        }
        return null
    }
}
