package com.priveren.vc.nonsamd.ui.studyinfo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for StudyInfoVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class StudyInfoVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVMClassName.getClassName());
  }
}
