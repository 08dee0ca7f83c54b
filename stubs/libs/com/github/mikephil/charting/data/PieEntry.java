/*
 * Stand-in for MPAndroidChart's PieEntry (the chart library is not served anywhere reachable): a
 * slice value with its label; the value is the entry's y.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
