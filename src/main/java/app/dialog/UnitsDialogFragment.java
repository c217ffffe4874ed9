package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.N_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.l0_2;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

/**
 * Lets the user pick one of two unit options; each tap is saved at once through the settings view
 * model.
 */
public final class UnitsDialogFragment extends i_2 {

    public final i0_2 viewModel;

    public UnitsDialogFragment() {
        v7.a_2 ownerProducer = () -> this;
        D8.h_2 scope = C7.g_2.f(this);
        v7.a_2 factoryProducer = () -> H7.d_2.h((l0_2)ownerProducer.invoke(), w7.w_2.a(SettingsViewModel.class), null, scope);
        viewModel = N_2.a(this, w7.w_2.a(SettingsViewModel.class), () -> ((l0_2)ownerProducer.invoke()).getViewModelStore(), factoryProducer);
    }

    @Override
    public Dialog a0() {
        BaseBundle baseBundle = h_3;

        Context context;

        // A missing "selected_idx" argument, or no arguments at all, preselects index 0.
        Integer selected = (Integer)(baseBundle == null ? null : baseBundle.get("selected_idx"));
        int units = (selected != null) ? selected.intValue() : 0;
        j3.b_2 dialogBuilder = new j3.b_2(j());

        String[] values = new String[2];

        context = j();
        String unitStr0 = context.getString(2132017634);

        context = j();
        String unitStr1 = context.getString(2132017633);

        values[0] = unitStr0;
        values[1] = unitStr1;

        dialogBuilder.i(values, units, new UnitsSelectListener(this, 1));

        AlertController.b_2 params = dialogBuilder.a;
        params.d = o(2132017651);

        dialogBuilder.h(o(2132017502), new NoOpClickListener());

        // Gets the index the dialog opened with, not the latest tap.
        dialogBuilder.g(o(2132017299), new UnitsNegativeListener(this, units));

        return dialogBuilder.e();
    }

}
