/*
 * Injection entry point for VerticalStackSymptomActivity, implemented by the generated component.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

public interface VerticalStackSymptomActivityInjector {
    void inject(VerticalStackSymptomActivity verticalStackSymptomActivity);
}
