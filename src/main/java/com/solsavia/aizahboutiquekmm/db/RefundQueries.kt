/*
 * Reads and writes the Refund and RefundItem tables through one SqlDriver, returning rows as
 * Refund and RefundItem values or as whatever a caller-supplied mapper builds. Each select has a
 * generic form and a default form. The generic form reads the columns from the cursor by position
 * into the mapper. The default form passes the Refund or RefundItem constructor as that mapper.
 * Parameterless selects use the Query factory with a fixed table list. Parameterised ones use
 * inner Query subclasses that keep their arguments, bind them on every execute and register
 * listeners under the table name. Each write runs its statement, then calls notifyQueries with
 * that same table name so observed queries re-run.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Extends TransacterImpl, which supplies the notifyQueries call that every write below uses and
 * lets callers group several of these writes in one transaction on the same driver that all the
 * query objects share.
 */
public class RefundQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a Query over every Refund row, newest createdAt first. The lambda reads the columns by
   * position in SELECT-list order. Index 6 (notes) and index 7 (processedByUserId) pass through as
   * nullable. The !! on any other column throws if the database returns NULL there. The Query
   * watches the Refund table, so any write below that notifies Refund makes observers run it
   * again. Rows that share a createdAt have no defined order among themselves.
   */
  public fun <T : Any> selectAllRefunds(mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> = Query(-1839104361,
      arrayOf("Refund"), driver, "Refund.sq", "selectAllRefunds", """
  |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund ORDER BY createdAt DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Default form that returns Refund objects built by feeding the ten columns straight into the
   * Refund constructor in SELECT order. If either side is reordered, same-typed fields such as id
   * and saleId swap silently without any compile error.
   */
  public fun selectAllRefunds(): Query<Refund> = selectAllRefunds { id, saleId, refundType,
      totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Looks up a refund by id through SelectRefundByIdQuery, which keeps the id and binds it each
   * time it runs. An id with no row gives an empty result, so callers choose between executeAsOne
   * and executeAsOneOrNull to match whether a missing refund is expected.
   */
  public fun <T : Any> selectRefundById(id: Long, mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> =
      SelectRefundByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * The mapper's first parameter is named id_ so it doesn't shadow the method's id argument. It
   * carries the row's own id column into Refund.
   */
  public fun selectRefundById(id: Long): Query<Refund> = selectRefundById(id) { id_, saleId,
      refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced ->
    Refund(
      id_,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Keeps only rows whose synced column is exactly 0. A row set to 1 by markRefundSynced is left
   * out, and so is any other value written through updateRefundSyncStatus. The SQL has no ORDER
   * BY, so rows come back in whatever order the database yields.
   */
  public fun <T : Any> selectUnsyncedRefunds(mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> =
      Query(-2098610485, arrayOf("Refund"), driver, "Refund.sq", "selectUnsyncedRefunds", """
  |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund WHERE synced = 0
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Same rows as the generic form, turned into Refund objects. Every Refund it returns has synced
   * equal to 0.
   */
  public fun selectUnsyncedRefunds(): Query<Refund> = selectUnsyncedRefunds { id, saleId,
      refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Lists every refund recorded against one sale, newest first. SelectRefundsForSaleQuery binds
   * saleId as its single placeholder. A sale with no refunds yields an empty list, not an error.
   */
  public fun <T : Any> selectRefundsForSale(saleId: Long, mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> =
      SelectRefundsForSaleQuery(saleId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * The lambda's second parameter is named saleId_ so it doesn't shadow the saleId argument.
   * Because the query filters on that column, both hold the same value for every returned row.
   */
  public fun selectRefundsForSale(saleId: Long): Query<Refund> = selectRefundsForSale(saleId) { id,
      saleId_, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt,
      synced ->
    Refund(
      id,
      saleId_,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Totals totalRefundAmount across the whole table. SUM over no rows yields NULL, and COALESCE
   * turns that into 0.0, so the single cursor value is non-null and getDouble(0)!! does not throw
   * on an empty table. Example: stored amounts 150.0 and 49.5 give 199.5. The addition is floating
   * point, so long runs of decimal amounts can carry rounding error.
   */
  public fun sumAllRefunds(): Query<Double> = Query(2079388164, arrayOf("Refund"), driver,
      "Refund.sq", "sumAllRefunds", """SELECT COALESCE(SUM(totalRefundAmount), 0.0) FROM Refund""") {
      cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Filters on an exact match of refundType, newest first. Nothing on the Kotlin side trims or
   * reformats the argument, so the caller must pass the value exactly as it is stored.
   */
  public fun <T : Any> selectRefundsByType(refundType: String, mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> =
      SelectRefundsByTypeQuery(refundType) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * The row's refundType arrives as refundType_ because refundType already names the filter
   * argument. For every returned row, the two are equal.
   */
  public fun selectRefundsByType(refundType: String): Query<Refund> = selectRefundsByType(refundType) {
      id, saleId, refundType_, totalRefundAmount, refundMethod, reason, notes, processedByUserId,
      createdAt, synced ->
    Refund(
      id,
      saleId,
      refundType_,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Counts rows with the given refundType. COUNT(*) always yields exactly one row, holding 0 when
   * nothing matches, so getLong(0)!! always has a value to read.
   */
  public fun countRefundsByType(refundType: String): Query<Long> = CountRefundsByTypeQuery(refundType) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same shape as selectRefundsByType, but matches the refundMethod column, which the method name
   * calls the payment method. Results are newest first.
   */
  public fun <T : Any> selectRefundsByPaymentMethod(refundMethod: String, mapper: (
    Long,
    Long,
    String,
    Double,
    String,
    String,
    String?,
    Long?,
    Long,
    Long,
  ) -> T): Query<T> =
      SelectRefundsByPaymentMethodQuery(refundMethod) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Default form; the row's method column is named refundMethod_ so it doesn't shadow the filter
   * argument.
   */
  public fun selectRefundsByPaymentMethod(refundMethod: String): Query<Refund> =
      selectRefundsByPaymentMethod(refundMethod) { id, saleId, refundType, totalRefundAmount,
      refundMethod_, reason, notes, processedByUserId, createdAt, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod_,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Count partner of selectRefundsByPaymentMethod. It returns 0 for a method that has no rows.
   */
  public fun countRefundsByPaymentMethod(refundMethod: String): Query<Long> =
      CountRefundsByPaymentMethodQuery(refundMethod) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Returns rows whose createdAt lies between the two bounds, both ends included, newest first.
   * createdAt is the lower bound and createdAt_ the upper. Example: bounds 1000 and 2000 keep rows
   * stamped 1000, 1500 and 2000 but drop 2001. Reversed bounds such as 2000 then 1000 match
   * nothing, because BETWEEN does not reorder them. Both values must use the same unit as the
   * stored createdAt.
   */
  public fun <T : Any> selectRefundsInDateRange(
    createdAt: Long,
    createdAt_: Long,
    mapper: (
      Long,
      Long,
      String,
      Double,
      String,
      String,
      String?,
      Long?,
      Long,
      Long,
    ) -> T,
  ): Query<T> = SelectRefundsInDateRangeQuery(createdAt, createdAt_) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * The row's own timestamp is named createdAt__ in the lambda because createdAt and createdAt_
   * are already taken by the two bounds.
   */
  public fun selectRefundsInDateRange(createdAt: Long, createdAt_: Long): Query<Refund> =
      selectRefundsInDateRange(createdAt, createdAt_) { id, saleId, refundType, totalRefundAmount,
      refundMethod, reason, notes, processedByUserId, createdAt__, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt__,
      synced
    )
  }

  /**
   * Counts the rows that selectRefundsInDateRange returns for the same bounds, using the same
   * inclusive BETWEEN. It gives 0 when the range is empty or reversed.
   */
  public fun countRefundsInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountRefundsInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Sums totalRefundAmount over the inclusive range. COALESCE yields 0.0 when no row falls inside,
   * so the cursor value is never NULL.
   */
  public fun sumRefundsInDateRange(createdAt: Long, createdAt_: Long): Query<Double> =
      SumRefundsInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Totals one refundMethod across all dates. It yields 0.0 when that method has no rows.
   */
  public fun sumRefundsByPaymentMethod(refundMethod: String): Query<Double> =
      SumRefundsByPaymentMethodQuery(refundMethod) { cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Applies the same filter and ordering as selectRefundsInDateRange, with the SQL written on one
   * line. For equal bounds, both return the same rows in the same order.
   */
  public fun <T : Any> selectRefundsForPeriod(
    createdAt: Long,
    createdAt_: Long,
    mapper: (
      Long,
      Long,
      String,
      Double,
      String,
      String,
      String?,
      Long?,
      Long,
      Long,
    ) -> T,
  ): Query<T> = SelectRefundsForPeriodQuery(createdAt, createdAt_) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Default form of the period select; as in the date-range select, createdAt__ is the row's
   * timestamp and the other two names are the bounds.
   */
  public fun selectRefundsForPeriod(createdAt: Long, createdAt_: Long): Query<Refund> =
      selectRefundsForPeriod(createdAt, createdAt_) { id, saleId, refundType, totalRefundAmount,
      refundMethod, reason, notes, processedByUserId, createdAt__, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt__,
      synced
    )
  }

  /**
   * Counts refunds in the inclusive range whose refundMethod equals the literal 'CASH'. Only the
   * two bounds are placeholders, because the method text is fixed inside the SQL.
   * countRefundsInDateRangeByPaymentMethod takes the method as an argument instead.
   */
  public fun countRefundsByCashInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountRefundsByCashInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same as the CASH count, with the literal 'UPI' in place of 'CASH'.
   */
  public fun countRefundsByUpiInDateRange(createdAt: Long, createdAt_: Long): Query<Long> =
      CountRefundsByUpiInDateRangeQuery(createdAt, createdAt_) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Sums totalRefundAmount for one refundMethod within the inclusive date range. The three values
   * bind in the order start, end, method to match the placeholders, and the result is 0.0 when
   * nothing matches.
   */
  public fun sumRefundsInDateRangeByPaymentMethod(
    createdAt: Long,
    createdAt_: Long,
    refundMethod: String,
  ): Query<Double> = SumRefundsInDateRangeByPaymentMethodQuery(createdAt, createdAt_, refundMethod) {
      cursor ->
    cursor.getDouble(0)!!
  }

  /**
   * Returns rows that match both the inclusive date range and refundMethod, newest first. Unlike
   * the CASH and UPI counts, the method here is a bound parameter.
   */
  public fun <T : Any> selectRefundsInDateRangeByPaymentMethod(
    createdAt: Long,
    createdAt_: Long,
    refundMethod: String,
    mapper: (
      Long,
      Long,
      String,
      Double,
      String,
      String,
      String?,
      Long?,
      Long,
      Long,
    ) -> T,
  ): Query<T> = SelectRefundsInDateRangeByPaymentMethodQuery(createdAt, createdAt_, refundMethod) {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  public fun selectRefundsInDateRangeByPaymentMethod(
    createdAt: Long,
    createdAt_: Long,
    refundMethod: String,
  ): Query<Refund> = selectRefundsInDateRangeByPaymentMethod(createdAt, createdAt_, refundMethod) {
      // refundMethod_ carries the row's method column so it doesn't shadow the argument of the
      // same name.
      id, saleId, refundType, totalRefundAmount, refundMethod_, reason, notes, processedByUserId,
      createdAt__, synced ->
    Refund(
      id,
      saleId,
      refundType,
      totalRefundAmount,
      refundMethod_,
      reason,
      notes,
      processedByUserId,
      createdAt__,
      synced
    )
  }

  /**
   * Counts rows for the combined date-range and method filter. With 'CASH' as refundMethod, it
   * matches the rows that countRefundsByCashInDateRange counts for the same bounds.
   */
  public fun countRefundsInDateRangeByPaymentMethod(
    createdAt: Long,
    createdAt_: Long,
    refundMethod: String,
  ): Query<Long> = CountRefundsInDateRangeByPaymentMethodQuery(createdAt, createdAt_, refundMethod) {
      cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Runs a paged search where every filter is optional: a null startDate, endDate, paymentMethod
   * or refundType drops that condition. The date filters compare inclusively with >= and <=. The
   * paymentMethod filter is checked against the refundMethod column. Results are sorted newest
   * first and then cut by LIMIT and OFFSET, so limit 20 with offset 40 returns the 41st to 60th
   * matching rows.
   */
  public fun <T : Any> selectRefundsWithAllFilters(
    startDate: Long?,
    endDate: Long?,
    paymentMethod: String?,
    refundType: String?,
    limit: Long,
    offset: Long,
    mapper: (
      Long,
      Long,
      String,
      Double,
      String,
      String,
      String?,
      Long?,
      Long,
      Long,
    ) -> T,
  ): Query<T> {
    // The query object keeps all six arguments, and its SQL text is assembled on each execute. The
    // choice between IS and = therefore follows the values held in those properties.
    return SelectRefundsWithAllFiltersQuery(startDate, endDate, paymentMethod, refundType, limit,
        offset) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2)!!,
        cursor.getDouble(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getString(6),
        cursor.getLong(7),
        cursor.getLong(8)!!,
        cursor.getLong(9)!!
      )
    }
  }

  /**
   * Default form of the filtered search, yielding Refund objects. The lambda names the row's type
   * refundType_ to avoid shadowing the refundType filter argument.
   */
  public fun selectRefundsWithAllFilters(
    startDate: Long?,
    endDate: Long?,
    paymentMethod: String?,
    refundType: String?,
    limit: Long,
    offset: Long,
  ): Query<Refund> = selectRefundsWithAllFilters(startDate, endDate, paymentMethod, refundType, limit,
      offset) { id, saleId, refundType_, totalRefundAmount, refundMethod, reason, notes,
      processedByUserId, createdAt, synced ->
    Refund(
      id,
      saleId,
      refundType_,
      totalRefundAmount,
      refundMethod,
      reason,
      notes,
      processedByUserId,
      createdAt,
      synced
    )
  }

  /**
   * Counts every row that selectRefundsWithAllFilters would match for the same four filters,
   * ignoring paging. Example: 45 matches at 20 per page means 3 pages, the last holding 5 rows.
   */
  public fun countRefundsWithAllFilters(
    startDate: Long?,
    endDate: Long?,
    paymentMethod: String?,
    refundType: String?,
  ): Query<Long> {
    return CountRefundsWithAllFiltersQuery(startDate, endDate, paymentMethod, refundType) { cursor ->
      cursor.getLong(0)!!
    }
  }

  /**
   * Totals totalRefundAmount over the same optional filters, without paging. It returns 0.0 when
   * nothing matches.
   */
  public fun sumRefundsWithAllFilters(
    startDate: Long?,
    endDate: Long?,
    paymentMethod: String?,
    refundType: String?,
  ): Query<Double> {
    return SumRefundsWithAllFiltersQuery(startDate, endDate, paymentMethod, refundType) { cursor ->
      cursor.getDouble(0)!!
    }
  }

  /**
   * Inserts one Refund row with all ten columns given explicitly, then notifies Refund listeners.
   * A null id, notes or processedByUserId is bound as SQL NULL. Because this is a plain INSERT, an
   * id that clashes with an existing unique key makes the statement fail rather than overwrite the
   * old row.
   */
  public fun insertRefund(
    id: Long?,
    saleId: Long,
    refundType: String,
    totalRefundAmount: Double,
    refundMethod: String,
    reason: String,
    notes: String?,
    processedByUserId: Long?,
    createdAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // The statement identifier passed to execute is the same one given to notifyQueries below. The
    // 10 is the placeholder count and must equal both the number of ? marks and the number of bind
    // calls.
    val result = driver.execute(-1728976526, """
        |INSERT INTO Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          // Bind indexes start at 0 and follow the INSERT column list. Moving a column means
          // renumbering every bind after it.
          bindLong(0, id)
          bindLong(1, saleId)
          bindString(2, refundType)
          bindDouble(3, totalRefundAmount)
          bindString(4, refundMethod)
          bindString(5, reason)
          // notes is nullable, and a null value binds as SQL NULL.
          bindString(6, notes)
          bindLong(7, processedByUserId)
          bindLong(8, createdAt)
          bindLong(9, synced)
        }
    // Notification happens only after execute returns. If the INSERT throws, this line is not
    // reached and no listener hears of it. Otherwise, observed Refund queries run again and see
    // the new row.
    notifyQueries(-1728976526) { emit ->
      emit("Refund")
    }
    // The QueryResult carries the row count the driver reports for the statement.
    return result
  }

  /**
   * Takes the same ten columns as insertRefund but uses INSERT OR REPLACE. When the new row
   * conflicts with an existing one on a unique key such as id, the old row is removed and this one
   * written in its place. If id is such a key, calling this twice with the same id leaves one row
   * holding the second call's values.
   */
  public fun insertRefundWithId(
    id: Long?,
    saleId: Long,
    refundType: String,
    totalRefundAmount: Double,
    refundMethod: String,
    reason: String,
    notes: String?,
    processedByUserId: Long?,
    createdAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // REPLACE rewrites the whole row, so every column comes from these arguments, including
    // synced, and the previous values are not merged in.
    val result = driver.execute(353966227, """
        |INSERT OR REPLACE INTO Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(0, id)
          bindLong(1, saleId)
          bindString(2, refundType)
          bindDouble(3, totalRefundAmount)
          bindString(4, refundMethod)
          bindString(5, reason)
          bindString(6, notes)
          bindLong(7, processedByUserId)
          bindLong(8, createdAt)
          bindLong(9, synced)
        }
    notifyQueries(353966227) { emit ->
      emit("Refund")
    }
    return result
  }

  /**
   * Sets synced to 1 for one id. An unknown id updates nothing, and the result's row count is 0.
   * Rows set to 1 drop out of selectUnsyncedRefunds.
   */
  public fun markRefundSynced(id: Long): QueryResult<Long> {
    val result = driver.execute(1994653408, """UPDATE Refund SET synced = 1 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    // Refund listeners are notified even when the UPDATE changed no row, so observers may run
    // again with unchanged results.
    notifyQueries(1994653408) { emit ->
      emit("Refund")
    }
    return result
  }

  /**
   * Writes any synced value, so a row can be set back to 0 to make selectUnsyncedRefunds return it
   * again. The value binds first and the id second, matching the SET ... WHERE order.
   */
  public fun updateRefundSyncStatus(synced: Long, id: Long): QueryResult<Long> {
    val result = driver.execute(-1243567217, """UPDATE Refund SET synced = ? WHERE id = ?""", 2) {
          bindLong(0, synced)
          bindLong(1, id)
        }
    notifyQueries(-1243567217) { emit ->
      emit("Refund")
    }
    return result
  }

  /**
   * Removes every Refund row. This statement does not touch RefundItem, and only Refund listeners
   * are notified.
   */
  public fun deleteAllRefunds(): QueryResult<Long> {
    // The statement has zero placeholders, so no binder lambda is passed.
    val result = driver.execute(607846534, """DELETE FROM Refund""", 0)
    notifyQueries(607846534) { emit ->
      emit("Refund")
    }
    return result
  }

  /**
   * Reads the items of one refund. Column 4 (productSku) is the only nullable read; the other
   * seven use !! and throw on NULL. There is no ORDER BY, so item order is whatever the database
   * yields. The query listens on RefundItem, not Refund.
   */
  public fun <T : Any> selectRefundItemsForRefund(refundId: Long, mapper: (
    Long,
    Long,
    Long,
    String,
    String?,
    Long,
    Double,
    Double,
  ) -> T):
      Query<T> = SelectRefundItemsForRefundQuery(refundId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getDouble(6)!!,
      cursor.getDouble(7)!!
    )
  }

  /**
   * refundId_ is the row's refundId column; for every returned item it equals the refundId
   * argument, because the query filters on it.
   */
  public fun selectRefundItemsForRefund(refundId: Long): Query<RefundItem> =
      selectRefundItemsForRefund(refundId) { id, refundId_, productId, productName, productSku,
      refundedQuantity, pricePerUnit, totalAmount ->
    RefundItem(
      id,
      refundId_,
      productId,
      productName,
      productSku,
      refundedQuantity,
      pricePerUnit,
      totalAmount
    )
  }

  /**
   * Inserts one RefundItem row and notifies only RefundItem listeners, so queries on Refund do not
   * run again. totalAmount is stored as passed. Nothing here derives it from refundedQuantity and
   * pricePerUnit, so 3 units at 120.0 are stored with whatever total the caller gives.
   */
  public fun insertRefundItem(
    id: Long?,
    refundId: Long,
    productId: Long,
    productName: String,
    productSku: String?,
    refundedQuantity: Long,
    pricePerUnit: Double,
    totalAmount: Double,
  ): QueryResult<Long> {
    // Eight placeholders, matching the eight bind calls below in column-list order.
    val result = driver.execute(-1841377371, """
        |INSERT INTO RefundItem(id, refundId, productId, productName, productSku, refundedQuantity, pricePerUnit, totalAmount)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindLong(0, id)
          bindLong(1, refundId)
          bindLong(2, productId)
          bindString(3, productName)
          // productSku is the one nullable text column in this insert, and null binds as SQL NULL.
          bindString(4, productSku)
          bindLong(5, refundedQuantity)
          bindDouble(6, pricePerUnit)
          bindDouble(7, totalAmount)
        }
    notifyQueries(-1841377371) { emit ->
      emit("RefundItem")
    }
    return result
  }

  /**
   * OR REPLACE variant of insertRefundItem. A row that clashes on a unique key is replaced whole
   * by these eight values.
   */
  public fun insertRefundItemWithId(
    id: Long?,
    refundId: Long,
    productId: Long,
    productName: String,
    productSku: String?,
    refundedQuantity: Long,
    pricePerUnit: Double,
    totalAmount: Double,
  ): QueryResult<Long> {
    val result = driver.execute(1216302214, """
        |INSERT OR REPLACE INTO RefundItem(id, refundId, productId, productName, productSku, refundedQuantity, pricePerUnit, totalAmount)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindLong(0, id)
          bindLong(1, refundId)
          bindLong(2, productId)
          bindString(3, productName)
          bindString(4, productSku)
          bindLong(5, refundedQuantity)
          bindDouble(6, pricePerUnit)
          bindDouble(7, totalAmount)
        }
    notifyQueries(1216302214) { emit ->
      emit("RefundItem")
    }
    return result
  }

  /**
   * Clears every RefundItem row and notifies RefundItem listeners. Refund rows stay in place.
   */
  public fun deleteAllRefundItems(): QueryResult<Long> {
    val result = driver.execute(-1811827149, """DELETE FROM RefundItem""", 0)
    notifyQueries(-1811827149) { emit ->
      emit("RefundItem")
    }
    return result
  }

  /**
   * Deletes only the items that belong to one refund. An id with no items deletes nothing and
   * yields a count of 0. The Refund row itself is kept.
   */
  public fun deleteRefundItemsByRefundId(refundId: Long): QueryResult<Long> {
    val result = driver.execute(-2031645562, """DELETE FROM RefundItem WHERE refundId = ?""", 1) {
          bindLong(0, refundId)
        }
    notifyQueries(-2031645562) { emit ->
      emit("RefundItem")
    }
    return result
  }

  /**
   * Static helpers that repeat the class's table notifications, cursor readers, default mappers
   * and binders as plain functions, with the same column orders. The members above build their own
   * lambdas inline.
   */
  public companion object {
    /**
     * The refund writes notify the Refund table.
     */
    @JvmStatic
    public fun notifyRefundInserted(emit: (String) -> Unit) {
      // Passes the Refund table key to emit, the same string the Refund queries register their
      // listeners under.
      emit("Refund")
    }

    @JvmStatic
    public fun notifyRefundWithIdInserted(emit: (String) -> Unit) {
      emit("Refund")
    }

    @JvmStatic
    public fun notifyRefundSynced(emit: (String) -> Unit) {
      emit("Refund")
    }

    @JvmStatic
    public fun notifyRefundSyncStatusUpdated(emit: (String) -> Unit) {
      emit("Refund")
    }

    @JvmStatic
    public fun notifyRefundUpdated(emit: (String) -> Unit) {
      emit("Refund")
    }

    /**
     * The refund item writes notify the RefundItem table.
     */
    @JvmStatic
    public fun notifyRefundItemInserted(emit: (String) -> Unit) {
      // Passes the RefundItem key, the one SelectRefundItemsForRefundQuery listens on.
      emit("RefundItem")
    }

    @JvmStatic
    public fun notifyRefundItemInsertedWithId(emit: (String) -> Unit) {
      emit("RefundItem")
    }

    @JvmStatic
    public fun notifyRefundItemsDeleted(emit: (String) -> Unit) {
      emit("RefundItem")
    }

    @JvmStatic
    public fun notifyRefundItemsByRefundIdDeleted(emit: (String) -> Unit) {
      emit("RefundItem")
    }

    /**
     * The refund sums and counts read their single column as the queries do; a NULL throws.
     */
    @JvmStatic
    public fun mapSumAllRefunds(cursor: SqlCursor): Double = cursor.getDouble(0)!!

    @JvmStatic
    public fun mapSumRefundsInDateRange(cursor: SqlCursor): Double = cursor.getDouble(0)!!

    @JvmStatic
    public fun mapSumRefundsByPaymentMethod(cursor: SqlCursor): Double = cursor.getDouble(0)!!

    @JvmStatic
    public fun mapSumRefundsInDateRangeByPaymentMethod(cursor: SqlCursor): Double = cursor.getDouble(0)!!

    @JvmStatic
    public fun mapSumRefundsWithAllFilters(cursor: SqlCursor): Double = cursor.getDouble(0)!!

    /**
     * Counts come from COUNT(*), which yields 0 rather than NULL when nothing matches.
     */
    @JvmStatic
    public fun mapCountRefundsByType(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsByPaymentMethod(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsInDateRange(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsByCashInDateRange(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsByUpiInDateRange(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsInDateRangeByPaymentMethod(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun mapCountRefundsWithAllFilters(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads the ten Refund columns as the refund selects do: notes and processedByUserId may be NULL. Numbered in the order the selects are declared: selectAllRefunds, selectRefundById, selectUnsyncedRefunds, selectRefundsForSale, selectRefundsByType, selectRefundsByPaymentMethod, selectRefundsInDateRange, selectRefundsForPeriod, selectRefundsInDateRangeByPaymentMethod, selectRefundsWithAllFilters.
     */
    @JvmStatic
    public fun <T : Any> refundFromCursor1(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )

    /**
     * Delegates to refundFromCursor1, so a change to the column reads there applies to every
     * numbered variant up to refundFromCursor10.
     */
    @JvmStatic
    public fun <T : Any> refundFromCursor2(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor3(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor4(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor5(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor6(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor7(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor8(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor9(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> refundFromCursor10(mapper: (Long, Long, String, Double, String, String, String?, Long?, Long, Long) -> T, cursor: SqlCursor): T = refundFromCursor1(mapper, cursor)

    /**
     * The default mapper of the refund selects: the ten columns into a Refund.
     */
    @JvmStatic
    public fun refundFromColumns1(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    /**
     * Builds its own Refund with the same argument order as refundFromColumns1, rather than
     * delegating to it.
     */
    @JvmStatic
    public fun refundFromColumns2(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns3(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns4(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns5(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns6(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns7(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns8(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns9(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    @JvmStatic
    public fun refundFromColumns10(id: Long, saleId: Long, refundType: String, totalRefundAmount: Double, refundMethod: String, reason: String, notes: String?, processedByUserId: Long?, createdAt: Long, synced: Long): Refund =
      Refund(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced)

    /**
     * selectRefundItemsForRefund reads the eight RefundItem columns: only productSku may be NULL.
     */
    @JvmStatic
    public fun <T : Any> refundFromCursor11(mapper: (Long, Long, Long, String, String?, Long, Double, Double) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getDouble(6)!!,
      cursor.getDouble(7)!!
    )

    /**
     * Its default mapper: the eight columns into a RefundItem.
     */
    @JvmStatic
    public fun refundFromColumns11(id: Long, refundId: Long, productId: Long, productName: String, productSku: String?, refundedQuantity: Long, pricePerUnit: Double, totalAmount: Double): RefundItem =
      RefundItem(id, refundId, productId, productName, productSku, refundedQuantity, pricePerUnit, totalAmount)

    /**
     * Binds insertRefund's ten columns in column-list order; null id, notes and user bind NULL.
     */
    @JvmStatic
    public fun bindRefundInsert(
      id: Long?,
      saleId: Long,
      refundType: String,
      totalRefundAmount: Double,
      refundMethod: String,
      reason: String,
      notes: String?,
      processedByUserId: Long?,
      createdAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) {
      // Indexes 0 to 9 follow the insertRefund column list. The statement must have been prepared
      // with ten placeholders.
      statement.bindLong(0, id)
      statement.bindLong(1, saleId)
      statement.bindString(2, refundType)
      statement.bindDouble(3, totalRefundAmount)
      statement.bindString(4, refundMethod)
      statement.bindString(5, reason)
      statement.bindString(6, notes)
      statement.bindLong(7, processedByUserId)
      statement.bindLong(8, createdAt)
      statement.bindLong(9, synced)
    }
    /**
     * insertRefundWithId binds the same ten placeholders as insertRefund.
     */
    @JvmStatic
    public fun bindRefundWithIdInsert(
      id: Long?,
      saleId: Long,
      refundType: String,
      totalRefundAmount: Double,
      refundMethod: String,
      reason: String,
      notes: String?,
      processedByUserId: Long?,
      createdAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) = bindRefundInsert(id, saleId, refundType, totalRefundAmount, refundMethod, reason, notes, processedByUserId, createdAt, synced, statement)
    /**
     * Binds insertRefundItem's eight columns in column-list order.
     */
    @JvmStatic
    public fun bindRefundItemInsert(
      id: Long?,
      refundId: Long,
      productId: Long,
      productName: String,
      productSku: String?,
      refundedQuantity: Long,
      pricePerUnit: Double,
      totalAmount: Double,
      statement: SqlPreparedStatement,
    ) {
      // Indexes 0 to 7 follow the insertRefundItem column list. productSku at index 4 is the only
      // nullable string.
      statement.bindLong(0, id)
      statement.bindLong(1, refundId)
      statement.bindLong(2, productId)
      statement.bindString(3, productName)
      statement.bindString(4, productSku)
      statement.bindLong(5, refundedQuantity)
      statement.bindDouble(6, pricePerUnit)
      statement.bindDouble(7, totalAmount)
    }
    /**
     * insertRefundItemWithId binds the same eight placeholders as insertRefundItem.
     */
    @JvmStatic
    public fun bindRefundItemWithIdInsert(
      id: Long?,
      refundId: Long,
      productId: Long,
      productName: String,
      productSku: String?,
      refundedQuantity: Long,
      pricePerUnit: Double,
      totalAmount: Double,
      statement: SqlPreparedStatement,
    ) = bindRefundItemInsert(id, refundId, productId, productName, productSku, refundedQuantity, pricePerUnit, totalAmount, statement)
    /**
     * Binds updateRefundSyncStatus: synced at 0, the refund id at 1.
     */
    @JvmStatic
    public fun bindRefundSyncStatus(
      synced: Long,
      id: Long,
      statement: SqlPreparedStatement,
    ) {
      statement.bindLong(0, synced)
      statement.bindLong(1, id)
    }
  }

  /**
   * Holds the id to look up. Each execute binds it again, so the same query object runs again with
   * the same id after every Refund notification.
   */
  public inner class SelectRefundByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the Refund table key, the same string the Refund writes emit, so those
     * writes reach this listener and RefundItem writes do not.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    /**
     * Must use the same table key as addListener, or the listener stays registered on the driver.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Runs the fixed SQL with one placeholder. The driver hands the cursor to the mapper supplied
     * through Query's execute helpers.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1732351257, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Identifies the query as file:label when it is printed or logged.
     */
    override fun toString(): String = "Refund.sq:selectRefundById"
  }

  /**
   * Keeps the saleId to filter on and listens on Refund, like the other refund selects.
   */
  public inner class SelectRefundsForSaleQuery<out T : Any>(
    public val saleId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2043605710, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund WHERE saleId = ? ORDER BY createdAt DESC
    """.trimMargin(), mapper, 1) {
      // saleId is the only bound value.
      bindLong(0, saleId)
    }

    override fun toString(): String = "Refund.sq:selectRefundsForSale"
  }

  public inner class SelectRefundsByTypeQuery<out T : Any>(
    public val refundType: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Binds the text parameter with bindString, and ORDER BY keeps the newest refunds first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1141892241, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund
    |WHERE refundType = ?
    |ORDER BY createdAt DESC
    """.trimMargin(), mapper, 1) {
      bindString(0, refundType)
    }

    override fun toString(): String = "Refund.sq:selectRefundsByType"
  }

  public inner class CountRefundsByTypeQuery<out T : Any>(
    public val refundType: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Aggregate query: it yields a single row even when no refund has this type.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(498633822, """
    |SELECT COUNT(*) FROM Refund
    |WHERE refundType = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, refundType)
    }

    override fun toString(): String = "Refund.sq:countRefundsByType"
  }

  public inner class SelectRefundsByPaymentMethodQuery<out T : Any>(
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1807167986, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund
    |WHERE refundMethod = ?
    |ORDER BY createdAt DESC
    """.trimMargin(), mapper, 1) {
      bindString(0, refundMethod)
    }

    override fun toString(): String = "Refund.sq:selectRefundsByPaymentMethod"
  }

  public inner class CountRefundsByPaymentMethodQuery<out T : Any>(
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Single count row, holding 0 when the method is absent.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1124246045, """
    |SELECT COUNT(*) FROM Refund
    |WHERE refundMethod = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, refundMethod)
    }

    override fun toString(): String = "Refund.sq:countRefundsByPaymentMethod"
  }

  public inner class SelectRefundsInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * BETWEEN ? AND ? takes the lower bound first, and 2 is the placeholder count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1951582732, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      // Lower bound at index 0, upper at index 1. Swapping these calls would match nothing unless
      // the two values are equal.
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:selectRefundsInDateRange"
  }

  public inner class CountRefundsInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1507420547, """
    |SELECT COUNT(*) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:countRefundsInDateRange"
  }

  public inner class SumRefundsInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * COALESCE keeps the sum non-NULL for an empty range.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1038254201, """
    |SELECT COALESCE(SUM(totalRefundAmount), 0.0) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:sumRefundsInDateRange"
  }

  public inner class SumRefundsByPaymentMethodQuery<out T : Any>(
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-528750113, """
    |SELECT COALESCE(SUM(totalRefundAmount), 0.0) FROM Refund
    |WHERE refundMethod = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, refundMethod)
    }

    override fun toString(): String = "Refund.sq:sumRefundsByPaymentMethod"
  }

  public inner class SelectRefundsForPeriodQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Same two bindings and inclusive range as the in-date-range select.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1187040276, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund WHERE createdAt BETWEEN ? AND ? ORDER BY createdAt DESC
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:selectRefundsForPeriod"
  }

  public inner class CountRefundsByCashInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * 'CASH' is a literal inside the SQL, so only two placeholders are counted and bound.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(735471027, """
    |SELECT COUNT(*) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |AND refundMethod = 'CASH'
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:countRefundsByCashInDateRange"
  }

  public inner class CountRefundsByUpiInDateRangeQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Uses the 'UPI' literal in the SQL; otherwise identical to the CASH count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1967283360, """
    |SELECT COUNT(*) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |AND refundMethod = 'UPI'
    """.trimMargin(), mapper, 2) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
    }

    override fun toString(): String = "Refund.sq:countRefundsByUpiInDateRange"
  }

  public inner class SumRefundsInDateRangeByPaymentMethodQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Three placeholders: the two bounds, then the method.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-184348233, """
    |SELECT COALESCE(SUM(totalRefundAmount), 0.0) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |AND refundMethod = ?
    """.trimMargin(), mapper, 3) {
      // Bind order must follow placeholder order: start, end, method.
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
      bindString(2, refundMethod)
    }

    override fun toString(): String = "Refund.sq:sumRefundsInDateRangeByPaymentMethod"
  }

  public inner class SelectRefundsInDateRangeByPaymentMethodQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Same three bindings as the sum variant, with rows ordered newest first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(798625732, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |AND refundMethod = ?
    |ORDER BY createdAt DESC
    """.trimMargin(), mapper, 3) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
      bindString(2, refundMethod)
    }

    override fun toString(): String = "Refund.sq:selectRefundsInDateRangeByPaymentMethod"
  }

  public inner class CountRefundsInDateRangeByPaymentMethodQuery<out T : Any>(
    public val createdAt: Long,
    public val createdAt_: Long,
    public val refundMethod: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1952992461, """
    |SELECT COUNT(*) FROM Refund
    |WHERE createdAt BETWEEN ? AND ?
    |AND refundMethod = ?
    """.trimMargin(), mapper, 3) {
      bindLong(0, createdAt)
      bindLong(1, createdAt_)
      bindString(2, refundMethod)
    }

    override fun toString(): String = "Refund.sq:countRefundsInDateRangeByPaymentMethod"
  }

  /**
   * Keeps the four optional filters, any of which may be null.
   */
  public inner class SumRefundsWithAllFiltersQuery<out T : Any>(
    public val startDate: Long?,
    public val endDate: Long?,
    public val paymentMethod: String?,
    public val refundType: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    // A null filter value is compared with IS, a set one with =.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT COALESCE(SUM(totalRefundAmount), 0.0) FROM Refund
    |WHERE 1=1
    |AND (? IS NULL OR createdAt >= ?)
    |AND (? IS NULL OR createdAt <= ?)
    |AND (? IS NULL OR refundMethod ${ if (paymentMethod == null) "IS" else "=" } ?)
    |AND (? IS NULL OR refundType ${ if (refundType == null) "IS" else "=" } ?)
    """.trimMargin(), mapper, 8) {
      // Each filter binds twice: the first copy feeds the ? IS NULL test and the second feeds the
      // comparison. With startDate 100 and endDate null, the first clause becomes 100 IS NULL OR
      // createdAt >= 100, keeping rows from 100 on. The second becomes NULL IS NULL OR ..., which
      // is true for every row.
      bindLong(0, startDate)
      bindLong(1, startDate)
      bindLong(2, endDate)
      bindLong(3, endDate)
      bindString(4, paymentMethod)
      bindString(5, paymentMethod)
      bindString(6, refundType)
      bindString(7, refundType)
    }

    override fun toString(): String = "Refund.sq:sumRefundsWithAllFilters"
  }

  /**
   * Adds limit and offset to the four filters. These two are not nullable and are always bound.
   */
  public inner class SelectRefundsWithAllFiltersQuery<out T : Any>(
    public val startDate: Long?,
    public val endDate: Long?,
    public val paymentMethod: String?,
    public val refundType: String?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * The SQL text is rebuilt on every execute because the operator depends on paymentMethod and
     * refundType. That is why null is passed instead of a fixed statement identifier.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT Refund.id, Refund.saleId, Refund.refundType, Refund.totalRefundAmount, Refund.refundMethod, Refund.reason, Refund.notes, Refund.processedByUserId, Refund.createdAt, Refund.synced FROM Refund
    |WHERE 1=1
    |AND (? IS NULL OR createdAt >= ?)
    |AND (? IS NULL OR createdAt <= ?)
    |AND (? IS NULL OR refundMethod ${ if (paymentMethod == null) "IS" else "=" } ?)
    |AND (? IS NULL OR refundType ${ if (refundType == null) "IS" else "=" } ?)
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 10) {
      // The eight filter values bind in pairs, as in the sum query. Limit follows at index 8 and
      // offset at 9, matching the 10 passed above.
      bindLong(0, startDate)
      bindLong(1, startDate)
      bindLong(2, endDate)
      bindLong(3, endDate)
      bindString(4, paymentMethod)
      bindString(5, paymentMethod)
      bindString(6, refundType)
      bindString(7, refundType)
      // LIMIT and OFFSET apply after ORDER BY, so pages step through newest-first order, and
      // offset 0 starts at the newest match.
      bindLong(8, limit)
      bindLong(9, offset)
    }

    override fun toString(): String = "Refund.sq:selectRefundsWithAllFilters"
  }

  /**
   * Same optional filters as the paged select, without limit and offset, so it counts every match.
   */
  public inner class CountRefundsWithAllFiltersQuery<out T : Any>(
    public val startDate: Long?,
    public val endDate: Long?,
    public val paymentMethod: String?,
    public val refundType: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Refund", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Refund", listener = listener)
    }

    /**
     * Same WHERE clause as the sum and select variants, with 8 placeholders.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT COUNT(*) FROM Refund
    |WHERE 1=1
    |AND (? IS NULL OR createdAt >= ?)
    |AND (? IS NULL OR createdAt <= ?)
    |AND (? IS NULL OR refundMethod ${ if (paymentMethod == null) "IS" else "=" } ?)
    |AND (? IS NULL OR refundType ${ if (refundType == null) "IS" else "=" } ?)
    """.trimMargin(), mapper, 8) {
      // With paymentMethod 'CASH', index 4 makes 'CASH' IS NULL false, so index 5's refundMethod =
      // 'CASH' decides that clause.
      bindLong(0, startDate)
      bindLong(1, startDate)
      bindLong(2, endDate)
      bindLong(3, endDate)
      bindString(4, paymentMethod)
      bindString(5, paymentMethod)
      bindString(6, refundType)
      bindString(7, refundType)
    }

    override fun toString(): String = "Refund.sq:countRefundsWithAllFilters"
  }

  /**
   * Keeps the refundId whose items are read.
   */
  public inner class SelectRefundItemsForRefundQuery<out T : Any>(
    public val refundId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Uses the RefundItem key, so only the item writes make this query run again. Refund writes
     * such as markRefundSynced do not.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("RefundItem", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RefundItem", listener = listener)
    }

    /**
     * Selects the eight RefundItem columns in the order the reader in selectRefundItemsForRefund
     * expects.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1512228502, """
    |SELECT RefundItem.id, RefundItem.refundId, RefundItem.productId, RefundItem.productName, RefundItem.productSku, RefundItem.refundedQuantity, RefundItem.pricePerUnit, RefundItem.totalAmount FROM RefundItem WHERE refundId = ?
    """.trimMargin(), mapper, 1) {
      // The refund id is the single bound value.
      bindLong(0, refundId)
    }

    /**
     * Label used when the query is printed.
     */
    override fun toString(): String = "Refund.sq:selectRefundItemsForRefund"
  }
}
