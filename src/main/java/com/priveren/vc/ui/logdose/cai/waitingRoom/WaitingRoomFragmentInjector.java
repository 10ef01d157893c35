/*
 * Contract that fills in the dependencies of a WaitingRoomFragment.
 */
package com.priveren.vc.ui.logdose.cai.waitingRoom;

public interface WaitingRoomFragmentInjector {
  void injectWaitingRoomFragment(WaitingRoomFragment waitingRoomFragment);
}
