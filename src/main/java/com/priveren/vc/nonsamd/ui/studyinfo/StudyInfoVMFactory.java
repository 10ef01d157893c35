/*
 * Builds a StudyInfoVM from its configurator, an app.studycode.StudyCodeRepository, a
 * UserEventsRepositoryImpl, an ImageAssetManager, a ConfigManager and a coroutine dispatcher.
 */
package com.priveren.vc.nonsamd.ui.studyinfo;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class StudyInfoVMFactory {
  /**
   * The user events argument is typed as the concrete UserEventsRepositoryImpl; each call passes
   * all six arguments unchanged to a new instance.
   */
  public static StudyInfoVM create(StudyInfoConfigurator configurator, app.studycode.StudyCodeRepository studyCodeRepository,
      UserEventsRepositoryImpl userEventsRepository, ImageAssetManager imageAssetManager,
      ConfigManager configManager, CoroutineDispatcher dispatcher) {
    return new StudyInfoVM(configurator, studyCodeRepository, userEventsRepository, imageAssetManager,
        configManager, dispatcher);
  }
}
