/*
 * Returns a fresh OnboardingActivityVM on every call, built from seven dependencies. These are the
 * onboarding and web-enrollment configurators, app settings, feature checks, Contentful content,
 * build device info and a dispatcher.
 */
package com.priveren.vc.nonsamd.ui.onboarding;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator;

import contentful.ContentfulRepository;

import device.BuildDeviceInfo;

import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Builds an [OnboardingActivityVM] from its dependencies.
 */
public final class OnboardingActivityVMFactory {
  public static OnboardingActivityVM create(OnboardingConfigurator onboardingConfigurator,
      AppSettingsRepository appSettingsRepository,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      ContentfulRepository contentfulRepository, BuildDeviceInfo buildDeviceInfo,
      WebEnrollmentConfigurator webEnrollmentConfigurator,
      CoroutineDispatcher coroutineDispatcher) {
    // The arguments go to the constructor in exactly the order this method receives them. No
    // argument is checked or wrapped, so any null handling lies with OnboardingActivityVM.
    return new OnboardingActivityVM(onboardingConfigurator, appSettingsRepository, featureAvailabilityChecker, contentfulRepository, buildDeviceInfo, webEnrollmentConfigurator, coroutineDispatcher);
  }
}
