/*
 * Stand-in for MPAndroidChart (JitPack only): AxisRenderer, works out where an axis's labels go
 * (evenly spaced, or on round steps) and holds the paints its labels and lines are drawn with.
 */
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Computes label positions into the axis's mEntries and keeps the paints the x and y renderers
 * draw with; unlike the library, computeAxis takes no inverted flag and fills only mEntries,
 * leaving the entry count, decimals and centred entries unset.
 */
public abstract class AxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    protected final AxisBase mAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity = Resources.getSystem().getDisplayMetrics().density;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(mDensity);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(mDensity / 2f);
    }

    /** Fills the axis's mEntries with the label positions between min and max. */
    public void computeAxis(float min, float max) {
        int count = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[0];
            return;
        }
        if (mAxis.isForceLabelsEnabled()) {
            mAxis.mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                mAxis.mEntries[i] = (float) (min + i * range / (count - 1));
            }
            return;
        }
        // A step of one significant digit (1, 2, 3, 5, 10 ...) near range / count.
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.round(raw / magnitude) * magnitude;
        if (interval / magnitude > 5) {
            interval = 10 * magnitude;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int n = (int) Math.round((last - first) / interval) + 1;
        mAxis.mEntries = new float[Math.max(n, 0)];
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = (float) (first + i * interval);
        }
    }

    /** Readies the label paint from the axis's text colour and size. */
    protected void prepareLabelPaint() {
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize() * mDensity);
    }

    public Paint getPaintAxisLabels() {
        // The library's getter returns the paint as it is; this one first resets its colour and
        // text size from the axis.
        prepareLabelPaint();
        return mAxisLabelPaint;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderGridLines(Canvas c);
}
