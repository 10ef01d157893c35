/*
 * Component contract called once by WebEnrollmentActivityBase.inject().
 */
package com.priveren.vc.ui.onboarding.webenrollment;

public interface WebEnrollmentInjector {
    void injectWebEnrollmentActivity(WebEnrollmentActivity activity);
}
