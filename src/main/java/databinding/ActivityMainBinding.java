/*
 * Binds the main activity layout: the frame that hosts screens and the bottom navigation bar.
 * inflate builds the layout and passes the root to bind, which returns the binding only when both
 * children are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdelio.water.reminder.R;

/** View binding of layout activity_main: the navigation host frame and the bottom navigation. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final BottomNavigationView navView;

    /**
     * Public, so callers can build one from views they already hold.
     */
    public ActivityMainBinding(ConstraintLayout root, FrameLayout frame, BottomNavigationView navView) {
        this.root = root;
        this.frame = frame;
        this.navView = navView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the root is added to the parent
        // manually only when asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The two lookups run in order and id tracks the current one, so a failure names the first
        // missing view.
        int id = R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ActivityMainBinding((ConstraintLayout) rootView, frame, navView);
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
