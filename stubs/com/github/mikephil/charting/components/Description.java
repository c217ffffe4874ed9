/*
 * Stand-in for MPAndroidChart (JitPack only): Description, the chart's description text. This
 * stand-in only records whether it is enabled; it draws no description.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
