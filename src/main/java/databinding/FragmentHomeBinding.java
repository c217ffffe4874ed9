/*
 * Binds the Home screen layout's twelve child views: date navigation, goal text, empty-state
 * texts, the drinks list, quick-add chips, the add button, and the custom ring and wave views.
 * inflate builds the layout and passes the root to bind. bind looks every id up in one loop and
 * casts each view to its field type. The binding comes only from bind, so every field is non-null
 * once it exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.ui.home.HomeProgressIndicator;
import com.ixdelio.water.reminder.ui.home.WaveView;

/** View binding of layout fragment_home: the selected day's intake, quick-add chips and drinks. */
public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView homeDateTv;
    public final TextView homeEmptyTv;
    /**
     * Typed as a plain View, so the layout may use any view type for this hint.
     */
    public final View homeEmptyHintTv;
    public final TextView homeGoalTv;
    public final ImageButton homeNextIb;
    public final ImageButton homePreviousIb;
    public final ImageView homePremiumIv;
    public final RecyclerView homeDrinksRv;
    public final ChipGroup homeQuickAddCg;
    public final FloatingActionButton homeAddFab;
    public final HomeProgressIndicator homeProgressIndicator;
    public final WaveView homeWaveView;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentHomeBinding(FrameLayout root, TextView homeDateTv, TextView homeEmptyTv, View homeEmptyHintTv, TextView homeGoalTv, ImageButton homeNextIb, ImageButton homePreviousIb, ImageView homePremiumIv, RecyclerView homeDrinksRv, ChipGroup homeQuickAddCg, FloatingActionButton homeAddFab, HomeProgressIndicator homeProgressIndicator, WaveView homeWaveView) {
        this.root = root;
        this.homeDateTv = homeDateTv;
        this.homeEmptyTv = homeEmptyTv;
        this.homeEmptyHintTv = homeEmptyHintTv;
        this.homeGoalTv = homeGoalTv;
        this.homeNextIb = homeNextIb;
        this.homePreviousIb = homePreviousIb;
        this.homePremiumIv = homePremiumIv;
        this.homeDrinksRv = homeDrinksRv;
        this.homeQuickAddCg = homeQuickAddCg;
        this.homeAddFab = homeAddFab;
        this.homeProgressIndicator = homeProgressIndicator;
        this.homeWaveView = homeWaveView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the root is added to the parent
        // manually only when asked.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The id order is the contract with the constructor call below: position 0 becomes
        // homeDateTv, position 10 homeProgressIndicator. Inserting or reordering an id means
        // shifting every later index there.
        int[] ids = {R.id.home_date_tv, R.id.home_empty_tv, R.id.home_empty_hint_tv, R.id.home_goal_tv, R.id.home_next_ib, R.id.home_previous_ib, R.id.home_premium_iv, R.id.home_drinks_rv, R.id.home_quick_add_cg, R.id.home_add_fab, R.id.home_progress_indicator, R.id.home_wave_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing view, so the error always names that one, even
            // if later ones are missing too.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast assumes the layout declares that type at that id; a mismatch, such as a
        // TextView where a ChipGroup is expected, throws ClassCastException here instead of later
        // in the fragment.
        return new FragmentHomeBinding((FrameLayout) rootView, (TextView) views[0], (TextView) views[1], views[2], (TextView) views[3], (ImageButton) views[4], (ImageButton) views[5], (ImageView) views[6], (RecyclerView) views[7], (ChipGroup) views[8], (FloatingActionButton) views[9], (HomeProgressIndicator) views[10], (WaveView) views[11]);
    }
}
