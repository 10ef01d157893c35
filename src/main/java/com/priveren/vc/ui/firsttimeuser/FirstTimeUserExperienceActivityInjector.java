package com.priveren.vc.ui.firsttimeuser;

/**
 * Implemented by the component returned from generatedComponent(), and used to inject the first-time user activity.
 */
public interface FirstTimeUserExperienceActivityInjector {
    void injectActivity(FirstTimeUserExperienceActivity firstTimeUserExperienceActivity);
}
