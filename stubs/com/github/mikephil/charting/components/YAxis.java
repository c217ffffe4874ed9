/*
 * Stand-in for MPAndroidChart (JitPack only): YAxis, a vertical axis on the left or the right of
 * the bars; data sets are scaled against the axis they depend on.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
