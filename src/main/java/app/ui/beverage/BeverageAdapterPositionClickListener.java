/*
 * Forwards a remove-button click to the adapter's onRemoveClick with the holder's adapter
 * position. The position is read at click time, so the index matches the list after earlier
 * inserts or removals.
 */
package app.ui.beverage;

import android.view.View;

public final class BeverageAdapterPositionClickListener implements View.OnClickListener {
    public final BeverageAdapter adapter;
    public final BeverageAdapter.BeverageViewHolder holder;

    public BeverageAdapterPositionClickListener(BeverageAdapter adapter, BeverageAdapter.BeverageViewHolder beverageViewHolder) {
        this.adapter = adapter;
        this.holder = beverageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.onRemoveClick.invoke(holder.getAdapterPosition());
    }
}
