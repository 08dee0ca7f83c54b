/*
 * Stand-in for MPAndroidChart's value formatter type (the chart library is not served anywhere
 * reachable): turns a chart value into the text drawn for it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
