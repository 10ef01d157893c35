/*
 * Stand-in for the Kaltura ExoPlayer fork's DashManifest (the fork is not served here): ExoPlayer
 * 2.19's DashManifest under the fork's name.
 */
package com.kaltura.android.exoplayer2.source.dash.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

import java.util.List;

public class DashManifest extends com.google.android.exoplayer2.source.dash.manifest.DashManifest {
    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs, boolean dynamic,
            long minUpdatePeriodMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs,
            long publishTimeMs, ProgramInformation programInformation, UtcTimingElement utcTiming,
            ServiceDescriptionElement serviceDescription, Uri location, List<Period> periods) {
        super(availabilityStartTimeMs, durationMs, minBufferTimeMs, dynamic, minUpdatePeriodMs,
                timeShiftBufferDepthMs, suggestedPresentationDelayMs, publishTimeMs, programInformation,
                utcTiming, serviceDescription, location, periods);
    }
}
