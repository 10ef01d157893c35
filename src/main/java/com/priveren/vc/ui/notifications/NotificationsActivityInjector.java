/*
 * Injection entry point for NotificationsActivity, implemented by the generated component.
 */
package com.priveren.vc.ui.notifications;

public interface NotificationsActivityInjector {
    void inject(NotificationsActivity notificationsActivity);
}
