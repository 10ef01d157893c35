/*
 * Injection entry point for SymptomVerticalStackSuccessFragment, implemented by the generated
 * component.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack.success;

public interface SymptomVerticalStackSuccessFragmentInjector {
    void inject(SymptomVerticalStackSuccessFragment symptomVerticalStackSuccessFragment);
}
