/*
 * Returns the constant string that StudyInfoVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.studyinfo;

public final class StudyInfoVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM";
  }
}
