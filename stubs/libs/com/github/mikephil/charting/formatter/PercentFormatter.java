/*
 * Stand-in for MPAndroidChart's PercentFormatter (the chart library is not served anywhere
 * reachable): a value already on a 0-100 scale with one decimal and a percent sign, e.g. "45.0 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
