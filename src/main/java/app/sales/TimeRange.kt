package app.sales

/** The time ranges of the sales filters: today, this week, this month, all time. */
enum class TimeRange {
    TODAY,
    THIS_WEEK,
    THIS_MONTH,
    ALL_TIME
}
