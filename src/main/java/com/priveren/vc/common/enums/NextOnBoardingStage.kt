/*
 * Onboarding stages, each with a string value and step number; PRE_HIPAA is declared last but
 * holds step 4, so order by step, not by ordinal.
 */
package com.priveren.vc.common.enums

import app.lc3.UserDataBundle

enum class NextOnBoardingStage(val value: String, val step: Int) : UserDataBundle {
    EMAIL_VERIFICATION("email_verification", 1),
    CONTACT_INFO_INTRO("contact_info_intro", 2),
    CONTACT_INFO_COMPLETE("contact_info_complete", 3),
    ON_BOARDING_COMPLETE("onboarding_complete", 5),
    PRE_HIPAA("pre_hipaa", 4)
}
