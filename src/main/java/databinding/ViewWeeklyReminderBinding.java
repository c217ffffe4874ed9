/*
 * Binds a weekly reminder row from view_weekly_reminder: its delete icon, enable layer, on/off
 * switch, seven day labels and start time text. inflate builds the row and passes its root to
 * bind. bind looks the views up one by one and leaves through missing at the first absent one. The
 * constructor stores views without checks, so only bind guarantees that none is null.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixdelio.water.reminder.R;

/** View binding of layout view_weekly_reminder: one weekly reminder row. */
public final class ViewWeeklyReminderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgDelete;
    public final View layerEnabled;
    public final SwitchMaterial toggle;
    public final TextView textSunday;
    public final TextView textMonday;
    public final TextView textTuesday;
    public final TextView textWednesday;
    public final TextView textThursday;
    public final TextView textFriday;
    public final TextView textSaturday;
    public final TextView textStartTime;

    /**
     * The seven day labels are positional parameters of the same type, from Sunday to Saturday.
     * Swapping two of them still compiles and binds the wrong day.
     */
    public ViewWeeklyReminderBinding(ConstraintLayout rootView, ImageView imgDelete, View layerEnabled, SwitchMaterial toggle, TextView textSunday, TextView textMonday, TextView textTuesday, TextView textWednesday, TextView textThursday, TextView textFriday, TextView textSaturday, TextView textStartTime) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.layerEnabled = layerEnabled;
        this.toggle = toggle;
        this.textSunday = textSunday;
        this.textMonday = textMonday;
        this.textTuesday = textTuesday;
        this.textWednesday = textWednesday;
        this.textThursday = textThursday;
        this.textFriday = textFriday;
        this.textSaturday = textSaturday;
        this.textStartTime = textStartTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewWeeklyReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWeeklyReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. Attaching happens below when
        // attachToParent is true, and a non-null parent is required then.
        View root = inflater.inflate(R.layout.view_weekly_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run one after another rather than nested. Each failed lookup throws at once, so the
     * exception names the first missing view in this order. For example, a row lacking both toggle
     * and text_friday reports toggle.
     */
    public static ViewWeeklyReminderBinding bind(View rootView) {
        int id;
        id = R.id.image_delete;
        ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
        if (imgDelete == null) {
            throw missing(rootView, id);
        }
        id = R.id.layer_enabled;
        View layerEnabled = ViewBindings.findChildViewById(rootView, id);
        if (layerEnabled == null) {
            throw missing(rootView, id);
        }
        id = R.id.toggle;
        SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
        if (toggle == null) {
            throw missing(rootView, id);
        }
        // The day lookups run in calendar order starting with Sunday. A day view added or renamed
        // in the layout needs a matching step here and a matching constructor argument.
        id = R.id.text_sunday;
        TextView textSunday = ViewBindings.findChildViewById(rootView, id);
        if (textSunday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_monday;
        TextView textMonday = ViewBindings.findChildViewById(rootView, id);
        if (textMonday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_tuesday;
        TextView textTuesday = ViewBindings.findChildViewById(rootView, id);
        if (textTuesday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_wednesday;
        TextView textWednesday = ViewBindings.findChildViewById(rootView, id);
        if (textWednesday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_thursday;
        TextView textThursday = ViewBindings.findChildViewById(rootView, id);
        if (textThursday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_friday;
        TextView textFriday = ViewBindings.findChildViewById(rootView, id);
        if (textFriday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_saturday;
        TextView textSaturday = ViewBindings.findChildViewById(rootView, id);
        if (textSaturday == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_start_time;
        TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
        if (textStartTime == null) {
            throw missing(rootView, id);
        }
        // The root is cast only after every view is found, so a missing view is reported before a
        // wrong root type could raise ClassCastException.
        return new ViewWeeklyReminderBinding((ConstraintLayout) rootView, imgDelete, layerEnabled, toggle, textSunday, textMonday, textTuesday, textWednesday, textThursday, textFriday, textSaturday, textStartTime);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler sees that branch end. The id's resource name makes the message point at the layout
     * entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
