package app.sales

/** The periods the reports screen offers; the loaders read the range of each from its ordinal. */
enum class ReportPeriod(val label: String) {
    ALL_TIME("All Time"),
    MONTH("This Month"),
    QUARTER("This Quarter"),
    YEAR("This Year")
}
