/*
 * Gson type token keeping the full List<OnBoardingStages?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingStages

class OptionListType : TypeToken<List<OnBoardingStages?>?>() {
}
