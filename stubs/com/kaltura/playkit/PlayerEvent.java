/*
 * Stand-in for Kaltura PlayKit's PlayerEvent (not served here): the player events the app listens
 * to, with the playhead position and the duration (milliseconds).
 */
package com.kaltura.playkit;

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
        /**
         * Position only; PlayKit's PlayheadUpdated also carries buffered position and duration.
         */
        public final long position;

        public PlayheadUpdated(long position) {
            super(Type.PLAYHEAD_UPDATED);
            this.position = position;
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
