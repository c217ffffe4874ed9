/*
 * Stand-in for MPAndroidChart (JitPack only): Transformer, maps chart values to pixels of the
 * content rectangle and back (x grows to the right, y upwards), for one axis's range.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps values linearly onto the content rectangle with no zoom, pan or offset matrix, unlike the
 * library's matrix-based class; a zero x or y range is treated as 1, where the library's scale
 * becomes 0.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXChartMin = 0f;
    private float mDeltaX = 1f;
    private float mYChartMin = 0f;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    /** Converts x, y pairs in place from values to pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** Converts x, y pairs in place from pixels to values. */
    public void pixelsToValue(float[] pixels) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mXChartMin + (pixels[i] - content.left) / content.width() * mDeltaX;
            pixels[i + 1] = mYChartMin + (content.bottom - pixels[i + 1]) / content.height() * mDeltaY;
        }
    }

    /** Converts a rectangle in place from values to pixels. */
    public void rectValueToPixel(RectF r) {
        r.set(xToPixel(r.left), yToPixel(r.top), xToPixel(r.right), yToPixel(r.bottom));
    }

    private float xToPixel(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXChartMin) / mDeltaX * content.width();
    }

    private float yToPixel(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYChartMin) / mDeltaY * content.height();
    }
}
