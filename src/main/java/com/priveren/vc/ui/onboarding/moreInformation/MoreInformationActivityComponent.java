/*
 * Injection entry point that fills in a MoreInformationActivity's injected members.
 */
package com.priveren.vc.ui.onboarding.moreInformation;

public interface MoreInformationActivityComponent {
    void injectMoreInformationActivity(MoreInformationActivity moreInformationActivity);
}
