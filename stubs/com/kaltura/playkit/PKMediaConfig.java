package com.kaltura.playkit;

/**
 * Stand-in for Kaltura PlayKit's PKMediaConfig (not served here): what the player is prepared with.
 */
public class PKMediaConfig {
    private PKMediaEntry mediaEntry;
    private long startPosition;

    public PKMediaEntry getMediaEntry() {
        return mediaEntry;
    }

    public PKMediaConfig setMediaEntry(PKMediaEntry mediaEntry) {
        this.mediaEntry = mediaEntry;
        return this;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public PKMediaConfig setStartPosition(long startPosition) {
        this.startPosition = startPosition;
        return this;
    }
}
