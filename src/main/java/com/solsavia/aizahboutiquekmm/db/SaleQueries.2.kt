package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

public class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {

  /**
   * Cursor indices 0..9 must follow the column order of the SELECT. Columns 4, 5, 7 and 8 may be
   * NULL. A NULL in any other column throws NullPointerException at its !!.
   */
  private fun <T : Any> mapSalesPagedFilteredWithTimeAndPaymentRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createSalePagedFilteredWithTimeAndPayment(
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
   * Same column layout and null rules as mapSalesPagedFilteredWithTimeAndPaymentRow. Reordering
   * the SELECT would shift every index here.
   */
  private fun <T : Any> mapSalesPagedWithFiltersRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createSalePagedWithFilters(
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

  private fun <T : Any> mapSalesPagedWithPaymentFilterRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createSalePagedWithPaymentFilter(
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

  private fun <T : Any> mapSalesPagedWithTimeFilterRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createSalePagedWithTimeFilter(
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
   * Column 6 (synced) is read as a Long and must be non-null, whatever value the query filtered
   * on.
   */
  private fun <T : Any> mapUnsyncedSalesRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createUnsyncedSale(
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

  private fun <T : Any> mapUnsyncedSalesIncludeDeletedRow(
    mapper: (Long, Long, Double, String, Long?, Long?, Long, Double?, Double?, Long) -> T,
    cursor: SqlCursor,
  ): T {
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

  private fun createUnsyncedSaleIncludeDeleted(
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
   * The sum must come back non-null. A NULL in column 0, for example from SUM over no matching
   * rows without a COALESCE, throws NullPointerException here.
   */
  private fun readSumRevenueByPaymentMethod(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumRevenueByPaymentMethodInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumRevenueInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumRevenueWithTimeAndPaymentFilter(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumRevenueWithTimeFilter(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumTotalDiscount(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  private fun readSumTotalDiscountInDateRange(cursor: SqlCursor): Double {
    val columnValue = cursor.getDouble(0)
    return columnValue!!
  }

  /**
   * Item totals are read as Long and must be non-null. A NULL in column 0 throws.
   */
  private fun readSumTotalItemsSold(cursor: SqlCursor): Long = cursor.getLong(0)!!

  private fun readSumTotalItemsSoldInDateRange(cursor: SqlCursor): Long = cursor.getLong(0)!!

  /**
   * Parameter indices are 0-based and must follow the order of the ? placeholders. A null
   * cashAmount or upiAmount binds SQL NULL rather than 0.
   */
  private fun bindUpdatePaymentBreakdown(
    cashAmount: Double?,
    upiAmount: Double?,
    id: Long,
    statement: SqlPreparedStatement,
  ): Unit {
    // Index 0 takes cashAmount and index 1 takes upiAmount. Swapping them would store the split
    // reversed without any error.
    statement.bindDouble(0, cashAmount)
    statement.bindDouble(1, upiAmount)
    statement.bindLong(2, id)
  }

  /**
   * Emitting "Sale" makes every live Query registered on the Sale table re-run after the update.
   */
  private fun notifyUpdatePaymentBreakdown(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * The id is bound last, at index 4, so it fills the WHERE placeholder after the four SET values.
   */
  private fun bindUpdateSale(
    totalAmount: Double,
    paymentMethod: String,
    customerId: Long?,
    staffUserId: Long?,
    id: Long,
    statement: SqlPreparedStatement,
  ): Unit {
    statement.bindDouble(0, totalAmount)
    statement.bindString(1, paymentMethod)
    statement.bindLong(2, customerId)
    statement.bindLong(3, staffUserId)
    statement.bindLong(4, id)
  }

  private fun notifyUpdateSale(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * synced is bound at index 0 and the row id at index 1.
   */
  private fun bindUpdateSaleSyncStatus(synced: Long, id: Long, statement: SqlPreparedStatement): Unit {
    statement.bindLong(0, synced)
    statement.bindLong(1, id)
  }

  private fun notifyUpdateSaleSyncStatus(emit: (String) -> Unit) {
    emit("Sale")
  }

  /**
   * Soft-deleted sales (isDeleted = 1) are excluded from the count.
   */
  public fun countAllSales(): Query<Long> = Query(-758_742_870, arrayOf("Sale"), driver, "Sale.sq",
      "countAllSales", "SELECT COUNT(*) FROM Sale WHERE isDeleted = 0") { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesByCustomerId(customerId: Long?): Query<Long> =
      CountSalesByCustomerIdQuery(customerId) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesByPaymentMethod(paymentMethod: String): Query<Long> =
      CountSalesByPaymentMethodQuery(paymentMethod) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * createdAt and createdAt_ are the two bounds of the date range, in the order the query's
   * placeholders expect them.
   */
  public fun countSalesByPaymentMethodInDateRange(
    paymentMethod: String,
    createdAt: Long,
    createdAt_: Long,
  ): Query<Long> = CountSalesByPaymentMethodInDateRangeQuery(paymentMethod, createdAt,
      createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesFiltered(
    value_: String,
    name: String,
    phone: String,
  ): Query<Long> = CountSalesFilteredQuery(value_, name, phone) { cursor ->
    cursor.getLong(0)!!
  }.let { it }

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

  public fun countSalesInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountSalesInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * EXISTS counts a sale once however many of its items carry a discount. Example: one sale with
   * three discounted items adds 1, not 3. Items with discount 0 or below do not qualify the sale.
   */
  public fun countSalesWithDiscount(): Query<Long> = Query(1_963_192_692, arrayOf("Sale",
      "SaleItem"), driver, "Sale.sq", "countSalesWithDiscount",
      "SELECT COUNT(DISTINCT s.id)\nFROM Sale s\nWHERE s.isDeleted = 0\nAND EXISTS (\n    SELECT 1 FROM SaleItem si\n    WHERE si.saleId = s.id\n    AND si.discount > 0\n)") { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesWithDiscountInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountSalesWithDiscountInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesWithFilters(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Long> = CountSalesWithFiltersQuery(value, paymentMethod, value_) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesWithPaymentFilter(paymentMethod: String, value: String): Query<Long> =
      CountSalesWithPaymentFilterQuery(paymentMethod, value) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesWithTimeAndPaymentFilter(
    value: Long?,
    paymentMethod: String,
    value_: String,
  ): Query<Long> = CountSalesWithTimeAndPaymentFilterQuery(value, paymentMethod, value_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * value is nullable, so the time filter can be left unset by passing null.
   */
  public fun countSalesWithTimeFilter(value: Long?): Query<Long> =
      CountSalesWithTimeFilterQuery(value) { cursor ->
    cursor.getLong(0)!!
  }

  public fun countSalesWithTimeFilterAllPayments(value: Long?): Query<Long> =
      CountSalesWithTimeFilterAllPaymentsQuery(value) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Removes every SaleItem row but leaves Sale rows in place. Only queries watching "SaleItem" are
   * told to re-run.
   */
  public fun deleteAllSaleItems(): QueryResult<Long> {
    val result = driver.execute(-177_015_853, "DELETE FROM SaleItem", 0)
    // The identifier must match the one passed to execute above so the notification is tied to
    // this statement.
    notifyQueries(-177_015_853) { emit ->
      emit("SaleItem")
    }
    return result
  }

  /**
   * Hard delete of every Sale row, soft-deleted or not. SaleItem rows are left alone, and only
   * queries watching "Sale" are notified.
   */
  public fun deleteAllSales(): QueryResult<Long> {
    val result = driver.execute(640_421_414, "DELETE FROM Sale", 0)
    notifyQueries(640_421_414) { emit ->
      emit("Sale")
    }
    return result
  }

  public fun deleteSale(id: Long): QueryResult<Long> {
    // Soft delete: the row stays and only isDeleted flips to 1, so the sale's SaleItem rows are
    // kept. The count and list queries here filter on isDeleted = 0, so the sale drops out of
    // them.
    val result = driver.execute(-1_220_253_694, "UPDATE Sale SET isDeleted = 1 WHERE id = ?", 1) {
      bindLong(0, id)
    }
    notifyQueries(-1_220_253_694) { emit ->
      emit("Sale")
    }
    return result
  }

  /**
   * Physically removes the items of one sale, unlike deleteSale, which only marks the sale itself.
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
   * Refunds are summed per sale in the subquery before the join. Joining Refund directly would
   * repeat a sale once per refund and count its totalAmount again each time. Example: a sale of
   * 100 with refunds of 10 and 5 joins as one row and contributes 100 - 15 = 85. A sale with no
   * refund gets NULL from the LEFT JOIN, which COALESCE turns into 0.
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
   * DISTINCT with EXISTS yields one row per sale, never one per discounted item. Rows come newest
   * first by createdAt.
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
}
