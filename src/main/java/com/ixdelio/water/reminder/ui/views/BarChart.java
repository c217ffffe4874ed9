/*
 * Configures an MPAndroidChart bar chart with a fixed vertical range of 0 to 100, no zooming, an
 * x-axis at the bottom and rounded bars. setChartType switches the x-axis between a seven-day
 * week, labelled with day names rotated to start at firstDayOfWeek, and a month of lastDayOfMonth
 * days formatted by WaterAxisFormatter. Labels are built when setChartType runs, so firstDayOfWeek
 * and lastDayOfMonth must be set before calling it to take effect.
 */
package com.ixdelio.water.reminder.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import app.config.RoundedBarChartRenderer;
import app.config.WaterAxisFormatter;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.components.XAxis;


import java.util.Calendar;
import java.util.List;

import stats.ChartType;

public final class BarChart extends com.github.mikephil.charting.charts.BarChart {
    /**
     * Holds a ChartType ordinal rather than the enum; it starts as weekly, but the axis is not
     * configured until setChartType is called.
     */
    private int chartType = ChartType.WEEKLY.ordinal();
    public int firstDayOfWeek;
    public int lastDayOfMonth;

    public BarChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Calendar.SUNDAY is 1, so by default getWeekDays performs no rotation.
        this.firstDayOfWeek = Calendar.SUNDAY;
        this.lastDayOfMonth = 31;
        getDescription().setEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setScaleEnabled(false);
        getXAxis().setDrawAxisLine(true);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawGridLinesBehindData(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        setPinchZoom(false);
        setDrawGridBackground(false);
        setDrawValueAboveBar(false);
        setHighlightFullBarEnabled(false);
        getAxisLeft().setEnabled(false);
        getAxisLeft().setAxisMinimum(0.0f);
        getAxisLeft().setAxisMaximum(100.0f);
        getAxisRight().setAxisMinimum(0.0f);
        getAxisRight().setAxisMaximum(100.0f);
        getAxisRight().setTextColor(ContextCompat.getColor(context, 2131099716));
        getLegend().setEnabled(false);
        RoundedBarChartRenderer roundedBarChartRenderer = new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler());
        // Converts four density-independent pixels to whole pixels; at density 2.75 this gives
        // (int) 11.0, which is 11.
        roundedBarChartRenderer.cornerRadius = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
        setRenderer(roundedBarChartRenderer);
    }

    private final List<String> getWeekDays() {
        final List<String> days = CollectionsKt.mutableListOf(new String[]{getContext().getString(2132017631), getContext().getString(2132017417), getContext().getString(2132017650), getContext().getString(2132017667), getContext().getString(2132017638), getContext().getString(2132017353), getContext().getString(2132017591)});
        // Rotate so the list starts at the configured first day of the week.
        for (int i = 1; i < this.firstDayOfWeek; i++) {
            String first = days.get(0);
            days.remove(0);
            days.add(first);
        }
        return days;
    }

    public final int getChartType() {
        return this.chartType;
    }

    public final int getFirstDayOfWeek() {
        return this.firstDayOfWeek;
    }

    public final int getLastDayOfMonth() {
        return this.lastDayOfMonth;
    }

    public final void setChartType(int chartType) {
        this.chartType = chartType;
        if (chartType == ChartType.WEEKLY.ordinal()) {
            List<String> weekDays = getWeekDays();
            IndexAxisValueFormatter labelFormatter = new IndexAxisValueFormatter();
            if (weekDays != null) {
                String[] labels = weekDays.toArray(new String[weekDays.size()]);
                if (labels == null) {
                    labels = new String[0];
                }
                labelFormatter.setValues(labels);
            }
            XAxis xAxis = getXAxis();
            xAxis.setLabelCount(7);
            xAxis.setLabelCount(7, true);
            getXAxis().setValueFormatter(labelFormatter);
            getXAxis().setLabelCount(7);
            // The range from -1 to 7 leaves one unit of padding on each side of bars at x = 0
            // through 6.
            getXAxis().setAxisMinimum(-1.0f);
            getXAxis().setAxisMaximum(7.0f);
            return;
        }
        // In month mode, 15 labels are spread from -1 to lastDayOfMonth, for example -1 to 30 for
        // a 30-day month.
        getXAxis().setLabelCount(15);
        getXAxis().setAxisMinimum(-1.0f);
        getXAxis().setAxisMaximum(this.lastDayOfMonth);
        WaterAxisFormatter waterAxisFormatter = new WaterAxisFormatter(this.lastDayOfMonth);
        getXAxis().setValueFormatter(waterAxisFormatter);
    }

    /**
     * Only stores the value; call setChartType afterwards to rebuild the weekly labels.
     */
    public final void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * Only stores the value; the axis maximum and formatter pick it up on the next setChartType
     * call.
     */
    public final void setLastDayOfMonth(int lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }
}
