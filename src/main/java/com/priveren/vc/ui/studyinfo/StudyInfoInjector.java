package com.priveren.vc.ui.studyinfo;

/**
 * Implemented by the activity's component to inject {@link StudyInfoActivity}.
 */
public interface StudyInfoInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(StudyInfoActivity activity);
}
