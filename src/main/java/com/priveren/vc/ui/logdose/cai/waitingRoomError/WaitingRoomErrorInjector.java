package com.priveren.vc.ui.logdose.cai.waitingRoomError;

/**
 * Implemented by the component returned from generatedComponent(); inject() casts that object to this type.
 */
public interface WaitingRoomErrorInjector {
    /**
     * Injects the dependencies into the given fragment.
     *
     * @param waitingRoomErrorFragment - Injection context.
     */
    void inject(WaitingRoomErrorFragment waitingRoomErrorFragment);
}
