/*
 * Shows a dialog for picking a beverage and a serving size from two lists held in the preferences
 * of the parent fragment's HomeViewModel. initCollectors needs initViews to have run first, since
 * both collectors feed the lateinit adapters built there. Adapter callbacks store the choice in
 * selectedItemName, selectedDrinkType and selectedAmount, or remove an entry from a preference
 * list and save that list back as JSON. Each emission of preferencesFlow resubmits both lists and
 * scrolls them to the top.
 */
package app.ui.beverage

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialog
import app.dialog.NameInputDialogFragment
import app.dialog.TextInputDialogFragment
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.data.model.DrinkType
import com.ixdelio.water.reminder.data.model.DrinkUnit
import com.ixdelio.water.reminder.databinding.ChooseBeverageBinding
import com.ixdelio.water.reminder.ui.home.HomeViewModel
import app.config.PreferenceKeys
import app.config.UiText
import com.zipoapps.premiumhelper.PremiumHelper
import app.config.BeverageUtilsKt.beveragesToJson
import app.config.BeverageUtilsKt.beverageSizesToJson
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.roundToInt

class ChooseBeverageDialog : BaseDialog<ChooseBeverageBinding>() {

    /**
     * Resolved on first use from the parent fragment, so the dialog shares that fragment's
     * instance and must be shown as its child.
     */
    val viewModel: HomeViewModel by lazy { requireParentFragment().getViewModel() }

    var selectedDrinkType = DrinkType.WATER
    var selectedAmount = 0
    var selectedItemName = ""
    /**
     * Holds the purchase state seen last; onResume compares it with the current one.
     */
    var isMetric = PremiumHelper.getInstance().hasActivePurchase()
    var onDismissCallback: (() -> Unit)? = null
    private lateinit var beverageAdapter: BeverageAdapter
    private lateinit var beverageSizeAdapter: BeverageSizeAdapter

    override fun onResume() {
        super.onResume()
        // Only the last beverage item depends on the purchase, so refresh it when it changed
        if (isMetric != PremiumHelper.getInstance().hasActivePurchase()) {
            isMetric = PremiumHelper.getInstance().hasActivePurchase()
            beverageAdapter.notifyItemChanged(beverageAdapter.itemCount.minus(1))
        }
    }

    override fun createBinding() = ChooseBeverageBinding.inflate(layoutInflater)

    override fun initViews() {
        beverageAdapter = BeverageAdapter(
            { name, drinkType ->

                selectedItemName = when (name) {
                    is UiText.ResourceText -> name.resId.toString()
                    is UiText.LiteralText -> name.text
                }
                selectedDrinkType = drinkType

                // Checks whether the "Custom" / "Other" button is the one chosen
                if (name is UiText.ResourceText && name.resId == R.string.custom) {
                    val dialog = NameInputDialogFragment::class.java.newInstance().apply { arguments = bundleOf() }
                    dialog.onConfirm = { selectedItemName = it }
                    dialog.show(childFragmentManager, null)
                } else {
                    // Recolours the size icons to match the drink type
                    val pathColor = when (drinkType.value) {
                        DrinkType.COFFEE.value -> R.color.color_coffee
                        DrinkType.TEA.value -> R.color.color_tea
                        DrinkType.SODA.value -> R.color.color_soda
                        DrinkType.BEER.value -> R.color.color_beer
                        DrinkType.CUSTOM.value -> R.color.water_darker
                        else -> R.color.water
                    }
                    beverageSizeAdapter.pathColorRes = pathColor
                    beverageSizeAdapter.notifyDataSetChanged()
                }
            },
            { index ->
                selectedItemName = ""
                // The list is edited in place and then written back whole; with no preferences
                // loaded nothing is removed or saved.
                viewModel.userPreferences?.beverageList?.let {
                    it.removeAt(index)
                    viewModel.putPreference(PreferenceKeys.beverageList, beveragesToJson(it))
                }
            },
            {
                onDismissCallback?.invoke()
            }
        )
        binding.rvBeverages.adapter = beverageAdapter

        beverageSizeAdapter = BeverageSizeAdapter(
            viewModel.userPreferences?.waterUnits ?: DrinkUnit.ML.ordinal,
            { amount ->
                selectedAmount = amount
                // An amount of zero marks the entry that asks for a typed value instead.
                if (amount == 0) {
                    val dialog = TextInputDialogFragment::class.java.newInstance().apply { arguments = bundleOf() }
                    // When units are 0, or unknown, the typed number is kept; otherwise it is
                    // scaled by 29.57353 and rounded, so 8 becomes 237.
                    dialog.onConfirm = { selectedAmount = if ((viewModel.userPreferences?.waterUnits ?: 0) == 0) it else (it * 29.57353f).roundToInt() }
                    dialog.show(childFragmentManager, null)
                }
            },
            { index ->
                selectedAmount = 0
                // Same in-place removal as the beverage list, saved under the drinkAmountList key.
                viewModel.userPreferences?.beverageSizeList?.let {
                    it.removeAt(index)
                    viewModel.putPreference(PreferenceKeys.drinkAmountList, beverageSizesToJson(it))
                }
            }
        )

        binding.rvSizes.adapter = beverageSizeAdapter
        binding.btnAdd.setOnClickListener(FragmentClickListener(0, this))
    }

    override fun initCollectors() {
            // launchWhenStarted pauses collection while the view is below STARTED; the scroll runs
            // once submitList has committed the new list.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.preferencesFlow.collect { pref ->
                    beverageSizeAdapter.submitList(pref.beverageSizeList) { binding.rvSizes.scrollToPosition(0) }
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.preferencesFlow.collect { pref ->
                    beverageAdapter.submitList(pref.beverageList) { binding.rvBeverages.scrollToPosition(0) }
                }
            }
    }
}
