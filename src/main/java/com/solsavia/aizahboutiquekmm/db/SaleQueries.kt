/*
 * Runs SQL for a sales store through a SqlDriver against the Sale, SaleItem, Refund, Customer and
 * Product tables. It covers inserts, soft and hard deletes, sync-flag and payment updates, and
 * lists, counts and sums of sales filtered by id or customer text, start time, date range, payment
 * method and page. Fixed-SQL reads are built with the Query factory and the tables they watch.
 * Parameterised reads are inner Query subclasses that register listeners on their tables, keep
 * their arguments as fields, and bind them in placeholder order on each execute. Every write runs
 * driver.execute and then notifyQueries with the table it changed, so listening queries re-run.
 * The companion holds standalone binders, row readers, factories and emitters that follow the same
 * column orders.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Writes notify listeners by table name, and each Query lists the tables it reads. A new query
 * must name every table it reads or it will miss updates.
 */
// Queries over sales: paged sale lists and revenue, discount and item sums over date
// ranges and payment methods.
class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {

  // Row mappers read the sale columns in table order and hand them to the given mapper.
  companion object {
    /**
     * Binds ten values to placeholders 0 to 9, with the same types and order that insertSaleWithId
     * uses for its ten-column INSERT. A statement with that column list can therefore be filled by
     * this binder. The nullable parameters bind SQL NULL when null, because the
     * SqlPreparedStatement bind methods accept nullable values.
     */
    @JvmStatic fun insertSaleWithIdBinder(
      id: Long?,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
      statement: SqlPreparedStatement,
    ) {
      // Bind indexes count placeholders from zero in the order they appear in the SQL text, not in
      // the order of the parameter names. Moving a column in the statement means renumbering every
      // bind after it.
      statement.bindLong(0, id)
      statement.bindLong(1, customerId)
      statement.bindDouble(2, total)
      statement.bindString(3, paymentMethod)
      statement.bindLong(4, discountId)
      statement.bindLong(5, taxId)
      statement.bindLong(6, timestamp)
      statement.bindDouble(7, discountRate)
      statement.bindDouble(8, discountAmount)
      statement.bindLong(9, version)
    }

    /**
     * Names the table that an insert through insertSaleWithIdBinder changes, so notifyQueries can
     * wake every query that registered a listener on "Sale".
     */
    @JvmStatic fun insertSaleWithIdEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Reads the single column of SELECT last_insert_rowid(). SQLite returns 0 rather than NULL
     * when the connection has made no insert, so this column always has a value for the !! to
     * unwrap.
     */
    private fun lastInsertRowIdMapper(cursor: SqlCursor): Long =
        cursor.getLong(0)!!

    /**
     * Fills the one placeholder of an UPDATE keyed by id, such as the one markSaleSynced runs,
     * with the target sale id.
     */
    private fun markSaleSyncedBinder(id: Long, statement: SqlPreparedStatement) {
      statement.bindLong(0, id)
    }

    /**
     * The sync flag lives on Sale, so only Sale listeners need waking after the flag is set.
     */
    @JvmStatic fun markSaleSyncedEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Binds the sale id for a restore. An id that matches no row binds just the same, and the
     * UPDATE then changes zero rows.
     */
    private fun restoreSaleBinder(id: Long, statement: SqlPreparedStatement) {
      statement.bindLong(0, id)
    }

    /**
     * A restore flips isDeleted on Sale, so every query that filters on isDeleted = 0 and listens
     * on "Sale" re-runs.
     */
    @JvmStatic fun restoreSaleEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Reads one row of the ten-column Sale SELECT and hands the values to the mapper in cursor
     * order. The result is typed Any, so callers must cast it. saleFromCursor1 and saleFromCursor2
     * delegate here.
     */
    @JvmStatic fun selectAllSalesRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Passes its ten arguments to Sale by position. The argument order, not these parameter names,
     * decides which Sale field each value fills. A cursor value read at index 1 therefore lands in
     * Sale's second constructor slot, whatever name it carries here.
     */
    @JvmStatic fun selectAllSalesFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * Reads the same ten cursor positions as selectAllSalesRowMapper. The include-deleted SELECT
     * differs only in its WHERE clause, so the column layout is the same.
     */
    @JvmStatic fun selectAllSalesIncludeDeletedRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally from the ten values, exactly as selectAllSalesFactory does.
     */
    @JvmStatic fun selectAllSalesIncludeDeletedFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The deleted-sales SELECT returns the ten Sale columns in the same order, so the same
     * nullability pattern applies: positions 4, 5, 7 and 8 may be null.
     */
    @JvmStatic fun selectDeletedSalesRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * The constructor is called positionally, so the split across two lines has no effect on which
     * field gets which value.
     */
    @JvmStatic fun selectDeletedSalesFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId,
            timestamp, discountRate, discountAmount, version)

    /**
     * Reads the six SaleItem columns in SELECT order. Every one is unwrapped with !!, so a NULL in
     * any of them throws NullPointerException instead of reaching the mapper.
     */
    @JvmStatic fun selectItemsForSaleRowMapper(
      mapper: (Long, Long, Long, Long, Double, Double) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getLong(2)!!,
          cursor.getLong(3)!!,
          cursor.getDouble(4)!!,
          cursor.getDouble(5)!!,
        )

    /**
     * Wraps a SaleItem row in its row class, passing the six values positionally.
     */
    private fun selectItemsForSaleFactory(
      id: Long,
      saleId: Long,
      productId: Long,
      quantity: Long,
      price: Double,
      subtotal: Double,
    ): SaleItem = SaleItem(id, saleId, productId, quantity, price, subtotal)

