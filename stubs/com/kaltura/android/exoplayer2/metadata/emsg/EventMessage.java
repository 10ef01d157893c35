/*
 * Stand-in for the Kaltura ExoPlayer fork's EventMessage (the fork is not served here): carries
 * ExoPlayer 2.19's EventMessage, which is final, with the fields the app reads.
 */
package com.kaltura.android.exoplayer2.metadata.emsg;

import com.kaltura.android.exoplayer2.metadata.Metadata;

public final class EventMessage implements Metadata.Entry {
    public final String schemeIdUri;
    public final String value;
    /**
     * Drops the durationMs and id ExoPlayer's EventMessage also carries.
     */
    public final byte[] messageData;

    public EventMessage(com.google.android.exoplayer2.metadata.emsg.EventMessage served) {
        schemeIdUri = served.schemeIdUri;
        value = served.value;
        messageData = served.messageData;
    }
}
