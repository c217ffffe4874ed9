/*
 * Binds the beverage picker layout's two lists and its Add button. inflate builds the layout and
 * passes the root to bind, which looks up each child by id. The binding is created only by bind,
 * which fails when a child is missing.
 */
package com.ixdelio.water.reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout choose_beverage: the beverage list, the size list and the Add button. */
public final class ChooseBeverageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvBeverages;
    public final RecyclerView rvSizes;
    public final Button btnAdd;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * view.
     */
    private ChooseBeverageBinding(LinearLayout rootView, RecyclerView rvBeverages, RecyclerView rvSizes, Button btnAdd) {
        this.rootView = rootView;
        this.rvBeverages = rvBeverages;
        this.rvSizes = rvSizes;
        this.btnAdd = btnAdd;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChooseBeverageBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ChooseBeverageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; the root
        // is added by hand only when asked.
        View root = inflater.inflate(R.layout.choose_beverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChooseBeverageBinding bind(View rootView) {
        // Lookups run in order and id tracks the current one, so a failure reports the first
        // missing view.
        int id = R.id.rv_beverages;
        RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
        if (rvBeverages != null) {
            id = R.id.rv_sizes;
            RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
            if (rvSizes != null) {
                id = R.id.btn_add;
                Button btnAdd = ViewBindings.findChildViewById(rootView, id);
                if (btnAdd != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the layout's
                    // root type changes.
                    return new ChooseBeverageBinding((LinearLayout) rootView, rvBeverages, rvSizes, btnAdd);
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
