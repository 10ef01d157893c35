package com.priveren.vc.nonsamd.ui.studyinfo;

import vg.a_2;

import gg.b_2;

/**
 * Produces the lookup key for StudyInfoVM by passing its class name literal through b_2.c.
 */
public final class StudyInfoVMKey implements a_2 {
  public static String getKey() {
    return b_2.c(com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVMClassName.getClassName());
  }
}
