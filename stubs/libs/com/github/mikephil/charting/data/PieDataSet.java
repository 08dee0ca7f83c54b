/*
 * Stand-in for MPAndroidChart's PieDataSet (the chart library is not served anywhere reachable):
 * the slices of a pie and their colours (the label is not drawn by the stand-in chart).
 */
package com.github.mikephil.charting.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private static final int[] DEFAULT_COLORS = {0xFF4CAF50, 0xFFF44336, 0xFFFF9800, 0xFF2196F3};

    private final List<PieEntry> entries;
    private int[] colors = DEFAULT_COLORS;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    /** Takes colour resource ids and resolves them through the context. */
    public void setColors(int[] colorResIds, Context context) {
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = context.getResources().getColor(colorResIds[i], context.getTheme());
        }
        colors = resolved.length == 0 ? DEFAULT_COLORS : resolved;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** The colour of slice i; the colours repeat when there are more slices than colours. */
    public int getColor(int i) {
        return colors[i % colors.length];
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) sum += Math.max(entry.getY(), 0f);
        return sum;
    }
}
