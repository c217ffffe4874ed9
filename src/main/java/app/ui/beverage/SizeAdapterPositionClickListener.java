/*
 * Forwards a remove-button click on a size row to onSizeRemove with the holder's adapter position.
 * The position is read at click time, so the index reflects earlier list changes.
 */
package app.ui.beverage;

import android.view.View;

public final class SizeAdapterPositionClickListener implements View.OnClickListener {
    public final BeverageSizeAdapter adapter;
    public final BeverageSizeAdapter.SizeViewHolder holder;

    public SizeAdapterPositionClickListener(BeverageSizeAdapter beverageSizeAdapter, BeverageSizeAdapter.SizeViewHolder sizeViewHolder) {
        this.adapter = beverageSizeAdapter;
        this.holder = sizeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.onSizeRemove.invoke(holder.getAdapterPosition());
    }
}
