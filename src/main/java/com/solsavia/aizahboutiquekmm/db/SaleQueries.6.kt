package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Read-only queries over the Sale table. Every query here skips rows whose isDeleted is not 0, so
 * soft-deleted sales never reach callers.
 */
public class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAllSales(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long,
    synced: Long,
    cashAmount: Double,
    upiAmount: Double,
    isDeleted: Long,
  ) -> T): Query<T> = Query(287107942, arrayOf("Sale"), driver, "Sale.sq", "selectAllSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 ORDER BY createdAt DESC") {
      // Cursor indexes 0..9 follow the SELECT column order. Only customerId (index 4) may be null;
      // every other column is unwrapped with !!.
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Convenience overload that passes the columns to the Sale constructor in the same order as the
   * SELECT.
   */
  public fun selectAllSales(): Query<Sale> = selectAllSales { id, createdAt, totalAmount,
      paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted ->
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

  public fun <T : Any> selectSaleById(id: Long, mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long,
    synced: Long,
    cashAmount: Double,
    upiAmount: Double,
    isDeleted: Long,
  ) -> T): Query<T> = SelectSaleByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * The lambda parameter is id_ so it does not shadow the id argument bound into the query.
   */
  public fun selectSaleById(id: Long): Query<Sale> = selectSaleById(id) { id_, createdAt,
      totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount,
      isDeleted ->
    Sale(
      id_,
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

  public fun <T : Any> selectSalesByCustomerId(customerId: Long?, mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long,
    synced: Long,
    cashAmount: Double,
    upiAmount: Double,
    isDeleted: Long,
  ) -> T): Query<T> = SelectSalesByCustomerIdQuery(customerId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesByCustomerId(customerId: Long?): Query<Sale> = selectSalesByCustomerId(customerId)
      { id, createdAt, totalAmount, paymentMethod, customerId_, staffUserId, synced, cashAmount,
      upiAmount, isDeleted ->
    Sale(
      id,
      createdAt,
      totalAmount,
      paymentMethod,
      customerId_,
      staffUserId,
      synced,
      cashAmount,
      upiAmount,
      isDeleted
    )
  }

  public fun <T : Any> selectSalesForPeriod(
    createdAtFrom: Long,
    createdAtTo: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesForPeriodQuery(createdAtFrom, createdAtTo) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesForPeriod(createdAtFrom: Long, createdAtTo: Long): Query<Sale> = selectSalesForPeriod(createdAtFrom, createdAtTo)
      { id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount,
      upiAmount, isDeleted ->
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

  public fun <T : Any> selectSalesInDateRange(
    createdAtFrom: Long,
    createdAtTo: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesInDateRangeQuery(createdAtFrom, createdAtTo) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesInDateRange(createdAtFrom: Long, createdAtTo: Long): Query<Sale> = selectSalesInDateRange(createdAtFrom, createdAtTo)
      { id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount,
      upiAmount, isDeleted ->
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

  public fun <T : Any> selectSalesPaged(
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedQuery(limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesPaged(limit: Long, offset: Long): Query<Sale> = selectSalesPaged(limit, offset) { id, createdAt, totalAmount, paymentMethod,
      customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted ->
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

  public fun <T : Any> selectSalesPagedFiltered(
    idPattern: String,
    name: String,
    phone: String,
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedFilteredQuery(idPattern, name, phone, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesPagedFiltered(
    idPattern: String,
    name: String,
    phone: String,
    limit: Long,
    offset: Long,
  ): Query<Sale> = selectSalesPagedFiltered(idPattern, name, phone, limit, offset) { id, createdAt,
      totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount,
      isDeleted ->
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

  public fun <T : Any> selectSalesPagedWithFilters(
    fromTime: Long?,
    paymentMethod: String,
    paymentMethodFilter: String,
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithFiltersQuery(fromTime, paymentMethod, paymentMethodFilter, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesPagedWithFilters(
    fromTime: Long?,
    paymentMethod: String,
    paymentMethodFilter: String,
    limit: Long,
    offset: Long,
  ): Query<Sale> = selectSalesPagedWithFilters(fromTime, paymentMethod, paymentMethodFilter, limit,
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

  public fun <T : Any> selectSalesPagedFilteredWithTimeAndPayment(
    idPattern: String,
    name: String,
    phone: String,
    fromTime: Long?,
    paymentMethod: String,
    paymentMethodFilter: String,
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long,
      synced: Long,
      cashAmount: Double,
      upiAmount: Double,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedFilteredWithTimeAndPaymentQuery(idPattern, name, phone, fromTime, paymentMethod, paymentMethodFilter, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectSalesPagedFilteredWithTimeAndPayment(
    idPattern: String,
    name: String,
    phone: String,
    fromTime: Long?,
    paymentMethod: String,
    paymentMethodFilter: String,
    limit: Long,
    offset: Long,
  ): Query<Sale> = selectSalesPagedFilteredWithTimeAndPayment(idPattern, name, phone, fromTime,
      paymentMethod, paymentMethodFilter, limit, offset) { id, createdAt, totalAmount,
      paymentMethod_, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted ->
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
   * A deleted sale yields no row here, the same as a missing id.
   */
  public inner class SelectSaleByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The listener is registered on "Sale", so any write to that table re-notifies this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-500353723,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE id = ? AND isDeleted = 0
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "Sale.sq:selectSaleById"
  }

  /**
   * The SQL text changes with customerId ("IS" when it is null, "=" otherwise), so the statement
   * is run with a null identifier rather than one cached id.
   */
  public inner class SelectSalesByCustomerIdQuery<out T : Any>(
    public val customerId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    // A null customerId must be matched with IS, since "= NULL" never matches.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE customerId ${ if (customerId == null) "IS" else "=" } ? AND isDeleted = 0 ORDER BY createdAt DESC""", mapper, 1) {
      // A null customerId is bound as NULL. With "IS" this returns sales that have no customer.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:selectSalesByCustomerId"
  }

  /**
   * The constructor parameter named createdAt holds the lower bound, createdAtFrom.
   */
  public inner class SelectSalesForPeriodQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAtTo: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * BETWEEN includes both ends. For example, 1000 and 2000 match createdAt values 1000 through
     * 2000. If the lower bound is greater than the upper bound, no rows are returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-814202934,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE createdAt BETWEEN ? AND ? AND isDeleted = 0 ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAtTo)
    }

    override fun toString(): String = "Sale.sq:selectSalesForPeriod"
  }

  public inner class SelectSalesInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAtTo: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * Returns the same rows as selectSalesForPeriod; only the order of the WHERE terms differs.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-528984470,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 AND createdAt BETWEEN ? AND ? ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAtTo)
    }

    override fun toString(): String = "Sale.sq:selectSalesInDateRange"
  }

  public inner class SelectSalesPagedQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * LIMIT and OFFSET act on the newest-first order. With limit 20 and offset 40 this returns
     * rows 41–60. Rows with the same createdAt have no fixed order relative to each other.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1562094485,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
    |WHERE isDeleted = 0
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      // In SQLite a negative limit means no upper bound.
      bindLong(0, limit)
      bindLong(1, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPaged"
  }

  /**
   * Matches a sale when its id as text matches idPattern, or when its customer's name or phone
   * matches. The patterns are used as given, so the caller must add any % or _ wildcards.
   */
  public inner class SelectSalesPagedFilteredQuery<out T : Any>(
    public val idPattern: String,
    public val name: String,
    public val phone: String,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Also listens on "Customer", because edits to customer names or phones change which sales
     * match.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer", listener = listener)
    }

    /**
     * A sale with a null customerId can only match through idPattern, since NULL IN (...) is never
     * true. CAST(id AS TEXT) LIKE '%12%' matches ids 12, 112 and 1203.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-319585076,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
    |WHERE isDeleted = 0
    |AND (CAST(id AS TEXT) LIKE ? OR customerId IN (
    |    SELECT id FROM Customer WHERE name LIKE ? OR phone LIKE ?
    |))
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 5) {
      // Binding order must follow the placeholders: idPattern, then name, then phone, then limit,
      // then offset.
      bindString(0, idPattern)
      bindString(1, name)
      bindString(2, phone)
      bindLong(3, limit)
      bindLong(4, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedFiltered"
  }

  public inner class SelectSalesPagedWithFiltersQuery<out T : Any>(
    public val fromTime: Long?,
    public val paymentMethod: String,
    public val paymentMethodFilter: String,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * A null fromTime falls back to 0, which keeps every sale with createdAt >= 0. Passing "ALL"
     * as paymentMethodFilter turns off the payment match; otherwise paymentMethod must equal the
     * stored value exactly.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1988009344,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
    |WHERE isDeleted = 0
    |AND createdAt >= COALESCE(?, 0)
    |AND (paymentMethod = ? OR ? = 'ALL')
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 5) {
      // fromTime is nullable and is bound as NULL when absent, which lets COALESCE apply its
      // fallback.
      bindLong(0, fromTime)
      // paymentMethod and paymentMethodFilter are separate placeholders. A call like ("CASH",
      // "ALL") returns every method, while ("CASH", "CASH") returns only CASH.
      bindString(1, paymentMethod)
      bindString(2, paymentMethodFilter)
      bindLong(3, limit)
      bindLong(4, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithFilters"
  }

  /**
   * Combines the text search of selectSalesPagedFiltered with the time and payment filters of
   * selectSalesPagedWithFilters.
   */
  public inner class SelectSalesPagedFilteredWithTimeAndPaymentQuery<out T : Any>(
    public val idPattern: String,
    public val name: String,
    public val phone: String,
    public val fromTime: Long?,
    public val paymentMethod: String,
    public val paymentMethodFilter: String,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on "Customer" as well, because the name and phone subquery reads that table.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer", listener = listener)
    }

    /**
     * Here a null fromTime falls back to createdAt itself, so the time test always passes. This
     * differs from selectSalesPagedWithFilters, where the fallback of 0 drops rows with a negative
     * createdAt.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2003467474,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
    |WHERE isDeleted = 0
    |AND (CAST(id AS TEXT) LIKE ? OR customerId IN (
    |    SELECT id FROM Customer WHERE name LIKE ? OR phone LIKE ?
    |))
    |AND createdAt >= COALESCE(?, createdAt)
    |AND (paymentMethod = ? OR ? = 'ALL')
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 8) {
      // Eight placeholders are bound in SQL order. Moving a term in the WHERE clause means
      // renumbering these indexes.
      bindString(0, idPattern)
      bindString(1, name)
      bindString(2, phone)
      bindLong(3, fromTime)
      bindString(4, paymentMethod)
      bindString(5, paymentMethodFilter)
      bindLong(6, limit)
      bindLong(7, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedFilteredWithTimeAndPayment"
  }
}
