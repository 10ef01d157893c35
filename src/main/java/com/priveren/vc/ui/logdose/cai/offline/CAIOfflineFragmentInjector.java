/*
 * Contract that fills in the dependencies of a CAIOfflineFragment.
 */
package com.priveren.vc.ui.logdose.cai.offline;

public interface CAIOfflineFragmentInjector {
    void injectCAIOfflineFragment(CAIOfflineFragment fragment);
}
