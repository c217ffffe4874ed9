/*
 * Binds the custom beverage name layout's text field. inflate builds the layout and passes its
 * root to bind. bind returns the binding only when the field is present.
 */
package com.ixdelio.water.reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout dialog_custom_name: the field for the name of a custom beverage. */
public final class DialogCustomNameBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etName;

    /**
     * Public, so callers can build one from views they already hold.
     */
    public DialogCustomNameBinding(ConstraintLayout rootView, EditText etName) {
        this.rootView = rootView;
        this.etName = etName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCustomNameBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static DialogCustomNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the root is added to the parent
        // manually only when asked.
        View root = inflater.inflate(R.layout.dialog_custom_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCustomNameBinding bind(View rootView) {
        int id = R.id.et_name;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        // A missing field is reported by resource name rather than failing later on a null.
        if (etName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new DialogCustomNameBinding((ConstraintLayout) rootView, etName);
    }
}
