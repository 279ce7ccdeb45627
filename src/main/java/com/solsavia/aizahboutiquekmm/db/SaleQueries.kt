package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {

  // Row mappers read the sale columns in table order and hand them to the given mapper.
  companion object {
    /**
     * Indexes are zero-based and must follow the placeholder order of the insert statement, so
     * reordering these lines silently stores values in the wrong columns. The nullable ids, rate
     * and amount bind as SQL NULL when null is passed, while customerId, total, paymentMethod,
     * timestamp and version always get a value.
     */
    private fun insertSaleWithIdBinder(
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
      // A null id is bound as NULL rather than skipped, so the parameter count stays at ten.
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
     * Emits the table name so listeners on queries over Sale are notified after this write. Any
     * other table the statement touches would need its own emit here.
     */
    private fun insertSaleWithIdEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Throws NullPointerException if the cursor's first column is NULL instead of returning null.
     */
    private fun lastInsertRowIdMapper(cursor: SqlCursor): Long =
        cursor.getLong(0)!!

    /**
     * Binds the sale id as the only parameter, at index 0.
     */
    private fun markSaleSyncedBinder(id: Long, statement: SqlPreparedStatement) {
      statement.bindLong(0, id)
    }

    /**
     * Notifies Sale listeners so observers see the changed synced state.
     */
    private fun markSaleSyncedEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Binds the sale id as the only parameter, at index 0.
     */
    private fun restoreSaleBinder(id: Long, statement: SqlPreparedStatement) {
      statement.bindLong(0, id)
    }

    /**
     * Notifies Sale listeners so observers see the restored row.
     */
    private fun restoreSaleEmitter(emit: (String) -> Unit) {
      emit("Sale")
    }

    /**
     * Columns 0 to 3, 6 and 9 are asserted non-null with !!, so a NULL in any of them throws
     * NullPointerException. Columns 4, 5, 7 and 8 pass null through. For example, a row with no
     * discount gives null as the fifth and eighth arguments. The result is Any, so whatever mapper
     * is passed decides the real row type.
     */
    private fun selectAllSalesRowMapper(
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
     * Default mapper that turns the ten columns into a Sale, keeping the same argument order as
     * the row mapper.
     */
    private fun selectAllSalesFactory(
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
     * Uses the same column layout and null rules as selectAllSalesRowMapper, so any change to the
     * Sale columns must be mirrored in each of these row mappers.
     */
    private fun selectAllSalesIncludeDeletedRowMapper(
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

    private fun selectAllSalesIncludeDeletedFactory(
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
     * Uses the same ten-column layout, so it relies on the same non-null columns 0 to 3, 6 and 9.
     */
    private fun selectDeletedSalesRowMapper(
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

    private fun selectDeletedSalesFactory(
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
     * All six sale item columns are asserted non-null, so a NULL in any of them throws
     * NullPointerException.
     */
    private fun selectItemsForSaleRowMapper(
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
     * Arguments follow cursor order: id, saleId, productId, quantity, price, subtotal.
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
     * The single column is read as nullable and handed on unchanged, so a NULL result reaches the
     * mapper as null instead of throwing.
     */
    private fun selectLastPurchaseDateByCustomerRowMapper(
      mapper: (Long?) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0))

    /**
     * Wraps the possibly-null date without substituting a default value.
     */
    private fun selectLastPurchaseDateByCustomerFactory(
      lastPurchaseDate: Long?,
    ): SelectLastPurchaseDateByCustomer = SelectLastPurchaseDateByCustomer(lastPurchaseDate)

    /**
     * customerId at index 0 must be non-null, while the date at index 1 may be null.
     */
    private fun selectLastPurchaseDateForAllCustomersRowMapper(
      mapper: (Long, Long?) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0)!!, cursor.getLong(1))

    private fun selectLastPurchaseDateForAllCustomersFactory(
      customerId: Long,
      lastPurchaseDate: Long?,
    ): SelectLastPurchaseDateForAllCustomers = SelectLastPurchaseDateForAllCustomers(customerId, lastPurchaseDate)

    /**
     * Both productId and lastSaleDate are asserted non-null here, unlike the nullable dates in the
     * customer queries.
     */
    private fun selectLastSaleDatePerProductRowMapper(
      mapper: (Long, Long) -> Any,
      cursor: SqlCursor,
    ): Any =
        mapper(cursor.getLong(0)!!, cursor.getLong(1)!!)

    private fun selectLastSaleDatePerProductFactory(
      productId: Long,
      lastSaleDate: Long,
    ): SelectLastSaleDatePerProduct = SelectLastSaleDatePerProduct(productId, lastSaleDate)

    /**
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectRecentSalesRowMapper(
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

    private fun selectRecentSalesFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSaleByIdRowMapper(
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

    private fun selectSaleByIdFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSaleByIdIncludeDeletedRowMapper(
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

    private fun selectSaleByIdIncludeDeletedFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSalesByCustomerIdRowMapper(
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

    private fun selectSalesByCustomerIdFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSalesForPeriodRowMapper(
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

    private fun selectSalesForPeriodFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSalesInDateRangeRowMapper(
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

    private fun selectSalesInDateRangeFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSalesPagedRowMapper(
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

    private fun selectSalesPagedFactory(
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
     * Uses the same ten-column layout and null rules as the other Sale row mappers.
     */
    private fun selectSalesPagedFilteredRowMapper(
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

    private fun selectSalesPagedFilteredFactory(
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
  }
}
