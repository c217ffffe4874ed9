/*
 * Renders one day of drink history on the home screen and wires its controls. initCollectors
 * merges the stored daily models, the user preferences and the selected day index into one
 * collector. On every emission that collector redraws the labels, drink list, segmented progress
 * bar, wave view, goal text and quick-add chips. It also caches the models and preferences on the
 * view model, where the delete and edit handlers set up in initViews read them later. Premium
 * state is checked when views are built and again in onResume.
 */
package com.ixdelio.water.reminder.ui.home

import android.annotation.SuppressLint
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import base.BaseFragment
import com.google.android.material.chip.Chip
import com.zipoapps.premiumhelper.PremiumHelper
import app.dialog.EditDrinkDialogFragment
import app.obridor.AddDrinkClickListener
import app.ui.beverage.ChooseBeverageDialog
import com.ixdelio.water.reminder.data.model.DrinkType
import com.ixdelio.water.reminder.data.model.DrinkUnit
import com.ixdelio.water.reminder.data.model.DrinkingTime
import databinding.FragmentHomeBinding
import app.obridor.DrinkingTimeAdapter
import app.obridor.ScrollToTopObserver
import app.obridor.ThemeGradients.brownGradient as coffeeColors
import app.obridor.ThemeGradients.blueGradient as waterColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import numbers.roundAmount
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.collectEventsIn
import utils.combineAndCollect
import utils.convertWater
import app.config.BeverageUtilsKt.drinkTypeIcon
import app.config.BeverageUtilsKt.parseDateToCalendar
import app.config.BeverageUtilsKt.totalAmount
import utils.waterUnitLabel
import java.text.DateFormat
import java.util.Locale

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Resolved lazily by Koin on first access.
     */
    val viewModel: HomeViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so the premium icon hides once a purchase is active, even
        // though the views were built earlier.
        updatePremiumVisibility()
    }

    override fun inflateBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun initCollectors() {
        // The block runs again whenever any of the three sources emits, so a change to
        // selectedIndex alone redraws everything for the new day.
        viewLifecycleOwner.combineAndCollect(
            viewModel.dailyRepository.dao.getDailyModels(),
            viewModel.preferencesFlow,
            viewModel.selectedIndex,
        ) { dailyModels, preferences, index ->
            viewModel.userPreferences = preferences
            // Cached for the delete and edit lambdas in initViews, which cannot see this block's
            // values.
            viewModel.dailyModels = dailyModels
            // Skips rendering when the index is past the end of the list, for instance an empty
            // list at index 0, which leaves the previous views on screen.
            if (dailyModels.getOrNull(index) == null) return@combineAndCollect

            binding.homeEmptyTv.visibility =
                if (dailyModels.getOrNull(index)?.drinkingTimes?.size == 0) View.VISIBLE else View.GONE
            binding.homeEmptyHintTv.visibility =
                if (dailyModels.getOrNull(index)?.drinkingTimes?.size == 0) View.VISIBLE else View.GONE
            // Index 0 is the newest day, so there is no next day to move to there, and the
            // previous button hides at the last, oldest index.
            binding.homeNextIb.visibility = if (index == 0) View.GONE else View.VISIBLE
            binding.homePreviousIb.visibility = if (index != dailyModels.lastIndex) View.VISIBLE else View.GONE

            val dailyModel = dailyModels[index]
            // Today and yesterday get their own labels, older days show the short date
            val dateText = when (index) {
                0 -> getString(2132017648)
                1 -> getString(2132017705)
                else -> {
                    val calendar = parseDateToCalendar(dailyModel.date)
                    val dateInstance = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
                    dateInstance.format(calendar.time)
                }
            }
            binding.homeDateTv.text = dateText
            binding.homeEmptyTv.text = getString(2132017364, dateText)

            val adapter = binding.homeDrinksRv.adapter as DrinkingTimeAdapter?
            if (adapter != null) {
                adapter.volumeUnit = preferences.waterUnits
                // Puts the newest drink first by sorting ascending by time and then reversing, so
                // drinks with equal times also end up in reverse of their stored order.
                val sortedTimes = dailyModel.drinkingTimes.sortedBy { it.time }.reversed().toMutableList()
                adapter.submitList(sortedTimes)
            }

            val progressIndicator = binding.homeProgressIndicator
            progressIndicator.setMaxProgress(dailyModel.target.toDouble())
            // Here progress is measured in milliliters against the target as max, while the wave
            // view below works in the user's unit.
            val totalMl = totalAmount(DrinkUnit.ML.ordinal, dailyModel.drinkingTimes)
            // One progress segment per drink type, sized by its share of the day's total
            val segments = ArrayList<Pair<Float, Pair<Int, Int>>>()
            for ((type, times) in dailyModel.drinkingTimes.groupBy { it.type }) {
                val typeAmount = times.sumOf { it.amount }
                // Each share is the type's summed amount over totalMl, so with 300 of water and
                // 100 of coffee and a totalMl of 400, the segments are 0.75 and 0.25. A day with
                // no drinks never enters this loop.
                val share = typeAmount.toFloat() / totalMl.toFloat()
                // Only coffee gets its own gradient, and every other type is drawn with the water
                // colors.
                val colors = if (type == DrinkType.COFFEE.value) coffeeColors else waterColors
                segments.add(Pair(share, colors))
            }
            progressIndicator.setProgress(totalMl.toDouble(), segments)

            val drunk = totalAmount(preferences.waterUnits, dailyModel.drinkingTimes)
            CoroutineScope(Dispatchers.Main).launch {
                binding.homeWaveView.setProgress(drunk)
            }

            // Lowercasing with Locale.ROOT keeps the unit label the same whatever the device
            // language.
            binding.homeGoalTv.text = getString(
                2132017242,
                getString(2132017494),
                convertWater(dailyModel.target, preferences.waterUnits).toInt(),
                waterUnitLabel(preferences.waterUnits, appContext).lowercase(Locale.ROOT),
            )

            // Any nonzero unit converts the milliliter target before it becomes the wave view's
            // max, which matches drunk above. For example, a 2000 target becomes about 67.6 before
            // roundAmount and toInt.
            val target = dailyModel.target
            // 0.033814024 converts milliliters to fluid ounces
            binding.homeWaveView.setMax(
                (if (preferences.waterUnits != 0) roundAmount(target * 0.033814024f) else target).toInt()
            )

            val chipGroup = binding.homeQuickAddCg
            // Cleared first because this block runs on every emission and would otherwise stack
            // duplicate chips.
            chipGroup.removeAllViews()
            // Chips come from all days, not only the selected one. Entries with the same type,
            // amount and name count as one, and the first five distinct entries are kept in their
            // flattened order.
            val quickDrinks = LinkedHashSet<DrinkingTime>()
            quickDrinks.addAll(
                dailyModels.flatMap { it.drinkingTimes }
                    .distinctBy { Triple(it.type, it.amount, it.name) }
                    .take(5)
            )
            if (quickDrinks.isEmpty()) {
                // With no history at all, a single 150 water entry is offered, so the chip row is
                // never empty.
                quickDrinks.add(DrinkingTime(amount = 150, name = "2132017663", type = DrinkType.WATER.value))
            }
            for (drinkingTime in quickDrinks) {
                // Reads the preferences cached just above, and a null falls back to 0, which
                // leaves the amount in milliliters.
                val units = viewModel.userPreferences?.waterUnits ?: 0
                val chip = Chip(requireContext(), null)
                var amount = drinkingTime.amount
                if (units != 0) {
                    // Only the label is converted, so 150 becomes about 5.07 before rounding,
                    // while the click listener still receives the unconverted entry.
                    amount = roundAmount(amount * 0.033814024f).toInt()
                }
                chip.text = amount.toString()
                chip.setChipStrokeColorResource(2131100509)
                chip.isCloseIconVisible = true
                // The close-icon slot shows the drink type's icon, and no close-icon listener is
                // set here, so a tap anywhere on the chip goes to AddDrinkClickListener with this
                // entry.
                chip.closeIcon = ContextCompat.getDrawable(requireContext(), drinkTypeIcon(drinkingTime.type))
                chip.chipIcon = ContextCompat.getDrawable(requireContext(), 2131231111)
                chip.setOnClickListener(AddDrinkClickListener(this, drinkingTime))
                chipGroup.addView(chip)
            }
        }

        // Only ShowToast is handled, and any other event is ignored here.
        viewModel.events.collectEventsIn(viewLifecycleOwner) { event ->
            if (event is HomeViewModel.UiEvent.ShowToast) {
                showToast(null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding.homeWaveView.setAnimationSpeed(40)
        binding.homePreviousIb.setOnClickListener {
            viewModel.showPreviousDay()
        }
        binding.homeNextIb.setOnClickListener {
            viewModel.showNextDay()
        }
        binding.homePremiumIv.setOnClickListener {
            openPremium()
        }
        // Removes the first entry equal to the tapped one from the selected day and saves a copy
        // of the model; nothing runs while no models are cached.
        val onDelete = { drinkingTime: DrinkingTime ->
            viewModel.dailyModels?.get(viewModel.selectedIndex.value)?.let { model ->
                val times = model.drinkingTimes.toMutableList()
                times.remove(drinkingTime)
                viewModel.saveDailyModel(model.copy(drinkingTimes = times))
            }
        }
        val onEdit = { drinkingTime: DrinkingTime ->
            val editor = EditDrinkDialogFragment().apply {
                // The amount goes in as a Float, and units default to 0 when no preferences are
                // cached. DrinkingTimeEditor is built with this fragment and the original entry.
                arguments = bundleOf(
                    "amount" to drinkingTime.amount.toFloat(),
                    "time" to drinkingTime.time,
                    "units" to (this@HomeFragment.viewModel.userPreferences?.waterUnits ?: 0),
                )
            }
            editor.onConfirm = DrinkingTimeEditor(this, drinkingTime)
            editor.show(childFragmentManager, null)
        }
        val adapter = DrinkingTimeAdapter(onDelete, onEdit)
        // Registered before the adapter is attached, so the observer sees every list the collector
        // submits.
        adapter.registerAdapterDataObserver(ScrollToTopObserver(binding.homeDrinksRv))
        binding.homeDrinksRv.adapter = adapter
        binding.homeAddFab.setOnClickListener {
            val dialog = ChooseBeverageDialog()
            // The chooser's locked custom beverage leads to the paywall.
            dialog.onDismissCallback = {
                activity?.let { currentActivity ->
                    PremiumHelper.getInstance()
                        .showPremiumOffering(currentActivity, "home_custom_beverage", -1)
                }
            }
            dialog.show(childFragmentManager, null)
        }
        updatePremiumVisibility()
    }

    private fun updatePremiumVisibility() {
        // The icon shows whenever no purchase is active.
        binding.homePremiumIv.visibility = if (PremiumHelper.getInstance().hasActivePurchase()) View.GONE else View.VISIBLE
    }
}
