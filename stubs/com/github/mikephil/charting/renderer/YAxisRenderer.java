/*
 * Stand-in for MPAndroidChart (JitPack only): YAxisRenderer, draws a y axis's labels beside the
 * content (left or right), its line and its horizontal grid lines.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws y labels centred on the transformed mEntries, beside the content on the dependency's side,
 * plus its line and grid; unlike the library, there are no inside labels, zero line or limit
 * lines.
 */
public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    /** The width the labels need beside the content. */
    public float getRequiredWidthSpace() {
        // The library measures this on YAxis from its longest label within width limits; here only
        // the maximum's label counts.
        prepareLabelPaint();
        String widest = mYAxis.getValueFormatter().getAxisLabel(mYAxis.getAxisMaximum(), mYAxis);
        return mAxisLabelPaint.measureText(widest) + 8 * mDensity;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        prepareLabelPaint();
        float gap = 4 * mDensity;
        mAxisLabelPaint.setTextAlign(isLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = isLeft() ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        float[] position = new float[2];
        for (float value : mYAxis.mEntries) {
            position[1] = value;
            mTrans.pointValuesToPixel(position);
            c.drawText(mYAxis.getValueFormatter().getAxisLabel(value, mYAxis), x,
                    position[1] - (mAxisLabelPaint.ascent() + mAxisLabelPaint.descent()) / 2f, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float[] position = new float[2];
        for (float value : mYAxis.mEntries) {
            position[1] = value;
            mTrans.pointValuesToPixel(position);
            c.drawLine(mViewPortHandler.contentLeft(), position[1], mViewPortHandler.contentRight(), position[1], mGridPaint);
        }
    }
}
