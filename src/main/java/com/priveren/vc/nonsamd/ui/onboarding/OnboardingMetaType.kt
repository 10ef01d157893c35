/*
 * Gson type token for nullable OnBoardingSection, same type as OnboardingConfigType.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingSection

class OnboardingMetaType : TypeToken<OnBoardingSection?>() {
}
