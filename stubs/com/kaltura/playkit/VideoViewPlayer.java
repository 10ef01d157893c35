/*
 * Part of the Kaltura PlayKit stand-in (see PlayKitManager): a Player on the
 * platform's VideoView. Sends PLAYING / PAUSE / ENDED, DURATION_CHANGE once the media is prepared and
 * PLAYHEAD_UPDATED every 100 ms while playing.
 */
package com.kaltura.playkit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

final class VideoViewPlayer implements Player {
    private static final long PLAYHEAD_INTERVAL_MS = 100;

    private static final class Registration {
        final Object groupId;
        final Enum<?> type;
        final PKEvent.RawListener listener;

        Registration(Object groupId, Enum<?> type, PKEvent.RawListener listener) {
            this.groupId = groupId;
            this.type = type;
            this.listener = listener;
        }
    }

    private final VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean playingBeforeAppPause;

    private final Runnable playheadTicker = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                send(new PlayerEvent.PlayheadUpdated(videoView.getCurrentPosition()));
                handler.postDelayed(this, PLAYHEAD_INTERVAL_MS);
            }
        }
    };

    VideoViewPlayer(Context context) {
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            send(new PlayerEvent.DurationChanged(mediaPlayer.getDuration()));
            if (playWhenPrepared) {
                play();
            }
        });
        videoView.setOnCompletionListener(mediaPlayer -> {
            handler.removeCallbacks(playheadTicker);
            send(new PlayerEvent(PlayerEvent.Type.ENDED));
        });
    }

    @Override
    public void prepare(PKMediaConfig mediaConfig) {
        PKMediaEntry entry = mediaConfig.getMediaEntry();
        if (entry == null || entry.getSources().isEmpty()) {
            throw new IllegalArgumentException("media entry has no source");
        }
        prepared = false;
        // Always the first source; PlayKit chooses among an entry's sources by format and device
        // support.
        videoView.setVideoURI(Uri.parse(entry.getSources().get(0).getUrl()));
    }

    @Override
    public void play() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        playWhenPrepared = false;
        videoView.start();
        send(new PlayerEvent(PlayerEvent.Type.PLAYING));
        handler.removeCallbacks(playheadTicker);
        handler.post(playheadTicker);
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        handler.removeCallbacks(playheadTicker);
        if (videoView.isPlaying()) {
            videoView.pause();
            send(new PlayerEvent(PlayerEvent.Type.PAUSE));
        }
    }

    @Override
    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(playheadTicker);
        registrations.clear();
        videoView.stopPlayback();
    }

    @Override
    public void onApplicationPaused() {
        // Only pauses the VideoView; PlayKit's player also releases its engine here and restores
        // it on resume.
        playingBeforeAppPause = videoView.isPlaying();
        if (playingBeforeAppPause) {
            pause();
        }
    }

    @Override
    public void onApplicationResumed() {
        if (playingBeforeAppPause) {
            playingBeforeAppPause = false;
            play();
        }
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public Object addListener(Object groupId, Enum<?> type, PKEvent.RawListener listener) {
        registrations.add(new Registration(groupId, type, listener));
        // The groupId is only stored and returned; nothing here removes listeners by group, unlike
        // PlayKit's removeListeners.
        return groupId;
    }

    private void send(PKEvent event) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.type == event.eventType()) {
                registration.listener.onEvent(event);
            }
        }
    }
}
