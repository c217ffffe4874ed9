/*
 * Adapter observer that scrolls the given RecyclerView back to the first row whenever items are
 * inserted. Changes, moves and removals leave the scroll position alone.
 */
package app.obridor;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public ScrollToTopObserver(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {}

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {}

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Any insertion scrolls to 0 wherever the new items landed, so three rows added at
        // position 5 still bring the top row into view.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {}

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {}
}
