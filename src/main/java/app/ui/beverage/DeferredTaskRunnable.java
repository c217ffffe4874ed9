/*
 * Runs one of two deferred tasks picked by mode. Mode 0 smoothly scrolls the target RecyclerView
 * to its first item. Any other mode saves a PreferencesQueue's items under its SharedPreferences
 * key.
 */
package app.ui.beverage;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import queue.PreferencesQueue;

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
            default:
                PreferencesQueue preferencesQueue = (PreferencesQueue) this.target;
                // Writes the queued items back as one separator-joined string
                synchronized (preferencesQueue.items) {
                    SharedPreferences.Editor edit = preferencesQueue.preferences.edit();
                    String str = preferencesQueue.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = preferencesQueue.items.iterator();
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        // Every item, the last one included, is followed by the separator: items
                        // "a" and "b" with separator "," are stored as "a,b,".
                        sb.append(preferencesQueue.separator);
                    }
                    // commit writes synchronously and finishes while the lock is still held.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
        }
    }
}
