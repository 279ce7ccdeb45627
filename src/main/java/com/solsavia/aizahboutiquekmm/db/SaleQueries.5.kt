package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SaleQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public inner class CountSalesWithTimeAndPaymentFilterQuery<out T : Any>(
    public val `value`: Long?,
    public val paymentMethod: String,
    public val value_: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale"), listener)
    }

    /**
     * A null value makes the bound COALESCE fall back to createdAt itself, which turns off the
     * time filter. Passing "ALL" as value_ turns off the payment filter, because the second and
     * third placeholders are compared separately.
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
      // Bind indexes are zero-based and must follow the order of the placeholders in the SQL text.
      bindLong(0, value)
      bindString(1, paymentMethod)
      bindString(2, value_)
    }

    override fun toString(): String = "Sale.sq:countSalesWithTimeAndPaymentFilter"
  }

  public inner class CountSalesWithTimeFilterAllPaymentsQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale"), listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1055150922,
        """
        |SELECT COUNT(*)
        |FROM Sale
        |WHERE isDeleted = 0
        |AND createdAt >= COALESCE(?, createdAt)
        """.trimMargin(), mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:countSalesWithTimeFilterAllPayments"
  }

  public inner class CountSalesWithTimeFilterQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale"), listener)
    }

    /**
     * Unlike the other time filters, null falls back to 0 here, so only rows with createdAt >= 0
     * are counted.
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

  public inner class GetSalesWithDiscountInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * SaleItem is observed as well as Sale because the EXISTS subquery reads it, so item changes
     * also refresh this query.
     */
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale", "SaleItem"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale", "SaleItem"), listener)
    }

    /**
     * EXISTS gives one row per sale however many of its items are discounted. BETWEEN includes
     * both ends of the range.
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
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:getSalesWithDiscountInDateRange"
  }

  public inner class GetStatsByPaymentMethodInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Refund is observed so that a new refund updates the revenue figures.
     */
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale", "Refund"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale", "Refund"), listener)
    }

    /**
     * Refunds are summed per sale in the subquery before the join, so each sale meets at most one
     * refund row. Joining Refund directly would repeat totalAmount once per refund and inflate the
     * sum. Example: a 100 sale with refunds of 30 and 20 adds 100 - 50 = 50 to its payment
     * method's revenue.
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
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Sale.sq:getStatsByPaymentMethodInDateRange"
  }

  public inner class GetStatsByPaymentMethodWithTimeFilterQuery<out T : Any>(
    public val `value`: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale", "Refund"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale", "Refund"), listener)
    }

    /**
     * This is the same as the date-range variant, but it uses only a lower bound, and a null bound
     * includes every live sale.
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
      bindLong(0, value)
    }

    override fun toString(): String = "Sale.sq:getStatsByPaymentMethodWithTimeFilter"
  }

  public inner class SelectItemsForSaleQuery<out T : Any>(
    public val saleId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("SaleItem"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("SaleItem"), listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1082238812,
        """SELECT SaleItem.id, SaleItem.saleId, SaleItem.productId, SaleItem.quantity, SaleItem.pricePerUnit, SaleItem.discount FROM SaleItem WHERE saleId = ?""",
        mapper, 1) {
      bindLong(0, saleId)
    }

    override fun toString(): String = "Sale.sq:selectItemsForSale"
  }

  public inner class SelectLastPurchaseDateByCustomerQuery<out T : Any>(
    public val customerId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale"), listener)
    }

    // The SQL text depends on whether customerId is null, so no cached statement identifier is used.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT CAST(MAX(createdAt) AS INTEGER) AS lastPurchaseDate
        |FROM Sale
        |WHERE isDeleted = 0 AND customerId ${ if (customerId == null) "IS" else "=" } ?
        """.trimMargin(), mapper, 1) {
      // When customerId is null the SQL uses IS, so sales with no customer are matched. MAX over
      // no rows still returns one row with a null date.
      bindLong(0, customerId)
    }

    override fun toString(): String = "Sale.sq:selectLastPurchaseDateByCustomer"
  }

  public inner class SelectLastSaleDatePerProductQuery<out T : Any>(
    public val minProductCreatedAt: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Product", "Sale", "SaleItem"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Product", "Sale", "SaleItem"), listener)
    }

    /**
     * The isDeleted check sits in the ON clause, not WHERE, so a product whose only sales are
     * deleted is still returned with maxSaleDate 0. Both LEFT JOINs keep products that were never
     * sold, and 0 stands for "no live sale".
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
      bindLong(0, minProductCreatedAt)
    }

    override fun toString(): String = "Sale.sq:selectLastSaleDatePerProduct"
  }

  public inner class SelectSaleByIdIncludeDeletedQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit {
      driver.addListener(arrayOf("Sale"), listener)
    }

    override fun removeListener(listener: Listener): Unit {
      driver.removeListener(arrayOf("Sale"), listener)
    }

    /**
     * This query does not filter on isDeleted, so soft-deleted sales are returned as well.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1357952266,
        """SELECT Sale.id, Sale.createdAt, Sale.totalAmount, Sale.paymentMethod, Sale.customerId, Sale.staffUserId, Sale.synced, Sale.cashAmount, Sale.upiAmount, Sale.isDeleted FROM Sale WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "Sale.sq:selectSaleByIdIncludeDeleted"
  }
}
