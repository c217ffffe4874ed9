/*
 * Stand-in for MPAndroidChart (JitPack only): MarkerView, a small view inflated from a layout that
 * the chart draws above a highlighted bar. Subclasses fill it in refreshContent.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<BarChart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarChart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public BarChart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    /** Called before each draw with the highlighted entry; lays the view out at its new size. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker centred above (posX, posY), kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        // Centred above the point here; the library's MarkerView puts its top-left corner at the
        // point plus a settable offset, zero by default.
        float x = posX - getWidth() / 2f;
        float y = posY - getHeight();
        BarChart chart = getChartView();
        if (chart != null) {
            x = Math.max(0f, Math.min(x, chart.getWidth() - getWidth()));
        }
        if (y < 0f) {
            y = posY;
        }
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
