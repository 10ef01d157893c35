package app.offlabel;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class OffLabelDoseLockoutInfoVmName implements Provider {

  /**
   * Built from OffLabelDoseLockoutInfoClassName's literal, so the two change together.
   */
  public static String provideName() {
    return ClassKeyResolver.resolve(OffLabelDoseLockoutInfoClassName.getClassName());
  }

}
