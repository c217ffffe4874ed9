/*
 * Stand-in for MPAndroidChart (JitPack only): BarDataSet, a labelled list of bars in one colour,
 * scaled against the left axis, with its x and y bounds.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private List<BarEntry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
        calcMinMax();
    }

    public void setEntries(List<BarEntry> entries) {
        mEntries = entries;
        calcMinMax();
    }

    public List<BarEntry> getEntries() {
        return mEntries;
    }

    /** The entry whose x is closest to x, or null when the set is empty. */
    public BarEntry getEntryForXValue(float x) {
        BarEntry closest = null;
        for (BarEntry e : mEntries) {
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest;
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (BarEntry e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public YAxis.AxisDependency getAxisDependency() {
        // Always LEFT in this stub; the library's set starts on LEFT, but setAxisDependency can
        // move it to the right axis.
        return YAxis.AxisDependency.LEFT;
    }
}
