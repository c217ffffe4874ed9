/*
 * Shows one page of water-intake statistics: total and target texts, a bar chart of each day's
 * intake as a percentage of the target, a range label and previous/next buttons. The view model is
 * built through Koin, with the page's "barChartType" argument as its only parameter.
 * initCollectors combines the daily records with the preferences, converts amounts into the chosen
 * unit, fills the texts, then updates the bar data and rebuilds the marker and x-axis renderer on
 * each emission. initViews wires the buttons to the view model and enables the next button only
 * while the offset is negative.
 */
@file:OptIn(KoinInternalApi::class)

package stats

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.data.model.DailyModel
import databinding.FragmentStatsPageBinding
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.widgets.ChartMarkerView
import androidx.fragment.app.createViewModelLazy
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import renderer.StatsXAxisRenderer

class StatsPageFragment : BaseFragment<FragmentStatsPageBinding>() {

    /**
     * Captured when the fragment is constructed and handed to the view model factory below.
     */
    private val koinScope: Scope = getKoinScope()

    /**
     * Created lazily in the fragment's own viewModelStore, so the arguments must be set before
     * first access, because requireArguments throws when there are none.
     */
    private val viewModel: StatsViewModel by createViewModelLazy(
        StatsViewModel::class,
        { viewModelStore },
        {
            KoinViewModelFactory(
                StatsViewModel::class,
                koinScope,
                null,
                {
                    // The chart type is the only constructor parameter; a missing key gives 0 from
                    // getInt.
                    ParametersHolder(arrayOf<Any?>(requireArguments().getInt("barChartType")).toMutableList())
                },
            )
        },
    )

