/*
 * Gson type token whose subclass keeps the nullable OnBoardingSection type.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingSection

class OnboardingConfigType : TypeToken<OnBoardingSection?>() {
}
