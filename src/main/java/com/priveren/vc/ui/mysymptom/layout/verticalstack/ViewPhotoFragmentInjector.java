/*
 * Injection entry point for ViewPhotoFragment, implemented by the generated component.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

public interface ViewPhotoFragmentInjector {
    void inject(ViewPhotoFragment viewPhotoFragment);
}
