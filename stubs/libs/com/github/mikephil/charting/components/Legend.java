/*
 * Stand-in for MPAndroidChart's chart Legend (the chart library is not served anywhere reachable):
 * whether the chart draws the key of slice colours and labels.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
