package com.priveren.vc.common.service.lorridex;

/**
 * Component contract that fills an LorriDexForegroundService's fields.
 */
public interface LorriDexServiceInjector {
  void injectService(LorriDexForegroundService lorriDexForegroundService);
}
