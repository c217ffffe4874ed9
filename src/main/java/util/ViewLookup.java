package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a required child view by id, as the hand-made bindings look up their views. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
