package app.ui.beverage;

import androidx.recyclerview.widget.DiffUtil;

import com.ixdelio.water.reminder.data.model.BeverageSize;

/**
 * The amount is the identity, so two sizes with equal amounts count as one item. A drawable change
 * alone still rebinds the row.
 */
public final class SizeDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        BeverageSize beverageSize = (BeverageSize) obj;
        BeverageSize beverageSize2 = (BeverageSize) obj2;
        if (beverageSize.getAmount() == beverageSize2.getAmount() && beverageSize.getDrawableRes() == beverageSize2.getDrawableRes()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BeverageSize beverageSize = (BeverageSize) obj;
        BeverageSize beverageSize2 = (BeverageSize) obj2;
        if (beverageSize.getAmount() == beverageSize2.getAmount()) {
            return true;
        }
        return false;
    }
}
