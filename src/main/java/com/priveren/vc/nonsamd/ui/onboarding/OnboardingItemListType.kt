/*
 * Gson type token keeping the full List<AgeOption?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import ui.ageattestation.AgeOption

class OnboardingItemListType : TypeToken<List<AgeOption?>?>() {
}
