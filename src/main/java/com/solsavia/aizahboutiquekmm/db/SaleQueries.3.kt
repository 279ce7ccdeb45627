package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/**
 * Writes notify listeners by table name, and each Query lists the tables it reads. A new query
 * must name every table it reads or it will miss updates.
 */
public class SaleQueries(
  driver: SqlDriver,
  private val SaleAdapter: Sale.Adapter,
  private val SaleItemAdapter: SaleItem.Adapter,
) : TransacterImpl(driver) {
  /**
   * A group exists only for a payment method with at least one live sale, so SUM is never null and
   * the `!!` holds. Soft-deleted sales are excluded, and the method with the most revenue comes
   * first.
   */
  public fun <T : Any> getAllTimeStatsByPaymentMethod(mapper: (
    paymentMethod: String,
    transactionCount: Long,
    totalRevenue: Double,
  ) -> T): Query<T> = Query(1_193_539_215, arrayOf("Sale"), driver, "Sale.sq", "getAllTimeStatsByPaymentMethod",
      """
      |SELECT
      |    paymentMethod,
      |    COUNT(*) AS transactionCount,
      |    SUM(totalAmount) AS totalRevenue
      |FROM Sale
      |WHERE isDeleted = 0
      |GROUP BY paymentMethod
      |ORDER BY totalRevenue DESC
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!
    )
  }

  /**
   * The two createdAt values bind in this order to the query's two createdAt placeholders.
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
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!
    )
  }

  public fun <T : Any> getStatsByPaymentMethodWithTimeFilter(value: Long?, mapper: (
    paymentMethod: String,
    transactionCount: Long,
    totalRevenue: Double,
  ) -> T): Query<T> = GetStatsByPaymentMethodWithTimeFilterQuery<T>(value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getDouble(2)!!
    )
  }

  /**
   * The join yields one row per discounted item, so DISTINCT stops a sale with two discounted
   * items from appearing twice. It listens to both tables because a change in either can add or
   * drop a sale.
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
  ) -> T): Query<T> = Query(510_526_455, arrayOf("SaleItem", "Sale"), driver, "Sale.sq", "getSalesWithDiscount",
      """
      |SELECT DISTINCT s.id, s.createdAt, s.totalAmount, s.paymentMethod, s.customerId, s.staffUserId, s.synced, s.cashAmount, s.upiAmount, s.isDeleted
      |FROM Sale s
      |INNER JOIN SaleItem si ON s.id = si.saleId
      |WHERE s.isDeleted = 0 AND si.discount > 0
      """.trimMargin()) { cursor ->
    mapper(
      SaleAdapter.idAdapter.decode(cursor.getLong(0)!!),
      SaleAdapter.createdAtAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      SaleAdapter.customerIdAdapter.decode(cursor.getLong(4)),
      SaleAdapter.staffUserIdAdapter.decode(cursor.getLong(5)),
      SaleAdapter.syncedAdapter.decode(cursor.getLong(6)!!),
      cursor.getDouble(7),
      cursor.getDouble(8),
      SaleAdapter.isDeletedAdapter.decode(cursor.getLong(9)!!)
    )
  }

  /**
   * This is getSalesWithDiscount limited by the two createdAt values. The columns pass through the
   * same SaleAdapter decoders.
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
      SaleAdapter.idAdapter.decode(cursor.getLong(0)!!),
      SaleAdapter.createdAtAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getString(3)!!,
      SaleAdapter.customerIdAdapter.decode(cursor.getLong(4)),
      SaleAdapter.staffUserIdAdapter.decode(cursor.getLong(5)),
      SaleAdapter.syncedAdapter.decode(cursor.getLong(6)!!),
      cursor.getDouble(7),
      cursor.getDouble(8),
      SaleAdapter.isDeletedAdapter.decode(cursor.getLong(9)!!)
    )
  }

  /**
   * synced and isDeleted are always written as 0 here, and this statement does not set cashAmount
   * or upiAmount. Use insertSaleWithId to write every column.
   */
  public fun insertSale(
    id: Long?,
    createdAt: Long,
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
  ): QueryResult<Long> {
    // The trailing 6 is the placeholder count and must match the bind calls below.
    val result = driver.execute(-2_018_677_232, """
        |INSERT INTO Sale(id, createdAt, totalAmount, paymentMethod, customerId, staffUserId, synced, isDeleted)
        |VALUES (?, ?, ?, ?, ?, ?, 0, 0)
        """.trimMargin(), 6) {
          // Bind indexes start at 0 and follow the column order in the INSERT. A null id or
          // customerId is bound as SQL NULL.
          bindLong(0, id)
          bindLong(1, createdAt)
          bindDouble(2, totalAmount)
          bindString(3, paymentMethod)
          bindLong(4, customerId)
          bindLong(5, staffUserId)
        }
    // This uses the same identifier that was passed to execute. Queries registered on "Sale"
    // re-run. Inside a transaction from this Transacter, the notification is held until the
    // transaction completes.
    notifyQueries(-2_018_677_232) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Only "SaleItem" listeners are notified. Queries registered on "Sale" alone, such as
   * selectAllSales, do not re-run when an item is added.
   */
  public fun insertSaleItem(
    saleId: Long,
    productId: Long,
    quantity: Long,
    pricePerUnit: Double,
    discount: Double,
  ): QueryResult<Long> {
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
   * Unlike insertSale, this takes every column from the caller, including synced and isDeleted.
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
    // There are 10 placeholders. Binds 7 and 8 pass a null cash or UPI amount straight through as
    // NULL.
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
   * last_insert_rowid() is tracked per SQLite connection. Read it on the connection that ran the
   * insert, with no other insert in between, for example inside the same transaction. It lists no
   * tables, so notifyQueries never re-runs it.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(117_158_774, driver, "Sale.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * This sets synced to 1 whatever its earlier value. An id with no row changes nothing, and the
   * result reports 0 affected rows.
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
   * This clears only the soft-delete flag; synced keeps its current value.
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
   * Returns only live sales, newest createdAt first. Columns are read directly, without the
   * SaleAdapter decoders.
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
  ) -> T): Query<T> = Query(-649_274_249, arrayOf("Sale"), driver, "Sale.sq", "selectAllSales",
      "SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE isDeleted = 0 ORDER BY createdAt DESC") { cursor ->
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
   * Includes soft-deleted sales, newest createdAt first.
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
   * Returns only soft-deleted sales, newest createdAt first.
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

  public fun <T : Any> selectLastPurchaseDateByCustomer(customerId: Long?, mapper: (
    lastPurchaseDate: Long?,
  ) -> T): Query<T> = SelectLastPurchaseDateByCustomerQuery(customerId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Sales without a customer are filtered out, so customerId is never null in these rows despite
   * its type, and each customer appears once. The cast makes lastPurchaseDate an integer for
   * getLong even if MAX returns a real.
   */
  public fun <T : Any> selectLastPurchaseDateForAllCustomers(mapper: (
    customerId: Long?,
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
      cursor.getLong(0),
      cursor.getLong(1)
    )
  }

  public fun <T : Any> selectLastSaleDatePerProduct(minProductCreatedAt: Long, mapper: (
    productId: Long,
    lastSaleDate: Long?,
  ) -> T): Query<T> = SelectLastSaleDatePerProductQuery(minProductCreatedAt) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)
    )
  }

  /**
   * Returns the ten newest live sales, or fewer when fewer exist.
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

  public fun <T : Any> selectSalesForPeriod(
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
  ): Query<T> = SelectSalesForPeriodQuery(createdAt, createdAt_) { cursor ->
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

  public fun <T : Any> selectSalesInDateRange(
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
  ): Query<T> = SelectSalesInDateRangeQuery(createdAt, createdAt_) { cursor ->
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

  public fun <T : Any> selectSalesPaged(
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
  ): Query<T> = SelectSalesPagedQuery(value_, value__) { cursor ->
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

  public fun <T : Any> selectSalesPagedFiltered(
    value: String,
    name: String,
    phone: String,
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
  ): Query<T> = SelectSalesPagedFilteredQuery(value, name, phone, value_, value__) { cursor ->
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

  public fun <T : Any> selectSalesPagedFilteredWithTimeAndPayment(
    value: String,
    name: String,
    phone: String,
    value_: Long?,
    paymentMethod: String,
    value__: String,
    value___: Long,
    value____: Long,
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
  ): Query<T> = SelectSalesPagedFilteredWithTimeAndPaymentQuery(value, name, phone, value_,
      paymentMethod, value__, value___, value____) { cursor ->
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

  public fun <T : Any> selectSalesPagedWithFilters(
    value: Long?,
    paymentMethod: String,
    value_: String,
    value__: Long,
    value___: Long,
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
  ): Query<T> = SelectSalesPagedWithFiltersQuery(value, paymentMethod, value_, value__,
      value___) { cursor ->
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
   * This leaves out soft-deleted sales, and the rows come in no stated order.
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
   * This applies the same synced filter without the isDeleted check, so soft-deleted unsynced
   * sales are included.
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
   * The `!!` requires the query to return a non-null sum even when no sale matches.
   */
  public fun sumRevenueByPaymentMethod(paymentMethod: String): Query<Double> =
      SumRevenueByPaymentMethodQuery(paymentMethod) { cursor ->
    cursor.getDouble(0)!!
  }

  public fun sumRevenueByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAt: Long,
    createdAt_: Long,
  ): Query<Double> = SumRevenueByPaymentMethodInDateRangeQuery(paymentMethod, createdAt,
      createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * The `!!` requires a value even when the range holds no sales.
   */
  public fun sumRevenueInDateRange(createdAt: Long, createdAt_: Long): Query<Double> =
      SumRevenueInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  public fun sumRevenueWithTimeAndPaymentFilter(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Double> = SumRevenueWithTimeAndPaymentFilterQuery(value, paymentMethod, value_) { cursor ->
    cursor.getDouble(0)!!
  }

  public fun sumRevenueWithTimeFilter(value: Long?): Query<Double> =
      SumRevenueWithTimeFilterQuery(value) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * SUM over no rows is NULL. COALESCE turns that into 0, so the `!!` below cannot throw when
   * there are no items or only deleted sales. The subquery leaves out items of soft-deleted sales.
   * Example: live items with discounts 5.0 and 2.5 give 7.5.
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
   * The `!!` requires a value even when the range holds no discounted items.
   */
  public fun sumTotalDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Double> =
      SumTotalDiscountInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Same empty-set rule as sumTotalDiscount, giving 0 as a Long. Quantities add across lines, so
   * items with quantity 3 and 2 give 5.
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
   * The `!!` requires a value even when the range holds no items.
   */
  public fun sumTotalItemsSoldInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      SumTotalItemsSoldInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Each amount is written as given, and null clears it. Their sum is not compared with
   * totalAmount.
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
   * Only these four columns change. createdAt, synced, isDeleted and the cash/UPI split stay as
   * they were.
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
   * Unlike markSaleSynced, the caller picks the value, so passing 0 returns a sale to the set read
   * by selectUnsyncedSales.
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

  public fun getAllTimeStatsByPaymentMethod(): Query<GetAllTimeStatsByPaymentMethod> =
      getAllTimeStatsByPaymentMethod { paymentMethod, transactionCount, totalRevenue ->
    GetAllTimeStatsByPaymentMethod(
      paymentMethod,
      transactionCount,
      totalRevenue
    )
  }

  /**
   * ::Sale works only while the mapper's parameter order matches the Sale constructor. Reordering
   * either can silently swap values of the same type, such as cashAmount and upiAmount.
   */
  public fun getSalesWithDiscount(): Query<Sale> = getSalesWithDiscount(::Sale)

  public fun getSalesWithDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Sale> =
      getSalesWithDiscountInDateRange(createdAt, createdAt_, ::Sale)

  public fun getStatsByPaymentMethodInDateRange(
    createdAt: Long,
    createdAt_: Long,
  ): Query<GetStatsByPaymentMethodInDateRange> = getStatsByPaymentMethodInDateRange(createdAt,
      createdAt_) { paymentMethod, transactionCount, totalRevenue ->
    GetStatsByPaymentMethodInDateRange(
      paymentMethod,
      transactionCount,
      totalRevenue
    )
  }

  public fun getStatsByPaymentMethodWithTimeFilter(value_: Long?):
      Query<GetStatsByPaymentMethodWithTimeFilter> = getStatsByPaymentMethodWithTimeFilter(value_) {
      paymentMethod, transactionCount, totalRevenue ->
    GetStatsByPaymentMethodWithTimeFilter(
      paymentMethod,
      transactionCount,
      totalRevenue
    )
  }

  public fun selectAllSales(): Query<Sale> = selectAllSales(::Sale)

  public fun selectAllSalesIncludeDeleted(): Query<Sale> = selectAllSalesIncludeDeleted(::Sale)

  public fun selectDeletedSales(): Query<Sale> = selectDeletedSales(::Sale)

  /**
   * saleId_ keeps the row's value from being shadowed by the outer saleId parameter.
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

  public fun selectLastPurchaseDateByCustomer(customerId: Long?):
      Query<SelectLastPurchaseDateByCustomer> = selectLastPurchaseDateByCustomer(customerId) {
      lastPurchaseDate ->
    SelectLastPurchaseDateByCustomer(
      lastPurchaseDate
    )
  }

  public fun selectLastPurchaseDateForAllCustomers(): Query<SelectLastPurchaseDateForAllCustomers> =
      selectLastPurchaseDateForAllCustomers { customerId, lastPurchaseDate ->
    SelectLastPurchaseDateForAllCustomers(
      customerId,
      lastPurchaseDate
    )
  }

  public fun selectLastSaleDatePerProduct(minProductCreatedAt: Long):
      Query<SelectLastSaleDatePerProduct> = selectLastSaleDatePerProduct(minProductCreatedAt) {
      productId, lastSaleDate ->
    SelectLastSaleDatePerProduct(
      productId,
      lastSaleDate
    )
  }

  public fun selectRecentSales(): Query<Sale> = selectRecentSales(::Sale)

  public fun selectSaleById(id: Long): Query<Sale> = selectSaleById(id, ::Sale)

  public fun selectSaleByIdIncludeDeleted(id: Long): Query<Sale> = selectSaleByIdIncludeDeleted(id,
      ::Sale)

  public fun selectSalesByCustomerId(customerId: Long?): Query<Sale> = selectSalesByCustomerId(customerId,
      ::Sale)

  public fun selectSalesForPeriod(createdAt: Long, createdAt_: Long): Query<Sale> =
      selectSalesForPeriod(createdAt, createdAt_, ::Sale)

  public fun selectSalesInDateRange(createdAt: Long, createdAt_: Long): Query<Sale> =
      selectSalesInDateRange(createdAt, createdAt_, ::Sale)

  public fun selectSalesPaged(value_: Long, value__: Long): Query<Sale> = selectSalesPaged(value_,
      value__, ::Sale)

  public fun selectSalesPagedFiltered(
    value_: String,
    name: String,
    phone: String,
    value__: Long,
    value___: Long,
  ): Query<Sale> = selectSalesPagedFiltered(value_, name, phone,
      value__, value___, ::Sale)

  public fun selectSalesPagedWithFilters(
    value_: Long?,
    paymentMethod: String,
    value__: String,
    value___: Long,
    value____: Long,
  ): Query<Sale> = selectSalesPagedWithFilters(value_, paymentMethod, value__,
      value___, value____, ::Sale)

  public fun selectSalesPagedWithPaymentFilter(
    paymentMethod: String,
    value_: String,
    value__: Long,
    value___: Long,
  ): Query<Sale> = selectSalesPagedWithPaymentFilter(paymentMethod, value_, value__,
      value___, ::Sale)

}
