/*
 * Creates a new OffLabelDoseLockoutInfoVM on every call with its no-argument constructor; nothing
 * is cached here.
 */
package app.offlabel;

import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;


/** Initializer for {@link OffLabelDoseLockoutInfoVM}. */
public final class OffLabelDoseLockoutInfoProvider {

  public static OffLabelDoseLockoutInfoVM provide() {
    return new OffLabelDoseLockoutInfoVM();
  }

}
