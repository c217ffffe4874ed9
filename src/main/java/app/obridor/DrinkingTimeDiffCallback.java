/*
 * Tells the list adapter how to diff drink entries. Rows match by id, and a matched row is rebound
 * only when its time, amount or type differ, so a change to the name alone leaves the row as
 * shown.
 */
package app.obridor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.ixdelio.water.reminder.data.model.DrinkingTime;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkingTimeDiffCallback extends DiffUtil.ItemCallback<DrinkingTime> {

    @Override
    public boolean areItemsTheSame(@NonNull DrinkingTime oldItem, @NonNull DrinkingTime newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull DrinkingTime oldItem, @NonNull DrinkingTime newItem) {
        return oldItem.getTime() == newItem.getTime() && oldItem.getAmount() == newItem.getAmount() && Intrinsics.areEqual(oldItem.getType(), newItem.getType());
    }
}
