package app.obridor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.ui.home.HomeFragment;
import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import premium.HappyMomentHelper;
import premium.HappyMomentLambda;

/**
 * Adds a new entry that copies the amount, name and type of an existing drinking time, then
 * requests a happy moment from the host activity.
 */
public final class AddDrinkClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final DrinkingTime drinkingTime;

    public AddDrinkClickListener(final HomeFragment homeFragment, final DrinkingTime drinking) {
        this.homeFragment = homeFragment;
        this.drinkingTime = drinking;
    }

    @Override
    public void onClick(View v) {
        HomeViewModel viewModel = homeFragment.getViewModel();

        // Mask 3: the first two arguments take their default values.
        viewModel.addDrinkingTime(new DrinkingTime(0L, 0L, drinkingTime.getAmount(), drinkingTime.getName(), drinkingTime.getType(), 3, null));

        // Only an AppCompatActivity host gets the happy-moment step. Any other host, or none,
        // skips it, and the drink has already been added.
        FragmentActivity host = homeFragment.h();
        AppCompatActivity activity = (host instanceof AppCompatActivity) ? (AppCompatActivity) host : null;

        if (activity != null) {
            P8.a_2.a(
                    "onHappyMoment: Activity=%s",
                    activity.getClass().getSimpleName()
            );

            HappyMomentHelper up = HappyMomentHelper.Companion.getInstance();

            // The flag is set on the shared instance before HappyMomentLambda is given that
            // instance.
            up.flags.happyMomentRequested = true;

            K3.a_2.f(
                    LifecycleOwnerKt.getLifecycleScope(activity),
                    null,
                    new HappyMomentLambda(500, up, activity, -1, null, null),
                    3
            );
        }
    }
}
