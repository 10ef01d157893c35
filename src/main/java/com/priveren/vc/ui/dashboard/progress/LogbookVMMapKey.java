/*
 * Returns the LogbookVM class name as its map key, after Dagger's check that a provided value is
 * not null.
 */
package com.priveren.vc.ui.dashboard.progress;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LogbookVMMapKey {
  public static String provideMapKey() {
    return Preconditions.checkNotNullFromProvides(LogbookVMClassName.getLogbookVMClassName());
  }
}
