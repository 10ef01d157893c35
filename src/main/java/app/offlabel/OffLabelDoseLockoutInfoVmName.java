/*
 * Supplies the view model's class name from OffLabelDoseLockoutInfoClassName, null-checked as a
 * Dagger provides result.
 */
package app.offlabel;


import dagger.internal.Preconditions;

public final class OffLabelDoseLockoutInfoVmName {

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(OffLabelDoseLockoutInfoClassName.getClassName());
  }

}
