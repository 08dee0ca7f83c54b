/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener (the chart library is not served
 * anywhere reachable): told when a tap selects a slice or nothing.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry entry, Highlight highlight);

    void onNothingSelected();
}
