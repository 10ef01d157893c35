/*
 * Builds a new UpdateUserNameVM on each call, forwarding both configurators, the user, app
 * settings and CspRepository instances, and the coroutine dispatcher to its constructor.
 */
package com.priveren.vc.nonsamd.ui.onboarding.userinformation;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;


public final class UpdateUserNameVMFactory {
    /**
     * Parameters follow the constructor's order one for one, so changing the view model's
     * dependencies means changing this signature in step.
     */
    public static UpdateUserNameVM create(OnboardingConfigurator onboardingConfigurator, UserInformationUpdateConfigurator userInformationUpdateConfigurator, UserRepository userRepository, AppSettingsRepository appSettingsRepository, CspRepository cspRepository, CoroutineDispatcher coroutineDispatcher) {
        return new UpdateUserNameVM(onboardingConfigurator, userInformationUpdateConfigurator, userRepository, appSettingsRepository, cspRepository, coroutineDispatcher);
    }
}
