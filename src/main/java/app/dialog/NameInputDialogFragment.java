package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.i_2;

public final class NameInputDialogFragment extends i_2 {

    public v7.l_2<? super String, i7.u_2> onConfirm;

    public c4.b_2 binding;

    @Override
    public Dialog a0() {
        View view = k().inflate(2131558478, null, false);

        EditText id = (EditText)H7.J_2.h(2131361986, view);
        // A null lookup fails fast with the view's resource name instead of leaving the binding
        // half built.
        if (id == null) {
            String resName = view.getResources().getResourceName(2131361986);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // This must be set before the dialog is used, because UnitsSelectListener and the show
        // listener read owner.binding.
        binding = new c4.b_2((ConstraintLayout)
                view, id);

        j3.b_2 dialogBuilder = new j3.b_2(R());

        AlertController.b_2 dialog = dialogBuilder.a;
        dialog.d = o(2132017183);

        c4.b_2 binding = this.binding;
        dialog.o = (ConstraintLayout)binding.c;

        // Type 0 selects the text-confirm branch of UnitsSelectListener.
        UnitsSelectListener listener = new UnitsSelectListener(this, 0);

        dialog.g = dialog.a.getText(2132017502);
        dialog.h = listener;

        dialogBuilder.f(new NameInputCancelListener(this));
        androidx.appcompat.app.h_2 alertDialog = dialogBuilder.a();
        // Attached after building because the show listener needs this instance.
        alertDialog.setOnShowListener(new NameInputShowListener(alertDialog, this));
        return alertDialog;
    }

}
