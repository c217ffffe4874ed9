package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.i_2;

import com.google.android.gms.internal.ads.PA;

public final class TextInputDialogFragment extends i_2 {

    public v7.l_2<? super Integer, i7.u_2> onConfirm;

    public PA binding;

    @Override
    public Dialog a0() {
        View view = k().inflate(2131558477, null, false);

        EditText id = (EditText)H7.J_2.h(2131361934, view);
        // A null lookup fails fast with the view's resource name instead of leaving the binding
        // half built.
        if (id == null) {
            String resName = view.getResources().getResourceName(2131361934);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // This must be set before the dialog is used, because the confirm and show listeners read
        // owner.binding.
        binding = new PA((ConstraintLayout)
                view,
                id);

        j3.b_2 dialogBuilder = new j3.b_2(R());

        AlertController.b_2 params = dialogBuilder.a;
        params.d = o(2132017181);

        PA binding = this.binding;
        params.o = (ConstraintLayout)binding.c;
        TextInputConfirmListener listener = new TextInputConfirmListener(this);
        params.g = params.a.getText(2132017502);
        params.h = listener;
        dialogBuilder.f(new TextInputCancelListener(this));
        // The show listener needs this built instance, so it is attached after building.
        androidx.appcompat.app.h_2 dialog = dialogBuilder.a();

        dialog.setOnShowListener(new TextInputShowListener(dialog, this));

        return dialog;
    }

}
