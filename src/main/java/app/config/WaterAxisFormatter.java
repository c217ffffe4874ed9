/*
 * Chart axis formatter for day-indexed values: it turns zero-based indexes into one-based labels.
 */
package app.config;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

public final class WaterAxisFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        // -1 and lastDayOfMonth get no label. Other values are shown plus one.
        if (value != -1.0f && value != this.lastDayOfMonth) {
            // The value is rounded before adding one, so 4.6 shows "6". The exclusions compare
            // floats exactly.
            return String.valueOf(MathKt.roundToInt(value) + 1);
        }
        return "";
    }

    public final float lastDayOfMonth;

    public WaterAxisFormatter(float lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }

}
