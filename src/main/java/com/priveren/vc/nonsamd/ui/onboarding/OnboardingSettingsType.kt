/*
 * Gson type token for nullable OnBoardingSection, matching OnboardingConfigType and
 * OnboardingMetaType.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingSection

class OnboardingSettingsType : TypeToken<OnBoardingSection?>() {
}
