package com.priveren.vc.ui.legal;

/**
 * Implemented by the component that generatedComponent() returns, so injectOnce can cast to it.
 */
public interface SafetyAndPurposeInjector{

    void injectSafetyAndPurposeActivity(
            SafetyAndPurposeActivity safetyAndPurposeActivity);
}
