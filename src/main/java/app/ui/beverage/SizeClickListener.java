/*
 * Selects the clicked size row by handing the clicked view and the BeverageSize captured at bind
 * to selectSize, which moves the highlight and reports the amount.
 */
package app.ui.beverage;

import android.view.View;

import com.ixdelio.water.reminder.data.model.BeverageSize;

public final class SizeClickListener implements View.OnClickListener {
    public final BeverageSizeAdapter.SizeViewHolder holder;
    public final BeverageSize size;

    public SizeClickListener(BeverageSizeAdapter.SizeViewHolder sizeViewHolder, BeverageSize beverageSize) {
        this.holder = sizeViewHolder;
        this.size = beverageSize;
    }

    @Override
    public final void onClick(View view) {
        holder.selectSize(view, size);
    }
}
