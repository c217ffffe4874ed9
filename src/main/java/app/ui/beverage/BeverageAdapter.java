/*
 * Shows the beverage list and keeps one row selected. onBindViewHolder fills each row from a
 * Beverage and wires the remove, row and overlay clicks to the three listener classes. It
 * reapplies the selection when the bound position equals selectedPosition.
 * BeverageViewHolder.selectItem clears the old highlight and stores the new row in
 * selectedPosition and selectedView. It then reports the item's name and drink type through
 * onItemSelected.
 */
package app.ui.beverage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UiText;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.Beverage;
import com.ixdelio.water.reminder.data.model.DrinkType;
import com.zipoapps.premiumhelper.PremiumHelper;

import databinding.ItemBeverageBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BeverageAdapter extends ListAdapter {
    /**
     * Starts at 0, so when position 0 is first bound that row is selected and reported through
     * onItemSelected without any user click.
     */
    public int selectedPosition;
    /**
     * The currently highlighted row view; selectItem clears its background before drawing round_bg
     * on the newly chosen row.
     */
    public View selectedView;
    public final Function2<UiText, DrinkType, Unit> onItemSelected;
    public final Function1<Integer, Unit> onRemoveClick;
    /**
     * Run by ActionClickListener in mode 0 when the overlay on a locked custom row is clicked.
     */
    public final Function0<Unit> onAddCustomClick;

    public BeverageAdapter(Function2<UiText, DrinkType, Unit> beverageItemClickHandler, Function1<Integer, Unit> beverageDeleteHandler, Function0<Unit> addCustomClickHandler) {
        super(new BeverageDiffCallback());
        this.onItemSelected = beverageItemClickHandler;
        this.onRemoveClick = beverageDeleteHandler;
        this.onAddCustomClick = addCustomClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BeverageViewHolder beverageViewHolder = (BeverageViewHolder) viewHolder;
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        Beverage beverage = (Beverage) getItem(beverageViewHolder.getAdapterPosition());
        ItemBeverageBinding binding = beverageViewHolder.binding;
        binding.image.setImageResource(beverage.getDrawableRes());
        TextView textView = binding.title;
        String name = beverage.getName();
        // A name made only of digits is a string resource id
        UiText uiText = TextUtils.isDigitsOnly(name) ? new UiText.ResourceText(Integer.parseInt(name)) : new UiText.LiteralText(name);
        if (uiText instanceof UiText.ResourceText) {
            textView.setText(((UiText.ResourceText) uiText).getResId());
        } else if (uiText instanceof UiText.LiteralText) {
            textView.setText(((UiText.LiteralText) uiText).getText());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        View view = binding.overlay;
        // The overlay covers custom drink types only while hasActivePurchase() is false.
        // Clicks on it go to onAddCustomClick.
        if (beverage.getDrinkType() != DrinkType.CUSTOM || PremiumHelper.getInstance().hasActivePurchase()) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
        View removeButton = binding.remove;
        // Only custom beverages show the remove button. Its listener reads the holder position at
        // click time, so it follows later list shifts.
        removeButton.setVisibility(beverage.isCustom() ? View.VISIBLE : View.GONE);
        removeButton.setOnClickListener(new BeverageAdapterPositionClickListener(this, beverageViewHolder));
        ConstraintLayout constraintLayout = binding.root;
        constraintLayout.setOnClickListener(new BeverageClickListener(beverageViewHolder, beverage));
        view.setOnClickListener(new ActionClickListener(this, 0));
        // Rebinding the selected row calls selectItem again, which fires onItemSelected once more.
        // Other rows drop any highlight left over on a recycled view.
        if (this.selectedPosition == beverageViewHolder.getAdapterPosition()) {
            beverageViewHolder.selectItem(constraintLayout, beverage);
            return;
        }
        constraintLayout.setBackground(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BeverageViewHolder(ItemBeverageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public final class BeverageViewHolder extends RecyclerView.ViewHolder {
        public final ItemBeverageBinding binding;

        public BeverageViewHolder(ItemBeverageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void selectItem(View view, Beverage beverage) {
            BeverageAdapter beverageAdapter = BeverageAdapter.this;
            View previous = beverageAdapter.selectedView;
            if (previous != null) {
                previous.setBackground(null);
            }
            // Stored before the callback runs, so a listener that reads selectedPosition already
            // sees the new row.
            beverageAdapter.selectedPosition = getAdapterPosition();
            beverageAdapter.selectedView = view;
            view.setBackgroundResource(R.drawable.round_bg);
            String name = beverage.getName();
            Function2<UiText, DrinkType, Unit> callback = beverageAdapter.onItemSelected;
            DrinkType drinkType = beverage.getDrinkType();
            // The name goes through the same digits-only test as in binding: "123" becomes a
            // ResourceText with id 123, and "Tea" becomes a LiteralText. A digit string beyond int
            // range makes Integer.parseInt throw NumberFormatException.
            callback.invoke(TextUtils.isDigitsOnly(name) ? new UiText.ResourceText(Integer.parseInt(name)) : new UiText.LiteralText(name), drinkType);
        }
    }
}
