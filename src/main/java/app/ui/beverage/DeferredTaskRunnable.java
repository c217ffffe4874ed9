package app.ui.beverage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 expects a RecyclerView and scrolls it to the top.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
