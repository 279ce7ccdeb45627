/*
 * Fills a lazy list with the reports screen in a fixed order, with a period selector first. While
 * loadingState is true, only a loading indicator follows the selector. Otherwise the period picks
 * a comparison subtitle that is passed to two cards, and then come metric, goal, sales, product,
 * summary, list and selector sections and a final spacer. Some of these appear only when revenue
 * is positive or their list is non-empty. Each item builds a component object from the captured
 * values and a trailing integer, then invokes it with the item scope, currentComposer and 0.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.backup.ui.ScreenComposableAdapter
import com.solsavia.aizahboutiquekmm.presentation.screens.`ComposableSingletons$ReportsScreenKt`

internal class ReportsLazyContent(
    private val revenue: Double,
    private val salesList: List<*>,
    private val productList: List<*>,
    private val periodState: MutableState<ReportPeriod>,
    private val loadingState: MutableState<Boolean>,
    private val growth: Double,
    private val topItems: List<*>,
    private val previousValue: Float?,
    private val previousCount: Int,
    private val trendItems: List<*>,
    private val changeValue: Float?,
    private val averageValue: Double,
    private val categoryItems: List<*>,
    private val categoryCount: Int,
    private val channelItems: List<*>,
    private val channelCount: Int,
    private val marginValue: Double,
    private val discountValue: Double,
    private val orderCount: Int,
    private val averageOrder: Double,
    private val customerCount: Int,
    private val returnRate: Double,
    private val expandedState: MutableState<List<*>>,
    private val totalGoal: Double,
    private val onSalesClick: () -> Unit,
    private val onSalesDetail: (String) -> Unit,
    private val onProductClick: () -> Unit,
    private val onProductDetail: (String) -> Unit,
    private val profitValue: Double,
    private val costValue: Double,
    private val taxValue: Double,
    private val shippingValue: Double,
    private val refundValue: Double,
    private val netValue: Double,
    private val hourlyItems: List<*>,
    private val selectedState: MutableState<*>,
    private val dailyItems: List<*>,
    private val weeklyItems: List<*>,
    private val monthlyItems: List<*>,
    private val yearlyItems: List<*>,
    private val onFilterClick: () -> Unit,
    private val filterState: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    // The values of periodState, loadingState and expandedState are read when the list content is
    // built, so they decide which items exist. The other fields go into the items as they were
    // captured.
    override fun invoke(lazyListScope: LazyListScope) {
        // Period Selector
        lazyListScope.item {
            // The selector is added before the loading check, so it appears in both the loading
            // and the loaded state.
            ReportsStockItemLambda(
                periodState,
                2
            ).invoke(
                this,
                currentComposer,
                0
            )
        }

        // Loading indicator
        if (loadingState.value) {
            // While loading, this indicator is the only item after the selector, and none of the
            // report sections below are added.
            lazyListScope.item(content = `ComposableSingletons$ReportsScreenKt`.loadingIndicatorLambda)
        } else {
            // TODAY maps to null, so the two comparison cards get no subtitle, while WEEK, for
            // example, gives "vs prev week". Because this when is used as an expression, it must
            // cover every ReportPeriod value, so a new period needs a branch here.
            val subtitle =
                when (periodState.value) {
                    ReportPeriod.TODAY -> null
                    ReportPeriod.YESTERDAY -> "vs yesterday"
                    ReportPeriod.WEEK -> "vs prev week"
                    ReportPeriod.MONTH -> "vs prev month"
                }
            lazyListScope.item {
                ScreenContentLambda(
                    growth,
                    topItems,
                    previousValue,
                    subtitle,
                    previousCount,
                    trendItems,
                    changeValue
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            lazyListScope.item {
                // previousValue and changeValue from the card above are passed again here, as the
                // first two arguments and with subtitle in a different position.
                ScreenContentLambda(
                    previousValue,
                    changeValue,
                    averageValue,
                    categoryItems,
                    subtitle,
                    categoryCount,
                    channelItems
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // The revenue card is left out when revenue is zero or negative. For example, 0.0
            // hides it and 0.01 shows it.
            if (revenue > 0.0) {
                lazyListScope.item {
                    ReportsContentLambda(
                        revenue,
                        channelCount,
                        previousCount,
                        marginValue,
                        discountValue,
                        1
                    ).invoke(
                        this,
                        currentComposer,
                        0
                    )
                }
            }

            // The order, customer and return-rate figures are added in every loaded state, even
            // when revenue is zero.
            lazyListScope.item {
                ReportsSectionContent(
                    orderCount,
                    averageOrder,
                    customerCount,
                    returnRate,
                    1
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // The item receives the expandedState object itself rather than its current list. The
            // item is dropped while that list is empty.
            if (expandedState.value.isNotEmpty()) {
                lazyListScope.item {
                    ReportPeriodsListLambda(
                        totalGoal,
                        1,
                        expandedState
                    ).invoke(
                        this,
                        currentComposer,
                        0
                    )
                }
            }
            // The same section class serves sales and products. The two are told apart by the
            // list, the callbacks and the trailing argument 2 or 3, and an empty list leaves the
            // section out.
            if (salesList.isNotEmpty()) {
                lazyListScope.item {
                    ReportsSectionContent2(
                        salesList,
                        onSalesClick,
                        onSalesDetail,
                        2
                    ).invoke(
                        this,
                        currentComposer,
                        0
                    )
                }
            }
            if (productList.isNotEmpty()) {
                lazyListScope.item {
                    ReportsSectionContent2(
                        productList,
                        onProductClick,
                        onProductDetail,
                        3
                    ).invoke(
                        this,
                        currentComposer,
                        0
                    )
                }
            }
            lazyListScope.item {
                ReportsSummaryContent(
                    growth,
                    profitValue,
                    costValue,
                    taxValue,
                    1
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            lazyListScope.item {
                ReportsContent2(
                    shippingValue,
                    refundValue,
                    netValue,
                    1
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            lazyListScope.item {
                ReportsListContent(
                    hourlyItems,
                    1
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // Both of these items get selectedState rather than the periodState given to the first
            // selector, and only their trailing argument, 3 or 4, differs.
            lazyListScope.item {
                ReportsStockItemLambda(
                    selectedState,
                    3
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            lazyListScope.item {
                ReportsStockItemLambda(
                    selectedState,
                    4
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // Receives the daily, weekly and monthly lists together with the same selectedState as
            // the two items above.
            lazyListScope.item {
                ScreenComposableAdapter(
                    dailyItems,
                    weeklyItems,
                    monthlyItems,
                    selectedState,
                    7
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // onSalesDetail is shared with the sales section, so both hand their string to the
            // same callback.
            lazyListScope.item {
                ReportsListLambda(
                    yearlyItems,
                    onFilterClick,
                    filterState,
                    onSalesDetail,
                    1
                ).invoke(
                    this,
                    currentComposer,
                    0
                )
            }

            // The spacer closes the list only in the loaded state, because the loading branch adds
            // no spacer.
            lazyListScope.item(content = `ComposableSingletons$ReportsScreenKt`.spacerLambda)
        }
    }
}
