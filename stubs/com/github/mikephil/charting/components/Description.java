/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.components;

/** The chart's description, which the app turns off; no description is drawn. */
public class Description extends ComponentBase {
}
