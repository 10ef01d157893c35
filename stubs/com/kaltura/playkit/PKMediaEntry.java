package com.kaltura.playkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Kaltura PlayKit's PKMediaEntry (not served here): a media entry and its sources.
 */
public class PKMediaEntry {
    private String id;
    private List<PKMediaSource> sources = new ArrayList<>();

    public String getId() {
        return id;
    }

    public PKMediaEntry setId(String id) {
        this.id = id;
        return this;
    }

    public List<PKMediaSource> getSources() {
        return sources;
    }

    public PKMediaEntry setSources(List<PKMediaSource> sources) {
        this.sources = sources;
        return this;
    }
}
