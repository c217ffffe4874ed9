/*
 * Stand-in for MPAndroidChart (JitPack only): Legend, the chart's legend. This stand-in only
 * records whether it is enabled; it draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
