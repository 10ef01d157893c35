/*
 * Gson type token keeping the full List<OnboardingContent?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnboardingContent

class OnboardingContentListType : TypeToken<List<OnboardingContent?>?>() {
}
