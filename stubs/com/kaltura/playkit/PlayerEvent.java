package com.kaltura.playkit;

/**
 * Stand-in for Kaltura PlayKit's PlayerEvent (not served here): the player events the app listens
 * to, with the payloads of the playhead and duration events (milliseconds).
 */
public class PlayerEvent implements PKEvent {
    public enum Type {
        PLAYING,
        PAUSE,
        ENDED,
        PLAYHEAD_UPDATED,
        DURATION_CHANGE
    }

    public final Type type;

    public PlayerEvent(Type type) {
        this.type = type;
    }

    @Override
    public Enum<?> eventType() {
        return type;
    }

    public static class PlayheadUpdated extends PlayerEvent {
        public final long position;
        public final long bufferPosition;
        public final long duration;

        public PlayheadUpdated(long position, long bufferPosition, long duration) {
            super(Type.PLAYHEAD_UPDATED);
            this.position = position;
            this.bufferPosition = bufferPosition;
            this.duration = duration;
        }
    }

    public static class DurationChanged extends PlayerEvent {
        public final long duration;

        public DurationChanged(long duration) {
            super(Type.DURATION_CHANGE);
            this.duration = duration;
        }
    }
}
