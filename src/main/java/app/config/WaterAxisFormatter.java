package app.config;

public final class WaterAxisFormatter extends o1.d_2 {

    @Override
    public final String a(float f) {
        float f2 = this.offset;
        // -1 and the offset value get no label. Other values are shown plus one.
        if (f != -1.0f && f != f2) {
            return String.valueOf(D5.a_2.i(f) + 1);
        }
        return "";
    }

    public final float offset;

    public WaterAxisFormatter(float f) {
        this.offset = f;
    }

}
