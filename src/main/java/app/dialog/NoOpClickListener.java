/*
 * Click listener with an empty body; the AlertDialog button only closes.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int id) {}

}