    /**
     * Column 0 is not unwrapped, because MAX over zero matching sales yields NULL. The mapper
     * receives null for a customer with no non-deleted sales.
     */
    private fun selectLastPurchaseDateByCustomerRowMapper(
      mapper: (Long?) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0))

    /**
     * Wraps the possibly null last-purchase time in its row class without changing it.
     */
    @JvmStatic fun selectLastPurchaseDateByCustomerFactory(
      lastPurchaseDate: Long?,
    ): SelectLastPurchaseDateByCustomer = SelectLastPurchaseDateByCustomer(lastPurchaseDate)

    /**
     * Column 0 can be unwrapped because the matching SQL filters customerId IS NOT NULL. Column 1
     * stays nullable to match the mapper's type.
     */
    @JvmStatic fun selectLastPurchaseDateForAllCustomersRowMapper(
      mapper: (Long, Long?) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0)!!, cursor.getLong(1))

    /**
     * Pairs each customer id with its latest purchase time, in the order the grouped query returns
     * them.
     */
    private fun selectLastPurchaseDateForAllCustomersFactory(
      customerId: Long,
      lastPurchaseDate: Long?,
    ): SelectLastPurchaseDateForAllCustomers = SelectLastPurchaseDateForAllCustomers(customerId, lastPurchaseDate)

    /**
     * Both columns are unwrapped. The per-product query wraps MAX in COALESCE(..., 0), so a
     * product without sales yields 0 rather than NULL.
     */
    @JvmStatic fun selectLastSaleDatePerProductRowMapper(
      mapper: (Long, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0)!!, cursor.getLong(1)!!)

    /**
     * A lastSaleDate of 0 marks a product that has no non-deleted sale.
     */
    private fun selectLastSaleDatePerProductFactory(
      productId: Long,
      lastSaleDate: Long,
    ): SelectLastSaleDatePerProduct = SelectLastSaleDatePerProduct(productId, lastSaleDate)

    /**
     * The recent-sales SELECT shares the ten-column layout. Only its LIMIT of 10 differs, and that
     * does not affect row reading.
     */
    @JvmStatic fun selectRecentSalesRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Positional construction, identical to the other Sale factories in this object.
     */
    @JvmStatic fun selectRecentSalesFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * Used for a lookup by id, which yields at most one row when id is unique. The per-row mapping
     * is the same as for the list queries.
     */
    @JvmStatic fun selectSaleByIdRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale for the single-row lookup, positionally.
     */
    @JvmStatic fun selectSaleByIdFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The include-deleted lookup returns isDeleted at position 9 as 0 or 1, so a caller can tell
     * whether the sale was soft-deleted.
     */
    @JvmStatic fun selectSaleByIdIncludeDeletedRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the include-deleted lookup.
     */
    @JvmStatic fun selectSaleByIdIncludeDeletedFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * For the per-customer list, position 4 holds customerId. It stays nullable because the query
     * can be run for sales with no customer.
     */
    @JvmStatic fun selectSalesByCustomerIdRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the per-customer list.
     */
    @JvmStatic fun selectSalesByCustomerIdFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The period query selects the same ten columns in the same order.
     */
    @JvmStatic fun selectSalesForPeriodRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the period query.
     */
    @JvmStatic fun selectSalesForPeriodFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The date-range query selects the same ten columns in the same order.
     */
    @JvmStatic fun selectSalesInDateRangeRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the date-range query. The line break in the argument list
     * changes nothing.
     */
    @JvmStatic fun selectSalesInDateRangeFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId,
            taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The paged query's LIMIT and OFFSET affect which rows come back, not how each row is read.
     */
    @JvmStatic fun selectSalesPagedRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the paged query.
     */
    @JvmStatic fun selectSalesPagedFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * The filtered paged query adds Customer-based filtering in WHERE, but it still returns only
     * Sale columns.
     */
    @JvmStatic fun selectSalesPagedFilteredRowMapper(
      mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          cursor.getDouble(2)!!,
          cursor.getString(3)!!,
          cursor.getLong(4),
          cursor.getLong(5),
          cursor.getLong(6)!!,
          cursor.getDouble(7),
          cursor.getDouble(8),
          cursor.getLong(9)!!,
        )

    /**
     * Builds Sale positionally for the filtered paged query.
     */
    @JvmStatic fun selectSalesPagedFilteredFactory(
      id: Long,
      customerId: Long,
      total: Double,
      paymentMethod: String,
      discountId: Long?,
      taxId: Long?,
      timestamp: Long,
      discountRate: Double?,
      discountAmount: Double?,
      version: Long,
    ): Sale =
        Sale(id, customerId, total, paymentMethod, discountId, taxId, timestamp, discountRate, discountAmount, version)

    /**
     * Binds the new flag first and the id second, matching "SET synced = ? WHERE id = ?". Swapping
     * them would update the row whose id equals the flag value.
     */
    @JvmStatic fun bindUpdateSaleSyncStatus(synced: Long, id: Long, statement: SqlPreparedStatement): Unit {
      statement.bindLong(0, synced)
      statement.bindLong(1, id)
    }

  /**
   * Generic in T, unlike the Any-returning row mappers above, so callers get the mapper's type
   * back without a cast.
   */
  @JvmStatic fun <T : Any> mapSalesPagedFilteredWithTimeAndPaymentRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // Each local is read at its SELECT position. Index 0 is id, index 6 the synced flag and index
    // 9 isDeleted, and all three are unwrapped with !!.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Takes the ten values in mapper order and forwards them unchanged to Sale. It can be passed
   * wherever a ten-argument mapper returning Sale is expected.
   */
  @JvmStatic fun createSalePagedFilteredWithTimeAndPayment(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod_: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * Same reading as mapSalesPagedFilteredWithTimeAndPaymentRow. The paged-with-filters SELECT has
   * the same column list.
   */
  @JvmStatic fun <T : Any> mapSalesPagedWithFiltersRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // Indexes 4, 5, 7 and 8 are read without !! because customerId, staffUserId, cashAmount and
    // upiAmount may be NULL in a row.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Forwards the ten values to Sale in the order received.
   */
  @JvmStatic fun createSalePagedWithFilters(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod_: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * Row reader for the payment-filtered paged list. The payment filter sits in WHERE, so the row
   * layout does not change.
   */
  @JvmStatic fun <T : Any> mapSalesPagedWithPaymentFilterRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // Reads index 0 first. Changing the order of these reads changes nothing, provided each index
    // matches its SELECT position.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Forwards the values to Sale in mapper order.
   */
  @JvmStatic fun createSalePagedWithPaymentFilter(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod_: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * Row reader for the time-filtered paged list, with the same ten-column layout.
   */
  @JvmStatic fun <T : Any> mapSalesPagedWithTimeFilterRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // The cast-free return relies on T : Any, so the mapper cannot return null.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Forwards the values to Sale in mapper order.
   */
  @JvmStatic fun createSalePagedWithTimeFilter(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * Row reader for the unsynced list. Every row returned there has synced = 0 at index 6.
   */
  @JvmStatic fun <T : Any> mapUnsyncedSalesRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // Index 6, the synced flag, is unwrapped with !! even though every row this reads has it at 0.
    // It is still a non-null column read.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Builds Sale for an unsynced row, positionally.
   */
  @JvmStatic fun createUnsyncedSale(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * Row reader for unsynced rows including soft-deleted ones. Index 9 can be 1 here, unlike in the
   * plain unsynced list.
   */
  @JvmStatic fun <T : Any> mapUnsyncedSalesIncludeDeletedRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
    // Values are read into locals before the call only for naming. The call order is the same as
    // reading inline.
    val id = cursor.getLong(0)!!
    val createdAt = cursor.getLong(1)!!
    val totalAmount = cursor.getDouble(2)!!
    val paymentMethod = cursor.getString(3)!!
    val customerId = cursor.getLong(4)
    val staffUserId = cursor.getLong(5)
    val synced = cursor.getLong(6)!!
    val cashAmount = cursor.getDouble(7)
    val upiAmount = cursor.getDouble(8)
    val isDeleted = cursor.getLong(9)!!
    return mapper(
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
   * Builds Sale for an unsynced row that may be soft-deleted, positionally.
   */
  @JvmStatic fun createUnsyncedSaleIncludeDeleted(
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): Sale = Sale(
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

  /**
   * The revenue SQL wraps SUM in COALESCE(..., 0). With no matching sale the column is 0.0, not
   * NULL, so the !! does not see null.
   */
  private fun readSumRevenueByPaymentMethod(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Same non-null reasoning as readSumRevenueByPaymentMethod. The date-range SQL also uses
   * COALESCE(SUM(totalAmount), 0).
   */
  private fun readSumRevenueByPaymentMethodInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Reads the refund-netted revenue sum. COALESCE turns an empty range into 0.0.
   */
  @JvmStatic fun readSumRevenueInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Reads the revenue sum filtered by start time and payment method. For example, with sales of
   * 100 and 40 and a refund of 15 on the first, the column holds 125.0.
   */
  @JvmStatic fun readSumRevenueWithTimeAndPaymentFilter(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Reads the refund-netted revenue since a start time. A null start time makes the SQL include
   * every non-deleted sale.
   */
  @JvmStatic fun readSumRevenueWithTimeFilter(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Reads the summed SaleItem discounts. COALESCE keeps the value at 0.0 when no items qualify.
   */
  @JvmStatic fun readSumTotalDiscount(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Date-range variant of readSumTotalDiscount. The same COALESCE guarantee applies.
   */
  private fun readSumTotalDiscountInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Returns Long because the summed column is the integer quantity. Quantities of 2, 3 and 1 give
   * 6.
   */
  @JvmStatic fun readSumTotalItemsSold(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Date-range variant of readSumTotalItemsSold. An empty range yields 0 through COALESCE.
   */
  @JvmStatic fun readSumTotalItemsSoldInDateRange(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Binds cashAmount, upiAmount and id in that order, matching "SET cashAmount = ?, upiAmount = ?
   * WHERE id = ?". Null amounts bind SQL NULL and clear the column.
   */
  private fun bindUpdatePaymentBreakdown(
    cashAmount: Double?,
    upiAmount: Double?,
    id: Long,
    statement: SqlPreparedStatement,
  ): Unit {
    statement.bindDouble(0, cashAmount)
    statement.bindDouble(1, upiAmount)
    statement.bindLong(2, id)
  }

  /**
   * A payment-breakdown update touches only Sale, so it notifies only Sale listeners.
   */
  @JvmStatic fun notifyUpdatePaymentBreakdown(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * Binds the four updated fields and then the key at index 4. The WHERE placeholder comes last in
   * the UPDATE text, so the id must be bound last.
   */
  private fun bindUpdateSale(
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    id: Long,
    statement: SqlPreparedStatement,
  ): Unit {
    // Index 0 is the first SET placeholder, totalAmount. The order follows the SQL text, not the
    // order of the Kotlin parameters.
    statement.bindDouble(0, totalAmount)
    statement.bindString(1, paymentMethod)
    statement.bindLong(2, customerId)
    statement.bindLong(3, staffUserId)
    statement.bindLong(4, id)
  }

  /**
   * A sale update notifies Sale only. Queries that listen just on SaleItem do not re-run.
   */
  private fun notifyUpdateSale(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * The sync-status update changes only Sale.synced, so only Sale listeners are woken.
   */
  private fun notifyUpdateSaleSyncStatus(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * getSalesWithDiscount and getSalesWithDiscountInDateRange read the same ten Sale columns as
   * selectAllSales, and map them into Sale by default.
   */
  @JvmStatic fun saleFromCursor1(mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any, cursor: SqlCursor): Any = selectAllSalesRowMapper(mapper, cursor)

  /**
   * Delegates to selectAllSalesRowMapper, so both discount queries share one column-reading path.
   */
  @JvmStatic fun saleFromCursor2(mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> Any, cursor: SqlCursor): Any = selectAllSalesRowMapper(mapper, cursor)

  /**
   * Builds Sale from the ten discount-query columns by position.
   */
  @JvmStatic fun saleFromColumns1(id: Long, createdAt: Long, totalAmount: Double, paymentMethod: String, customerId: Long?, staffUserId: Long?, synced: Long, cashAmount: Double?, upiAmount: Double?, isDeleted: Long): Sale =
      Sale(id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted)

  /**
   * Same positional construction as saleFromColumns1.
   */
  @JvmStatic fun saleFromColumns2(id: Long, createdAt: Long, totalAmount: Double, paymentMethod: String, customerId: Long?, staffUserId: Long?, synced: Long, cashAmount: Double?, upiAmount: Double?, isDeleted: Long): Sale =
      Sale(id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted)

  /**
   * getAllTimeStatsByPaymentMethod reads paymentMethod, totalRevenue, salesCount.
   */
  @JvmStatic fun <T : Any> saleFromCursor20(mapper: (String, Double, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getDouble(1)!!, cursor.getLong(2)!!)

  /**
   * getStatsByPaymentMethodInDateRange and getStatsByPaymentMethodWithTimeFilter read
   * paymentMethod, transactionCount, totalRevenue.
   */
  @JvmStatic fun <T : Any> saleFromCursor21(mapper: (String, Long, Double) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getLong(2)!!, cursor.getDouble(1)!!)

  /**
   * Delegates to saleFromCursor21. Column 2 goes to the Long second argument and column 1 to the
   * Double third, so the mapper receives count before revenue even though the SELECT lists revenue
   * first.
   */
  @JvmStatic fun <T : Any> saleFromCursor22(mapper: (String, Long, Double) -> T, cursor: SqlCursor): T =
      saleFromCursor21(mapper, cursor)

  /**
   * The count queries read their single COUNT(*) column, which is never NULL.
   */
  @JvmStatic fun countAllSales2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the per-customer count. The value is 0 when the customer has no non-deleted sales.
   */
  @JvmStatic fun countSalesByCustomerId2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count for one payment method inside an inclusive date range.
   */
  @JvmStatic fun countSalesByPaymentMethodInDateRange2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count of sales matching the id, name or phone patterns.
   */
  @JvmStatic fun countSalesFiltered2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count with text, start-time and payment filters combined.
   */
  @JvmStatic fun countSalesFilteredWithTimeAndPayment2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count in an inclusive date range.
   */
  @JvmStatic fun countSalesInDateRange2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count of sales with at least one discounted item.
   */
  @JvmStatic fun countSalesWithDiscount2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the discounted-sale count restricted to a date range.
   */
  @JvmStatic fun countSalesWithDiscountInDateRange2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count with start-time and payment filters.
   */
  @JvmStatic fun countSalesWithFilters2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count under the payment filter alone.
   */
  @JvmStatic fun countSalesWithPaymentFilter2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count under start-time and payment filters.
   */
  @JvmStatic fun countSalesWithTimeAndPaymentFilter2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count under the start-time filter alone.
   */
  @JvmStatic fun countSalesWithTimeFilter2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Reads the count under the start-time filter with no payment filter.
   */
  @JvmStatic fun countSalesWithTimeFilterAllPayments2(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * What deleteSale, deleteAllSales, deleteSaleItems, deleteAllSaleItems and the sale item inserts
   * notify.
   */
  @JvmStatic fun notifySaleDelete(emit: (String) -> Unit) {
    // A soft delete updates Sale, so Sale listeners must re-run to drop the row from isDeleted = 0
    // lists.
    emit("Sale")
  }

  /**
   * Wakes Sale listeners after a full Sale wipe.
   */
  @JvmStatic fun notifyAllSalesDelete(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * Item deletion touches SaleItem only. Queries that also read SaleItem, such as the discount and
   * item sums, are woken through this name.
   */
  @JvmStatic fun notifySaleItemsDelete(emit: (String) -> Unit) {
    emit("SaleItem")
  }

  /**
   * Wakes SaleItem listeners after all items are removed.
   */
  @JvmStatic fun notifyAllSaleItemsDelete(emit: (String) -> Unit) {
    emit("SaleItem")
  }

  /**
   * Wakes SaleItem listeners after one item insert.
   */
  @JvmStatic fun notifySaleItemInsert(emit: (String) -> Unit) {
    emit("SaleItem")
  }

  /**
   * Wakes SaleItem listeners after an item insert with an explicit id.
   */
  @JvmStatic fun notifySaleItemWithIdInsert(emit: (String) -> Unit) {
    emit("SaleItem")
  }

  }

  /**
   * Counts only rows with isDeleted = 0. For example, five sales with two soft-deleted give 3. The
   * Query factory registers a listener on "Sale", so deleteSale, restoreSale and inserts all
   * refresh it.
   */
  public fun countAllSales(): Query<Long> = Query(-758_742_870, arrayOf("Sale"), driver, "Sale.sq",
      "countAllSales", "SELECT COUNT(*) FROM Sale WHERE isDeleted = 0") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A null customerId counts sales that have no customer, because CountSalesByCustomerIdQuery
   * switches the SQL to IS.
   */
  public fun countSalesByCustomerId(customerId: Long?): Query<Long> =
      CountSalesByCustomerIdQuery(customerId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The method is compared with "=", so the value must match exactly; there is no 'ALL' escape in
   * this query.
   */
  public fun countSalesByPaymentMethod(paymentMethod: String): Query<Long> =
      CountSalesByPaymentMethodQuery(paymentMethod) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Both bounds are inclusive (BETWEEN). For example, bounds 100 and 200 count sales created at
   * 100, 150 and 200. A start later than the end counts nothing.
   */
  public fun countSalesByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAt: Long,
    createdAt_: Long,
  ): Query<Long> = CountSalesByPaymentMethodInDateRangeQuery(paymentMethod, createdAt,
      createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same WHERE clause as selectSalesPagedFiltered, so the count equals the number of rows
   * that query can page through for the same patterns.
   */
  public fun countSalesFiltered(
    value_: String,
    name: String,
    phone: String,
  ): Query<Long> = CountSalesFilteredQuery(value_, name, phone) { cursor ->
    cursor.getLong(0)!!
  }.let { it }

  /**
   * Uses the same WHERE clause as selectSalesPagedFilteredWithTimeAndPayment. Passing null for
   * value_ and "ALL" for value__ leaves only the text filter in force.
   */
  public fun countSalesFilteredWithTimeAndPayment(
    value: String,
    name: String,
    phone: String,
    value_: Long?,
    paymentMethod: String,
    value__: String,
  ): Query<Long> = CountSalesFilteredWithTimeAndPaymentQuery(value, name, phone, value_,
      paymentMethod, value__) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts non-deleted sales with createdAt inside the inclusive bounds.
   */
  public fun countSalesInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountSalesInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Listens on both Sale and SaleItem, because the EXISTS subquery reads SaleItem.discount. Adding
   * an item with discount 5.0 to a sale that had none raises the count by one. A sale with three
   * discounted items still counts once.
   */
  public fun countSalesWithDiscount(): Query<Long> = Query(1_963_192_692, arrayOf("Sale",
      "SaleItem"), driver, "Sale.sq", "countSalesWithDiscount",
      "SELECT COUNT(DISTINCT s.id)\nFROM Sale s\nWHERE s.isDeleted = 0\nAND EXISTS (\n    SELECT 1 FROM SaleItem si\n    WHERE si.saleId = s.id\n    AND si.discount > 0\n)") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Date-range version of countSalesWithDiscount. The sale's own createdAt decides whether it is
   * in range.
   */
  public fun countSalesWithDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountSalesWithDiscountInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same WHERE clause as selectSalesPagedWithFilters. A null value means createdAt >= 0.
   */
  public fun countSalesWithFilters(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Long> = CountSalesWithFiltersQuery(value, paymentMethod, value_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same WHERE clause as selectSalesPagedWithPaymentFilter. With value "ALL" every
   * non-deleted sale is counted, whatever paymentMethod holds.
   */
  public fun countSalesWithPaymentFilter(paymentMethod: String, value: String): Query<Long> =
      CountSalesWithPaymentFilterQuery(paymentMethod, value) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A null value turns the time test into createdAt >= createdAt, which holds for every row with a
   * createdAt. Only the payment test then filters.
   */
  public fun countSalesWithTimeAndPaymentFilter(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Long> = CountSalesWithTimeAndPaymentFilterQuery(value, paymentMethod, value_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A null value makes the lower bound 0, so sales with a negative createdAt are excluded while
   * all others count.
   */
  public fun countSalesWithTimeFilter(value: Long?): Query<Long> =
      CountSalesWithTimeFilterQuery(value) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Unlike countSalesWithTimeFilter, a null value here keeps every row, because the bound falls
   * back to the row's own createdAt.
   */
  public fun countSalesWithTimeFilterAllPayments(value: Long?): Query<Long> =
      CountSalesWithTimeFilterAllPaymentsQuery(value) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Removes every SaleItem row outright. The result is the number of rows the driver reports as
   * deleted, and Sale rows stay untouched.
   */
  public fun deleteAllSaleItems(): QueryResult<Long> {
    // The same integer identifier goes to execute and to notifyQueries. The 0 says the statement
    // has no placeholders and no binder block is given.
    val result = driver.execute(-177_015_853, "DELETE FROM SaleItem", 0)
    // Notification runs after the statement, so listeners re-query a table that no longer has
    // items.
    notifyQueries(-177_015_853) { emit ->
      emit("SaleItem")
    }
    return result
  }

  /**
   * Physically deletes every Sale row, including soft-deleted ones. SaleItem rows are cleared
   * separately by deleteAllSaleItems.
   */
  public fun deleteAllSales(): QueryResult<Long> {
    // A hard delete cannot be undone with restoreSale, which only clears the isDeleted flag on
    // rows that still exist.
    val result = driver.execute(640_421_414, "DELETE FROM Sale", 0)
    notifyQueries(640_421_414) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * A soft delete: it sets isDeleted = 1 and keeps the row and its items. Every isDeleted = 0
   * query then hides the sale, while the IncludeDeleted queries and selectDeletedSales still
   * return it.
   */
  public fun deleteSale(id: Long): QueryResult<Long> {
    val result = driver.execute(-1_220_253_694, "UPDATE Sale SET isDeleted = 1 WHERE id = ?", 1) {
      bindLong(0, id)
    }
    // Notifies Sale even when the id matched nothing and the result is 0 rows.
    notifyQueries(-1_220_253_694) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Physically removes the items of one sale. The Sale row itself stays, with its totalAmount
   * unchanged.
   */
  public fun deleteSaleItems(saleId: Long): QueryResult<Long> {
    val result = driver.execute(-1_293_860_642, "DELETE FROM SaleItem WHERE saleId = ?", 1) {
      bindLong(0, saleId)
    }
    notifyQueries(-1_293_860_642) { emit ->
      emit("SaleItem")
    }
    return result
  }

  /**
   * Gives revenue net of refunds per payment method. The refund subquery is grouped by saleId, so
   * each sale joins at most one refund row. For example, a sale of 100 with refunds of 30 and 20
   * joins a total of 50 once and adds 50. Joining Refund directly would repeat the sale and add 70
   * + 80 = 150.
   */
  public fun <T : Any> getAllTimeStatsByPaymentMethod(mapper: (
    paymentMethod: String,
    totalRevenue: Double,
    salesCount: Long,
  ) -> T): Query<T> = Query(-1_817_428_935, arrayOf("Sale", "Refund"), driver, "Sale.sq",
      "getAllTimeStatsByPaymentMethod",
      "SELECT\n    s.paymentMethod,\n    COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0) AS totalRevenue,\n    COUNT(DISTINCT s.id) AS salesCount\nFROM Sale s\nLEFT JOIN (\n    SELECT saleId, SUM(totalRefundAmount) AS total_refund\n    FROM Refund\n    GROUP BY saleId\n) r ON s.id = r.saleId\nWHERE s.isDeleted = 0\nGROUP BY s.paymentMethod") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * The EXISTS test keeps a sale once no matter how many of its items have discount > 0. Rows come
   * out newest first.
   */
  public fun <T : Any> getSalesWithDiscount(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-983_480_819, arrayOf("Sale", "SaleItem"), driver, "Sale.sq",
      "getSalesWithDiscount",
      "SELECT DISTINCT s.id, s.createdAt, s.totalAmount, s.paymentMethod, s.customerId, s.staffUserId, s.synced, s.cashAmount, s.upiAmount, s.isDeleted FROM Sale s\nWHERE s.isDeleted = 0\nAND EXISTS (\n    SELECT 1 FROM SaleItem si\n    WHERE si.saleId = s.id\n    AND si.discount > 0\n)\nORDER BY s.createdAt DESC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Restricts the discounted-sale list to an inclusive createdAt range. The mapper receives the
   * ten Sale columns in SELECT order.
   */
  public fun <T : Any> getSalesWithDiscountInDateRange(
    createdAt: Long,
    createdAt_: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = GetSalesWithDiscountInDateRangeQuery(createdAt, createdAt_) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * The SELECT returns paymentMethod, totalRevenue, salesCount, but the mapper takes (String,
   * Long, Double). So column 2, the count, is passed second and column 1, the revenue, third.
   */
  public fun <T : Any> getStatsByPaymentMethodInDateRange(
    createdAt: Long,
    createdAt_: Long,
    mapper: (
      paymentMethod: String,
      transactionCount: Long,
      totalRevenue: Double,
    ) -> T,
  ): Query<T> = GetStatsByPaymentMethodInDateRangeQuery<T>(createdAt, createdAt_) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(2)!!,
      cursor.getDouble(1)!!
    )
  }

  /**
   * Here the mapper order matches the SELECT: revenue as Double second, count as Long third. A
   * null value includes all non-deleted sales.
   */
  public fun <T : Any> getStatsByPaymentMethodWithTimeFilter(value: Long?, mapper: (
    paymentMethod: String,
    totalRevenue: Double,
    salesCount: Long,
  ) -> T): Query<T> = GetStatsByPaymentMethodWithTimeFilterQuery<T>(value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getLong(2)!!
    )
  }



  /**
   * Inserts a sale with synced and isDeleted written as literal 0. cashAmount and upiAmount are
   * not listed, so they take whatever default the Sale table gives them. The sale then appears in
   * selectUnsyncedSales.
   */
  public fun insertSale(
    id: Long?,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
  ): QueryResult<Long> {
    // trimMargin strips everything up to and including each leading '|', so the SQL text sent to
    // SQLite has no indentation.
    val result = driver.execute(-2_018_677_232, """
        |INSERT INTO Sale(id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, isDeleted)
        |VALUES (?, ?, ?, ?, ?, ?, 0, 0)
        """.trimMargin(), 6) {
          // Index 0 binds the caller's id, which may be null.
          bindLong(0, id)
          bindLong(1, createdAt)
          bindDouble(2, totalAmount)
          bindString(3, paymentMethod)
          bindLong(4, customerId)
          bindLong(5, staffUserId)
        }
    // Notifies only Sale. No item rows change in this insert.
    notifyQueries(-2_018_677_232) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Inserts one item without an id column. Only SaleItem is notified, so sumTotalDiscount and
   * sumTotalItemsSold, which listen on SaleItem, re-run, while Sale-only lists do not.
   */
  public fun insertSaleItem(
    saleId: Long,
    productId: Long,
    quantity: Long,
    pricePerUnit: Double,
    discount: Double,
  ): QueryResult<Long> {
    // The 5 passed to execute is the placeholder count and must equal the number of ? in the
    // statement.
    val result = driver.execute(-129_313_469, """
        |INSERT INTO SaleItem(saleId, productId, quantity, pricePerUnit, discount)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindLong(0, saleId)
          bindLong(1, productId)
          bindLong(2, quantity)
          bindDouble(3, pricePerUnit)
          bindDouble(4, discount)
        }
    notifyQueries(-129_313_469) { emit ->
      emit("SaleItem")
    }
    return result
  }

  /**
   * Same as insertSaleItem but also writes the id column, with the given value bound at index 0.
   */
  public fun insertSaleItemWithId(
    id: Long?,
    saleId: Long,
    productId: Long,
    quantity: Long,
    pricePerUnit: Double,
    discount: Double,
  ): QueryResult<Long> {
    val result = driver.execute(449_586_084, """
        |INSERT INTO SaleItem(id, saleId, productId, quantity, pricePerUnit, discount)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindLong(1, saleId)
          bindLong(2, productId)
          bindLong(3, quantity)
          bindDouble(4, pricePerUnit)
          bindDouble(5, discount)
        }
    notifyQueries(449_586_084) { emit ->
      emit("SaleItem")
    }
    return result
  }

  /**
   * Writes all ten Sale columns as given, including synced and isDeleted. A row inserted with
   * synced = 1 is not picked up by selectUnsyncedSales, and one with isDeleted = 1 is hidden from
   * the isDeleted = 0 queries.
   */
  public fun insertSaleWithId(
    id: Long?,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ): QueryResult<Long> {
    // The column list and the ten binds must stay in step. Index 6 is synced, 7 cashAmount, 8
    // upiAmount and 9 isDeleted.
    val result = driver.execute(674_901_681, """
        |INSERT INTO Sale(id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, cashAmount, upiAmount, isDeleted)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(0, id)
          bindLong(1, createdAt)
          bindDouble(2, totalAmount)
          bindString(3, paymentMethod)
          bindLong(4, customerId)
          bindLong(5, staffUserId)
          bindLong(6, synced)
          bindDouble(7, cashAmount)
          bindDouble(8, upiAmount)
          bindLong(9, isDeleted)
        }
    notifyQueries(674_901_681) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Returns an ExecutableQuery with no table list, so it registers no listener and never re-runs
   * on its own. last_insert_rowid() reports the most recent insert on the same connection, so it
   * must be executed right after the insert, for example in the same transaction.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(117_158_774, driver, "Sale.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Sets synced to 1 for one sale. The sale then drops out of selectUnsyncedSales, whose WHERE
   * requires synced = 0.
   */
  public fun markSaleSynced(id: Long): QueryResult<Long> {
    val result = driver.execute(300_143_038, "UPDATE Sale SET synced = 1 WHERE id = ?", 1) {
          bindLong(0, id)
        }
    notifyQueries(300_143_038) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Clears the soft-delete flag, so the sale shows again in every isDeleted = 0 query and leaves
   * selectDeletedSales.
   */
  public fun restoreSale(id: Long): QueryResult<Long> {
    val result = driver.execute(-2_004_745_595, "UPDATE Sale SET isDeleted = 0 WHERE id = ?", 1) {
          bindLong(0, id)
        }
    notifyQueries(-2_004_745_595) { emit ->
      emit("Sale")
    }
    return result
  }


  /**
   * Has no isDeleted filter, so it lists live and soft-deleted sales together, newest first.
   */
  public fun <T : Any> selectAllSalesIncludeDeleted(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-216_436_056, arrayOf("Sale"), driver, "Sale.sq", "selectAllSalesIncludeDeleted",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale ORDER BY createdAt DESC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Lists only rows with isDeleted = 1, newest first. deleteSale adds rows here and restoreSale
   * removes them.
   */
  public fun <T : Any> selectDeletedSales(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(667_962_111, arrayOf("Sale"), driver, "Sale.sq", "selectDeletedSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 1 ORDER BY createdAt DESC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Filters only by saleId, without checking the parent sale's isDeleted flag, so items of a
   * soft-deleted sale are still returned. It listens on SaleItem only.
   */
  public fun <T : Any> selectItemsForSale(saleId: Long, mapper: (
    id: Long,
    saleId: Long,
    productId: Long,
    quantity: Long,
    pricePerUnit: Double,
    discount: Double,
  ) -> T): Query<T> = SelectItemsForSaleQuery(saleId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!
    )
  }

  /**
   * Returns one row whatever customerId is, because MAX without GROUP BY always yields a row. Its
   * value is null when nothing matches.
   */
  public fun <T : Any> selectLastPurchaseDateByCustomer(customerId: Long?, mapper: (
    lastPurchaseDate: Long?,
  ) -> T): Query<T> = SelectLastPurchaseDateByCustomerQuery(customerId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Groups by customer and skips sales with no customer. For example, a customer with sales at 300
   * and 700 and a soft-deleted one at 900 gets 700.
   */
  public fun <T : Any> selectLastPurchaseDateForAllCustomers(mapper: (
    customerId: Long,
    lastPurchaseDate: Long?,
  ) -> T): Query<T> = Query(1_661_795_404, arrayOf("Sale"), driver, "Sale.sq",
      "selectLastPurchaseDateForAllCustomers",
      """
      |SELECT customerId AS customerId,
      |       CAST(MAX(createdAt) AS INTEGER) AS lastPurchaseDate
      |FROM Sale
      |WHERE isDeleted = 0 AND customerId IS NOT NULL
      |GROUP BY customerId
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)
    )
  }

  /**
   * Returns one row per product created at or before minProductCreatedAt. Products with no
   * non-deleted sale get 0 as lastSaleDate.
   */
  public fun <T : Any> selectLastSaleDatePerProduct(minProductCreatedAt: Long, mapper: (
    productId: Long,
    lastSaleDate: Long,
  ) -> T): Query<T> = SelectLastSaleDatePerProductQuery(minProductCreatedAt) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  /**
   * Returns at most the ten newest non-deleted sales. The cut-off is fixed at 10 in the SQL text.
   */
  public fun <T : Any> selectRecentSales(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-2_141_563_035, arrayOf("Sale"), driver, "Sale.sq", "selectRecentSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 ORDER BY createdAt DESC LIMIT 10") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }


  /**
   * Looks up a sale by id without filtering isDeleted, so it finds soft-deleted sales that
   * selectSaleById does not.
   */
  public fun <T : Any> selectSaleByIdIncludeDeleted(id: Long, mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = SelectSaleByIdIncludeDeletedQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }








  /**
   * value is the 'ALL' switch, value_ is bound to LIMIT and value__ to OFFSET. For example ("X",
   * "X", 20, 0) gives the first 20 sales paid with X, and ("", "ALL", 20, 20) gives the second
   * page of all sales.
   */
  public fun <T : Any> selectSalesPagedWithPaymentFilter(
    paymentMethod: String,
    value: String,
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithPaymentFilterQuery(paymentMethod, value, value_, value__) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * value is the lower time bound (null means 0), value_ the LIMIT and value__ the OFFSET of
   * SelectSalesPagedWithTimeFilterQuery.
   */
  public fun <T : Any> selectSalesPagedWithTimeFilter(
    value: Long?,
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithTimeFilterQuery(value, value_, value__) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Lists sales that have synced = 0 and are not soft-deleted. There is no ORDER BY, so row order
   * is whatever SQLite returns.
   */
  public fun <T : Any> selectUnsyncedSales(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(501_909_357, arrayOf("Sale"), driver, "Sale.sq", "selectUnsyncedSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE synced = 0 AND isDeleted = 0") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Includes soft-deleted sales with synced = 0. deleteSale leaves synced untouched, so a sale
   * deleted before being synced is returned here but not by selectUnsyncedSales.
   */
  public fun <T : Any> selectUnsyncedSalesIncludeDeleted(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(1_851_635_486, arrayOf("Sale"), driver, "Sale.sq",
      "selectUnsyncedSalesIncludeDeleted",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE synced = 0") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Sums gross totalAmount for one method. Refunds are not subtracted here, unlike the
   * refund-joined revenue queries.
   */
  public fun sumRevenueByPaymentMethod(paymentMethod: String): Query<Double> =
      SumRevenueByPaymentMethodQuery(paymentMethod) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Gross revenue for one method inside an inclusive date range. It listens on Sale only, so
   * refunds do not trigger a re-run.
   */
  public fun sumRevenueByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAt: Long,
    createdAt_: Long,
  ): Query<Double> = SumRevenueByPaymentMethodInDateRangeQuery(paymentMethod, createdAt,
      createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Net revenue in an inclusive range: each sale's totalAmount minus its summed refunds. It
   * listens on Sale and Refund.
   */
  public fun sumRevenueInDateRange(createdAt: Long, createdAt_: Long): Query<Double> =
      SumRevenueInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Net revenue with the start-time and payment filters. A null value and "ALL" give net revenue
   * over all non-deleted sales.
   */
  public fun sumRevenueWithTimeAndPaymentFilter(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Double> = SumRevenueWithTimeAndPaymentFilterQuery(value, paymentMethod, value_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Net revenue since a start time. A null value includes every non-deleted sale.
   */
  public fun sumRevenueWithTimeFilter(value: Long?): Query<Double> =
      SumRevenueWithTimeFilterQuery(value) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Adds up SaleItem.discount for items whose sale exists and is not soft-deleted. Items with
   * discounts 2.5 and 1.5 on a live sale and 4.0 on a deleted one give 4.0. It listens on both
   * tables because either can change the result.
   */
  public fun sumTotalDiscount(): Query<Double> = Query(-1_228_825_718, arrayOf("SaleItem", "Sale"),
      driver, "Sale.sq", "sumTotalDiscount",
      """
      |SELECT COALESCE(SUM(discount), 0)
      |FROM SaleItem
      |WHERE saleId IN (
      |    SELECT id FROM Sale WHERE isDeleted = 0
      |)
      """.trimMargin()) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Restricts the discount sum to sales whose createdAt lies inside the inclusive range.
   */
  public fun sumTotalDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Double> =
      SumTotalDiscountInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Adds up item quantities for non-deleted sales. Soft-deleting a sale with quantities 2 and 3
   * lowers the total by 5.
   */
  public fun sumTotalItemsSold(): Query<Long> = Query(-1_441_328_245, arrayOf("SaleItem", "Sale"),
      driver, "Sale.sq", "sumTotalItemsSold",
      """
      |SELECT COALESCE(SUM(quantity), 0)
      |FROM SaleItem
      |WHERE saleId IN (
      |    SELECT id FROM Sale WHERE isDeleted = 0
      |)
      """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Restricts the quantity sum to sales whose createdAt lies inside the inclusive range.
   */
  public fun sumTotalItemsSoldInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      SumTotalItemsSoldInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Overwrites both amount columns together. Passing null for either stores NULL, so updating only
   * one amount still requires passing the current value of the other.
   */
  public fun updatePaymentBreakdown(
    cashAmount: Double?,
    upiAmount: Double?,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(290_150_676,
        "UPDATE Sale SET cashAmount = ?, upiAmount = ? WHERE id = ?", 3) {
          bindDouble(0, cashAmount)
          bindDouble(1, upiAmount)
          bindLong(2, id)
        }
    notifyQueries(290_150_676) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Rewrites totalAmount, paymentMethod, customerId and staffUserId. It leaves createdAt, synced,
   * cashAmount, upiAmount and isDeleted unchanged.
   */
  public fun updateSale(
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(1_014_193_184,
        "UPDATE Sale SET totalAmount = ?, paymentMethod = ?, customerId = ?, staffUserId = ? WHERE id = ?",
        5) {
          bindDouble(0, totalAmount)
          bindString(1, paymentMethod)
          bindLong(2, customerId)
          bindLong(3, staffUserId)
          bindLong(4, id)
        }
    notifyQueries(1_014_193_184) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Sets synced to the given value rather than a fixed 1. Passing 0 puts the sale back into
   * selectUnsyncedSales.
   */
  public fun updateSaleSyncStatus(synced: Long, id: Long): QueryResult<Long> {
    val result = driver.execute(1_235_994_285, "UPDATE Sale SET synced = ? WHERE id = ?", 2) {
          bindLong(0, synced)
          bindLong(1, id)
        }
    notifyQueries(1_235_994_285) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Whatever the lambda's parameter names say, its second argument carries the Double revenue and
   * its third the Long count. They are passed on to the row class in that same order.
   */
  public fun getAllTimeStatsByPaymentMethod(): Query<GetAllTimeStatsByPaymentMethod> =
      getAllTimeStatsByPaymentMethod { paymentMethod, transactionCount, totalRevenue ->
    GetAllTimeStatsByPaymentMethod(
      paymentMethod,
      transactionCount,
      totalRevenue
    )
  }

  /**
   * ::Sale fits as the mapper because Sale's constructor takes the ten columns in SELECT order.
   */
  public fun getSalesWithDiscount(): Query<Sale> = getSalesWithDiscount(::Sale)

  /**
   * Maps the discounted sales in the range straight into Sale.
   */
  public fun getSalesWithDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Sale> =
      getSalesWithDiscountInDateRange(createdAt, createdAt_, ::Sale)

  /**
   * The lambda receives (method, count, revenue) and passes (method, revenue, count) to the row
   * class, reordering the last two.
   */
  public fun getStatsByPaymentMethodInDateRange(
    createdAt: Long,
    createdAt_: Long,
  ): Query<GetStatsByPaymentMethodInDateRange> = getStatsByPaymentMethodInDateRange(createdAt,
      createdAt_) { paymentMethod, transactionCount, totalRevenue ->
    GetStatsByPaymentMethodInDateRange(
      paymentMethod,
      totalRevenue,
      transactionCount
    )
  }

  public fun getStatsByPaymentMethodWithTimeFilter(value_: Long?):
      Query<GetStatsByPaymentMethodWithTimeFilter> = getStatsByPaymentMethodWithTimeFilter(value_) {
      // The third lambda argument holds salesCount from column 2, despite its name. It is
      // forwarded third.
      paymentMethod, totalRevenue, transactionCount ->
    GetStatsByPaymentMethodWithTimeFilter(
      paymentMethod,
      totalRevenue,
      transactionCount
    )
  }


  /**
   * Builds Sale for every row, soft-deleted ones included.
   */
  public fun selectAllSalesIncludeDeleted(): Query<Sale> = selectAllSalesIncludeDeleted(::Sale)

  /**
   * Builds Sale for the soft-deleted rows only.
   */
  public fun selectDeletedSales(): Query<Sale> = selectDeletedSales(::Sale)

  /**
   * Passes the six item columns to SaleItem in SELECT order. saleId_ avoids clashing with the
   * outer saleId parameter.
   */
  public fun selectItemsForSale(saleId: Long): Query<SaleItem> = selectItemsForSale(saleId) { id,
      saleId_, productId, quantity, pricePerUnit, discount ->
    SaleItem(
      id,
      saleId_,
      productId,
      quantity,
      pricePerUnit,
      discount
    )
  }

  /**
   * Wraps the nullable result in SelectLastPurchaseDateByCustomer. The query still yields exactly
   * one row even when the customer has no sales.
   */
  public fun selectLastPurchaseDateByCustomer(customerId: Long?):
      Query<SelectLastPurchaseDateByCustomer> = selectLastPurchaseDateByCustomer(customerId) {
      lastPurchaseDate ->
    SelectLastPurchaseDateByCustomer(
      lastPurchaseDate
    )
  }

  /**
   * One row per customer that has a non-deleted sale. Customers without sales are absent rather
   * than reported as null.
   */
  public fun selectLastPurchaseDateForAllCustomers(): Query<SelectLastPurchaseDateForAllCustomers> =
      selectLastPurchaseDateForAllCustomers { customerId, lastPurchaseDate ->
    SelectLastPurchaseDateForAllCustomers(
      customerId,
      lastPurchaseDate
    )
  }

  /**
   * One row per product created at or before the bound, with 0 for products that have no live
   * sale.
   */
  public fun selectLastSaleDatePerProduct(minProductCreatedAt: Long):
      Query<SelectLastSaleDatePerProduct> = selectLastSaleDatePerProduct(minProductCreatedAt) {
      productId, lastSaleDate ->
    SelectLastSaleDatePerProduct(
      productId,
      lastSaleDate
    )
  }

  /**
   * Builds Sale for the ten newest non-deleted sales.
   */
  public fun selectRecentSales(): Query<Sale> = selectRecentSales(::Sale)


  /**
   * Builds Sale for the id lookup that ignores isDeleted.
   */
  public fun selectSaleByIdIncludeDeleted(id: Long): Query<Sale> = selectSaleByIdIncludeDeleted(id,
      ::Sale)







  /**
   * The string is the 'ALL' switch. The two Longs go to LIMIT and OFFSET in that order.
   */
  public fun selectSalesPagedWithPaymentFilter(
    paymentMethod: String,
    value_: String,
    value__: Long,
    value___: Long,
  ): Query<Sale> = selectSalesPagedWithPaymentFilter(paymentMethod, value_, value__,
      value___, ::Sale)



  /**
   * Passes LIMIT -1 and OFFSET 0. SQLite reads a negative LIMIT as no limit, so this returns every
   * sale matching the patterns.
   */
  fun selectSalesPagedFiltered(
    value: String,
    name: String,
    phone: String,
  ): Query<Sale> = selectSalesPagedFiltered(value, name, phone, -1L, 0L, ::Sale)

  /**
   * Fixes both payment strings to "ALL", so the payment test always passes. startAt is bound to
   * LIMIT and endAt to OFFSET; for example (…, null, 20, 40) returns 20 rows after skipping the 40
   * newest.
   */
  fun selectSalesPagedFilteredWithTime(
    value: String,
    name: String,
    phone: String,
    fromTime: Long?,
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPagedFilteredWithTimeAndPayment(value, name, phone, fromTime, "ALL", "ALL", startAt, endAt, ::Sale)

  /**
   * startAt is bound to LIMIT and endAt to OFFSET of SelectSalesPagedWithTimeFilterQuery. They are
   * row counts, not times.
   */
  fun selectSalesPagedWithTimeFilter(
    fromTime: Long?,
    startAt: Long,
    endAt: Long,
  ): Query<Sale> = selectSalesPagedWithTimeFilter(fromTime, startAt, endAt, ::Sale)

  /**
   * Delegates to selectSalesInDateRange, so both bounds are inclusive creation times.
   */
  fun selectSalesByDateRange(
    startTime: Long,
    endTime: Long,
  ): Query<Sale> = selectSalesInDateRange(startTime, endTime, ::Sale)

  /**
   * Builds Sale for the non-deleted, unsynced rows.
   */
  fun selectUnsyncedSales(): Query<Sale> = selectUnsyncedSales(::Sale)

  /**
   * Builds Sale for all unsynced rows, including soft-deleted ones.
   */
  fun selectUnsyncedSalesIncludeDeleted(): Query<Sale> =
      selectUnsyncedSalesIncludeDeleted(::Sale)


  /**
   * Holds its arguments as fields so each re-run after a notification binds the same values. Its
   * WHERE clause matches SelectSalesPagedFilteredWithTimeAndPaymentQuery, so the count sizes that
   * paged list.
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
    // Listens on Customer as well as Sale, because the name and phone filters read Customer.
    // Renaming a customer so they now match the pattern re-runs the count.
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer",
          listener = listener)
    }

    // Must list the same tables as addListener, or a listener stays attached to a table after the
    // query is dropped.
    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer",
          listener = listener)
    }

    // For example, value "%7%", name "%7%", phone "%7%", null time and "ALL" counts every live
    // sale whose id contains 7 or whose customer's name or phone does.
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
      // Bindings follow the six placeholders in SQL order: three LIKE patterns, the time bound,
      // then the method and its 'ALL' switch.
      bindString(0, value)
      bindString(1, name)
      bindString(2, phone)
      // A null fromTime binds SQL NULL, which COALESCE replaces with the row's own createdAt, so
      // the time filter is off.
      bindLong(3, fromTime)
      bindString(4, paymentMethod)
      bindString(5, paymentFilter)
    }

    override fun toString(): String = "Sale.sq:countSalesFilteredWithTimeAndPayment"
  }

  /**
   * Counts non-deleted sales, optionally narrowed to one payment method.
   */
  inner class CountSalesWithPaymentFilterQuery<out T : Any>(
    public val paymentMethod: String,
    public val value: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      // Reads only Sale, so only Sale changes re-run it.
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * With paymentMethod "X" and value "X", only sales paid with X count. With value "ALL" the OR
     * is true for every row.
     */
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
      // paymentMethod fills the equality test and value the 'ALL' comparison. Swapping them breaks
      // the switch when one of them is "ALL".
      bindString(0, paymentMethod)
      bindString(1, value)
    }

    override fun toString(): String = "Sale.sq:countSalesWithPaymentFilter"
  }

  /**
   * Counts live sales for one exact payment method, with no 'ALL' escape.
   */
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

    /**
     * An unknown method gives a count of 0, not an error.
     */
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
      bindString(0, paymentMethod)
    }

    override fun toString(): String = "Sale.sq:countSalesByPaymentMethod"
  }

  /**
   * Counts live sales for one method within inclusive creation-time bounds.
   */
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

    /**
     * For example ("X", 100, 200) counts sales paid with X at createdAt 100 through 200.
     */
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
      // Bind order follows the SQL text: the method, then the start, then the end.
      bindString(0, paymentMethod)
      bindLong(1, createdAt)
      bindLong(2, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesByPaymentMethodInDateRange"
  }

  /**
   * Count that pairs with SelectSalesPagedWithFiltersQuery; both use COALESCE(?, 0) for the time
   * bound.
   */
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

    /**
     * A null value means createdAt >= 0. A value of 1000 keeps sales created at 1000 or later.
     */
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
      // value is nullable and binds SQL NULL when absent.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, paymentFilter)
    }

    override fun toString(): String = "Sale.sq:countSalesWithFilters"
  }

  /**
   * Counts live sales within inclusive creation-time bounds.
   */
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

    /**
     * Bounds equal to each other, such as 500 and 500, count only sales created exactly at 500.
     */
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
      bindLong(0, createdAt)
      bindLong(1, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesInDateRange"
  }

  /**
   * Text-only count matching SelectSalesPagedFilteredQuery, so it sizes that paged list.
   */
  inner class CountSalesFilteredQuery<out T : Any>(
    public val value: String,
    public val name: String,
    public val phone: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on Customer because the name and phone patterns are checked in a Customer subquery.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer",
          listener = listener)
    }

    /**
     * A pattern of "%" matches any non-null text, so passing "%" for all three counts every live
     * sale, including sales without a customer, through the id test.
     */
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
      // The three strings are used as LIKE patterns as given. Any wildcards must already be in
      // them.
      bindString(0, value)
      bindString(1, name)
      bindString(2, phone)
    }

    override fun toString(): String = "Sale.sq:countSalesFiltered"
  }

  /**
   * Counts discounted sales in a date range. It listens on SaleItem because the EXISTS subquery
   * reads item discounts.
   */
  inner class CountSalesWithDiscountInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAtEnd: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "SaleItem",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "SaleItem",
          listener = listener)
    }

    /**
     * COUNT(DISTINCT s.id) over Sale alone counts each qualifying sale once, however many
     * discounted items it has.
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
      // Start and end bind in SQL order and are both inclusive.
      bindLong(0, createdAt)
      bindLong(1, createdAtEnd)
    }

    override fun toString(): String = "Sale.sq:countSalesWithDiscountInDateRange"
  }

  /**
   * Builds different SQL for null and non-null customerId, so a null argument counts sales that
   * have no customer.
   */
  inner class CountSalesByCustomerIdQuery<out T : Any>(
    public val customerId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Reads only Sale, so only Sale listeners are needed.
     */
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
      // Binding null here pairs with the IS operator chosen in the SQL, so "customerId IS NULL"
      // holds for sales without a customer.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:countSalesByCustomerId"
  }
  /**
   * Count with a nullable start time and a payment filter. value_ carries the 'ALL' switch.
   */
  public inner class CountSalesWithTimeAndPaymentFilterQuery<out T : Any>(
    public val `value`: Long?,
    public val paymentMethod: String,
    public val value_: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * With a null value and "ALL", the count equals that of all non-deleted sales.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2146016551,
        """
        |SELECT COUNT(*)
        |FROM Sale
        |WHERE isDeleted = 0
        |AND createdAt >= COALESCE(?, createdAt)
        |AND (paymentMethod = ? OR ? = 'ALL')
        """.trimMargin(), mapper, 3) {
      // The three binds follow placeholder order: time bound, method, switch.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, value_)
    }

    override fun toString(): String = "Sale.sq:countSalesWithTimeAndPaymentFilter"
  }

  /**
   * Counts live sales from a start time onward, across all methods.
   */
  public inner class CountSalesWithTimeFilterAllPaymentsQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * A null value keeps every row, because the bound falls back to each row's createdAt.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1055150922,
        """
        |SELECT COUNT(*)
        |FROM Sale
        |WHERE isDeleted = 0
        |AND createdAt >= COALESCE(?, createdAt)
        """.trimMargin(), mapper, 1) {
      // value binds SQL NULL when the caller passes null.
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:countSalesWithTimeFilterAllPayments"
  }

  /**
   * Count with COALESCE(?, 0), matching SelectSalesPagedWithTimeFilterQuery, so it sizes that
   * paged list.
   */
  public inner class CountSalesWithTimeFilterQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * With value 5000, only sales with createdAt 5000 or later are counted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1011431448,
        """
        |SELECT COUNT(*) FROM Sale
        |WHERE isDeleted = 0
        |AND createdAt >= COALESCE(?, 0)
        """.trimMargin(), mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:countSalesWithTimeFilter"
  }

  /**
   * Discounted-sale list for a date range. It listens on Sale and SaleItem because a discount
   * added to an item can make a sale qualify.
   */
  public inner class GetSalesWithDiscountInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", "SaleItem", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", "SaleItem", listener = listener)
    }

    /**
     * DISTINCT and EXISTS together return each qualifying sale once, ordered newest first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1881208259,
        """
        |SELECT DISTINCT s.id, s.createdAt, s.totalAmount, s.paymentMethod, s.customerId, s.staffUserId, s.synced, s.cashAmount, s.upiAmount, s.isDeleted FROM Sale s
        |WHERE s.isDeleted = 0
        |AND s.createdAt BETWEEN ? AND ?
        |AND EXISTS (
        |    SELECT 1 FROM SaleItem si
        |    WHERE si.saleId = s.id
        |    AND si.discount > 0
        |)
        |ORDER BY s.createdAt DESC
        """.trimMargin(), mapper, 2) {
      // Both bounds are inclusive.
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:getSalesWithDiscountInDateRange"
  }

  /**
   * Per-method net revenue and sale count inside a date range. It listens on Refund because
   * refunds lower the revenue.
   */
  public inner class GetStatsByPaymentMethodInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * The refund subquery is grouped by saleId, so each sale meets at most one refund total.
     * COUNT(DISTINCT s.id) then counts each sale once per method group. A method with no sale in
     * range produces no row at all.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1723669043, """
        |SELECT
        |    s.paymentMethod,
        |    COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0) AS totalRevenue,
        |    COUNT(DISTINCT s.id) AS salesCount
        |FROM Sale s
        |LEFT JOIN (
        |    SELECT saleId, SUM(totalRefundAmount) AS total_refund
        |    FROM Refund
        |    GROUP BY saleId
        |) r ON s.id = r.saleId
        |WHERE s.isDeleted = 0
        |AND s.createdAt BETWEEN ? AND ?
        |GROUP BY s.paymentMethod
        """.trimMargin(), mapper, 2) {
      // Binds the inclusive start and end of the sale creation time.
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:getStatsByPaymentMethodInDateRange"
  }

  /**
   * Per-method net revenue and count from a start time onward. A null start includes all
   * non-deleted sales.
   */
  public inner class GetStatsByPaymentMethodWithTimeFilterQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * For example, method X with sales of 100 and 60 and a 10 refund on the first gives revenue
     * 150 and count 2.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1363748290, """
        |SELECT
        |    s.paymentMethod,
        |    COALESCE(SUM(s.totalAmount - COALESCE(r.total_refund, 0)), 0) AS totalRevenue,
        |    COUNT(DISTINCT s.id) AS salesCount
        |FROM Sale s
        |LEFT JOIN (
        |    SELECT saleId, SUM(totalRefundAmount) AS total_refund
        |    FROM Refund
        |    GROUP BY saleId
        |) r ON s.id = r.saleId
        |WHERE s.isDeleted = 0
        |AND s.createdAt >= COALESCE(?, s.createdAt)
        |GROUP BY s.paymentMethod
        """.trimMargin(), mapper, 1) {
      // value binds SQL NULL when null, disabling the time test through COALESCE.
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:getStatsByPaymentMethodWithTimeFilter"
  }

  /**
   * Item list for one sale. It listens on SaleItem only, so soft-deleting the parent sale does not
   * re-run it.
   */
  public inner class SelectItemsForSaleQuery<out T : Any>(
    public val saleId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("SaleItem", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("SaleItem", listener = listener)
    }

    /**
     * A saleId with no items returns an empty list, not an error.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1082238812,
        """SELECT SaleItem.id, SaleItem.saleId, SaleItem.productId, SaleItem.quantity, SaleItem.pricePerUnit, SaleItem.discount FROM SaleItem WHERE saleId = ?""",
        mapper, 1) {
      bindLong(0, saleId)
    }

    override fun toString(): String = "Sale.sq:selectItemsForSale"
  }

  /**
   * The SQL switches between IS and = so a null customerId finds the latest sale without a
   * customer.
   */
  public inner class SelectLastPurchaseDateByCustomerQuery<out T : Any>(
    public val customerId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", listener = listener)
    }

    // The SQL text depends on whether customerId is null, so no cached statement identifier is used.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT CAST(MAX(createdAt) AS INTEGER) AS lastPurchaseDate
        |FROM Sale
        |WHERE isDeleted = 0 AND customerId ${ if (customerId == null) "IS" else "=" } ?
        """.trimMargin(), mapper, 1) {
      // null binds SQL NULL, which matches only under the IS form chosen above.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:selectLastPurchaseDateByCustomer"
  }

  /**
   * Listens on Product, Sale and SaleItem, since the SQL reads all three. A new product, a new
   * item or a soft delete each re-run it.
   */
  public inner class SelectLastSaleDatePerProductQuery<out T : Any>(
    public val minProductCreatedAt: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Product", "Sale", "SaleItem", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Product", "Sale", "SaleItem", listener = listener)
    }

    /**
     * isDeleted = 0 sits in the ON clause, not in WHERE, so a product whose only sales are deleted
     * still appears, with 0 as its date. For example, a product with a live sale at 500 and a
     * deleted one at 900 gets 500.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(438863945, """
    |SELECT
    |    p.id AS productId,
    |    COALESCE(MAX(s.createdAt), 0) AS maxSaleDate
    |FROM Product p
    |LEFT JOIN SaleItem si ON p.id = si.productId
    |LEFT JOIN Sale s ON s.id = si.saleId AND s.isDeleted = 0
    |WHERE p.createdAt <= ?
    |GROUP BY p.id
    """.trimMargin(), mapper, 1) {
      // Products with createdAt greater than this bound are excluded.
      bindLong(0, minProductCreatedAt)
    }

    override fun toString(): String = "Sale.sq:selectLastSaleDatePerProduct"
  }

  /**
   * Id lookup without an isDeleted filter, so it returns soft-deleted sales too.
   */
  public inner class SelectSaleByIdIncludeDeletedQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * Returns zero rows for an unknown id, so executeAsOne would fail where executeAsOneOrNull
     * returns null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1357952266,
        """SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "Sale.sq:selectSaleByIdIncludeDeleted"
  }
  /**
   * Lists non-deleted sales newest first. The Query factory registers a listener on "Sale", so
   * every Sale write re-runs it.
   */
  public fun <T : Any> selectAllSales(mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = Query(287107942, arrayOf("Sale"), driver, "Sale.sq", "selectAllSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 ORDER BY createdAt DESC") {
      // Cursor indexes 0..9 follow the SELECT column order. Indexes 4, 5, 7 and 8 may be null;
      // every other column is unwrapped with !!.
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Passes the ten columns positionally into Sale.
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

  /**
   * Looks up one non-deleted sale by id. A soft-deleted id returns no row; use
   * selectSaleByIdIncludeDeleted to find it.
   */
  public fun <T : Any> selectSaleById(id: Long, mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = SelectSaleByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * id_ avoids clashing with the outer id parameter; the values pass to Sale positionally.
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

  /**
   * Lists a customer's non-deleted sales newest first. A null customerId lists sales that have no
   * customer.
   */
  public fun <T : Any> selectSalesByCustomerId(customerId: Long?, mapper: (
    id: Long,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    synced: Long,
    cashAmount: Double?,
    upiAmount: Double?,
    isDeleted: Long,
  ) -> T): Query<T> = SelectSalesByCustomerIdQuery(customerId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * customerId_ avoids clashing with the outer parameter; the values pass to Sale positionally.
   */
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

  /**
   * Returns the same rows as selectSalesInDateRange for the same bounds. The two WHERE clauses
   * differ only in the order of their conditions.
   */
  public fun <T : Any> selectSalesForPeriod(
    createdAtFrom: Long,
    createdAtTo: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesForPeriodQuery(createdAtFrom, createdAtTo) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Maps the period rows into Sale positionally.
   */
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

  /**
   * Lists non-deleted sales with createdAt between the two inclusive bounds, newest first.
   */
  public fun <T : Any> selectSalesInDateRange(
    createdAtFrom: Long,
    createdAtTo: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesInDateRangeQuery(createdAtFrom, createdAtTo) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Maps the date-range rows into Sale positionally.
   */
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

  /**
   * Pages through non-deleted sales newest first. For example, limit 20 and offset 40 return the
   * 41st to 60th newest sales.
   */
  public fun <T : Any> selectSalesPaged(
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      createdAt: Long,
      totalAmount: Double,
      paymentMethod: String,
      customerId: Long?,
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedQuery(limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Maps each row of the page into Sale positionally.
   */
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

  /**
   * idPattern is matched against the id as text, and name and phone against the sale's customer. A
   * sale qualifies if any one of them matches.
   */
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
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedFilteredQuery(idPattern, name, phone, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Maps each filtered row into Sale positionally.
   */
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

  /**
   * paymentMethodFilter is the 'ALL' switch. A null fromTime means createdAt >= 0.
   */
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
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedWithFiltersQuery(fromTime, paymentMethod, paymentMethodFilter, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * paymentMethod_ avoids clashing with the outer paymentMethod parameter; the values pass to Sale
   * positionally.
   */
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

  /**
   * Combines the text, time and payment filters. With a null fromTime and "ALL" it behaves like
   * selectSalesPagedFiltered with the same limit and offset.
   */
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
      staffUserId: Long?,
      synced: Long,
      cashAmount: Double?,
      upiAmount: Double?,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectSalesPagedFilteredWithTimeAndPaymentQuery(idPattern, name, phone, fromTime, paymentMethod, paymentMethodFilter, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getLong(9)!!
    )
  }

  /**
   * Maps each row into Sale positionally.
   */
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
   * Id lookup that also requires isDeleted = 0.
   */
  public inner class SelectSaleByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", listener = listener)
    }

    /**
     * Both conditions must hold, so an existing but soft-deleted id returns no row.
     */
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
   * Nullable customer lookup. The SQL text changes with null-ness, so the statement runs without a
   * cached identifier.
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
      // Binding null here is matched by the IS form, which finds sales without a customer.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:selectSalesByCustomerId"
  }

  /**
   * Field createdAt is the start and createdAtTo the end of the inclusive range.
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

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-814202934,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE createdAt BETWEEN ? AND ? AND isDeleted = 0 ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      // Start binds to the first BETWEEN placeholder and end to the second. Reversed bounds return
      // no rows.
      bindLong(0, createdAt)
      bindLong(1, createdAtTo)
    }

    override fun toString(): String = "Sale.sq:selectSalesForPeriod"
  }

  /**
   * Same filter as SelectSalesForPeriodQuery, with the conditions written in the other order.
   */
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

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-528984470,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 AND createdAt BETWEEN ? AND ? ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      // Binds the inclusive start, then the inclusive end.
      bindLong(0, createdAt)
      bindLong(1, createdAtTo)
    }

    override fun toString(): String = "Sale.sq:selectSalesInDateRange"
  }

  /**
   * Newest-first page over non-deleted sales.
   */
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

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1562094485,
        """
    |SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale
    |WHERE isDeleted = 0
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      // LIMIT binds first and OFFSET second, matching "LIMIT ? OFFSET ?". A negative limit makes
      // SQLite return all remaining rows.
      bindLong(0, limit)
      bindLong(1, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPaged"
  }

  /**
   * Filtered page. It listens on Customer as well as Sale, because the name and phone patterns
   * read Customer.
   */
  public inner class SelectSalesPagedFilteredQuery<out T : Any>(
    public val idPattern: String,
    public val name: String,
    public val phone: String,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer", listener = listener)
    }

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
      // Five binds in SQL order: three LIKE patterns, then LIMIT, then OFFSET.
      bindString(0, idPattern)
      bindString(1, name)
      bindString(2, phone)
      bindLong(3, limit)
      bindLong(4, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedFiltered"
  }

  /**
   * Page filtered by start time and payment method. It does not read Customer, so it listens on
   * Sale only.
   */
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
      // A null fromTime binds NULL, which COALESCE turns into 0 as the lower bound.
      bindLong(0, fromTime)
      bindString(1, paymentMethod)
      bindString(2, paymentMethodFilter)
      bindLong(3, limit)
      bindLong(4, offset)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithFilters"
  }

  /**
   * Page combining the text, time and payment filters. It needs the Customer listener because of
   * the name and phone subquery.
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
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Customer", listener = listener)
    }

    /**
     * The WHERE clause is the same as in CountSalesFilteredWithTimeAndPaymentQuery, so that count
     * gives the total number of rows across all pages.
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
      // Eight binds in placeholder order: idPattern, name, phone, fromTime, paymentMethod,
      // paymentMethodFilter, limit, offset.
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







  /**
   * The mapper receives Double?, but COALESCE makes the value 0.0 rather than NULL when no sale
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

  /**
   * The mapper receives Double?, and COALESCE yields 0.0 for a range with no qualifying items.
   */
  public fun <T : Any> sumTotalDiscountInDateRange(
    createdAtStart: Long,
    createdAtEnd: Long,
    mapper: (sum: Double?) -> T,
  ): Query<T> = SumTotalDiscountInDateRangeQuery(createdAtStart, createdAtEnd) { cursor ->
    mapper(
      cursor.getDouble(0)
    )
  }

  /**
   * The mapper receives Long?, and COALESCE yields 0 for a range with no qualifying items.
   */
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
   * Holds the payment value, the 'ALL' switch, the LIMIT and the OFFSET as fields, in that bind
   * order.
   */
  public inner class SelectSalesPagedWithPaymentFilterQuery<out T : Any>(
    public val paymentMethod: String,
    public val value: String,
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
     * With value "ALL" the page spans all non-deleted sales. Otherwise only rows whose
     * paymentMethod equals the first argument are included.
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
      // Indexes 2 and 3 are the page size and the number of rows to skip.
      bindString(0, paymentMethod)
      bindString(1, value)
      bindLong(2, value_)
      bindLong(3, value__)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithPaymentFilter"
  }

  /**
   * Holds the nullable start time, the LIMIT and the OFFSET in that order.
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
     * For example (null, 10, 0) returns the ten newest sales with createdAt >= 0.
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
      // value binds NULL when absent. value_ and value__ are row counts for LIMIT and OFFSET.
      bindLong(0, value)
      bindLong(1, value_)
      bindLong(2, value__)
    }

    override fun toString(): String = "Sale.sq:selectSalesPagedWithTimeFilter"
  }

  /**
   * Gross revenue: it sums totalAmount without subtracting refunds and listens on Sale only,
   * unlike SumRevenueInDateRangeQuery.
   */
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
     * For example, sales of 100 and 50 paid with X in range, with a 20 refund on one, still sum to
     * 150 here.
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
      // Binds the method, then the inclusive start and end.
      bindString(0, paymentMethod)
      bindLong(1, createdAt)
      bindLong(2, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueByPaymentMethodInDateRange"
  }

  /**
   * Gross revenue for one method over all non-deleted sales.
   */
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

    /**
     * An unknown method or no sales gives 0.0 through COALESCE.
     */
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

  /**
   * Net revenue over a date range. It listens on Refund so a new refund lowers the total without
   * any Sale change.
   */
  public inner class SumRevenueInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Sale", "Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Sale", "Refund", listener = listener)
    }

    /**
     * The refund subquery is grouped per saleId, so each sale subtracts its refund total once.
     * Sales without refunds subtract 0 through the inner COALESCE.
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
      // Binds the inclusive start and end of the sale creation time. A refund's own time plays no
      // part.
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueInDateRange"
  }

  /**
   * Net revenue with a nullable start time and a payment filter.
   */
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
     * With a start time of 1000 and method X, a sale of 80 at 1200 with a 30 refund contributes
     * 50.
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
      // Bind order: time bound, then method, then the 'ALL' switch.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, value_)
    }

    override fun toString(): String = "Sale.sq:sumRevenueWithTimeAndPaymentFilter"
  }

  /**
   * Net revenue from a start time onward, across all methods.
   */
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
     * A null value keeps all non-deleted sales, because the bound falls back to each row's
     * createdAt.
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

  /**
   * Discount sum over items whose sale is live and inside the inclusive range. It listens on both
   * SaleItem and Sale.
   */
  public inner class SumTotalDiscountInDateRangeQuery<out T : Any>(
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
     * The range applies to the sale's createdAt in the subquery. Items carry no time of their own
     * here.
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

  /**
   * Quantity sum over items whose sale is live and inside the inclusive range. It listens on both
   * tables.
   */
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
     * For example, a sale in range with quantities 2 and 4 and another out of range with 3 give 6.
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
