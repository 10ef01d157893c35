/*
 * Interface that the activity component is cast to in order to inject an
 * InstructionsOfUseActivity.
 */
package com.priveren.vc.ui.dashboard.instructionsOfUse;

public interface InstructionsOfUseActivityInjector {
    void inject(InstructionsOfUseActivity instructionsOfUseActivity);
}
