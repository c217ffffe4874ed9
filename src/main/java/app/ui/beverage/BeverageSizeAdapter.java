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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ButtonStyler;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.BeverageSize;

import compat.ContextCompatHelper;

import crash.CrashReporter;

import databinding.ItemBeverageBinding;

import graphics.PathVectorDrawable;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import numeric.NumberUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import reporting.KeyMap;
import reporting.KeyWriteTask;
import reporting.ReportMetadata;

/**
 * Size list with a single selection. Labels show amounts in the unit given at construction, and
 * each icon's "centerPath" is recolored.
 */
public final class BeverageSizeAdapter extends ListAdapter {
    public int selectedPosition;
    public View selectedView;
    /**
     * A color resource id, not a color value. It is resolved with the row's context when the path
     * is recolored.
     */
    public int textColor = R.color.grey_400;
    public final int unit;
    public final Function1<Integer, Unit> onSizeSelected;
    public final Function1<Integer, Unit> onSizeRemove;

    public BeverageSizeAdapter(int i, ChooseBeverageDialog.SizeItemClickHandler sizeItemClickHandler, ChooseBeverageDialog.SizeDeleteHandler sizeDeleteHandler) {
        super(new SizeDiffCallback());
        this.unit = i;
        this.onSizeSelected = sizeItemClickHandler;
        this.onSizeRemove = sizeDeleteHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SizeViewHolder sizeViewHolder = (SizeViewHolder) viewHolder;
        Object item = getItem(sizeViewHolder.getAdapterPosition());
        BeverageSize beverageSize = (BeverageSize) item;
        ItemBeverageBinding binding = sizeViewHolder.binding;
        binding.image.setImageResource(beverageSize.getDrawableRes());
        int drawableRes = beverageSize.getDrawableRes();
        Context context = sizeViewHolder.binding.root.getContext();
        ImageView imageView = sizeViewHolder.binding.image;
        // The vector is inflated by hand so that its paths can be recolored below
        PathVectorDrawable drawable = null;
        Resources.NotFoundException notFound = null;
        try {
            Resources resources = context.getResources();
            PorterDuff.Mode mode = PathVectorDrawable.DEFAULT_TINT_MODE;
            int next;
            try {
                XmlPullParser xml = resources.getXml(drawableRes);
                AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
                // Skips to the first start tag (2). Reaching end of document (1) first means the
                // resource has no root element.
                do {
                    next = xml.next();
                    if (next == 2) {
                        break;
                    }
                } while (next != 1);
                if (next == 2) {
                    drawable = new PathVectorDrawable();
                    drawable.inflate(resources, xml, asAttributeSet, (Resources.Theme) null);
                } else {
                    throw new XmlPullParserException("No start tag found");
                }
            } catch (XmlPullParserException e) {
                Log.e("VectorDrawableCompat", "parser error", e);
                drawable = null;
            } catch (IOException e2) {
                Log.e("VectorDrawableCompat", "parser error", e2);
                drawable = null;
            }
        } catch (Resources.NotFoundException e3) {
            drawable = null;
            notFound = e3;
        }
        if (notFound == null) {
            try {
                if (drawable != null) {
                    drawable.cachingEnabled = false;
                }
                imageView.setImageDrawable(drawable);
            } catch (Resources.NotFoundException e4) {
                notFound = e4;
            }
        }
        if (notFound != null) {
            // Report the failed vector and fall back to a plain icon
            HashMap hashMap = new HashMap();
            hashMap.put("FailedVector", context.getResources().getResourceName(drawableRes));
            hashMap.put("FailedVectorResId", Integer.toString(drawableRes));
            hashMap.put("FallbackToIcon", context.getResources().getResourceName(R.drawable.bottle));
            hashMap.put("FallbackToIconResId", Integer.toString(R.drawable.bottle));
            ReportMetadata metadata = CrashReporter.getInstance().core.controller.metadata;
            ReportMetadata.KeyStore keyStore = metadata.customKeys;
            // The keys are replaced and marked as changed together under the store lock.
            synchronized (keyStore) {
                keyStore.keys.getReference().setKeys(hashMap);
                AtomicMarkableReference<KeyMap> keys = keyStore.keys;
                keys.set(keys.getReference(), true);
            }
            KeyWriteTask task = new KeyWriteTask(keyStore);
            AtomicReference pendingWrite = keyStore.pendingWrite;
            // Submits a write only if none is pending. If another task is already queued, the loop
            // ends without submitting a second one.
            do {
                if (pendingWrite.compareAndSet(null, task)) {
                    metadata.worker.submit(task);
                    break;
                }
            } while (pendingWrite.get() == null);
            CrashReporter.getInstance().recordException(notFound);
            imageView.setImageResource(R.drawable.bottle);
        }
        // The path is looked up by name, so a vector without "centerPath" keeps its own colors.
        PathVectorDrawable.PathElement path;
        if (drawable != null) {
            path = (PathVectorDrawable.PathElement) drawable.state.renderer.targets.get("centerPath");
        } else {
            path = null;
        }
        if (path != null) {
            path.fillColor = ContextCompatHelper.getColor(sizeViewHolder.binding.root.getContext(), this.textColor);
        }
        TextView textView = binding.title;
        String string;
        // An amount of 0 is labelled with the "other" string instead of a number.
        if (beverageSize.getAmount() == 0) {
            string = binding.root.getContext().getString(R.string.other);
        } else {
            int amount = beverageSize.getAmount();
            // Any unit other than 0 converts. For example, 250 * 0.033814024 is about 8.45 before
            // rounding.
            if (this.unit != 0) {
                // Millilitres to fluid ounces
                amount = (int) ((float) NumberUtils.round(((float) amount) * 0.033814024f));
            }
            int i2 = this.unit;
            Context context2 = binding.root.getContext();
            string = amount + " " + ButtonStyler.unitName(i2, context2);
        }
        textView.setText(string);
        View view = binding.remove;
        view.setVisibility(beverageSize.isCustom() ? 0 : 8);
        binding.remove.setOnClickListener(new SizeAdapterPositionClickListener(this, sizeViewHolder));
        binding.root.setOnClickListener(new SizeClickListener(sizeViewHolder, beverageSize));
        // Same rule as the beverage list: the selected row is highlighted and reported again on
        // rebind, and all other rows are cleared.
        if (this.selectedPosition == sizeViewHolder.getAdapterPosition()) {
            ConstraintLayout constraintLayout = binding.root;
            sizeViewHolder.selectSize(constraintLayout, beverageSize);
            return;
        }
        binding.root.setBackground(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SizeViewHolder(ItemBeverageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        public final ItemBeverageBinding binding;

        public SizeViewHolder(ItemBeverageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Clears the previous highlight, records this row, and reports its amount rather than its
         * position.
         */
        public final void selectSize(View view, BeverageSize beverageSize) {
            BeverageSizeAdapter beverageSizeAdapter = BeverageSizeAdapter.this;
            View previous = beverageSizeAdapter.selectedView;
            if (previous != null) {
                previous.setBackground(null);
            }
            beverageSizeAdapter.selectedPosition = getAdapterPosition();
            beverageSizeAdapter.selectedView = view;
            view.setBackgroundResource(R.drawable.round_bg);
            beverageSizeAdapter.onSizeSelected.invoke(Integer.valueOf(beverageSize.getAmount()));
        }
    }
}
