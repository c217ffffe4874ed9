/*
 * Lets ListAdapter diff beverage lists: two entries are the same item when their names are equal,
 * and unchanged when both name and drawable match.
 */
package app.ui.beverage;

import androidx.recyclerview.widget.DiffUtil;

import com.ixdelio.water.reminder.data.model.Beverage;

import kotlin.jvm.internal.Intrinsics;

public final class BeverageDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Beverage oldBeverage = (Beverage) oldItem;
        Beverage newBeverage = (Beverage) newItem;
        // A change only in drink type or in the custom flag passes this test, so such a row is not
        // rebound.
        if (Intrinsics.areEqual(oldBeverage.getName(), newBeverage.getName()) && oldBeverage.getDrawableRes() == newBeverage.getDrawableRes()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Beverage oldBeverage = (Beverage) oldItem;
        Beverage newBeverage = (Beverage) newItem;
        if (Intrinsics.areEqual(oldBeverage.getName(), newBeverage.getName())) {
            return true;
        }
        return false;
    }
}
