package app.sales

/**
 * The sales history's period chips (all_sales?filter=refunded opens it on REFUNDED). The stats read it as
 * [SalesPeriodEnum], under the names THIS_WEEK and THIS_MONTH.
 */
enum class SalesFilter {
    ALL, TODAY, WEEK, MONTH, REFUNDED;

    companion object {
        val THIS_WEEK = WEEK
        val THIS_MONTH = MONTH
    }
}

typealias SalesPeriodEnum = SalesFilter
