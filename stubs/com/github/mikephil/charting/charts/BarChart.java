/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only): BarChart, a view
 * that draws the bars of its BarData against an x axis and two y axes with plain Canvas calls,
 * highlights the bar the user taps and draws the marker view above it. No zooming, scaling,
 * legend, description or value texts: their switches are only recorded.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {
    protected BarData mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mFitBars = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled = false;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchDownX;
    private float mTouchDownY;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** With fitBars, the x range taken from the data is widened by half a bar on each side. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Takes in changed entries: recomputes the bounds and drops a highlight whose bar is gone. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        if (mIndicesToHighlight != null && mData.getEntryForHighlight(mIndicesToHighlight[0]) == null) {
            mIndicesToHighlight = null;
        }
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Highlights the given bar, or none for null, and redraws. */
    public void highlightValue(Highlight high) {
        mIndicesToHighlight = high == null || mData == null || mData.getEntryForHighlight(high) == null
                ? null : new Highlight[]{high};
        invalidate();
    }

    /** The bar closest to the touched x, or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepareChart();
        float[] pts = {x, y};
        getTransformer(YAxis.AxisDependency.LEFT).pixelsToValue(pts);
        Highlight closest = null;
        // Only the x distance decides here, the touched y is ignored and there is no distance
        // limit; the library's highlighter also weighs pixel distance and gives null beyond its
        // maximum highlight distance.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            BarEntry e = set.getEntryForXValue(pts[0]);
            if (e != null && (closest == null || Math.abs(e.getX() - pts[0]) < Math.abs(closest.getX() - pts[0]))) {
                closest = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return closest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        // Only a tap acts here; the library's chart also drags and flings on touch and calls its
        // value-selected listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mTouchDownX) <= slop && Math.abs(event.getY() - mTouchDownY) <= slop) {
                    // A tap on the highlighted bar clears the highlight; any other picks that bar.
                    Highlight high = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = mIndicesToHighlight != null && mIndicesToHighlight[0].equalTo(high);
                    highlightValue(same ? null : high);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** Works out the axis ranges, the room for the labels and the value-to-pixel mapping. */
    protected void prepareChart() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (mFitBars) {
            xMin -= mData.getBarWidth() / 2f;
            xMax += mData.getBarWidth() / 2f;
        }
        mXAxis.calculate(xMin, xMax);
        // The y range is pulled down to take in zero and gets no padding; the library's y axis by
        // default adds a top and bottom space percentage to the data range.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());

        float density = getResources().getDisplayMetrics().density;
        float minOffset = 10 * density;
        Paint xLabels = mXAxisRenderer.getPaintAxisLabels();
        float xLabelsHeight = mXAxis.isEnabled() ? xLabels.descent() - xLabels.ascent() + 4 * density : 0f;
        boolean xAtTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.restrainViewPort(
                minOffset + (mAxisLeft.isEnabled() ? mAxisRendererLeft.getRequiredWidthSpace() : 0f),
                minOffset + (xAtTop ? xLabelsHeight : 0f),
                minOffset + (mAxisRight.isEnabled() ? mAxisRendererRight.getRequiredWidthSpace() : 0f),
                minOffset + (xAtTop ? 0f : xLabelsHeight));

        float deltaX = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), deltaX,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), deltaX,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
        mXAxisRenderer.computeAxis(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum());
        mAxisRendererLeft.computeAxis(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mAxisRendererRight.computeAxis(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        prepareChart();
        boolean gridBehind = mXAxis.isDrawGridLinesBehindDataEnabled();
        if (gridBehind) {
            renderGridLines(canvas);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mRenderer.drawData(canvas);
        if (!gridBehind) {
            renderGridLines(canvas);
        }
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    private void renderGridLines(Canvas canvas) {
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, high.getDrawX(), high.getDrawY());
        }
    }
}
