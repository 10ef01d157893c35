package com.priveren.vc.ui.dashboard.home;

import actioncards.PrimaryActionCardsRepository;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import repository.ConditionsRepository;
import contentful.ContentfulRepository;
import app.symptoms.SymptomRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static factory that builds a HomeVM from eight collaborators, passing them to the constructor in
 * the order they arrive. It holds no state and checks no arguments, so a null argument goes
 * straight to HomeVM and each call returns a new instance.
 */
public final class HomeVMProvider {
  public static HomeVM provideHomeVM(HomeConfigurator homeConfigurator,
      UserRepository userRepository, SymptomRepository repository,
      AppSettingsRepository appSettingsRepository,
      PrimaryActionCardsRepository primaryActionCardsRepository, CoroutineDispatcher dispatcher,
      ConditionsRepository conditionsRepository, ContentfulRepository contentfulRepository) {
    return new HomeVM(homeConfigurator, userRepository, repository, appSettingsRepository, primaryActionCardsRepository, dispatcher, conditionsRepository, contentfulRepository);
  }
}
