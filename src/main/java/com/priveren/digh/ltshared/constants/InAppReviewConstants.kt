/*
 * Groups integer thresholds for in-app review prompting: enrollment interval, symptom and
 * medication counts with intervals, and prompt interval.
 */
package com.priveren.digh.ltshared.constants

object InAppReviewConstants {

    const val APP_ENROLLMENT_INTERVAL = 14

    const val LOGGED_SYMPTOM_COUNT = 6
    const val LOGGED_SYMPTOM_INTERVAL = 60

    const val LOGGED_MEDICATION_COUNT = 2
    const val LOGGED_MEDICATION_INTERVAL = 60

    const val IN_APP_REVIEW_PROMPT_INTERVAL = 30
}
