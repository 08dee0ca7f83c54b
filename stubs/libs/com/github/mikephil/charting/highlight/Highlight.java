/*
 * Stand-in for MPAndroidChart's Highlight (the chart library is not served anywhere reachable):
 * which slice of the data set a tap selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    public final int entryIndex;

    public Highlight(int entryIndex) {
        this.entryIndex = entryIndex;
    }
}
