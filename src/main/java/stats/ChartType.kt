/*
 * Stats chart kinds in page order: WEEKLY is 0, MONTHLY is 1.
 */
package stats

/**
 * The stats pages in tab order. The ordinal is what travels: the "barChartType" argument, the view
 * model's parameter and BarChart.chartType.
 */
enum class ChartType {
    WEEKLY,
    MONTHLY,
}
