package app.config;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

public final class WaterAxisFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float f) {
        float f2 = this.offset;
        // -1 and the offset value get no label. Other values are shown plus one.
        if (f != -1.0f && f != f2) {
            return String.valueOf(MathKt.roundToInt(f) + 1);
        }
        return "";
    }

    public final float offset;

    public WaterAxisFormatter(float f) {
        this.offset = f;
    }

}
