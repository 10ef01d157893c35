/*
 * Stand-in for Kaltura PlayKit's OVP media provider (com.kaltura.playkit:playkitproviders, not served
 * here). Instead of asking the OVP API for the entry's flavours it builds the entry's play-manifest
 * URL (progressive MP4 over HTTPS) from the base URL, partner id and entry id, and completes at once.
 */
package com.kaltura.playkit.providers.ovp;

import com.kaltura.playkit.PKMediaEntry;
import com.kaltura.playkit.PKMediaSource;

import java.util.Collections;

/**
 * Calls the completion on the caller's thread before load returns, and reports failure as a plain
 * message string, where PlayKit's provider answers later, off the calling thread, with an
 * ErrorElement.
 */
public class KalturaOvpMediaProvider {
    private final String baseUrl;
    private final int partnerId;
    private final String ks;
    private String entryId;

    /** Completion of load: the media entry, or an error. */
    public interface OnMediaLoadCompletion {
        void onComplete(ResultElement<PKMediaEntry> result);
    }

    /** Result of a load: a response on success, else an error message. */
    public static final class ResultElement<T> {
        private final T response;
        private final String error;

        ResultElement(T response, String error) {
            this.response = response;
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public T getResponse() {
            return response;
        }

        public String getError() {
            return error;
        }
    }

    public KalturaOvpMediaProvider(String baseUrl, int partnerId, String ks) {
        this.baseUrl = baseUrl;
        this.partnerId = partnerId;
        this.ks = ks;
    }

    public KalturaOvpMediaProvider setEntryId(String entryId) {
        this.entryId = entryId;
        return this;
    }

    public void load(OnMediaLoadCompletion completion) {
        if (entryId == null || entryId.isEmpty() || baseUrl == null || baseUrl.isEmpty()) {
            completion.onComplete(new ResultElement<>(null, "missing entry id or base URL"));
            return;
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        String url = base + "p/" + partnerId + "/sp/" + partnerId + "00/playManifest/entryId/" + entryId
                + "/format/url/protocol/https" + (ks != null ? "/ks/" + ks : "") + "/a.mp4";
        PKMediaEntry entry = new PKMediaEntry()
                .setSources(Collections.singletonList(new PKMediaSource().setUrl(url)));
        completion.onComplete(new ResultElement<>(entry, null));
    }
}
