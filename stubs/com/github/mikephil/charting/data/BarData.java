/*
 * Stand-in for MPAndroidChart (JitPack only): BarData, the bar data sets a chart shows, with the
 * bar width (in x units) and their joint bounds. This stand-in draws no value texts.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private boolean mDrawValues = true;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Recomputes the bounds after the entries of a set changed. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) {
            set.calcMinMax();
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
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

    /** The entry a highlight points at, or null when its set or x is gone. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mDataSets.size()) {
            return null;
        }
        BarEntry e = mDataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX());
        // An exact x match is required here; the library's version returns the closest entry of
        // the set without this check.
        return e != null && e.getX() == highlight.getX() ? e : null;
    }
}
