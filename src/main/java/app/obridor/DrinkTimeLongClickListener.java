/*
 * Long-press handler for a drink row. It wraps the adapter and the row's DrinkingTime in a
 * MenuActionLambda and shows a popup built from menu_drink_time, anchored to the pressed view. The
 * chosen item's id then reaches that lambda through MenuItemClickListener.
 */
package app.obridor;

import android.view.View;
import android.widget.PopupMenu;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.DrinkingTime;

public final class DrinkTimeLongClickListener implements View.OnLongClickListener {
    public final DrinkingTimeAdapter.DrinkingTimeViewHolder holder;
    public final DrinkingTimeAdapter adapter;
    public final DrinkingTime drinkingTime;

    public DrinkTimeLongClickListener(
        final DrinkingTimeAdapter.DrinkingTimeViewHolder holder,
        final DrinkingTimeAdapter adapter,
        final DrinkingTime drinkingTime
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.drinkingTime = drinkingTime;
    }

    @Override
    public boolean onLongClick(final View view) {
        MenuActionLambda menuAction = new MenuActionLambda(adapter, drinkingTime);

        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.menu_drink_time);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(menuAction));
        popup.show();

        // Returning true marks the long press as consumed, so no plain click follows it.
        return true;
    }
}
