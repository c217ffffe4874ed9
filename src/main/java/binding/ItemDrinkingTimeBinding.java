/*
 * Binds the three child views of one drink row layout for the Home list. inflate builds the layout
 * and passes its root to bind. bind looks each child up by id and fails fast when one is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout item_drink_time: one drink of the day on Home. */
public final class ItemDrinkingTimeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView timeText;
    public final TextView infoText;

    /**
     * Fields are filled once here; the class only hands the views out.
     */
    public ItemDrinkingTimeBinding(ConstraintLayout root, ImageView icon, TextView timeText, TextView infoText) {
        this.root = root;
        this.icon = icon;
        this.timeText = timeText;
        this.infoText = infoText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemDrinkingTimeBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ItemDrinkingTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's own root; attaching here
        // would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.item_drink_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDrinkingTimeBinding bind(View rootView) {
        // id always holds the last id looked up, so the error below names the first view that is
        // missing.
        int id = R.id.item_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.item_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText != null) {
                id = R.id.item_volume;
                TextView infoText = ViewBindings.findChildViewById(rootView, id);
                if (infoText != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // fails here with ClassCastException.
                    return new ItemDrinkingTimeBinding((ConstraintLayout) rootView, icon, timeText, infoText);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
