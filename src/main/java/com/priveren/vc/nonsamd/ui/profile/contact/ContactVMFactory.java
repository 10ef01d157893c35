/*
 * Builds a new ContactVM on each call to create, forwarding eight dependencies unchanged to its
 * constructor, including the phone number configurator from the onboarding phone package and a
 * feature availability checker.
 */
package com.priveren.vc.nonsamd.ui.profile.contact;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ContactVMFactory {
    /**
     * Parameter order mirrors the constructor one for one, so a dependency change must be made in
     * both places together.
     */
    public static ContactVM create(ContactConfigurator contactConfigurator, PhoneNumberConfigurator phoneNumberConfigurator, UserRepository userRepository, AppSettingsRepository appSettingsRepository, AddressFormatter addressFormatter, CspRepository cspRepository, FeatureAvailabilityChecker featureAvailabilityChecker, CoroutineDispatcher coroutineDispatcher) {
        return new ContactVM(contactConfigurator, phoneNumberConfigurator, userRepository, appSettingsRepository, addressFormatter, cspRepository, featureAvailabilityChecker, coroutineDispatcher);
    }
}
