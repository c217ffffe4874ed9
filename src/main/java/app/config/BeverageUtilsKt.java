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
     * Expects yyyy-MM-dd positions: year at 0-4, month at 5-7, day at 8-10. All fields are parsed
     * before any set, so short or non-numeric input returns the current date unchanged. The time
     * of day always stays that of now.
     */
    public static final Calendar parseDateToCalendar(String str) {
        Calendar result;
        Intrinsics.checkNotNullParameter(str, "<this>");
        Calendar calendar = Calendar.getInstance();
        try {
            String yearText = str.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
            int year = Integer.parseInt(yearText);
            String monthText = str.substring(5, 7);
            Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
            // Calendar months are zero-based, so MM of 03 becomes 2.
            int month = Integer.parseInt(monthText) - 1;
            String dayText = str.substring(8, 10);
            Intrinsics.checkNotNullExpressionValue(dayText, "substring(...)");
            int day = Integer.parseInt(dayText);
            // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH.
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, day);
            result = calendar;
        } catch (Exception unused) {
            result = calendar;
        }
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static final String dayName(int index, Context context) {
        int resId;
        // Only 1 through 7 are accepted. 0, negatives and larger values all throw.
        switch (index) {
            case 1:
                resId = 2132017631;
                break;
            case 2:
                resId = 2132017417;
                break;
            case 3:
                resId = 2132017650;
                break;
            case 4:
                resId = 2132017667;
                break;
            case 5:
                resId = 2132017638;
                break;
            case 6:
                resId = 2132017353;
                break;
            case 7:
                resId = 2132017591;
                break;
            default:
                throw new IllegalArgumentException("Index is bigger than the list size");
        }
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final int drinkTypeIcon(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Matching is exact and case-sensitive. Any unrecognised type gets the fallback icon.
        return type.equals(DrinkType.WATER.getValue()) ? 2131231125 : type.equals(DrinkType.COFFEE.getValue()) ? 2131231071 : type.equals(DrinkType.TEA.getValue()) ? 2131231122 : type.equals(DrinkType.SODA.getValue()) ? 2131231119 : type.equals(DrinkType.BEER.getValue()) ? 2131231061 : type.equals(DrinkType.CUSTOM.getValue()) ? 2131231078 : 2131231026;
    }

    public static final String genderLabel(int gender, Context context) {
        int resId;
        // Only 0 and 1 have their own labels. Every other ID shares the default label.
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
        return Build.VERSION.SDK_INT >= 23;
    }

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

    public static final String beverageSizesToJson(List<BeverageSize> listOfLongs) {
        Intrinsics.checkNotNullParameter(listOfLongs, "listOfLongs");
        String json = new Gson().toJson(listOfLongs);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public static final int totalAmount(int units, List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator iterator = list.iterator();
        int totalAmount = 0;
        while (iterator.hasNext()) {
            int amount = ((DrinkingTime) iterator.next()).getAmount();
            // Each entry is converted and cut to int on its own before summing. For example, 250
            // becomes 8.45 before rounding, so the total can differ from converting the sum.
            if (units != 0) {
                // millilitres to US fluid ounces
                amount = (int) (float) MathKt.roundToInt(amount * 0.033814024f);
            }
            totalAmount += amount;
        }
        return totalAmount;
    }

    public static final String formatMinutes(int totalMin, Context context) {
        String string;
        // branch-free floor modulo of totalMin by 60
        int remainder = totalMin % 60;
        int signBits = (remainder ^ 60) & ((-remainder) | remainder);
        int sign = signBits >> 31;
        // Hours are shown only above 90 minutes on an exact hour. 120 shows "2" in the hours form,
        // while 60 and 90 stay in minutes.
        if (totalMin > 90 && remainder + (sign & 60) == 0) {
            string = context.getString(2132017356, String.valueOf(totalMin / 60));
        } else {
            string = context.getString(2132017357, String.valueOf(totalMin));
        }
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final String beveragesToJson(List<Beverage> listOfLongs) {
        Intrinsics.checkNotNullParameter(listOfLongs, "listOfLongs");
        String json = new Gson().toJson(listOfLongs);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public static final String formatDate(long millis) {
        Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(millis);
        // The output uses the yyyy-MM-dd layout that parseDateToCalendar reads, in the default
        // time zone.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(timestamp.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final int parseTrailingInt(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        List parts = StringsKt.split(str, new String[]{"-"}, false, 0);
        // Parses the last element of the list returned for "-". It throws NumberFormatException
        // when that element is not an integer.
        return Integer.parseInt((String) parts.get(parts.size() - 1));
    }

    public static final String formatShortDate(long millis) {
        Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(millis);
        // The month abbreviation follows the default locale.
        String format = new SimpleDateFormat("d MMM").format(timestamp.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

}
