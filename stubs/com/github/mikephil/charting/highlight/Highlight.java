/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.highlight;

/** The type of a highlighted value; the app's chart highlights nothing (see Chart). */
public class Highlight {
}
