/*
 * Component contract called once by ProfileActivityBase.inject().
 */
package com.priveren.vc.ui.profile;

public interface ProfileInjector {
    void injectProfileActivity(ProfileActivity activity);
}
