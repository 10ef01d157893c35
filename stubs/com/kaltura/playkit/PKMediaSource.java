package com.kaltura.playkit;

/**
 * Stand-in for Kaltura PlayKit's PKMediaSource (not served here): one playable URL of an entry.
 */
public class PKMediaSource {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public PKMediaSource setId(String id) {
        this.id = id;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public PKMediaSource setUrl(String url) {
        this.url = url;
        return this;
    }
}
