/*
 * Picks at most one secondary action card for the selected condition, or null when none applies.
 * It looks up the condition's ordered card list and walks it, returning the first card whose
 * completion flag is still false and whose day rule holds, so list order acts as priority. Day
 * counts come from getDaysBetweenDates measured from one of three start points: registration, the
 * baseline timestamp, or the dose setup timestamp. No state is kept between calls, so each result
 * depends only on the arguments passed.
 */
package com.priveren.digh.ltshared.medical.today

import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.condition.Condition
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.digh.ltshared.enum_.SecondaryActionCards
import com.priveren.digh.ltshared.utlity.getDaysBetweenDates

object SecondaryInAppNotificationsProvider {

    /**
     * Returns null when the condition is unknown, when its list is empty, when no card qualifies,
     * or as soon as a card type without its own branch is reached.
     */
    fun getSecondaryNotification(
        currentEpochMilli: Long = 0,
        registrationEpochMilli: Long,
        isMedicationEnabled: Boolean,
        isPlanSetUpCompleted: Boolean,
        isInjectionReminderSetUp: Boolean,
        isSupportScreenVisited: Boolean,
        isFaqScreenVisited: Boolean,
        isAppShared: Boolean,
        baseLineTimeStamp: Long = 0,
        doseSetupTimeStamp: Long = 0,
        isInfusionReminderSetUp: Boolean,
        isFirstBaseLineVisited: Boolean,
        isSecondBaseLineVisited: Boolean,
        isPlanTabVisited: Boolean,
        isGraphViewToggled: Boolean,
        isPhotoAddedToSymptom: Boolean,
        conditionSelected: String,
    ): ISecondaryCard? {

        // These are the days since registration, used by the cards whose window counts from
        // sign-up; the baseline and reminder cards measure from their own timestamps instead.
        val daysBetween =
            registrationEpochMilli.getDaysBetweenDates(currentEpochMilli)

        val condition: Condition? = AllCondition.getCondition(conditionSelected)

        // An unknown condition yields a null list here, which leads to the else branch.
        val secondaryCards = condition?.secondaryCards

        if (secondaryCards != null) {
            // The first qualifying card wins, and later cards in the list are never checked.
            for (sac in secondaryCards) {

                if (sac == SecondaryActionCards.CHECK_DOSING_PLAN) {
                    // This card shows until the plan tab is visited, with no day limit.
                    if (!isPlanTabVisited) {
                        return sac
                    }
                    continue
                }

                if (sac == SecondaryActionCards.BASELINE_SYMPTOMS_FIRST_NOTIFICATION) {
                    if (!isFirstBaseLineVisited) {
                        val daysBetweenToDisplayNotification = baseLineTimeStamp.getDaysBetweenDates(currentEpochMilli)
                        // This is an exact match, not a window: with validForDays 3 the card shows
                        // 3 days after baseline but not at 2 or 4. The !! throws if validForDays
                        // is null.
                        if (daysBetweenToDisplayNotification == SecondaryActionCards.BASELINE_SYMPTOMS_FIRST_NOTIFICATION.validForDays!!) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.BASELINE_SYMPTOMS_SECOND_NOTIFICATION) {
                    if (!isSecondBaseLineVisited) {
                        val secondDaysBetweenToDisplayNotification = baseLineTimeStamp.getDaysBetweenDates(currentEpochMilli)
                        // This uses the same single-day rule and the same baseline timestamp as
                        // the first baseline card, so only the two validForDays values separate
                        // them.
                        if (secondDaysBetweenToDisplayNotification == SecondaryActionCards.BASELINE_SYMPTOMS_SECOND_NOTIFICATION.validForDays!!) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.DOSING_REMINDERS) {
                    // Medication must be enabled and the plan finished, and the card drops out
                    // once an injection reminder exists.
                    if (isMedicationEnabled && isPlanSetUpCompleted && !isInjectionReminderSetUp) {
                        val daysBetweenToDisplayNotification = doseSetupTimeStamp.getDaysBetweenDates(currentEpochMilli)

                        // The window counts from dose setup: with validForDays 14 the card shows
                        // on days 0 through 14 and stops from day 15.
                        if (SecondaryActionCards.DOSING_REMINDERS.validForDays!! >= daysBetweenToDisplayNotification) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.INFUSION_REMINDERS) {
                    // Unlike dosing reminders, this card does not require plan setup to be
                    // complete.
                    if (isMedicationEnabled && !isInfusionReminderSetUp) {
                        val daysBetweenToDisplayNotification = doseSetupTimeStamp.getDaysBetweenDates(currentEpochMilli)

                        if (SecondaryActionCards.INFUSION_REMINDERS.validForDays!! >= daysBetweenToDisplayNotification) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW) {
                    if (!isGraphViewToggled) {
                        // The window counts from registration, not from any setup step.
                        if ((SecondaryActionCards.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW.validForDays!!
                                    >= daysBetween)
                        ) {
                            return sac
                        }
                    }
                    continue
                }


                if (sac == SecondaryActionCards.VIEW_SUPPORT_RESOURCES) {
                    if (!isSupportScreenVisited) {
                        if (SecondaryActionCards.VIEW_SUPPORT_RESOURCES.validForDays!! >= daysBetween) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS) {
                    if (!isPhotoAddedToSymptom) {
                        if (SecondaryActionCards.ADD_PHOTOS_TO_SYMPTOMS.validForDays!! >= daysBetween) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.VIEW_FAQS) {
                    if (!isFaqScreenVisited) {
                        if (SecondaryActionCards.VIEW_FAQS.validForDays!! >= daysBetween) {
                            return sac
                        }
                    }
                    continue
                }

                if (sac == SecondaryActionCards.SHARE_APP) {
                    if (!isAppShared) {
                        if (SecondaryActionCards.SHARE_APP.validForDays!! >= daysBetween) {
                            return sac
                        }
                    }
                    continue
                }
                // A card type with no branch above ends the search with null, so cards after it in
                // the list are never offered.
                return null
            }
        } else {
            // This only prints to standard output; the caller still receives null below.
            println("SAC not found!")

        }

        // This is reached when the list is empty or every card was skipped.
        return null
    }
}
