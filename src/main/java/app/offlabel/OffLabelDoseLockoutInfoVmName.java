package app.offlabel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OffLabelDoseLockoutInfoVmName implements Provider {

  /**
   * Built from OffLabelDoseLockoutInfoClassName's literal, so the two change together.
   */
  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(OffLabelDoseLockoutInfoClassName.getClassName());
  }

}
