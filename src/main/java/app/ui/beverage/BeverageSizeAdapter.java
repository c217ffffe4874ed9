/*
 * Shows the selectable drink sizes. onBindViewHolder sets each row's icon, recolors the icon's
 * centerPath with pathColorRes and writes the amount in the chosen unit. It wires the remove and
 * row clicks to SizeAdapterPositionClickListener and SizeClickListener. SizeViewHolder.selectSize
 * moves the round_bg highlight and reports the amount through onSizeSelected, while
 * selectedPosition and selectedView hold the selection between binds. If the vector cannot be
 * loaded, the failure goes to Crashlytics and the row shows the bottle icon.
 */
package app.ui.beverage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.vectorchildfinder.VectorChildFinder;
import com.devs.vectorchildfinder.VectorDrawableCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.BeverageSize;

import databinding.ItemBeverageBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import utils.SettingsUtilsKt;

public final class BeverageSizeAdapter extends ListAdapter {
    /**
     * Defaults to 0, so the row at position 0 is selected on its first bind and its amount is
     * reported without a click.
     */
    public int selectedPosition;
    public View selectedView;
    /**
     * Read at each bind, so a new value shows only on rows bound afterwards.
     */
    public int pathColorRes = R.color.grey_400;
    /**
     * A value of 0 keeps millilitres unconverted. Any other value converts the amount to fluid
     * ounces, and the same value goes to waterUnitLabel for the suffix.
     */
    public final int unit;
    public final Function1<Integer, Unit> onSizeSelected;
    public final Function1<Integer, Unit> onSizeRemove;

    public BeverageSizeAdapter(int unit, Function1<Integer, Unit> sizeItemClickHandler, Function1<Integer, Unit> sizeDeleteHandler) {
        super(new SizeDiffCallback());
        this.unit = unit;
        this.onSizeSelected = sizeItemClickHandler;
        this.onSizeRemove = sizeDeleteHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SizeViewHolder sizeViewHolder = (SizeViewHolder) viewHolder;
        BeverageSize beverageSize = (BeverageSize) getItem(sizeViewHolder.getAdapterPosition());
        ItemBeverageBinding binding = sizeViewHolder.binding;
        binding.image.setImageResource(beverageSize.getDrawableRes());
        int drawableRes = beverageSize.getDrawableRes();
        Context context = sizeViewHolder.binding.root.getContext();
        ImageView imageView = sizeViewHolder.binding.image;
        // The vector is inflated through VectorChildFinder so that its paths can be recolored below
        VectorChildFinder vectorFinder = null;
        // Holds the lookup failure so the fallback runs after the try block; vectorFinder stays
        // null in that case.
        Resources.NotFoundException notFound = null;
        try {
            vectorFinder = new VectorChildFinder(context, drawableRes, imageView);
        } catch (Resources.NotFoundException e) {
            notFound = e;
        }
        if (notFound != null) {
            // Report the failed vector and fall back to a plain icon
            HashMap hashMap = new HashMap();
            hashMap.put("FailedVector", context.getResources().getResourceName(drawableRes));
            hashMap.put("FailedVectorResId", Integer.toString(drawableRes));
            hashMap.put("FallbackToIcon", context.getResources().getResourceName(R.drawable.bottle));
            hashMap.put("FallbackToIconResId", Integer.toString(R.drawable.bottle));
            // Each map entry becomes a Crashlytics custom key that goes with the exception
            // recorded next.
            for (Object key : hashMap.keySet()) {
                FirebaseCrashlytics.getInstance().setCustomKey((String) key, (String) hashMap.get(key));
            }
            FirebaseCrashlytics.getInstance().recordException(notFound);
            imageView.setImageResource(R.drawable.bottle);
        }
        VectorDrawableCompat.VFullPath path;
        // With no finder there is no path to recolor, so the fallback bottle keeps its own colors.
        if (vectorFinder != null) {
            path = vectorFinder.findPathByName("centerPath");
        } else {
            path = null;
        }
        if (path != null) {
            path.setFillColor(ContextCompat.getColor(sizeViewHolder.binding.root.getContext(), this.pathColorRes));
        }
        TextView textView = binding.title;
        String string;
        // An amount of 0 shows the other string in place of a number and unit.
        if (beverageSize.getAmount() == 0) {
            string = binding.root.getContext().getString(R.string.other);
        } else {
            int amount = beverageSize.getAmount();
            if (this.unit != 0) {
                // Millilitres to fluid ounces
                amount = (int) ((float) Math.round(((float) amount) * 0.033814024f));
            }
            string = amount + " " + SettingsUtilsKt.waterUnitLabel(this.unit, context);
        }
        textView.setText(string);
        binding.remove.setVisibility(beverageSize.isCustom() ? View.VISIBLE : View.GONE);
        // The listener reads the holder position at click time; only custom sizes show this
        // button.
        binding.remove.setOnClickListener(new SizeAdapterPositionClickListener(this, sizeViewHolder));
        binding.root.setOnClickListener(new SizeClickListener(sizeViewHolder, beverageSize));
        // Rebinding the selected row runs selectSize again, which fires onSizeSelected once more.
        // Other rows clear any highlight left on a recycled view.
        if (this.selectedPosition == sizeViewHolder.getAdapterPosition()) {
            sizeViewHolder.selectSize(binding.root, beverageSize);
            return;
        }
        binding.root.setBackground(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SizeViewHolder(ItemBeverageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        public final ItemBeverageBinding binding;

        public SizeViewHolder(ItemBeverageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void selectSize(View view, BeverageSize beverageSize) {
            BeverageSizeAdapter beverageSizeAdapter = BeverageSizeAdapter.this;
            View previous = beverageSizeAdapter.selectedView;
            if (previous != null) {
                previous.setBackground(null);
            }
            // Position and view are saved before the callback, so both already match the size
            // being reported.
            beverageSizeAdapter.selectedPosition = getAdapterPosition();
            beverageSizeAdapter.selectedView = view;
            view.setBackgroundResource(R.drawable.round_bg);
            // Reports the stored amount in millilitres, not the converted number shown in the
            // title.
            beverageSizeAdapter.onSizeSelected.invoke(Integer.valueOf(beverageSize.getAmount()));
        }
    }
}
