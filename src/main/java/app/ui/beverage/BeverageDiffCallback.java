package app.ui.beverage;

import androidx.recyclerview.widget.DiffUtil;

import com.ixdelio.water.reminder.data.model.Beverage;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name is the identity, so two beverages with the same name count as one item. Content also
 * compares the drawable, so a change to any other field alone does not rebind.
 */
public final class BeverageDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Beverage beverage = (Beverage) obj;
        Beverage beverage2 = (Beverage) obj2;
        if (Intrinsics.areEqual(beverage.getName(), beverage2.getName()) && beverage.getDrawableRes() == beverage2.getDrawableRes()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Beverage beverage = (Beverage) obj;
        Beverage beverage2 = (Beverage) obj2;
        if (Intrinsics.areEqual(beverage.getName(), beverage2.getName())) {
            return true;
        }
        return false;
    }
}
