/*
 * Injection entry point for SymptomVerticalStackFragment, implemented by the generated component.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

public interface SymptomVerticalStackFragmentInjector {
    void inject(SymptomVerticalStackFragment symptomVerticalStackFragment);
}
