/*
 * Stand-in for MPAndroidChart's chart Description (the chart library is not served anywhere
 * reachable). The stand-in chart has no description text, so only the switch is kept.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
