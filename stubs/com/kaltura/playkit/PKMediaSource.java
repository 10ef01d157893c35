/*
 * Stand-in for Kaltura PlayKit's PKMediaSource (not served here): one playable URL of an entry.
 */
package com.kaltura.playkit;

public class PKMediaSource {
    private String url;

    public String getUrl() {
        return url;
    }

    public PKMediaSource setUrl(String url) {
        this.url = url;
        return this;
    }
}
