/*
 * Binds one beverage row from item_beverage: its image, title, overlay and remove icon. It is made
 * once per list item. inflate creates a row and passes its root to bind, and bind can also be used
 * on a row that already exists. All four views must exist or bind throws, so a returned binding
 * never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout item_beverage: one row of the beverage or size list. */
public final class ItemBeverageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final View overlay;
    public final ImageView remove;

    /**
     * Private, so inflate and bind are the only ways to get a binding, and both check every view
     * first.
     */
    private ItemBeverageBinding(ConstraintLayout root, ImageView image, TextView title, View overlay, ImageView remove) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.overlay = overlay;
        this.remove = remove;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBeverageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBeverageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the row's root. addView runs only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_beverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in the order image, title, overlay, remove. id tracks the current one,
     * so the exception names the first missing view. overlay is found as a plain View, so any view
     * class with that id is accepted.
     */
    public static ItemBeverageBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.overlay;
                View overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay != null) {
                    id = R.id.remove;
                    ImageView remove = ViewBindings.findChildViewById(rootView, id);
                    if (remove != null) {
                        return new ItemBeverageBinding((ConstraintLayout) rootView, image, title, overlay, remove);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
