package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class NameInputButtonWatcher implements TextWatcher {

    private final Button button;

    public NameInputButtonWatcher(Button button) {
        this.button = button;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * This follows the latest edit, not the total length: an edit that inserts nothing (count 0)
     * disables the button, and any insertion enables it.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enabled = (count != 0);
        button.setEnabled(enabled);
    }

    public void afterTextChanged(Editable editable) { }

}
