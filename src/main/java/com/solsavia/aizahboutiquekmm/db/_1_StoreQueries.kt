/*
 * Runs the read queries on the Store table and turns each row into a caller-chosen type or into
 * Store. Both selects read the same five columns in the same order and assert that id, name and
 * createdAt are non-null. selectAllStores builds its Query inline with name ordering, while
 * selectStoreById goes through an inner query class that binds the id on every execution.
 * Listeners are keyed to the Store table.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class _1_StoreQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 4 must follow the SELECT column order; a NULL in id, name or createdAt
   * throws at the !! assertion.
   */
  public fun <T : Any> selectAllStores(mapper: (
    id: Long,
    firestoreId: String?,
    name: String,
    address: String?,
    createdAt: Long,
  ) -> T): Query<T> = Query(-518462543, arrayOf("Store"), driver, "1_Store.sq", "selectAllStores",
      "SELECT Store.id, Store.firestoreId, Store.name, Store.address, Store.createdAt FROM Store ORDER BY name ASC"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!
    )
  }

  /**
   * Overload that passes the Store constructor as the mapper.
   */
  public fun selectAllStores(): Query<Store> = selectAllStores { id, firestoreId, name, address,
      createdAt ->
    Store(
      id,
      firestoreId,
      name,
      address,
      createdAt
    )
  }

  /**
   * An id with no matching row gives an empty result, not an error.
   */
  public fun <T : Any> selectStoreById(id: Long, mapper: (
    id: Long,
    firestoreId: String?,
    name: String,
    address: String?,
    createdAt: Long,
  ) -> T): Query<T> = SelectStoreByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!
    )
  }

  /**
   * The lambda names its first value id_ to keep it apart from the id argument.
   */
  public fun selectStoreById(id: Long): Query<Store> = selectStoreById(id) { id_, firestoreId,
      name, address, createdAt ->
    Store(
      id_,
      firestoreId,
      name,
      address,
      createdAt
    )
  }
  public companion object {
    /**
     * Reads the five Store columns as the Store selects do: firestoreId and address may be NULL.
     */
    @JvmStatic
    public fun <T : Any> mapAllStoresRow(mapper: (Long, String?, String, String?, Long) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!
    )

    /**
     * Reuses mapAllStoresRow, since both selects read an identical column list.
     */
    @JvmStatic
    public fun <T : Any> mapStoreByIdRow(mapper: (Long, String?, String, String?, Long) -> T, cursor: SqlCursor): T = mapAllStoresRow(mapper, cursor)
  }


  public inner class SelectStoreByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribes under the Store table name, so writes that notify that table re-run this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Store", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Store", listener = listener)
    }

    /**
     * The trailing 1 is the parameter count and must match the single ? placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1604536145,
        "SELECT Store.id, Store.firestoreId, Store.name, Store.address, Store.createdAt FROM Store WHERE id = ?",
        mapper, 1) {
      // Index 0 fills that placeholder with the id captured at construction.
      bindLong(0, id)
    }

    override fun toString(): String = "1_Store.sq:selectStoreById"
  }
}
