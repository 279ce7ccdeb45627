/*
 * Turns a ReportPeriod into a range of epoch milliseconds and filters sales and refunds by it.
 * today() reads the clock in the system default zone, and the start helpers build the first day of
 * the month, quarter or year from that date. toDateRange pairs that start with the current millis,
 * and both filters keep the records whose createdAt lies in the closed range.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import app.sales.ReportPeriod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

// Period ranges of the reports screen, in the device's time zone: each runs from the start of its
// day, month, quarter or year to now.

fun currentMillis(): Long = Clock.System.now().toEpochMilliseconds()

fun now(): Long = currentMillis()

private fun today(): LocalDate = Instant.fromEpochMilliseconds(currentMillis()).toLocalDateTime(TimeZone.currentSystemDefault()).date

private fun LocalDate.startMillis(): Long = atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()

fun startOfMonth(): Long = today().let { LocalDate(it.year, it.monthNumber, 1) }.startMillis()

/**
 * Maps a month to the first month of its quarter: August (8) gives (8 - 1) / 3 * 3 + 1 = 7, July,
 * and March gives 1.
 */
fun startOfQuarter(): Long = today().let { LocalDate(it.year, (it.monthNumber - 1) / 3 * 3 + 1, 1) }.startMillis()

fun startOfYear(): Long = LocalDate(today().year, 1, 1).startMillis()

fun rangeEndMillis(): Long = currentMillis()

fun recentRangeStart(): Long = startOfMonth()

fun midRangeStart(): Long = startOfQuarter()

fun extendedRangeStart(): Long = startOfYear()

/** The (start, end) millis of this period; all time starts at 0. */
fun ReportPeriod.toDateRange(): Pair<Long, Long> = when (this) {
    ReportPeriod.ALL_TIME -> 0L
    ReportPeriod.MONTH -> startOfMonth()
    ReportPeriod.QUARTER -> startOfQuarter()
    ReportPeriod.YEAR -> startOfYear()
} to currentMillis()

/**
 * The range is taken once per call, and both ends are inclusive, so a record stamped after the
 * moment of the call falls outside it.
 */
fun List<Sale>.filterSalesByPeriod(period: ReportPeriod): List<Sale> =
    period.toDateRange().let { (start, end) -> filter { it.createdAt in start..end } }

fun List<Refund>.filterRefundsByPeriod(period: ReportPeriod): List<Refund> =
    period.toDateRange().let { (start, end) -> filter { it.createdAt in start..end } }
