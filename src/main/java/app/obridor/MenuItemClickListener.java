/*
 * Popup menu listener that passes each picked item's id to the function it holds and reports every
 * click as handled, even one that function ignores.
 */
package app.obridor;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Function1 onItemChosen;

    public MenuItemClickListener(final MenuActionLambda onItemChosen) {
        this.onItemChosen = onItemChosen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        onItemChosen.invoke(menuItem.getItemId());
        return true;
    }
}
