/*
 * Stand-in for MPAndroidChart (JitPack only): BarDataProvider, what a bar renderer reads from its
 * chart: the bar data and the value-to-pixel transformer of an axis.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Only data and transformers; the library's provider also exposes bar-drawing flags.
 */
public interface BarDataProvider {
    BarData getBarData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
