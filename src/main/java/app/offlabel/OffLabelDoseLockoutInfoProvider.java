package app.offlabel;

import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;

import javax.inject.Provider;

/** Initializer for {@link OffLabelDoseLockoutInfoVM}. */
public final class OffLabelDoseLockoutInfoProvider implements Provider {

  /**
   * Returns a new view model on every call; nothing is cached.
   */
  public static OffLabelDoseLockoutInfoVM provide() {
    return new OffLabelDoseLockoutInfoVM();
  }

}
