/*
 * Static helpers for a drink-tracking app: they turn "yyyy-MM-dd" strings into Calendar values and
 * millisecond timestamps into date text, map day-of-week, gender and drink-type codes to string or
 * drawable resource IDs, sum drink amounts with optional ounce conversion, and serialize beverage
 * lists to JSON with Gson. The methods share no state. Where a Calendar, SimpleDateFormat or Gson
 * is needed, each call builds its own. formatDate writes the fixed-position layout that
 * parseDateToCalendar and parseTrailingInt read back.
 */
package app.config;

import android.content.Context;
import android.os.Build;
import android.widget.Button;

import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.Beverage;
import com.ixdelio.water.reminder.data.model.BeverageSize;
import com.ixdelio.water.reminder.data.model.DrinkType;
import com.ixdelio.water.reminder.data.model.DrinkingTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class BeverageUtilsKt {

    /**
     * Reads fixed character positions: year from 0–3, month from 5–6 and day from 8–9, so the
     * separators are never checked. A string shorter than ten characters throws inside the try and
     * is caught.
     */
    public static final Calendar parseDateToCalendar(String date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Only year, month and day are set later, so hour, minute and second keep the current
        // instant's values.
        Calendar calendar = Calendar.getInstance();
        try {
            String yearText = date.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
            // All three parts are parsed before any field is set. A failure on any part therefore
            // leaves the calendar wholly at now, never half-updated.
            int year = Integer.parseInt(yearText);
            String monthText = date.substring(5, 7);
            Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
            // Calendar months start at zero, so the text "03" becomes 2. Calendar is lenient by
            // default, so an out-of-range month or day rolls into the next one instead of failing.
            int month = Integer.parseInt(monthText) - 1;
            String dayText = date.substring(8, 10);
            Intrinsics.checkNotNullExpressionValue(dayText, "substring(...)");
            int day = Integer.parseInt(dayText);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } catch (Exception unused) {
            // Unreadable input keeps the current date.
        }
        return calendar;
    }

    /**
     * Accepts the Calendar constants SUNDAY (1) through SATURDAY (7) and returns that day's
     * localized name from resources. Any other value throws IllegalArgumentException instead of
     * returning text.
     */
    public static final String dayName(int dayOfWeek, Context context) {
        int resId;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                resId = 2132017631;
                break;
            case Calendar.MONDAY:
                resId = 2132017417;
                break;
            case Calendar.TUESDAY:
                resId = 2132017650;
                break;
            case Calendar.WEDNESDAY:
                resId = 2132017667;
                break;
            case Calendar.THURSDAY:
                resId = 2132017638;
                break;
            case Calendar.FRIDAY:
                resId = 2132017353;
                break;
            case Calendar.SATURDAY:
                resId = 2132017591;
                break;
            default:
                throw new IllegalArgumentException("Index is bigger than the list size");
        }
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Compares the type against each DrinkType value in turn, with exact, case-sensitive equals,
     * and the first match picks the icon. A string that matches none of the six falls through to
     * the last drawable.
     */
    public static final int drinkTypeIcon(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.equals(DrinkType.WATER.getValue()) ? 2131231125 : type.equals(DrinkType.COFFEE.getValue()) ? 2131231071 : type.equals(DrinkType.TEA.getValue()) ? 2131231122 : type.equals(DrinkType.SODA.getValue()) ? 2131231119 : type.equals(DrinkType.BEER.getValue()) ? 2131231061 : type.equals(DrinkType.CUSTOM.getValue()) ? 2131231078 : 2131231026;
    }

    /**
     * Only 0 and 1 have their own labels. Every other value, negatives included, gets the third
     * label.
     */
    public static final String genderLabel(int gender, Context context) {
        int resId;
        switch (gender) {
            case 0:
                resId = 2132017393;
                break;
            case 1:
                resId = 2132017352;
                break;
            default:
                resId = 2132017487;
                break;
        }
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final boolean isAtLeastMarshmallow() {
        // True on API level 23 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Scales by 10^decimals, rounds to the nearest integer and scales back. For example, 2.346
     * with 2 decimals gives factor 100, 234.6 rounds to 235, and the result is 2.35, held as the
     * nearest float.
     */
    public static final float roundTo(float value, int decimals) {
        float factor = (float) Math.pow(10, decimals);
        return Math.round(value * factor) / factor;
    }

    public static final void style(Context context, Button button) {
        Intrinsics.checkNotNullParameter(button, "button");
        // Option buttons use the medium text appearance, without the default all-caps.
        button.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        button.setAllCaps(false);
    }

    /**
     * A fresh Gson writes a JSON array with one object per size, and the field names come from
     * BeverageSize's fields.
     */
    public static final String beverageSizesToJson(List<BeverageSize> sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        String json = new Gson().toJson(sizes);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * Sums getAmount over the list, and an empty list gives 0. Units 0 keeps raw amounts. Any
     * other value converts each entry to ounces and rounds it before adding, so the total is a sum
     * of rounded parts. For example, two entries of 250 become 8.45 → 8 each, giving 16, while
     * converting 500 at once would give 17.
     */
    public static final int totalAmount(int units, List<DrinkingTime> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator<DrinkingTime> iterator = list.iterator();
        int totalAmount = 0;
        while (iterator.hasNext()) {
            int amount = iterator.next().getAmount();
            if (units != 0) {
                // millilitres to US fluid ounces
                amount = (int) (float) MathKt.roundToInt(amount * 0.033814024f);
            }
            totalAmount += amount;
        }
        return totalAmount;
    }

    /**
     * Uses the hours string only for whole hours above 90 minutes. For example, 120 gives the
     * hours text with "2", while 60 and 90 both stay in minutes and show "60" and "90".
     */
    public static final String formatMinutes(int totalMin, Context context) {
        String string;
        if (totalMin > 90 && Math.floorMod(totalMin, 60) == 0) {
            string = context.getString(2132017356, String.valueOf(totalMin / 60));
        } else {
            string = context.getString(2132017357, String.valueOf(totalMin));
        }
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Same serialization as beverageSizesToJson: one JSON object per Beverage, built by a new
     * Gson.
     */
    public static final String beveragesToJson(List<Beverage> beverages) {
        Intrinsics.checkNotNullParameter(beverages, "beverages");
        String json = new Gson().toJson(beverages);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * Formats in the device's default time zone and locale, with zero-padded month and day.
     * SimpleDateFormat is not thread-safe, so creating one per call keeps concurrent callers
     * independent.
     */
    public static final String formatDate(long millis) {
        Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(millis);
        String format = new SimpleDateFormat("yyyy-MM-dd").format(timestamp.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Splits on "-" and parses the last piece. For a "yyyy-MM-dd" string this yields the day of
     * month, so "…-07" gives 7. A string with no "-" parses whole. Empty or non-numeric last
     * pieces throw NumberFormatException, which is not caught here.
     */
    public static final int parseTrailingInt(String date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        List<String> parts = StringsKt.split(date, new String[]{"-"}, false, 0);
        return Integer.parseInt(parts.get(parts.size() - 1));
    }

    /**
     * Unpadded day followed by the month abbreviation in the default locale, so the 7th shows as
     * "7" plus the short month name.
     */
    public static final String formatShortDate(long millis) {
        Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(millis);
        String format = new SimpleDateFormat("d MMM").format(timestamp.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

}
