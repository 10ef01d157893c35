/*
 * Gson type token keeping the full Map<String?, OnBoardingStages?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingStages

class OptionMapType : TypeToken<Map<String?, OnBoardingStages?>?>() {
}
