/*
 * Wraps SQL access to the Shop table over an SqlDriver. The three selects return Query objects
 * whose cursor lambdas read columns 0–4, either into a caller's mapper or into a Shop. The three
 * writes run statements through the driver and then call notifyQueries with the table name Shop.
 * That notification is how any Query listening on Shop, including the two nested query classes,
 * learns to run again. A null firestoreId switches the comparison to IS, because = never matches
 * NULL in SQL.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ShopQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * The query runs again when Shop changes and returns rows ordered by name. id, name and
     * createdAt are read with !!, so a NULL there throws, while firestoreId and address pass
     * through as null.
     */
    public fun <T : Any> selectAllShops(mapper: (
        id: Long,
        firestoreId: String?,
        name: String,
        address: String?,
        createdAt: Long,
    ) -> T): Query<T> = Query(-1_095_334_761, arrayOf("Shop"), driver, "Shop.sq", "selectAllShops",
        "SELECT Shop.id, Shop.firestoreId, Shop.name, Shop.address, Shop.createdAt FROM Shop ORDER BY name ASC") { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getLong(4)!!
      )
    }

    public fun selectAllShops(): Query<Shop> = selectAllShops { id, firestoreId, name, address, createdAt ->
      Shop(
        id,
        firestoreId,
        name,
        address,
        createdAt
      )
    }

    /**
     * Wraps id in SelectShopByIdQuery so the value is bound on each execution, and reads columns
     * in the SELECT order id, firestoreId, name, address, createdAt.
     */
    public fun <T : Any> selectShopById(id: Long, mapper: (
        id: Long,
        firestoreId: String?,
        name: String,
        address: String?,
        createdAt: Long,
    ) -> T): Query<T> = SelectShopByIdQuery(id) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getLong(4)!!
      )
    }

    public fun selectShopById(id: Long): Query<Shop> = selectShopById(id) { id_, firestoreId, name, address, createdAt ->
      Shop(
        id_,
        firestoreId,
        name,
        address,
        createdAt
      )
    }

    public fun <T : Any> selectShopByFirestoreId(firestoreId: String?, mapper: (
        id: Long,
        firestoreId: String?,
        name: String,
        address: String?,
        createdAt: Long,
    ) -> T): Query<T> = SelectShopByFirestoreIdQuery(firestoreId) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getLong(4)!!
      )
    }

    public fun selectShopByFirestoreId(firestoreId: String?): Query<Shop> = selectShopByFirestoreId(firestoreId) { id, firestoreId_, name, address,
        createdAt ->
      Shop(
        id,
        firestoreId_,
        name,
        address,
        createdAt
      )
    }

    /**
     * The column list leaves out id, so the database supplies it; the Long in the result is the
     * row count reported by the driver.
     */
    public fun insertShop(
      firestoreId: String?,
      name: String,
      address: String?,
      createdAt: Long,
    ): QueryResult<Long> {
      val result = driver.execute(1_031_128_366, """
          |INSERT INTO Shop(firestoreId, name, address, createdAt)
          |VALUES (?, ?, ?, ?)
          """.trimMargin(), 4) {
            // Bind indexes start at 0 and follow the order of the ? placeholders; a null
            // firestoreId or address binds SQL NULL.
            bindString(0, firestoreId)
            bindString(1, name)
            bindString(2, address)
            bindLong(3, createdAt)
          }
      // Notifying after execute lets listeners on Shop run their queries again and see the new
      // row.
      notifyQueries(1_031_128_366) { emit ->
        emit("Shop")
      }
      return result
    }

    /**
     * Parameters are bound in placeholder order: name and address for SET, then firestoreId for
     * WHERE. Every row with that firestoreId is updated, and with null, every row that has none.
     */
    public fun updateShopByFirestoreId(
      name: String,
      address: String?,
      firestoreId: String?,
    ): QueryResult<Long> {
      // A null firestoreId can only be matched with IS, so the statement text varies and is not cached.
      val result = driver.execute(null, """
        |UPDATE Shop
        |SET name = ?,
        |    address = ?
        |WHERE firestoreId ${ if (firestoreId == null) "IS" else "=" } ?
        """.trimMargin(), 3) {
            bindString(0, name)
            bindString(1, address)
            bindString(2, firestoreId)
          }
      notifyQueries(683_511_665) { emit ->
        emit("Shop")
      }
      return result
    }

    /**
     * Removes every Shop row; nothing is bound, so the parameter count is 0.
     */
    public fun deleteAllShops(): QueryResult<Long> {
      val result = driver.execute(194_360_902, """DELETE FROM Shop""", 0)
      notifyQueries(194_360_902) { emit ->
        emit("Shop")
      }
      return result
    }
    /**
     * Mapper helpers for callers that already hold a cursor; the two lookup variants delegate to
     * selectAllShopsMapper because all three selects return the same columns.
     */
    public companion object {
      /**
       * Reads the five Shop columns as the Shop selects do: firestoreId and address may be NULL.
       */
      @JvmStatic
      public fun <T : Any> selectAllShopsMapper(mapper: (Long, String?, String, String?, Long) -> T, cursor: SqlCursor): T = mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getLong(4)!!
      )

      @JvmStatic
      public fun <T : Any> selectShopByIdMapper(mapper: (Long, String?, String, String?, Long) -> T, cursor: SqlCursor): T = selectAllShopsMapper(mapper, cursor)

      @JvmStatic
      public fun <T : Any> selectShopByFirestoreIdMapper(mapper: (Long, String?, String, String?, Long) -> T, cursor: SqlCursor): T = selectAllShopsMapper(mapper, cursor)
    }


    /**
     * Keeps id so each execute binds it again, and registers listeners under Shop, the same table
     * name the writes emit.
     */
    inner class SelectShopByIdQuery<out T : Any>(
      public val id: Long,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      override fun addListener(listener: Query.Listener) {
        driver.addListener("Shop", listener = listener)
      }

      override fun removeListener(listener: Query.Listener) {
        driver.removeListener("Shop", listener = listener)
      }

      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(1_066_978_659,
      "SELECT Shop.id, Shop.firestoreId, Shop.name, Shop.address, Shop.createdAt FROM Shop WHERE id = ?",
      mapper, 1) {
        bindLong(0, id)
      }

      override fun toString(): String = "Shop.sq:selectShopById"
    }

    inner class SelectShopByFirestoreIdQuery<out T : Any>(
      public val firestoreId: String?,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      override fun addListener(listener: Query.Listener) {
        driver.addListener("Shop", listener = listener)
      }

      override fun removeListener(listener: Query.Listener) {
        driver.removeListener("Shop", listener = listener)
      }

      /**
       * The SQL text is rebuilt from firestoreId on each execute, so no cache identifier is
       * passed; LIMIT 1 returns at most one row even if several rows share a firestoreId.
       */
      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null,
      "SELECT Shop.id, Shop.firestoreId, Shop.name, Shop.address, Shop.createdAt FROM Shop WHERE firestoreId ${ if (firestoreId == null) "IS" else "=" } ? LIMIT 1",
      mapper, 1) {
        bindString(0, firestoreId)
      }

      override fun toString(): String = "Shop.sq:selectShopByFirestoreId"
    }
}
