/*
 * Gson type token keeping the full List<GovtEnrollmentDetail?> type despite erasure.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import com.google.gson.reflect.TypeToken
import app.govtenrollment.GovtEnrollmentDetail

class OnboardingStepListType : TypeToken<List<GovtEnrollmentDetail?>?>() {
}
