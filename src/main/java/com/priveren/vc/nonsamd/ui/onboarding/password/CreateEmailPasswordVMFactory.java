/*
 * Builds a new CreateEmailPasswordVM on every call to create, forwarding all nine dependencies to
 * its constructor without checking or changing them.
 */
package com.priveren.vc.nonsamd.ui.onboarding.password;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.ui.common.TextFieldConfigurator;

import consent.store.ConsentStore;
import contentful.ContentfulRepository;
import program.ProgramRepository;
import repository.ConditionsRepository;

import com.priveren.vc.nonsamd.repository.user.UserRepository;

import kotlinx.coroutines.CoroutineDispatcher;


public final class CreateEmailPasswordVMFactory {
    /**
     * Argument order mirrors the constructor's parameter list one for one, so adding or removing a
     * dependency means changing both signatures together.
     */
    public static CreateEmailPasswordVM create(CreateEmailPasswordConfigurator createEmailPasswordConfigurator, TextFieldConfigurator textFieldConfigurator, ConditionsRepository conditionsRepository, ProgramRepository programRepository, AppSettingsRepository appSettingsRepository, UserRepository userRepository, ContentfulRepository contentfulRepository, ConsentStore consentStore, CoroutineDispatcher coroutineDispatcher) {
        // No instance is reused: each call allocates a fresh view model.
        return new CreateEmailPasswordVM(createEmailPasswordConfigurator, textFieldConfigurator, conditionsRepository, programRepository, appSettingsRepository, userRepository, contentfulRepository, consentStore, coroutineDispatcher);
    }
}
