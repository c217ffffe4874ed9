/*
 * Selects the clicked beverage row by passing the clicked view and the Beverage captured at bind
 * time to selectItem, which moves the highlight and reports the choice.
 */
package app.ui.beverage;

import android.view.View;

import com.ixdelio.water.reminder.data.model.Beverage;

public final class BeverageClickListener implements View.OnClickListener {
    public final BeverageAdapter.BeverageViewHolder holder;
    public final Beverage beverage;

    public BeverageClickListener(BeverageAdapter.BeverageViewHolder holder, Beverage beverage) {
        this.holder = holder;
        this.beverage = beverage;
    }

    @Override
    public final void onClick(View view) {
        holder.selectItem(view, beverage);
    }
}
