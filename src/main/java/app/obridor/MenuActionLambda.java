/*
 * Single-argument function behind a drink row's popup. Given the chosen menu item id, it calls the
 * adapter's onDelete or onEdit with the row's DrinkingTime and returns Unit.
 */
package app.obridor;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.DrinkingTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuActionLambda extends Lambda implements Function1 {

    public final DrinkingTime time;
    public final DrinkingTimeAdapter adapter;

    public MenuActionLambda(DrinkingTimeAdapter adapter, DrinkingTime time) {
        super(1);
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public Object invoke(final Object menuItemId) {
        int id = ((Number) menuItemId).intValue();

        // Ids other than the two actions fall through and do nothing.
        switch (id) {
            case R.id.action_delete_:
                adapter.onDelete.invoke(time);
                break;
            case R.id.action_edit_:
                adapter.onEdit.invoke(time);
                break;
        }
        return Unit.INSTANCE;
    }
}
