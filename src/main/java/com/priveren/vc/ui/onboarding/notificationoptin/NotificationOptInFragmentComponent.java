/*
 * Injection entry point that fills in a NotificationOptInFragment's injected members.
 */
package com.priveren.vc.ui.onboarding.notificationoptin;

public interface NotificationOptInFragmentComponent {

    void injectNotificationOptInFragment(NotificationOptInFragment notificationOptInFragment);
}
