/*
 * Enables the given button exactly while the watched text is non-empty, re-checking on every edit;
 * the other two TextWatcher callbacks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class TextInputButtonWatcher implements TextWatcher {

    private final Button button;

    public TextInputButtonWatcher(Button button) {
        this.button = button;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * The button is enabled while the field holds any text.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces alone enable the button; TextInputConfirmListener trims them, finds no number and
        // calls nothing.
        boolean enabled = (s.length() != 0);
        button.setEnabled(enabled);
    }

    public void afterTextChanged(Editable editable) { }
}
