package app.ui.beverage;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.r_2;

import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

import core.DispatcherHolder;
import core.ScopeFactory;

import dispatch.UiDispatcherHolder;

import helper.ActivityActionTask;
import helper.AppHelper;

import scheduling.BackgroundDispatcher;

import tasks.CoroutineLauncher;

/**
 * Mode 0 expects a BeverageAdapter target. Any other mode casts the target to SettingsFragment, so
 * a mismatched pair throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                BeverageAdapter beverageAdapter = (BeverageAdapter) obj;
                beverageAdapter.onAddCustomClick.invoke();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                r_2 h = settingsFragment.h();
                // The task launches only when the host is an AppCompatActivity; otherwise the
                // click does nothing.
                AppCompatActivity appCompatActivity = null;
                if (h instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) h;
                }
                if (appCompatActivity != null) {
                    AppHelper appHelper = AppHelper.Companion.getInstance();
                    BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    CoroutineLauncher.launch(ScopeFactory.create(UiDispatcherHolder.dispatcher), null, new ActivityActionTask(appHelper, appCompatActivity, null), 3);
                    return;
                }
                return;
        }
    }
}
