/*
 * Component contract used once by PhotoTipsActivityBase.inject().
 */
package com.priveren.vc.ui.phototips;

public interface PhotoTipsInjector {
    void injectPhotoTipsActivity(PhotoTipsActivity activity);
}
