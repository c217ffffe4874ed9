/*
 * List adapter for drink entries. DrinkingTimeDiffCallback decides which rows change, and
 * onCreateViewHolder inflates item_drink_time and wraps its views in a binding. onBindViewHolder
 * fills in the icon, a 24-hour clock time and an info line whose amount depends on volumeUnit.
 * Each bound row gets a DrinkTimeLongClickListener whose popup ends in the onDelete or onEdit
 * callback held here, so whoever built the adapter decides what deleting and editing do.
 */
package app.obridor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.config.BeverageUtilsKt;
import utils.SettingsUtilsKt;

import binding.ItemDrinkingTimeBinding;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.DrinkType;
import com.ixdelio.water.reminder.data.model.DrinkingTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

import androidx.viewbinding.ViewBindings;

public final class DrinkingTimeAdapter extends ListAdapter<DrinkingTime, DrinkingTimeAdapter.DrinkingTimeViewHolder> {

    /**
     * Called with the entry chosen from a row's popup; MenuActionLambda invokes these, not the
     * adapter itself.
     */
    public final Function1<DrinkingTime, Unit> onDelete;
    public final Function1<DrinkingTime, Unit> onEdit;

    /**
     * Read on every bind: 0 shows amounts as stored, and any other value converts them. Setting it
     * alone does not rebind rows already on screen.
     */
    public int volumeUnit;

    public DrinkingTimeAdapter() {
        super((DiffUtil.ItemCallback<DrinkingTime>) null);

        // Not meant to be used; always throws.
        throw null;
    }

    public DrinkingTimeAdapter(final Function1<DrinkingTime, Unit> onDelete, final Function1<DrinkingTime, Unit> onEdit) {
        super(new DrinkingTimeDiffCallback() );

        this.onDelete = onDelete;
        this.onEdit = onEdit;

        volumeUnit = 0;
    }

    @NonNull
    @Override
    public DrinkingTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_drink_time, parent, false);

        // missingId is moved forward before each lookup, so when one fails the exception names the
        // first view absent from the layout.
        int missingId = R.id.item_icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.item_icon);
        if (icon != null) {
            missingId = R.id.item_time;
            TextView timeText = ViewBindings.findChildViewById(view, R.id.item_time);
            if (timeText != null) {
                missingId = R.id.item_volume;
                TextView infoText = ViewBindings.findChildViewById(view, R.id.item_volume);
                if (infoText != null) {
                    missingId = R.id.more_icon;
                    // more_icon must exist, but the binding does not keep it.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.more_icon) != null) {
                        final ItemDrinkingTimeBinding binding =
                            new ItemDrinkingTimeBinding((ConstraintLayout) view, icon, timeText, infoText);

                        return new DrinkingTimeViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull DrinkingTimeViewHolder holder, int position) {
        final DrinkingTime drinkingTime = getItem(holder.getAdapterPosition());

        // HH gives a 24-hour clock, so an entry at 2:05 pm shows as 14:05; the Calendar uses the
        // device's default time zone.
        DateFormat format = new SimpleDateFormat("HH:mm");

        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(drinkingTime.getTime());

        holder.binding.icon.setImageResource(BeverageUtilsKt.drinkTypeIcon(drinkingTime.getType()));

        holder.binding.timeText.setText(format.format(cal.getTime()));

        ConstraintLayout root = holder.binding.root;

        Context context = root.getContext();

        // Built-in types show a localized title instead of the stored name. Only CUSTOM keeps the
        // stored name, and any other type string throws, so a new DrinkType needs a branch here.
        String beverageTitle = drinkingTime.getName();
        String type = drinkingTime.getType();
        if (type.equals(DrinkType.COFFEE.getValue())) {
            beverageTitle = context.getString(R.string.coffee);
        } else if (type.equals(DrinkType.WATER.getValue())) {
            beverageTitle = context.getString(R.string.water);
        } else if (type.equals(DrinkType.TEA.getValue())) {
            beverageTitle = context.getString(R.string.tea);
        } else if (type.equals(DrinkType.SODA.getValue())) {
            beverageTitle = context.getString(R.string.soda);
        } else if (type.equals(DrinkType.BEER.getValue())) {
            beverageTitle = context.getString(R.string.beer);
        } else if (type.equals(DrinkType.MILK.getValue())) {
            beverageTitle = context.getString(R.string.milk);
        } else if (!type.equals(DrinkType.CUSTOM.getValue())) {
            throw new IllegalArgumentException("The beverage type is not defined");
        }

        // A non-zero unit shows the amount in fluid ounces (1 ml = 0.033814024 fl oz).
        String info = context.getString(
                R.string.text_view_drinking_time_cvs_info, (volumeUnit == 0 ? drinkingTime.getAmount() :
                (int) (float) MathKt.roundToInt(drinkingTime.getAmount() * 0.033814024F)), SettingsUtilsKt.waterUnitLabel(volumeUnit, root.getContext()),
                root.getContext().getString(R.string.volume), beverageTitle
        );

        // info was formatted above from the amount, the unit label, the volume word and the title.
        // For example, with a non-zero volumeUnit an entry of 250 ml gives 250 × 0.033814024 =
        // 8.45, which rounds to 8.
        holder.binding.infoText.setText(info);

        // The listener is replaced on every bind, so a recycled row always acts on the entry it
        // now shows, not on the one it showed before.
        root
            .setOnLongClickListener(new DrinkTimeLongClickListener(holder, this, drinkingTime));
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class DrinkingTimeViewHolder extends RecyclerView.ViewHolder {
        public final ItemDrinkingTimeBinding binding;

        public DrinkingTimeViewHolder(ItemDrinkingTimeBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
