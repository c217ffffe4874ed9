/*
 * Replaces the library's per-data-set bar drawing: each entry is turned into a pixel rectangle and
 * drawn as a rounded rect in the set's single color.
 */
package app.config;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the stats chart: each bar is drawn with corners rounded by cornerRadius pixels.
 */
public final class RoundedBarChartRenderer extends BarChartRenderer {
    /**
     * Starts at 0, which draws square corners, and should be set before the chart draws.
     */
    public int cornerRadius;

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mRenderPaint.setColor(dataSet.getColor());
        // The bar width is in x-axis units and is split evenly around x, so a width of 0.8 leaves
        // 0.4 on each side.
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        for (BarEntry e : dataSet.getEntries()) {
            // This fills the shared mBarRect for the current entry, so it must run before
            // drawRoundRect reads that rectangle.
            prepareBarHighlight(e.getX(), e.getY() * mAnimator.getPhaseY(), 0f, barWidthHalf, trans);
            c.drawRoundRect(mBarRect, cornerRadius, cornerRadius, mRenderPaint);
        }
    }
}
