/*
 * Static setters that each write one supplied object into a field of a BaseActivity, so code
 * outside the class can fill the activity's dependencies. Each call overwrites the field with its
 * argument, including null, and returns nothing. The methods are independent of one another, so
 * they may run in any order, and the last call for a field wins.
 */
package com.priveren.vc.base;

import app.data.ObservableStates;

import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModel;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.ui.compose.ComposeComponents;

import bus.LiveDataBus;

public final class BaseActivityInjector<VM extends BaseViewModel> {
  /**
   * Each method declares its own VM type parameter, so it accepts a BaseActivity of any view model
   * type.
   */
  public static <VM extends BaseViewModel> void setUtilityProvider(BaseActivity<VM> instance,
      BaseUtilityProvider utilityProvider) {
    instance.baseUtilityProvider = utilityProvider;
  }

  public static <VM extends BaseViewModel> void setComposeBinding(BaseActivity<VM> instance,
      ComposeBinding composeBinding) {
    instance.composeBinding = composeBinding;
  }

  public static <VM extends BaseViewModel> void setComposeComponents(BaseActivity<VM> instance,
      ComposeComponents composeComponents) {
    instance.composeComponents = composeComponents;
  }

  public static <VM extends BaseViewModel> void setUiEventHandler(BaseActivity<VM> instance,
      NetworkConnectivityLiveData uiEventHandler) {
    // The uiEventHandler field is typed as a NetworkConnectivityLiveData, so that is what callers
    // must pass here.
    instance.uiEventHandler = uiEventHandler;
  }

  /**
   * The sessionManager field holds a FeatureAvailabilityChecker, and navigationController below
   * holds an ObservableStates.
   */
  public static <VM extends BaseViewModel> void setSessionManager(BaseActivity<VM> instance,
      FeatureAvailabilityChecker sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static <VM extends BaseViewModel> void setNavigationController(BaseActivity<VM> instance,
      ObservableStates navigationController) {
    instance.navigationController = navigationController;
  }

  public static <VM extends BaseViewModel> void setErrorConfigurator(BaseActivity<VM> instance,
      LC3ErrorConfigurator errorConfigurator) {
    instance.errorConfigurator = errorConfigurator;
  }

  /**
   * The stateHelper field receives a LiveDataBus.
   */
  public static <VM extends BaseViewModel> void setStateHelper(BaseActivity<VM> instance,
      LiveDataBus stateHelper) {
    instance.stateHelper = stateHelper;
  }
}
