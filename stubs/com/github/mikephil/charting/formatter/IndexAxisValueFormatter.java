/*
 * Stand-in for MPAndroidChart (JitPack only): IndexAxisValueFormatter, labels the whole-number
 * positions 0..n-1 with n given texts; other positions get no label.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];
    private int mValueCount = 0;

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValueCount || index != (int) value) {
            return "";
        }
        return mValues[index];
    }

    public void setValues(String[] values) {
        if (values == null) {
            values = new String[0];
        }
        mValues = values;
        mValueCount = values.length;
    }
}
