/*
 * Builds a new PhoneNumberVM on each call to create, forwarding its seven dependencies, from the
 * address formatter to the web enrollment helper, unchanged to the constructor.
 */
package com.priveren.vc.nonsamd.ui.onboarding.phone;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;


public final class PhoneNumberVMFactory {
    /**
     * Argument order matches the constructor's parameter list one for one, so any new dependency
     * must be added to both in the same position.
     */
    public static PhoneNumberVM create(PhoneNumberConfigurator phoneNumberConfigurator, AddressFormatter addressFormatter, UserRepository userRepository, InjectionSupportConfigurator injectionSupportConfigurator, AppSettingsRepository appSettingsRepository, WebEnrollmentHelper webEnrollmentHelper, CoroutineDispatcher coroutineDispatcher) {
        return new PhoneNumberVM(phoneNumberConfigurator, addressFormatter, userRepository, injectionSupportConfigurator, appSettingsRepository, webEnrollmentHelper, coroutineDispatcher);
    }
}
