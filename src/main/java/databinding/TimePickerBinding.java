/*
 * Binds the dialog_time_picker layout to its single TimePicker. inflate builds the tree and passes
 * its root to bind, which throws when the picker is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout dialog_time_picker: the picker of a time of day. */
public final class TimePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TimePicker picker;

    public TimePickerBinding(ConstraintLayout rootView, TimePicker picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the root's layout parameters. The root is added to the parent
        // solely when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one required view a single null check is enough. A missing picker gives a
     * NullPointerException naming time_picker, and a root that is not a ConstraintLayout fails at
     * the cast below.
     */
    public static TimePickerBinding bind(View rootView) {
        int id = R.id.time_picker;
        TimePicker picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TimePickerBinding((ConstraintLayout) rootView, picker);
    }
}
