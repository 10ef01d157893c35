/*
 * Stand-in for Kaltura PlayKit's PKEvent (com.kaltura.playkit:playkit is served by no registry here):
 * an event of the player, told apart by its type.
 */
package com.kaltura.playkit;

public interface PKEvent {
    Enum<?> eventType();

    /** Receives every event of the type it was registered for. */
    interface RawListener {
        void onEvent(PKEvent event);
    }
}
