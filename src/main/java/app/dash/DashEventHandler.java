/*
 * Collects DASH emsg events from a media track and tells a listener when playback passes one.
 * EmsgTrackOutput buffers samples in a SampleQueue, decodes each committed sample, and keeps
 * messages of the 2012 DASH event scheme with value 1, 2 or 3. It posts their payload and sample
 * times to a handler on the constructing thread's looper, which files them in pendingEvents. The
 * track output's chunk calls reach maybeNotify and maybeRefresh, which act only for a dynamic
 * manifest and, once eventsFired is set, return true without notifying until reset installs a new
 * manifest. markPending arms onEventsReady, which fires at most once per arming.
 */
package app.dash;

import android.os.Handler;
import android.os.Message;

import com.kaltura.android.exoplayer2.source.chunk.Chunk;

import com.kaltura.android.exoplayer2.Format;
import com.kaltura.android.exoplayer2.FormatHolder;
import com.kaltura.android.exoplayer2.ParserException;
import com.kaltura.android.exoplayer2.source.SampleQueue;

import com.kaltura.android.exoplayer2.metadata.emsg.EventMessage;
import com.kaltura.android.exoplayer2.metadata.emsg.EventMessageDecoder;

import com.kaltura.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import com.kaltura.android.exoplayer2.source.dash.manifest.DashManifest;

import com.kaltura.android.exoplayer2.metadata.Metadata;
import com.kaltura.android.exoplayer2.metadata.MetadataInputBuffer;

import com.kaltura.android.exoplayer2.upstream.Allocator;
import com.kaltura.android.exoplayer2.upstream.DataReader;

import com.kaltura.android.exoplayer2.util.ParsableByteArray;
import com.kaltura.android.exoplayer2.util.Util;

public final class DashEventHandler implements Handler.Callback {

    private final Allocator allocator;
    private final EventListener listener;
    private final EventMessageDecoder emsgDecoder = new EventMessageDecoder();
    /**
     * Keyed by the payload time from parseEventTime and valued by the start time of the sample
     * that carried it; the sorting lets ceilingEntry find the first entry at or after a time.
     */
    private final TreeMap<Long, Long> pendingEvents = new TreeMap<>();
    /**
     * Bound to the constructing thread's looper, so recordEvent runs there, not on the thread
     * feeding samples.
     */
    private final Handler handler = Util.createHandlerForCurrentLooper(this);

    private DashManifest playbackState;
    /**
     * Set by markPending and cleared when onEventsReady fires; reset leaves it as it is.
     */
    private boolean pendingStart;
    /**
     * Once true, maybeNotify and maybeRefresh return true without notifying again; only reset
     * clears it.
     */
    private boolean eventsFired;
    private long lastEventTime;
    private boolean released;

    public DashEventHandler(DashManifest playbackState, EventListener listener, Allocator allocator) {
        this.playbackState = playbackState;
        this.listener = listener;
        this.allocator = allocator;
    }

    /**
     * Reads the payload as an xs:dateTime (the manifest publish time) in milliseconds. A payload
     * that fails to parse yields -9223372036854775807L (Long.MIN_VALUE + 1), and emitEvent drops it.
     */
    private static long parseEventTime(EventMessage eventMessage) {
        try {
            return Util.parseXsDateTime(Util.fromUtf8Bytes(eventMessage.messageData));
        } catch (ParserException e) {
            return -9223372036854775807L;
        }
    }

    private static boolean isDashEventScheme(String data1, String data2) {
        return "urn:mpeg:dash:event:2012".equals(data1)
                && ("1".equals(data2) || "2".equals(data2) || "3".equals(data2));
    }

    /**
     * For a repeated payload time the smallest sample time wins: with 300 stored, 200 replaces it
     * and 400 is ignored.
     */
    private void recordEvent(long eventTimeUs, long presentationTimeUs) {

        Long previous = pendingEvents.get(presentationTimeUs);
        if (previous == null) {
            pendingEvents.put(presentationTimeUs, eventTimeUs);
        } else if (previous > eventTimeUs) { // Keep the earlier time.
            pendingEvents.put(presentationTimeUs, eventTimeUs);
        }
    }

