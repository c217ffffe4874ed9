/*
 * Lets ListAdapter diff size lists: entries are the same item when their amounts match, and
 * unchanged when both amount and drawable match.
 */
package app.ui.beverage;

import androidx.recyclerview.widget.DiffUtil;

import com.ixdelio.water.reminder.data.model.BeverageSize;

public final class SizeDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        BeverageSize oldSize = (BeverageSize) oldItem;
        BeverageSize newSize = (BeverageSize) newItem;
        if (oldSize.getAmount() == newSize.getAmount() && oldSize.getDrawableRes() == newSize.getDrawableRes()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        BeverageSize oldSize = (BeverageSize) oldItem;
        BeverageSize newSize = (BeverageSize) newItem;
        // Identity rests on amount alone. Two sizes with equal amounts count as one item, and a
        // change only in the custom flag does not rebind a row.
        if (oldSize.getAmount() == newSize.getAmount()) {
            return true;
        }
        return false;
    }
}
