/*
 * Stand-in for Kaltura PlayKit's PKMediaConfig (not served here): what the player is prepared with.
 */
package com.kaltura.playkit;

public class PKMediaConfig {
    private PKMediaEntry mediaEntry;

    public PKMediaEntry getMediaEntry() {
        return mediaEntry;
    }

    public PKMediaConfig setMediaEntry(PKMediaEntry mediaEntry) {
        this.mediaEntry = mediaEntry;
        return this;
    }
}
