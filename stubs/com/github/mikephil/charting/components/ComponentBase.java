/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack):
 * ComponentBase, the base of the chart's parts (axes, legend, description): on/off, text colour
 * and text size. Written from the app's calls; only the members the app uses.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** In dp. */
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Gives the dp value as stored; the library's getTextSize gives the size already converted to
     * pixels.
     */
    public float getTextSize() {
        return mTextSize;
    }
}
