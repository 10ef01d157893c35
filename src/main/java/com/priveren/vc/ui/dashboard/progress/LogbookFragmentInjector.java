/*
 * Lets the component fill the injectable members of a LogbookFragment.
 */
package com.priveren.vc.ui.dashboard.progress;

public interface LogbookFragmentInjector {
  void inject(LogbookFragment logbookFragment);
}
