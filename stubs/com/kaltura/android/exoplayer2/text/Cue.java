/*
 * Stand-in for the Kaltura ExoPlayer fork's Cue (the fork is not served here): carries ExoPlayer
 * 2.19's Cue, which is final, with the line the app reads, and rebuilds it through ExoPlayer's
 * Cue.Builder.
 */
package com.kaltura.android.exoplayer2.text;

public final class Cue {
    public final com.google.android.exoplayer2.text.Cue served;
    /**
     * Only line is exposed; ExoPlayer's Cue also has text, position, size and the other layout
     * fields.
     */
    public final float line;

    public Cue(com.google.android.exoplayer2.text.Cue served) {
        this.served = served;
        this.line = served.line;
    }

    public Builder buildUpon() {
        return new Builder(served.buildUpon());
    }

    public static final class Builder {
        private final com.google.android.exoplayer2.text.Cue.Builder served;

        Builder(com.google.android.exoplayer2.text.Cue.Builder served) {
            this.served = served;
        }

        public Builder setLine(float line, int lineType) {
            served.setLine(line, lineType);
            return this;
        }

        public Cue build() {
            return new Cue(served.build());
        }
    }
}
