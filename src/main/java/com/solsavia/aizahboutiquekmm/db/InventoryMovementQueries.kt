/*
 * Gives typed SQLDelight access to the InventoryMovement table, with four write methods and a set
 * of read queries that all depend on that one table name. Each write runs its statement on the
 * inherited driver and then calls notifyQueries with "InventoryMovement", which is how live Query
 * objects from the read methods learn to re-run. Read methods come in pairs: a generic one that
 * passes the nine cursor columns to a caller's mapper, and an overload whose mapper builds an
 * InventoryMovement. Parameterised reads are inner Query classes that keep the bound value and
 * subscribe to the driver themselves. Parameterless reads use the Query factory.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Statements run on the driver passed to TransacterImpl. Listener registration goes through that
 * same driver, so a write made through another driver instance would not notify these queries.
 */
public class InventoryMovementQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Removes every row and returns the driver's affected-row count, which is 0 on an empty table.
   * Listeners are notified even when nothing was deleted.
   */
  public fun deleteAllMovements(): QueryResult<Long> {
    val result = driver.execute(1183518220, """DELETE FROM InventoryMovement""", 0)
    // Notifying after execute means listeners re-query a table that already reflects the delete.
    // Skipping this would leave observed queries showing stale rows.
    notifyQueries(1183518220) { emit ->
      emit("InventoryMovement")
    }
    return result
  }

  /**
   * The id is bound as a parameter, not spliced into the SQL. An unknown id deletes nothing and
   * returns 0, yet notification still fires.
   */
  public fun deleteMovement(movementId: String): QueryResult<Long> {
    val result = driver.execute(-925894088, """DELETE FROM InventoryMovement WHERE movementId = ?""", 1) {
          bindString(0, movementId)
        }
    notifyQueries(-925894088) { emit ->
      emit("InventoryMovement")
    }
    return result
  }

  /**
   * Each argument is stored exactly as passed. The quantities are not recomputed here, so old 5
   * and new 8 are saved with whatever quantityDelta the caller gives, for example 3. A caller that
   * passes 2 by mistake gets no check.
   */
  public fun insertMovement(
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ): QueryResult<Long> {
    // The 9 passed to execute must match the placeholder count in the SQL. The binder indices 0 to
    // 8 follow the column list order.
    val result = driver.execute(-1844754106, """
        |INSERT INTO InventoryMovement(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(0, movementId)
          bindLong(1, productId)
          bindLong(2, timestamp)
          bindString(3, changeType)
          bindLong(4, oldQuantity)
          bindLong(5, newQuantity)
          bindLong(6, quantityDelta)
          // note is the only nullable argument; a null here is stored as SQL NULL.
          bindString(7, note)
          bindLong(8, synced)
        }
    notifyQueries(-1844754106) { emit ->
      emit("InventoryMovement")
    }
    return result
  }

  /**
   * The parameters come in the same order as the placeholders: synced fills index 0 and movementId
   * fills index 1. Setting synced back to 0 puts the row back into selectUnsyncedMovements.
   */
  public fun updateMovementSynced(synced: Long, movementId: String): QueryResult<Long> {
    val result = driver.execute(2133012336, """UPDATE InventoryMovement SET synced = ? WHERE movementId = ?""", 2) {
          bindLong(0, synced)
          bindString(1, movementId)
        }
    notifyQueries(2133012336) { emit ->
      emit("InventoryMovement")
    }
    return result
  }

  /**
   * COUNT(*) always returns exactly one non-null row, so the mapper's non-null read holds; an
   * empty table yields 0. The query re-runs whenever any write above notifies "InventoryMovement".
   */
  public fun countAllMovements(): Query<Long> = Query(-1664107468, arrayOf("InventoryMovement"), driver,
      "InventoryMovement.sq", "countAllMovements", """SELECT COUNT(*) FROM InventoryMovement""") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Yields 1 or 0, never the raw count. If the id somehow appears on two rows, the result is still
   * 1.
   */
  public fun movementExists(movementId: String): Query<Long> = MovementExistsQuery(movementId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Cursor indices 0 to 8 follow the SELECT column order. Only index 7 (note) is read as nullable.
   * A NULL in any other column makes the !! throw a NullPointerException while mapping. Rows come
   * newest first by timestamp, and rows with equal timestamps have no defined order.
   */
  public fun <T : Any> selectAllMovements(mapper: (
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ) -> T): Query<T> = Query(-989180963, arrayOf("InventoryMovement"), driver, "InventoryMovement.sq",
      "selectAllMovements", """SELECT InventoryMovement.movementId, InventoryMovement.productId, InventoryMovement.timestamp, InventoryMovement.changeType, InventoryMovement.oldQuantity, InventoryMovement.newQuantity, InventoryMovement.quantityDelta, InventoryMovement.note, InventoryMovement.synced FROM InventoryMovement ORDER BY timestamp DESC""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Uses the default mapper, which passes the columns positionally into the InventoryMovement
   * constructor. If that constructor's parameter order changes, this call must change with it.
   */
  public fun selectAllMovements(): Query<InventoryMovement> = selectAllMovements { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
    InventoryMovement(
      movementId,
      productId,
      timestamp,
      changeType,
      oldQuantity,
      newQuantity,
      quantityDelta,
      note,
      synced
    )
  }

  /**
   * Returns a SelectMovementsForProductQuery. That query keeps productId and binds it again on
   * every execution, including re-runs triggered by table notifications.
   */
  public fun <T : Any> selectMovementsForProduct(productId: Long, mapper: (
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ) -> T): Query<T> = SelectMovementsForProductQuery(productId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda parameter is named productId_ so it does not shadow the function's productId
   * argument.
   */
  public fun selectMovementsForProduct(productId: Long): Query<InventoryMovement> = selectMovementsForProduct(productId) { movementId, productId_, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
    InventoryMovement(
      movementId,
      productId_,
      timestamp,
      changeType,
      oldQuantity,
      newQuantity,
      quantityDelta,
      note,
      synced
    )
  }

  /**
   * The SQL carries LIMIT 1, so the query yields at most one row; an unknown id yields none.
   */
  public fun <T : Any> selectMovementById(movementId: String, mapper: (
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ) -> T): Query<T> = SelectMovementByIdQuery(movementId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda parameter is named movementId_ so it does not shadow the function's movementId
   * argument.
   */
  public fun selectMovementById(movementId: String): Query<InventoryMovement> = selectMovementById(movementId) { movementId_, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
    InventoryMovement(
      movementId_,
      productId,
      timestamp,
      changeType,
      oldQuantity,
      newQuantity,
      quantityDelta,
      note,
      synced
    )
  }

  /**
   * The subquery finds the largest timestamp for each product, and the join keeps the rows
   * carrying that timestamp. If product 7 has movements at 100, 200 and 200, both rows at 200 come
   * back, so a product can appear more than once. The SQL has no ORDER BY, so row order is
   * undefined.
   */
  public fun <T : Any> selectLatestMovementPerProduct(mapper: (
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ) -> T): Query<T> = Query(-703618334, arrayOf("InventoryMovement"), driver, "InventoryMovement.sq",
      "selectLatestMovementPerProduct", """
      |SELECT m1.movementId, m1.productId, m1.timestamp, m1.changeType, m1.oldQuantity, m1.newQuantity, m1.quantityDelta, m1.note, m1.synced
      |FROM InventoryMovement m1
      |INNER JOIN (
      |    SELECT productId, MAX(timestamp) AS maxTimestamp
      |    FROM InventoryMovement
      |    GROUP BY productId
      |) m2 ON m1.productId = m2.productId AND m1.timestamp = m2.maxTimestamp
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Builds InventoryMovement objects from the latest-per-product rows. A product whose newest
   * timestamp is tied therefore yields several objects.
   */
  public fun selectLatestMovementPerProduct(): Query<InventoryMovement> = selectLatestMovementPerProduct { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
    InventoryMovement(
      movementId,
      productId,
      timestamp,
      changeType,
      oldQuantity,
      newQuantity,
      quantityDelta,
      note,
      synced
    )
  }

  /**
   * Only rows with synced exactly 0 are returned. Any other value, such as 1 or 2, is treated as
   * already synced, and the rows come newest first.
   */
  public fun <T : Any> selectUnsyncedMovements(mapper: (
    movementId: String,
    productId: Long,
    timestamp: Long,
    changeType: String,
    oldQuantity: Long,
    newQuantity: Long,
    quantityDelta: Long,
    note: String?,
    synced: Long,
  ) -> T): Query<T> = Query(1603988471, arrayOf("InventoryMovement"), driver, "InventoryMovement.sq",
      "selectUnsyncedMovements", """SELECT InventoryMovement.movementId, InventoryMovement.productId, InventoryMovement.timestamp, InventoryMovement.changeType, InventoryMovement.oldQuantity, InventoryMovement.newQuantity, InventoryMovement.quantityDelta, InventoryMovement.note, InventoryMovement.synced FROM InventoryMovement WHERE synced = 0 ORDER BY timestamp DESC""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * This overload uses the same column-to-constructor mapping as the other default overloads.
   */
  public fun selectUnsyncedMovements(): Query<InventoryMovement> = selectUnsyncedMovements { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
    InventoryMovement(
      movementId,
      productId,
      timestamp,
      changeType,
      oldQuantity,
      newQuantity,
      quantityDelta,
      note,
      synced
    )
  }

  /**
   * These functions repeat the binding, notification and row-reading steps that the instance
   * methods write inline. Editing one copy does not change the other.
   */
  public companion object {
    /**
     * Every movement write notifies the InventoryMovement table.
     */
    @JvmStatic
    public fun notifyInventoryMovement1(emit: (String) -> Unit) {
      emit("InventoryMovement")
    }

    /**
     * This function has the same body as notifyInventoryMovement1 and emits only the table name.
     */
    @JvmStatic
    public fun notifyInventoryMovement2(emit: (String) -> Unit) {
      emit("InventoryMovement")
    }

    /**
     * This function has the same body as notifyInventoryMovement1 and emits only the table name.
     */
    @JvmStatic
    public fun notifyInventoryMovement3(emit: (String) -> Unit) {
      emit("InventoryMovement")
    }

    /**
     * This function has the same body as notifyInventoryMovement1 and emits only the table name.
     */
    @JvmStatic
    public fun notifyInventoryMovement4(emit: (String) -> Unit) {
      emit("InventoryMovement")
    }

    /**
     * countAllMovements and movementExists read their single column.
     */
    @JvmStatic
    public fun readInventoryMovementCursor1(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * This reader has the same body as readInventoryMovementCursor1: it reads column 0 as a
     * non-null Long.
     */
    @JvmStatic
    public fun readInventoryMovementCursor2(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Binds updateMovementSynced: synced at 0, the movement id at 1.
     */
    @JvmStatic
    public fun bindUpdateMovementSynced(
      synced: Long,
      movementId: String,
      statement: SqlPreparedStatement,
    ) {
      // These indices must stay aligned with the placeholders in the UPDATE statement.
      statement.bindLong(0, synced)
      statement.bindString(1, movementId)
    }

    /**
     * Reads the nine InventoryMovement columns as the movement selects do: only note may be NULL.
     * Numbered in the order the selects are declared: selectAllMovements, selectMovementsForProduct,
     * selectMovementById, selectLatestMovementPerProduct, selectUnsyncedMovements.
     */
    @JvmStatic
    public fun <T : Any> inventoryMovementFromCursor1(
      mapper: (String, Long, Long, String, Long, Long, Long, String?, Long) -> T,
      cursor: SqlCursor,
    ): T = mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )

    /**
     * Every numbered reader from 2 to 5 delegates to inventoryMovementFromCursor1, so the column
     * layout is defined in that one function.
     */
    @JvmStatic
    public fun <T : Any> inventoryMovementFromCursor2(mapper: (String, Long, Long, String, Long, Long, Long, String?, Long) -> T, cursor: SqlCursor): T = inventoryMovementFromCursor1(mapper, cursor)

    /**
     * This reader delegates to inventoryMovementFromCursor1 and adds no logic of its own.
     */
    @JvmStatic
    public fun <T : Any> inventoryMovementFromCursor3(mapper: (String, Long, Long, String, Long, Long, Long, String?, Long) -> T, cursor: SqlCursor): T = inventoryMovementFromCursor1(mapper, cursor)

    /**
     * This reader delegates to inventoryMovementFromCursor1 and adds no logic of its own.
     */
    @JvmStatic
    public fun <T : Any> inventoryMovementFromCursor4(mapper: (String, Long, Long, String, Long, Long, Long, String?, Long) -> T, cursor: SqlCursor): T = inventoryMovementFromCursor1(mapper, cursor)

    /**
     * This reader delegates to inventoryMovementFromCursor1 and adds no logic of its own.
     */
    @JvmStatic
    public fun <T : Any> inventoryMovementFromCursor5(mapper: (String, Long, Long, String, Long, Long, Long, String?, Long) -> T, cursor: SqlCursor): T = inventoryMovementFromCursor1(mapper, cursor)

    /**
     * The default mapper of the movement selects: the nine columns into an InventoryMovement.
     */
    @JvmStatic
    public fun inventoryMovementFromColumns1(
      movementId: String,
      productId: Long,
      timestamp: Long,
      changeType: String,
      oldQuantity: Long,
      newQuantity: Long,
      quantityDelta: Long,
      note: String?,
      synced: Long,
    ): InventoryMovement = InventoryMovement(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)

    /**
     * Every numbered column mapper from 2 to 5 forwards its arguments unchanged to
     * inventoryMovementFromColumns1.
     */
    @JvmStatic
    public fun inventoryMovementFromColumns2(movementId: String, productId: Long, timestamp: Long, changeType: String, oldQuantity: Long, newQuantity: Long, quantityDelta: Long, note: String?, synced: Long): InventoryMovement =
      inventoryMovementFromColumns1(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)

    /**
     * This mapper forwards its arguments unchanged to inventoryMovementFromColumns1.
     */
    @JvmStatic
    public fun inventoryMovementFromColumns3(movementId: String, productId: Long, timestamp: Long, changeType: String, oldQuantity: Long, newQuantity: Long, quantityDelta: Long, note: String?, synced: Long): InventoryMovement =
      inventoryMovementFromColumns1(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)

    /**
     * This mapper forwards its arguments unchanged to inventoryMovementFromColumns1.
     */
    @JvmStatic
    public fun inventoryMovementFromColumns4(movementId: String, productId: Long, timestamp: Long, changeType: String, oldQuantity: Long, newQuantity: Long, quantityDelta: Long, note: String?, synced: Long): InventoryMovement =
      inventoryMovementFromColumns1(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)

    /**
     * This mapper forwards its arguments unchanged to inventoryMovementFromColumns1.
     */
    @JvmStatic
    public fun inventoryMovementFromColumns5(movementId: String, productId: Long, timestamp: Long, changeType: String, oldQuantity: Long, newQuantity: Long, quantityDelta: Long, note: String?, synced: Long): InventoryMovement =
      inventoryMovementFromColumns1(movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced)
  }

  /**
   * As an inner class, this query uses the outer driver. It keeps movementId so each execution,
   * including a re-run after notification, binds the same value.
   */
  public inner class MovementExistsQuery<out T : Any>(
    public val movementId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribing under "InventoryMovement" matches the name every write emits. A different name
     * here would mean the query is never told to re-run.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("InventoryMovement", listener = listener)
    }

    /**
     * Removal uses the same table name as registration, so the driver can find and drop the
     * listener.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("InventoryMovement", listener = listener)
    }

    /**
     * The mapper passed here wraps the row reader from the constructor. The single placeholder is
     * filled from the stored movementId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1013232471, """SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END FROM InventoryMovement WHERE movementId = ?""", mapper, 1) {
      bindString(0, movementId)
    }

    /**
     * Label made of the .sq file name and the query name.
     */
    override fun toString(): String = "InventoryMovement.sq:movementExists"
  }

  /**
   * Keeps productId so the filter is re-applied each time the driver notifies a change to
   * "InventoryMovement". The notification fires even when the write touched a different product.
   */
  public inner class SelectMovementsForProductQuery<out T : Any>(
    public val productId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Any write to the table re-runs this query, whichever product the write concerned.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("InventoryMovement", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("InventoryMovement", listener = listener)
    }

    /**
     * Rows are filtered by the bound productId and ordered newest first. A product with no
     * movements yields an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(551384208, """SELECT InventoryMovement.movementId, InventoryMovement.productId, InventoryMovement.timestamp, InventoryMovement.changeType, InventoryMovement.oldQuantity, InventoryMovement.newQuantity, InventoryMovement.quantityDelta, InventoryMovement.note, InventoryMovement.synced FROM InventoryMovement WHERE productId = ? ORDER BY timestamp DESC""", mapper, 1) {
      bindLong(0, productId)
    }

    override fun toString(): String = "InventoryMovement.sq:selectMovementsForProduct"
  }

  /**
   * Backs selectMovementById and keeps movementId for each execution.
   */
  public inner class SelectMovementByIdQuery<out T : Any>(
    public val movementId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribes to the same table name that every write emits.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("InventoryMovement", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("InventoryMovement", listener = listener)
    }

    /**
     * LIMIT 1 caps the result at a single row even if several rows share the id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(234302459, """SELECT InventoryMovement.movementId, InventoryMovement.productId, InventoryMovement.timestamp, InventoryMovement.changeType, InventoryMovement.oldQuantity, InventoryMovement.newQuantity, InventoryMovement.quantityDelta, InventoryMovement.note, InventoryMovement.synced FROM InventoryMovement WHERE movementId = ? LIMIT 1""", mapper, 1) {
      bindString(0, movementId)
    }

    /**
     * Label made of the .sq file name and the query name.
     */
    override fun toString(): String = "InventoryMovement.sq:selectMovementById"
  }
}