    private Map.Entry<Long, Long> ceilingEvent(long presentationTimeUs) {
        return pendingEvents.ceilingEntry(presentationTimeUs);
    }

    /**
     * Flags change before the callback, so a listener that calls back into maybeNotify or
     * maybeRefresh gets true instead of a second onEventsReady.
     */
    private void fireListener() {
        if (!pendingStart) {
            return;
        }
        eventsFired = true;
        pendingStart = false;
        listener.onEventsReady();
    }

    private void notifyListenerAt() {
        listener.onEventTime(lastEventTime);
    }

    private void removeStaleEvents() {
        for (Iterator<Map.Entry<Long, Long>> it = pendingEvents.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, Long> pendingEvent = it.next();
            if (pendingEvent.getKey() < playbackState.publishTimeMs) {
                it.remove();
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // After release, queued messages are consumed and ignored.
        if (released)
            return true;
        // Returning false hands any other message to the Handler's own handleMessage.
        if (message.what != 1) {
            return false;
        }
        PendingEvent event = (PendingEvent) message.obj;
        recordEvent(event.eventTimeUs, event.presentationTimeUs);
        return true;
    }

    boolean maybeNotify(long positionUs) {
        if (!playbackState.dynamic) {
            return false;
        }
        if (eventsFired) {
            return true;
        }
        // With publish time 1000 and entries {900→50, 1200→300}, entry 1200→300 is chosen; at
        // positionUs 400, 300 < 400, so onEventTime(1200) is called.
        Map.Entry<Long, Long> ceilingEvent = ceilingEvent(playbackState.publishTimeMs);
        boolean notifyCurrentEvent = false;
        if (ceilingEvent != null && ceilingEvent.getValue() < positionUs) {
            lastEventTime = ceilingEvent.getKey();
            notifyListenerAt();
            notifyCurrentEvent = true;
        }
        // If pendingStart is false, fireListener does nothing and eventsFired stays false, so the
        // next call reports the same event again.
        if (notifyCurrentEvent) {
            fireListener();
        }
        return notifyCurrentEvent;
    }

    public EmsgTrackOutput createTrackOutput() {
        return new EmsgTrackOutput(allocator);
    }

    /**
     * The chunk argument is not used; any call arms onEventsReady.
     */
    void markPending(Chunk mediaChunk) {
        pendingStart = true;
    }

    boolean maybeRefresh(boolean mediaChunkDiscarded) {
        if (!playbackState.dynamic) {
            return false;
        }
        if (eventsFired) {
            return true;
        }
        // A discarded chunk fires onEventsReady if armed; the result is true whether or not it
        // fired.
        if (mediaChunkDiscarded) {
            fireListener();
            return true;
        }
        return false;
    }

    public void release() {
        released = true;
        // Removing with a null token drops every queued message and callback of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void reset(DashManifest newPlaybackState) {

        eventsFired = false;
        lastEventTime = -9223372036854775807L;
        // playbackState is assigned before removeStaleEvents, which prunes entries whose payload
        // time is earlier than the new manifest's publish time.
        playbackState = newPlaybackState;
        removeStaleEvents();
    }

    // Internal classes.

    private static final class PendingEvent {

        public final long eventTimeUs;
        public final long presentationTimeUs;

        public PendingEvent(long eventTimeUs, long presentationTimeUs) {
            this.eventTimeUs = eventTimeUs;
            this.presentationTimeUs = presentationTimeUs;
        }
    }

    /**
     * Receives emsg events to be passed to {@link DashEventHandler}.
     */
    public final class EmsgTrackOutput implements TrackOutput {

        private final MetadataInputBuffer decoderInputBuffer;
        private final SampleQueue sampleQueue;
        private final FormatHolder formatHolder = new FormatHolder();
        /**
         * Largest chunk end time passed to updateLastTime; it starts at the value that means no
         * chunk yet.
         */
        private long lastSampleTime;

        EmsgTrackOutput(Allocator allocator) {
            lastSampleTime = -9223372036854775807L;
            sampleQueue = SampleQueue.createWithoutDrm(allocator);
            decoderInputBuffer = new MetadataInputBuffer();
        }

        private MetadataInputBuffer readEmsgSample() {
            decoderInputBuffer.clear();
            // Reads one sample with no flags and loading not marked finished; the buffer is
            // flipped and returned only when the result is -4, otherwise null.
            int result = sampleQueue.read(formatHolder, decoderInputBuffer, 0, false);
            if (result == -4) {
                decoderInputBuffer.flip();
                return decoderInputBuffer;
            }
            return null;
        }

        private void sendEvent(long eventTimeUs, long presentationTimeUs) {
            PendingEvent event = new PendingEvent(eventTimeUs, presentationTimeUs);
            handler.sendMessage(handler.obtainMessage(/* what= */ 1, event));
        }

        /**
         * Reads emsg events from the queue and sends them to the handler of {@link DashEventHandler}.
         */
        private void drainEvents() {
            // Samples that fail to read, fail to decode or use another scheme are skipped;
            // discardToRead then frees everything read.
            while (sampleQueue.isReady(false)) {
                MetadataInputBuffer dataBuffer = readEmsgSample();
                if (dataBuffer == null) {
                    continue;
                }
                long eventTimeUs = dataBuffer.timeUs;
                Metadata metadata = emsgDecoder.decode(dataBuffer);
                if (metadata == null) {
                    continue;
                }
                EventMessage eventMessage = (EventMessage) metadata.get(0);
                if (!isDashEventScheme(eventMessage.schemeIdUri, eventMessage.value)) {
                    continue;
                }
                emitEvent(eventTimeUs, eventMessage);
            }
            sampleQueue.discardToRead();
        }

        private void emitEvent(long messageStartTimeUs, EventMessage eventMessage) {
            long presentationTimeUs = parseEventTime(eventMessage);
            if (presentationTimeUs == -9223372036854775807L) {
                return;
            }
            sendEvent(messageStartTimeUs, presentationTimeUs);
        }

        @Override
        public void format(Format format) {
            sampleQueue.format(format);
        }

        @Override
        public int sampleData(DataReader dataReader, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            return sampleQueue.sampleData(dataReader, length, allowEndOfInput);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            sampleQueue.sampleData(data, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
            sampleQueue.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            // Draining after every committed sample decodes each emsg as soon as its metadata
            // arrives, on the thread calling sampleMetadata.
            drainEvents();
        }

        public boolean maybeRefreshAt(long positionUs) {
            return DashEventHandler.this.maybeNotify(positionUs);
        }

        public void updateLastTime(Chunk mediaChunk) {
            // Keeps the maximum end time: with 2000000 stored, a chunk ending at 1500000 leaves it
            // unchanged.
            if (lastSampleTime == -9223372036854775807L || mediaChunk.endTimeUs > lastSampleTime) {
                lastSampleTime = mediaChunk.endTimeUs;
            }

            DashEventHandler.this.markPending(mediaChunk);
        }

        public boolean shouldDiscard(Chunk mediaChunk) {
            // True once some chunk has been seen and the latest end time lies before this chunk's
            // start, e.g. 4000000 < 6000000, which lets maybeRefresh fire onEventsReady.
            boolean mediaChunkLoadCompleted =
                    lastSampleTime != -9223372036854775807L && lastSampleTime < mediaChunk.startTimeUs;

            return DashEventHandler.this.maybeRefresh(mediaChunkLoadCompleted);
        }

        public void releaseSamples() {
            sampleQueue.release();
        }
    }

    public interface EventListener {
        void onEventsReady();
        void onEventTime(long eventTimeUs);
    }
}
