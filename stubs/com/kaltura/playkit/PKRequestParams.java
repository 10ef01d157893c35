/*
 * Stand-in for Kaltura PlayKit's PKRequestParams (not served here): the URL of a request and its
 * headers.
 */
package com.kaltura.playkit;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PKRequestParams {
    public final Uri url;
    public final Map<String, String> headers;

    public PKRequestParams(Uri url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers != null ? headers : new HashMap<>();
    }
}
