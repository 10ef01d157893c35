package com.priveren.vc.common.ui.notifications;

/**
 * The key under which the NotificationsVM factory is registered.
 */
public final class NotificationsVMKey {
  public static String provide() {
    // The key is derived from the class-name string, so renaming the class means updating that
    // string too.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationsVMClassName.name());
  }
}
