/*
 * Fixed string naming OffLabelDoseLockoutInfoVM; renaming that class won't update it.
 */
package app.offlabel;

public final class OffLabelDoseLockoutInfoClassName {

  public static String getClassName() {
    return "com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM";
  }

}
