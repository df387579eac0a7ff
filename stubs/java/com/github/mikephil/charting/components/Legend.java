/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.components;

/** The chart's legend. The app turns it off and draws its own; this stand-in only keeps the switch. */
public class Legend extends ComponentBase {
}
