/*
 * Gson type token keeping the full List<OnBoardingSectionTitle?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import enrollment.OnBoardingSectionTitle

class OnboardingSectionListType : TypeToken<List<OnBoardingSectionTitle?>?>() {
}
