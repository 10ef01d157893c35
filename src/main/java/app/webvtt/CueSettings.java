/*
 * Immutable holder of a font family and four edge values.
 */
package app.webvtt;

public class CueSettings {
    private final String fontFamily;

    private final float left;
    private final float top;
    private final float bottom;
    private final float right;

    /**
     * Arguments come in left, top, right, bottom order, unlike the field declarations, so right
     * precedes bottom.
     */
    public CueSettings(String fontFamily, float left, float top, float right, float bottom) {
        this.fontFamily = fontFamily;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public float getRight() {
        return right;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }
}
