/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis: its labels go below the content, or on both sides. Labels are neither turned nor shifted. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM, BOTH_SIDED
    }

    /**
     * Starts at BOTTOM here, where MPAndroidChart's x axis starts at TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public float getLabelRotationAngle() {
        return 0f;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return false;
    }
}
