/*
 * Stand-in for MPAndroidChart (JitPack only): XAxisRenderer, draws the x axis's labels centred
 * under (or above) their positions, its line and its vertical grid lines.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws x labels, the axis line and vertical grid lines at the transformed mEntries positions; any
 * position other than TOP is drawn as bottom, and unlike the library there is no label rotation,
 * no inside or both-sided placement and no clipping of edge labels.
 */
public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        prepareLabelPaint();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float gap = 4 * mDensity;
        float pos = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() - gap
                : mViewPortHandler.contentBottom() + gap - mAxisLabelPaint.ascent();
        drawLabels(c, pos);
    }

    /** Draws the label of each position in mEntries that lies within the content width. */
    protected void drawLabels(Canvas c, float pos) {
        float[] position = new float[2];
        for (float value : mXAxis.mEntries) {
            position[0] = value;
            position[1] = 0f;
            mTrans.pointValuesToPixel(position);
            if (position[0] >= mViewPortHandler.contentLeft() - 1 && position[0] <= mViewPortHandler.contentRight() + 1) {
                drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), position[0], pos);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y) {
        c.drawText(formattedLabel, x, y, mAxisLabelPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float[] position = new float[2];
        for (float value : mXAxis.mEntries) {
            position[0] = value;
            mTrans.pointValuesToPixel(position);
            c.drawLine(position[0], mViewPortHandler.contentTop(), position[0], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }
}
