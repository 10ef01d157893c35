/*
 * Builds an UpNextViewModel straight from the configurator and the dispatcher it is given as
 * ioDispatcher, with no caching.
 */
package com.priveren.vc.samd.ui.upnext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpNextViewModelFactory {
  public static UpNextViewModel newInstance(UpNextConfigurator upNextConfigurator,
      CoroutineDispatcher ioDispatcher) {
    return new UpNextViewModel(upNextConfigurator, ioDispatcher);
  }
}
