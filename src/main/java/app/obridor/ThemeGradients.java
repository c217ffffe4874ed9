/*
 * Holds two fixed color pairs, brown and blue, each parsed once at class load into ARGB ints with
 * full alpha.
 */
package app.obridor;

import android.graphics.Color;
import android.util.Pair;

public final class ThemeGradients {
    public final static Pair<Integer, Integer> brownGradient = new Pair<>(Color.parseColor("#632c02"), Color.parseColor("#a6581c"));
    public final static Pair<Integer, Integer> blueGradient = new Pair<>(Color.parseColor("#1ba3f7"), Color.parseColor("#2F80ED"));
}
