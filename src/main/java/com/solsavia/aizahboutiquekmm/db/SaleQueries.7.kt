package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

// Queries over sales: paged sale lists and revenue, discount and item sums over date
// ranges and payment methods.
internal class SaleQueries(
  driver: SqlDriver,
  private val SaleAdapter: SaleAdapter,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 9 follow the SELECT column order, so reordering the columns means
   * reordering these reads. Columns 2 and 6 to 9 are decoded through SaleAdapter, with synced and
   * isDeleted read as Long before becoming Boolean.
   */
  public fun <T : Any> selectSalesPagedWithPaymentFilter(
    paymentMethod: String,
    paymentMethodAll: String,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: String?,
      staffUserId: String?,
      synced: Boolean,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Boolean,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithPaymentFilterQuery(paymentMethod, paymentMethodAll, limit,
      offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      SaleAdapter.totalAmountAdapter.decode(cursor.getDouble(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      SaleAdapter.syncedAdapter.decode(cursor.getLong(6)!!),
      SaleAdapter.cashAmountAdapter.decode(cursor.getDouble(7)!!),
      SaleAdapter.upiAmountAdapter.decode(cursor.getDouble(8)!!),
      SaleAdapter.isDeletedAdapter.decode(cursor.getLong(9)!!)
    )
  }

  /**
   * Builds a Sale per row. Soft-deleted sales never appear, and rows come newest first.
   */
  public fun selectSalesPagedWithPaymentFilter(
    paymentMethod: String,
    paymentMethodAll: String,
    limit: Long,
    offset: Long,
  ): Query<Sale> = selectSalesPagedWithPaymentFilter(paymentMethod, paymentMethodAll, limit,
      offset) { id, createdAt, totalAmount, paymentMethod_, customerId, staffUserId, synced,
      cashAmount, upiAmount, isDeleted ->
    Sale(
      id,
      createdAt,
      totalAmount,
      paymentMethod_,
      customerId,
      staffUserId,
      synced,
      cashAmount,
      upiAmount,
      isDeleted
    )
  }

  /**
   * Same row mapping as the payment-filtered page, but the only filter is a lower createdAt bound.
   */
  public fun <T : Any> selectSalesPagedWithTimeFilter(
    createdAtFrom: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: String?,
      staffUserId: String?,
      synced: Boolean,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Boolean,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithTimeFilterQuery(createdAtFrom, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      SaleAdapter.totalAmountAdapter.decode(cursor.getDouble(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      SaleAdapter.syncedAdapter.decode(cursor.getLong(6)!!),
      SaleAdapter.cashAmountAdapter.decode(cursor.getDouble(7)!!),
      SaleAdapter.upiAmountAdapter.decode(cursor.getDouble(8)!!),
      SaleAdapter.isDeletedAdapter.decode(cursor.getLong(9)!!)
    )
  }

  public fun selectSalesPagedWithTimeFilter(
    createdAtFrom: Long?,
    limit: Long,
    offset: Long,
  ): Query<Sale> = selectSalesPagedWithTimeFilter(createdAtFrom, limit, offset) { id, createdAt,
      totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted
      ->
    Sale(
      id,
      createdAt,
      totalAmount,
      paymentMethod,
      customerId,
      staffUserId,
      synced,
      cashAmount,
      upiAmount,
      isDeleted
    )
  }

  /**
   * The sum is read with !! because the SQL wraps it in COALESCE(..., 0), so a range with no
   * matching sale gives 0, not NULL.
   */
  public fun sumRevenueByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAtStart: Long,
    createdAtEnd: Long,
  ): Query<SumRevenueByPaymentMethodInDateRange> =
      SumRevenueByPaymentMethodInDateRangeQuery(paymentMethod, createdAtStart, createdAtEnd) { cursor ->
    SumRevenueByPaymentMethodInDateRange(
      SaleAdapter.totalAmountAdapter.decode(cursor.getDouble(0)!!)
    )
  }

  public fun sumTotalDiscountInDateRange(createdAtStart: Long, createdAtEnd: Long):
      Query<SumTotalDiscountInDateRange> =
      SumTotalDiscountInDateRangeQuery(createdAtStart, createdAtEnd) { cursor ->
    SumTotalDiscountInDateRange(
      SaleAdapter.totalAmountAdapter.decode(cursor.getDouble(0)!!)
    )
  }

  /**
   * COALESCE in the SQL makes an empty range return 0, so the !! read does not fail.
   */
  public fun sumTotalItemsSoldInDateRange(createdAtStart: Long, createdAtEnd: Long): Query<Long> =
      SumTotalItemsSoldInDateRangeQuery(createdAtStart, createdAtEnd) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The sum is typed nullable, but COALESCE in the SQL makes it 0 rather than null when nothing
   * matches.
   */
  public fun <T : Any> sumRevenueByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAtStart: Long,
    createdAtEnd: Long,
    mapper: (sum: Double?) -> T,
  ): Query<T> = SumRevenueByPaymentMethodInDateRangeQuery(paymentMethod, createdAtStart,
      createdAtEnd) { cursor ->
    mapper(
      cursor.getDouble(0)
    )
  }

  public fun <T : Any> sumTotalDiscountInDateRange(
    createdAtStart: Long,
    createdAtEnd: Long,
    mapper: (sum: Double?) -> T,
  ): Query<T> = SumTotalDiscountInDateRangeQuery(createdAtStart, createdAtEnd) { cursor ->
    mapper(
      cursor.getDouble(0)
    )
  }

  public fun <T : Any> sumTotalItemsSoldInDateRange(
    createdAtStart: Long,
    createdAtEnd: Long,
    mapper: (sum: Long?) -> T,
  ): Query<T> = SumTotalItemsSoldInDateRangeQuery(createdAtStart, createdAtEnd) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * value holds paymentMethodAll, value_ the limit and value__ the offset, bound in that order.
   */
  public inner class SelectSalesPagedWithPaymentFilterQuery<out T : Any>(
    public val paymentMethod: String,
    public val value: String,
    public val value_: Long,
    public val value__: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the Sale table so observers re-run the query when sales change.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * The second placeholder compares paymentMethodAll with 'ALL'. Passing "ALL" lets every
     * payment method through, and any other value keeps only rows equal to paymentMethod. For
     * example, ("CASH", "ALL") returns all methods, while ("CASH", "CASH") returns cash sales
     * only.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-848441629,
        """
        |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
        |WHERE isDeleted = 0
        |AND (paymentMethod = ? OR ? = 'ALL')
        |ORDER BY createdAt DESC
        |LIMIT ? OFFSET ?
        """.trimMargin(), mapper, 4) {
      // Bind positions are zero-based and follow the order of the ? marks in the SQL.
      bindString(0, paymentMethod)
      bindString(1, value)
      bindLong(2, value_)
      bindLong(3, value__)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithPaymentFilter"
  }

  /**
   * value holds createdAtFrom, and value_ and value__ hold the limit and offset.
   */
  public inner class SelectSalesPagedWithTimeFilterQuery<out T : Any>(
    public val value: Long?,
    public val value_: Long,
    public val value__: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * A null createdAtFrom becomes 0, so every sale with a non-negative createdAt qualifies.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-849618688,
        """
        |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
        |WHERE isDeleted = 0
        |AND createdAt >= COALESCE(?, 0)
        |ORDER BY createdAt DESC
        |LIMIT ? OFFSET ?
        """.trimMargin(), mapper, 3) {
      bindLong(0, value)
      bindLong(1, value_)
      bindLong(2, value__)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithTimeFilter"
  }

  public inner class SumRevenueByPaymentMethodInDateRangeQuery<out T : Any>(
    public val paymentMethod: String,
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * BETWEEN includes both ends, so a sale stamped exactly at createdAtEnd is counted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1998330725,
        """
        |SELECT COALESCE(SUM(totalAmount), 0)
        |FROM Sale
        |WHERE isDeleted = 0
        |AND paymentMethod = ?
        |AND createdAt BETWEEN ? AND ?
        """.trimMargin(), mapper, 3) {
      bindString(0, paymentMethod)
      bindLong(1, createdAt)
      bindLong(2, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueByPaymentMethodInDateRange"
  }

  public inner class SumRevenueByPaymentMethodQuery<out T : Any>(
    public val paymentMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2099067503,
        """
        |SELECT COALESCE(SUM(totalAmount), 0)
        |FROM Sale
        |WHERE isDeleted = 0 AND paymentMethod = ?
        """.trimMargin(), mapper, 1) {
      bindString(0, paymentMethod)
    }

    override fun toString(): String = "Sale.sq:sumRevenueByPaymentMethod"
  }

  public inner class SumRevenueInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Also listens to Refund, since a new refund changes the net revenue this returns.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * Refunds are summed per sale before the join, so each sale meets at most one refund row.
     * Joining Refund directly would repeat a sale's totalAmount once per refund. For example, a
     * 100.0 sale with refunds of 20.0 and 30.0 contributes 100 - 50 = 50. A sale without refunds
     * gets NULL from the LEFT JOIN, which the inner COALESCE turns into 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1067280119,
        """
        |SELECT COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0)
        |FROM Sale s
        |LEFT JOIN (
        |    SELECT saleId, SUM(totalRefundAmount) AS total_refund
        |    FROM Refund
        |    GROUP BY saleId
        |) r ON s.id = r.saleId
        |WHERE s.isDeleted = 0
        |AND s.createdAt BETWEEN ? AND ?
        """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueInDateRange"
  }

  public inner class SumRevenueWithTimeAndPaymentFilterQuery<out T : Any>(
    public val value: Long?,
    public val paymentMethod: String,
    public val value_: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * A null time bound falls back to the row's own createdAt, which passes for any non-null
     * createdAt. So null means no lower bound here, unlike COALESCE(?, 0) in the paged time query.
     * The payment filter works as in the paged query, with value_ compared to 'ALL'.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1856097083,
        """
        |SELECT COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0)
        |FROM Sale s
        |LEFT JOIN (
        |    SELECT saleId, SUM(totalRefundAmount) AS total_refund
        |    FROM Refund
        |    GROUP BY saleId
        |) r ON s.id = r.saleId
        |WHERE s.isDeleted = 0
        |AND s.createdAt >= COALESCE(?, s.createdAt)
        |AND (s.paymentMethod = ? OR ? = 'ALL')
        """.trimMargin(), mapper, 3) {
      // value is the lower time bound, and value_ is the string compared with 'ALL'.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, value_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueWithTimeAndPaymentFilter"
  }

  public inner class SumRevenueWithTimeFilterQuery<out T : Any>(
    public val value: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * A null bound means no lower limit, as in the time-and-payment variant.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1825820884,
        """
        |SELECT COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0)
        |FROM Sale s
        |LEFT JOIN (
        |    SELECT saleId, SUM(totalRefundAmount) AS total_refund
        |    FROM Refund
        |    GROUP BY saleId
        |) r ON s.id = r.saleId
        |WHERE s.isDeleted = 0
        |AND s.createdAt >= COALESCE(?, s.createdAt)
        """.trimMargin(), mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:sumRevenueWithTimeFilter"
  }

  public inner class SumTotalDiscountInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens to both tables, since the sum reads SaleItem rows but selects them by Sale date and
     * deletion flag.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("SaleItem", "Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SaleItem", "Sale", listener = listener)
    }

    /**
     * Items are chosen through their sale. Discounts on items of soft-deleted sales, or of sales
     * outside the inclusive range, are left out.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1071295328,
        """
        |SELECT COALESCE(SUM(si.discount), 0)
        |FROM SaleItem si
        |WHERE si.saleId IN (
        |    SELECT id FROM Sale WHERE isDeleted = 0 AND createdAt BETWEEN ? AND ?
        |)
        """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumTotalDiscountInDateRange"
  }

  public inner class SumTotalItemsSoldInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SaleItem", "Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SaleItem", "Sale", listener = listener)
    }

    /**
     * Uses the same sale selection as the discount sum. Quantities of all matching items are
     * added, giving 0 when none match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(585531903,
        """
        |SELECT COALESCE(SUM(si.quantity), 0)
        |FROM SaleItem si
        |WHERE si.saleId IN (
        |    SELECT id FROM Sale WHERE isDeleted = 0 AND createdAt BETWEEN ? AND ?
        |)
        """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumTotalItemsSoldInDateRange"
  }
}
