package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import com.priveren.vc.nonsamd.enrollment.OnboardingStep

/**
 * Preserves both map key and value generics so Gson builds OnboardingStep values, not raw maps.
 */
class OptionMapType : TypeToken<Map<String?, OnboardingStep?>?>() {
}
