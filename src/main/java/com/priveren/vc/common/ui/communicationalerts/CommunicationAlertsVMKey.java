/*
 * Returns the CommunicationAlertsVM class name as a key, null-checked through Dagger's
 * Preconditions.
 */
package com.priveren.vc.common.ui.communicationalerts;

public final class CommunicationAlertsVMKey {
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CommunicationAlertsVMClassName.name());
  }
}
