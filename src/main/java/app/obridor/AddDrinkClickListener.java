/*
 * Click handler that logs another drink shaped like a given one. It copies the amount, name and
 * type of the bound DrinkingTime into a new entry stamped with the current time and passes it to
 * the home fragment's view model. Only when the fragment's host is an AppCompatActivity does it
 * then log that activity's name and report a happy moment to the premium helper singleton.
 */
package app.obridor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.ui.home.HomeFragment;
import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import com.zipoapps.premiumhelper.PremiumHelper;

import timber.log.Timber;

public final class AddDrinkClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final DrinkingTime drinkingTime;

    /**
     * The template drink is never changed, since each click builds a fresh entry from it, so one
     * listener can add the same drink any number of times.
     */
    public AddDrinkClickListener(final HomeFragment homeFragment, final DrinkingTime drinking) {
        this.homeFragment = homeFragment;
        this.drinkingTime = drinking;
    }

    @Override
    public void onClick(View v) {
        HomeViewModel viewModel = homeFragment.getViewModel();

        // The id and the time are now, as DrinkingTime's defaults give them.
        viewModel.addDrinkingTime(new DrinkingTime(System.currentTimeMillis(), System.currentTimeMillis(), drinkingTime.getAmount(), drinkingTime.getName(), drinkingTime.getType()));

        FragmentActivity host = homeFragment.getActivity();
        // A detached fragment, or a host of another activity type, gives null here and the premium
        // step is skipped.
        AppCompatActivity activity = (host instanceof AppCompatActivity) ? (AppCompatActivity) host : null;

        if (activity != null) {
            Timber.d(
                    "onHappyMoment: Activity=%s",
                    activity.getClass().getSimpleName()
            );

            PremiumHelper up = PremiumHelper.Companion.getInstance();
            up.onHappyMoment(activity, 500);
        }
    }
}
