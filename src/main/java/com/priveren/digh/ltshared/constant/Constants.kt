/*
 * Holds top-level compile-time constants: string keys for log entry types and screens, two
 * duration counts, and small numbers in Int and Long forms.
 */
package com.priveren.digh.ltshared.constant

const val END_FLARE = "endFlare"
const val ENROLLMENT_STATUS_RESPONSE_VALIDITY = 30
const val FUTURE_MED_REQUEST_RECORDS_DURATION = 90
const val LOGBOOK_REPORT = "logbookReport"
const val TOPICAL = "topical"
const val NUM_0 = 0
const val NUM_1 = 1
const val NUM_2 = 2
const val NUM_3 = 3
/**
 * These are Long versions of the Int values above, for Long parameters that would otherwise need a
 * conversion.
 */
const val NUM_0L = 0L
const val NUM_1L = 1L
const val NUM_2L = 2L
const val NUM_3L = 3L
const val SYMPTOMS = "symptoms"
const val ACCIDENT = "accident"
const val FLARE = "flare"
const val INFUSION = "infusion"
const val INJECTION = "injection"
const val LOADING_DOSE = "loadingDose"
const val COMING_SOON_INJECTION = "injectionComingSoon"
const val PLAN = "plan"
