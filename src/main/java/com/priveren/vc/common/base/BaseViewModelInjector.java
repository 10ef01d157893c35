/*
 * Static setters that fill the dependency fields of a BaseViewModel, one field per method, each
 * overwriting whatever the field held, with no null check. Method names and the fields they set
 * differ in several places, so the body, not the name, decides the target. For example,
 * setNavigator stores an AccountRepository and setCoroutineHelper stores an AppSettingsDao. The
 * calls are independent, so their order does not matter.
 */
package com.priveren.vc.common.base;

import androidx.work.WorkManager;

import app.dao.AppSettingsDao;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;

import app.data.ObservableStates;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;
import flare.FlareRepository;
import datasource.DataSource;
import bus.LiveDataBus;
import account.AccountRepository;
import app.auth.AuthRepository;
import app.repository.LorriDexRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseViewModelInjector {
  public static void setNavigator(BaseViewModel instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void setSettingsRepository(BaseViewModel instance,
      AppSettingsRepository appSettingsRepo) {
    instance.appSettingsRepo = appSettingsRepo;
  }

  /**
   * Sets the authorizeRepository field from an AuthRepository.
   */
  public static void setEventBus(BaseViewModel instance, AuthRepository authorizeRepository) {
    instance.authorizeRepository = authorizeRepository;
  }

  /**
   * Stores a LorriDexRepository in lorriDexRepository.
   */
  public static void setUserEventsHandler(BaseViewModel instance,
      LorriDexRepository lorriDexRepository) {
    instance.lorriDexRepository = lorriDexRepository;
  }

  public static void setUtilityProvider(BaseViewModel instance,
      BaseUtilityProvider baseUtilityProvider) {
    instance.baseUtilityProvider = baseUtilityProvider;
  }

  public static void setCaiManager(BaseViewModel instance, CAIManager caiManager) {
    instance.caiManager = caiManager;
  }

  public static void setCoroutineHelper(BaseViewModel instance, AppSettingsDao commonDao) {
    instance.commonDao = commonDao;
  }

  /**
   * Fills configurationRepo with a SyncGate.
   */
  public static void setCommandHandler(BaseViewModel instance, SyncGate configurationRepo) {
    instance.configurationRepo = configurationRepo;
  }

  public static void setCoroutineDispatcher(BaseViewModel instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * The featureFlag field receives a FeatureAvailabilityChecker.
   */
  public static void setSessionManager(BaseViewModel instance, FeatureAvailabilityChecker featureFlag) {
    instance.featureFlag = featureFlag;
  }

  /**
   * Sets flareRepository.
   */
  public static void setDbProvider(BaseViewModel instance, FlareRepository flareRepository) {
    instance.flareRepository = flareRepository;
  }

  /**
   * The globalNetworkState field receives an ObservableStates.
   */
  public static void setNavigationController(BaseViewModel instance,
      ObservableStates globalNetworkState) {
    instance.globalNetworkState = globalNetworkState;
  }

  /**
   * Writes the field lC3ErrorConfigurator, whose name differs from the parameter's.
   */
  public static void setErrorConfigurator(BaseViewModel instance,
      LC3ErrorConfigurator errorConfigurator) {
    instance.lC3ErrorConfigurator = errorConfigurator;
  }

  public static void setSyncService(BaseViewModel instance, LC3SyncService syncService) {
    instance.lC3SyncService = syncService;
  }

  public static void setLaiReceiver(BaseViewModel instance, LAIReceiver laiReceiver) {
    instance.laiReceiver = laiReceiver;
  }

  /**
   * Fills the liveDataBus field.
   */
  public static void setStateHelper(BaseViewModel instance, LiveDataBus liveDataBus) {
    instance.liveDataBus = liveDataBus;
  }

  /**
   * Sets medicationRepository from a DosageRepository.
   */
  public static void setLoadingController(BaseViewModel instance,
      DosageRepository medicationRepository) {
    instance.medicationRepository = medicationRepository;
  }

  /**
   * Stores a BluetoothPermissionHelper in permissionManager.
   */
  public static void setSharedState(BaseViewModel instance,
      BluetoothPermissionHelper permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void setPreferenceManager(BaseViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * The DataSource goes into the saveCAIObjects field.
   */
  public static void setDataSource(BaseViewModel instance, DataSource saveCAIObjects) {
    instance.saveCAIObjects = saveCAIObjects;
  }

  /**
   * Sets symptomRepository from a SymptomRepository.
   */
  public static void setNetworkHelper(BaseViewModel instance,
      SymptomRepository symptomRepository) {
    instance.symptomRepository = symptomRepository;
  }

  public static void setUserEventsRepository(BaseViewModel instance,
      UserEventRepository userEventsRepository) {
    instance.userEventsRepository = userEventsRepository;
  }

  public static void setWorkManager(BaseViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
