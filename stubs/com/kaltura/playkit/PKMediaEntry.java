/*
 * Stand-in for Kaltura PlayKit's PKMediaEntry (not served here): a media entry's sources.
 */
package com.kaltura.playkit;

import java.util.ArrayList;
import java.util.List;

public class PKMediaEntry {
    private List<PKMediaSource> sources = new ArrayList<>();

    public List<PKMediaSource> getSources() {
        return sources;
    }

    public PKMediaEntry setSources(List<PKMediaSource> sources) {
        this.sources = sources;
        return this;
    }
}
