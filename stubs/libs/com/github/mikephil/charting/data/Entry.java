/*
 * Stand-in for MPAndroidChart's Entry (the chart library is not served anywhere reachable): one
 * data point, x and y. Only what the app's code calls.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
