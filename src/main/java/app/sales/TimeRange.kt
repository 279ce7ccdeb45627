package app.sales

/** The time ranges a report can cover, from today to all time. */
enum class TimeRange {
    TODAY,
    THIS_WEEK,
    THIS_MONTH,
    ALL_TIME
}
