/*
 * Interface that the activity component is cast to in order to inject an
 * OffLabelDoseLockoutInfoActivity.
 */
package com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo;

public interface OffLabelDoseLockoutInfoActivityInjector {
    void inject(OffLabelDoseLockoutInfoActivity offLabelDoseLockoutInfoActivity);
}
