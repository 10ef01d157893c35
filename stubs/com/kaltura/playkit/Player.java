/*
 * Stand-in for Kaltura PlayKit's Player (not served here): the members the app calls.
 */
package com.kaltura.playkit;

import android.view.View;

public interface Player {
    void prepare(PKMediaConfig mediaConfig);

    void play();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    void destroy();

    void onApplicationPaused();

    void onApplicationResumed();

    /** The view the video is drawn in. */
    View getView();

    /** Registers a listener for one event type; returns the group id it was registered under. */
    Object addListener(Object groupId, Enum<?> type, PKEvent.RawListener listener);
}
