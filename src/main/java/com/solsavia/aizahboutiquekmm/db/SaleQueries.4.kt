package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  fun selectAllSales(): Query<Sale> = selectAllSales(::Sale)

  fun selectSalesPaged(
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPaged(startAt, endAt, ::Sale)

  fun selectSalesPagedFiltered(
    value: String,
    name: String,
    phone: String,
  ): Query<Sale> = selectSalesPagedFiltered(value, name, phone, ::Sale)

  fun selectSalesPagedFilteredWithTime(
    value: String,
    name: String,
    phone: String,
    fromTime: Long?,
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPagedFilteredWithTime(value, name, phone, fromTime, startAt, endAt, ::Sale)

  fun selectSalesPagedWithTimeFilter(
    fromTime: Long?,
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPagedWithTimeFilter(fromTime, startAt, endAt, ::Sale)

  fun selectSalesByDateRange(
    startTime: Long,
    endTime: Long,
  ): Query<Sale> = selectSalesByDateRange(startTime, endTime, ::Sale)

  fun selectUnsyncedSales(): Query<Sale> = selectUnsyncedSales(::Sale)

  fun selectUnsyncedSalesIncludeDeleted(): Query<Sale> =
      selectUnsyncedSalesIncludeDeleted(::Sale)

  fun selectSalesPagedFilteredWithTimeAndPayment(
    value: String,
    name: String,
    phone: String,
    fromTime: Long?,
    paymentMethod: String,
    paymentFilter: String,
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPagedFilteredWithTimeAndPayment(value, name, phone, fromTime, paymentMethod, paymentFilter, startAt, endAt,
      ::Sale)

  /**
   * Like every count here, this one skips rows with isDeleted other than 0, so soft-deleted sales
   * never contribute.
   */
  inner class CountSalesFilteredWithTimeAndPaymentQuery<out T : Any>(
    public val value: String,
    public val name: String,
    public val phone: String,
    public val fromTime: Long?,
    public val paymentMethod: String,
    public val paymentFilter: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      // Customer is watched as well, because editing a customer's name or phone can change which
      // sales the subquery matches.
      driver.addListener("Sale", "Customer",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -139133370,
      sql = """
          |SELECT COUNT(*) FROM Sale
          |WHERE isDeleted = 0
          |AND (CAST(id AS TEXT) LIKE ? OR customerId IN (
          |    SELECT id FROM Customer WHERE name LIKE ? OR phone LIKE ?
          |))
          |AND createdAt >= COALESCE(?, createdAt)
          |AND (paymentMethod = ? OR ? = 'ALL')
          """.trimMargin(),
      mapper = mapper,
      parameters = 6
    ) {
      // The three LIKE patterns are bound as given, with no wildcards added here. A plain "12"
      // matches only an exact value, while "%12%" also matches id 3124 through the text cast of
      // id.
      bindString(0, value)
      bindString(1, name)
      bindString(2, phone)
      // A null fromTime makes COALESCE compare createdAt with itself, so any row with a non-null
      // createdAt passes and no lower time bound applies.
      bindLong(3, fromTime)
      // paymentMethod is compared with the column, while paymentFilter only switches that test off
      // when it equals 'ALL'. Passing ("CASH", "ALL") therefore counts every payment method.
      bindString(4, paymentMethod)
      bindString(5, paymentFilter)
    }

    override fun toString(): String = "Sale.sq:countSalesFilteredWithTimeAndPayment"
  }

  inner class CountSalesWithPaymentFilterQuery<out T : Any>(
    public val paymentMethod: String,
    public val value: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -2036664117,
      sql = """
          |SELECT COUNT(*) FROM Sale
          |WHERE isDeleted = 0
          |AND (paymentMethod = ? OR ? = 'ALL')
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      // Here the parameter named value plays the role of the 'ALL' switch, not a search pattern.
      // Binding "ALL" makes the paymentMethod argument irrelevant.
      bindString(0, paymentMethod)
      bindString(1, value)
    }

    override fun toString(): String = "Sale.sq:countSalesWithPaymentFilter"
  }

  inner class CountSalesByPaymentMethodQuery<out T : Any>(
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
        driver.executeQuery(
      identifier = -140423421,
      sql = """
          |SELECT COUNT(*)
          |FROM Sale
          |WHERE isDeleted = 0 AND paymentMethod = ?
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      // Matching is exact with no 'ALL' escape, so passing "ALL" counts only rows whose stored
      // method is literally "ALL".
      bindString(0, paymentMethod)
    }

    override fun toString(): String = "Sale.sq:countSalesByPaymentMethod"
  }

  inner class CountSalesByPaymentMethodInDateRangeQuery<out T : Any>(
    public val paymentMethod: String,
    public val createdAt: Long,
    public val createdAtEnd: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1736371079,
      sql = """
          |SELECT COUNT(*)
          |FROM Sale
          |WHERE isDeleted = 0
          |AND paymentMethod = ?
          |AND createdAt BETWEEN ? AND ?
          """.trimMargin(),
      mapper = mapper,
      parameters = 3
    ) {
      bindString(0, paymentMethod)
      // BETWEEN includes both ends, so a sale whose createdAt equals createdAtEnd is counted. If
      // createdAt is greater than createdAtEnd, the count is 0.
      bindLong(1, createdAt)
      bindLong(2, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesByPaymentMethodInDateRange"
  }

  inner class CountSalesWithFiltersQuery<out T : Any>(
    public val value: Long?,
    public val paymentMethod: String,
    public val paymentFilter: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1001084264,
      sql = """
          |SELECT COUNT(*) FROM Sale
          |WHERE isDeleted = 0
          |AND createdAt >= COALESCE(?, 0)
          |AND (paymentMethod = ? OR ? = 'ALL')
          """.trimMargin(),
      mapper = mapper,
      parameters = 3
    ) {
      // A null value falls back to 0, so every sale with createdAt at or after 0 is counted.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, paymentFilter)
    }

    override fun toString(): String = "Sale.sq:countSalesWithFilters"
  }

  inner class CountSalesInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAtEnd: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -1313859683,
      sql = """
          |SELECT COUNT(*)
          |FROM Sale
          |WHERE isDeleted = 0
          |AND createdAt BETWEEN ? AND ?
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      // Both bounds are inclusive, as in the other BETWEEN counts. Passing the same value twice
      // counts only sales stamped with exactly that value.
      bindLong(0, createdAt)
      bindLong(1, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesInDateRange"
  }

  inner class CountSalesFilteredQuery<out T : Any>(
    public val value: String,
    public val name: String,
    public val phone: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -189000220,
      sql = """
          |SELECT COUNT(*) FROM Sale
          |WHERE isDeleted = 0
          |AND (CAST(id AS TEXT) LIKE ? OR customerId IN (
          |    SELECT id FROM Customer WHERE name LIKE ? OR phone LIKE ?
          |))
          """.trimMargin(),
      mapper = mapper,
      parameters = 3
    ) {
      bindString(0, value)
      bindString(1, name)
      bindString(2, phone)
    }

    override fun toString(): String = "Sale.sq:countSalesFiltered"
  }

  inner class CountSalesWithDiscountInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAtEnd: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      // SaleItem is watched as well, because adding or changing an item's discount can change this
      // count.
      driver.addListener("Sale", "SaleItem",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "SaleItem",
          listener = listener)
    }

    /**
     * Counting distinct ids under EXISTS keeps a sale with several discounted items at one. A sale
     * whose items all have a zero or null discount is not counted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -387118986,
      sql = """
          |SELECT COUNT(DISTINCT s.id)
          |FROM Sale s
          |WHERE s.isDeleted = 0
          |AND s.createdAt BETWEEN ? AND ?
          |AND EXISTS (
          |    SELECT 1 FROM SaleItem si
          |    WHERE si.saleId = s.id
          |    AND si.discount > 0
          |)
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      bindLong(0, createdAt)
      bindLong(1, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesWithDiscountInDateRange"
  }

  /**
   * A null customerId counts live sales that have no customer, rather than always returning 0.
   */
  inner class CountSalesByCustomerIdQuery<out T : Any>(
    public val customerId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    // SQL needs "IS" to match a NULL customerId, so the statement has no fixed identifier
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = null,
      sql = "SELECT COUNT(*) FROM Sale WHERE isDeleted = 0 AND customerId ${ if (customerId == null) "IS" else "=" } ?",
      mapper = mapper,
      parameters = 1
    ) {
      // A null customerId is bound as SQL NULL, which the IS form built above can match.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:countSalesByCustomerId"
  }
}