    override fun createBinding() = FragmentStatsPageBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the lifecycle is at least STARTED; any event other
            // than ShowToast is ignored.
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { event ->
                    if (event is StatsViewModel.UiEvent.ShowToast) {
                        showToast(null)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Runs as a child coroutine so this long collection does not block the range label
            // collector below.
            launch {
                // The block reruns whenever either flow emits, once both have emitted at least
                // once.
                viewModel.dailiesFlow.combine(
                    flow = viewModel.preferences,
                ) { dailyModels, preferences ->
                    val maxTargetInDailies = dailyModels
                        .map {
                            // Unit 0 keeps the stored target; any other unit multiplies and
                            // rounds, e.g. 2000 × 0.033814024 = 67.63 → 68.
                            var currentTarget = it.target
                            if (preferences.waterUnits == 0) {
                                currentTarget.toFloat()
                            } else {
                                (currentTarget * 0.033814024f).roundToInt().toFloat()
                            }
                        }
                        .maxOrNull()
                    // The preference target is used only when dailyModels is empty and maxOrNull
                    // gives null; otherwise the largest converted daily target sets the 100%
                    // height.
                    val target = maxTargetInDailies ?: if (preferences.waterUnits == 0) preferences.dailyTarget else (preferences.dailyTarget * 0.033814024f).roundToInt().toFloat() // Draw the bar as much as the maximum target

                    // Weekly pages always count 7 days, while other pages use the month length, so
                    // the base target is days × target.
                    val numberOfDays = if (requireArguments().getInt("barChartType") == ChartType.WEEKLY.ordinal)
                        7
                    else viewModel.daysInMonth
                    // Each drink is converted and rounded on its own before summing, so the total
                    // can differ slightly from converting the raw sum.
                    val totalDrink = dailyModels.sumOf { model ->
                        model.drinkingTimes.sumOf { drinkingTime ->
                            var value = drinkingTime.amount
                            if (preferences.waterUnits != 0) {
                                value = (value * 0.033814024f).roundToInt()
                            }
                            value
                        }
                    }

                    // Update TOTAL DRINK textview
                    binding.run {
                        // The pattern adds grouping separators, e.g. 12345 becomes "12,345" with a
                        // comma-grouping locale.
                        drinkAmountText.text = "${
                            DecimalFormat("#,###,###").format(totalDrink)
                        } ${getString(preferences.waterUnitStringRes)}"

                        // Update BASE TARGET textview
                        targetText.text = "${getString(R.string.stats)} ${
                            DecimalFormat("#,###,###").format(numberOfDays * target)
                        } ${getString(preferences.waterUnitStringRes)}"
                    }

                    // BAR CHART

                    binding.run {
                        // Prepare bar chart to show new DailyModel
                        barChart.run {
                            // The chart gets its week start, month length and type before its data
                            // and renderer are replaced.
                            setFirstDayOfWeek(preferences.firstDayOfWeek)
                            lastDayOfMonth = viewModel.daysInMonth
                            chartType = requireArguments().getInt("barChartType")
                        }

                        // Bars are shifted on the x axis by this offset, so entry index 0 sits at
                        // x = firstDay.
                        val firstDay = viewModel.firstDayOffset

                        val barEntries = dailyModels
                            .mapIndexed { index, dailyModel: DailyModel ->

                                // If the number of drinking is lesser than the number of target, draw the bar as the drinking amount.
                                val cappedPercent = (dailyModel.drinkingTimes.sumOf { it.getAmount(preferences.waterUnits) } / target * 100f).coerceAtMost(100f)
                                // For example, 3000 drunk against a 2000 target gives 150: the bar
                                // height is capped at 100, while 150 is kept as the entry's data.
                                val percent = dailyModel.drinkingTimes.sumOf { it.getAmount(preferences.waterUnits) } / target * 100f

                                BarEntry(
                                    index.toFloat() + firstDay,
                                    cappedPercent, // percentage of the target, capped at 100
                                    percent, // uncapped percentage, kept as the entry's data
                                )
                            }

                        // Reuse the existing dataset when the chart already has data
                        barChart.apply {
                            // Replacing the entries keeps the existing colour and bar settings;
                            // notifyDataChanged recomputes the data bounds before the chart is
                            // told to refresh.
                            if (data != null && data.dataSetCount > 0) {
                                data.let {
                                    val dataSet = it.getDataSetByIndex(0) as BarDataSet
                                    dataSet.setEntries(barEntries)

                                    it.notifyDataChanged()
                                    notifyDataSetChanged()
                                }
                            } else {
                                // Only the first emission builds a dataset: black bars, no value
                                // labels, and 0.8 x-units wide so gaps remain between days.
                                val dataset = BarDataSet(barEntries, "DataSet").apply {
                                    color = ContextCompat.getColor(context, R.color.colorBlack)
                                }
                                // Set new bar data to chart
                                data = BarData(dataset).apply {
                                    setDrawValues(false)
                                    barWidth = 0.8f
                                }
                            }
                        }

                        // A fresh marker is made on every emission so it uses the current target
                        // and unit.
                        val markerView = ChartMarkerView(
                            barChart.context,
                            preferences.waterUnitStringRes,
                            target,
                        )
                        markerView.chartView = barChart
                        barChart.marker = markerView

                        // The renderer is rebuilt each time and given the same entries and offset
                        // as the bars, so the labels line up with the shifted x positions.
                        val xAxisRenderer = StatsXAxisRenderer(
                            barChart.viewPortHandler,
                            barChart.xAxis,
                            barChart.getTransformer(YAxis.AxisDependency.LEFT),
                        )
                        xAxisRenderer.context = barChart.context
                        xAxisRenderer.entries = barEntries
                        xAxisRenderer.dayOffset = firstDay
                        barChart.setXAxisRenderer(xAxisRenderer)

                        // Pads the x range by half a bar so the first and last bars are not
                        // clipped; the chart then redraws and grows upward over 500 ms.
                        barChart.setFitBars(true)
                        barChart.invalidate()
                        barChart.animateY(500)
                    }
                }.collect()
            }

            launch {
                // Mirrors the view model's range label into the header text.
                viewModel.rangeLabelFlow.collect {
                    binding.rangeText.text = it
                }
            }
        }
    }

    override fun initViews() {
        // Collection is suspended whenever the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.offsetFlow.collect { offset ->
                val isPast = offset < 0
                // An offset below zero enables next, e.g. -1 enables it, while 0 or above disables
                // it.
                binding.nextButton.isEnabled = isPast
            }
        }
        binding.run {
            // Both buttons only delegate to the view model, whose offset change then flows back
            // through offsetFlow.
            previousButton.setOnClickListener {
                viewModel.onPreviousClick()
            }
            nextButton.setOnClickListener {
                viewModel.onNextClick()
            }
        }
    }
}
