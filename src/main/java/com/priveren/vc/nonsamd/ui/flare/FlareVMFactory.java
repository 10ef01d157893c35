/*
 * Creates a new FlareVM on every call from three dependencies, passing them to the constructor
 * unchanged, in order and without caching.
 */
package com.priveren.vc.nonsamd.ui.flare;

import com.priveren.vc.common.manager.ImageAssetManager;

import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Builds a [FlareVM] from its dependencies.
 */
public final class FlareVMFactory {
  public static FlareVM create(FlareConfigurator flareConfigurator,
      ImageAssetManager imageAssetManager, CoroutineDispatcher coroutineDispatcher) {
    return new FlareVM(flareConfigurator, imageAssetManager, coroutineDispatcher);
  }
}
