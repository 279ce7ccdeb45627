/*
 * Wraps the Customer table behind SQLDelight. Each read returns a Query; when executed, it binds
 * its parameters, runs fixed SQL through the shared SqlDriver and maps each row through a
 * caller-given mapper, or into a Customer in the overloads without a mapper. Each write runs
 * through driver.execute and then calls notifyQueries with the Customer table name, which reaches
 * the listeners every Query here registers on that same name, so observed queries re-run after
 * inserts, updates and deletes. Rows are soft-deleted through isDeleted and tracked through
 * synced: updateCustomer, deleteCustomer and restoreCustomerById set synced to 0,
 * markCustomerSynced sets it to 1, and the selects filter on both flags. The companion repeats the
 * notification, row reading, Customer building and binding steps as standalone static functions.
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
 * Transactions and notifyQueries come from TransacterImpl. The driver passed in is the one every
 * query and statement here runs on, and the one the inner queries register their listeners with.
 */
class CustomerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a SelectCustomerByIdQuery for one id. The mapper receives columns in SELECT order, 0 id
   * through 7 isDeleted. Every getter is forced with !!, so a NULL in any column throws
   * NullPointerException before reaching the mapper. The SQL also requires isDeleted = 0, so a
   * soft-deleted id yields no row, and executeAsOneOrNull then returns null.
   */
  public fun <T : Any> selectCustomerById(id: Long, mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = SelectCustomerByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Default mapping into Customer. The lambda's first parameter is named id_ so it does not shadow
   * the function's own id parameter.
   */
  public fun selectCustomerById(id: Long): Query<Customer> = selectCustomerById(id) { id_, name,
      phone, location, createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id_,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Same row mapping as selectCustomerById, but the SQL has no isDeleted test, so a soft-deleted
   * row is still returned for its id.
   */
  public fun <T : Any> selectCustomerByIdIncludeDeleted(id: Long, mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = SelectCustomerByIdIncludeDeletedQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectCustomerByIdIncludeDeleted(id: Long): Query<Customer> =
      selectCustomerByIdIncludeDeleted(id) { id_, name, phone, location, createdAt, updatedAt,
      synced, isDeleted ->
    Customer(
      id_,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Uses the base Query constructor because the SQL has no parameters. The table array names
   * Customer, which ties this query's listeners to every notifyQueries on Customer below. Returns
   * only rows with isDeleted = 0, sorted by name ascending.
   */
  public fun <T : Any> selectAllCustomers(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-1670565609, arrayOf("Customer"), driver, "Customer.sq",
      "selectAllCustomers",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE isDeleted = 0 ORDER BY name ASC"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectAllCustomers(): Query<Customer> = selectAllCustomers { id, name, phone, location,
      createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Returns every row, deleted or not, in name order. Callers read the isDeleted value passed to
   * the mapper to tell the two apart.
   */
  public fun <T : Any> selectAllCustomersIncludeDeleted(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-432459960, arrayOf("Customer"), driver, "Customer.sq",
      "selectAllCustomersIncludeDeleted",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer ORDER BY name ASC"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectAllCustomersIncludeDeleted(): Query<Customer> =
      selectAllCustomersIncludeDeleted { id, name, phone, location, createdAt, updatedAt, synced,
      isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * The three strings are bound straight into LIKE with no wildcards added, so callers supply the
   * pattern. Passing "%ali%" for all three matches a non-deleted customer whose name, phone or
   * location contains ali. Plain "ali" matches only a value equal to ali, ignoring ASCII case as
   * SQLite's LIKE does. Because the three tests are joined with OR, one match is enough.
   */
  public fun <T : Any> searchCustomers(
    name: String,
    phone: String,
    location: String,
    mapper: (
      id: Long,
      name: String,
      phone: String,
      location: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SearchCustomersQuery(name, phone, location) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * The lambda uses name_, phone_ and location_ so they do not shadow this function's filter
   * parameters.
   */
  public fun searchCustomers(
    name: String,
    phone: String,
    location: String,
  ): Query<Customer> = searchCustomers(name, phone, location) { id, name_, phone_, location_,
      createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id,
      name_,
      phone_,
      location_,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Counts only non-deleted rows, the same set selectAllCustomers returns. COUNT(*) always yields
   * exactly one row, so the single getLong(0) always has a value to read.
   */
  public fun countAllCustomers(): Query<Long> = Query(-2003882180, arrayOf("Customer"), driver,
      "Customer.sq", "countAllCustomers",
      "SELECT COUNT(*) FROM Customer WHERE isDeleted = 0") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same LIKE predicate and isDeleted filter as searchCustomers and
   * selectCustomersPagedFiltered. Given identical patterns, this total equals the number of rows
   * reachable by paging through the filtered list.
   */
  public fun countCustomersFiltered(
    name: String,
    phone: String,
    location: String,
  ): Query<Long> = CountCustomersFilteredQuery(name, phone, location) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * value_ is bound to LIMIT and value__ to OFFSET. Example: 20 and 40 return the 41st through
   * 60th non-deleted customers in name order. An offset past the end returns an empty list, and in
   * SQLite a negative LIMIT means no upper bound.
   */
  public fun <T : Any> selectCustomersPaged(
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      name: String,
      phone: String,
      location: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectCustomersPagedQuery(value_, value__) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Maps the paged rows into Customer, passing both paging values through unchanged.
   */
  public fun selectCustomersPaged(value_: Long, value__: Long): Query<Customer> =
      selectCustomersPaged(value_, value__) { id, name, phone, location, createdAt, updatedAt,
      synced, isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Combines the search filter with paging. Example: "%a%" for all three patterns with 10 and 10
   * gives the second ten matching customers by name.
   */
  public fun <T : Any> selectCustomersPagedFiltered(
    name: String,
    phone: String,
    location: String,
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      name: String,
      phone: String,
      location: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      isDeleted: Long,
    ) -> T,
  ): Query<T> = SelectCustomersPagedFilteredQuery(name, phone, location, value_, value__) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectCustomersPagedFiltered(
    name: String,
    phone: String,
    location: String,
    value_: Long,
    value__: Long,
  ): Query<Customer> = selectCustomersPagedFiltered(name, phone, location, value_, value__) { id,
      name_, phone_, location_, createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id,
      name_,
      phone_,
      location_,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Returns every row waiting to be pushed, whether edited or soft-deleted, since only synced = 0
   * is tested. No ORDER BY is given, so row order is whatever SQLite yields.
   */
  public fun <T : Any> selectUnsyncedCustomersIncludeDeleted(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(-258131472, arrayOf("Customer"), driver, "Customer.sq",
      "selectUnsyncedCustomersIncludeDeleted",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE synced = 0"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectUnsyncedCustomersIncludeDeleted(): Query<Customer> =
      selectUnsyncedCustomersIncludeDeleted { id, name, phone, location, createdAt, updatedAt,
      synced, isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Narrows the unsynced set to soft-deleted rows, the state deleteCustomer produces by setting
   * isDeleted = 1 and synced = 0 together.
   */
  public fun <T : Any> selectUnsyncedDeletedCustomers(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(1503946642, arrayOf("Customer"), driver, "Customer.sq",
      "selectUnsyncedDeletedCustomers",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE isDeleted = 1 AND synced = 0"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectUnsyncedDeletedCustomers(): Query<Customer> =
      selectUnsyncedDeletedCustomers { id, name, phone, location, createdAt, updatedAt, synced,
      isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * All soft-deleted rows, whatever their sync state, in no set order.
   */
  public fun <T : Any> selectDeletedCustomers(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(1766119455, arrayOf("Customer"), driver, "Customer.sq",
      "selectDeletedCustomers",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE isDeleted = 1"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectDeletedCustomers(): Query<Customer> = selectDeletedCustomers { id, name, phone,
      location, createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Unsynced rows that are not deleted. When isDeleted holds only 0 or 1, this query together with
   * selectUnsyncedDeletedCustomers returns exactly the rows selectUnsyncedCustomersIncludeDeleted
   * returns.
   */
  public fun <T : Any> selectUnsyncedCustomers(mapper: (
    id: Long,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ) -> T): Query<T> = Query(1025475007, arrayOf("Customer"), driver, "Customer.sq",
      "selectUnsyncedCustomers",
      "SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE synced = 0 AND isDeleted = 0"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun selectUnsyncedCustomers(): Query<Customer> = selectUnsyncedCustomers { id, name, phone,
      location, createdAt, updatedAt, synced, isDeleted ->
    Customer(
      id,
      name,
      phone,
      location,
      createdAt,
      updatedAt,
      synced,
      isDeleted
    )
  }

  /**
   * Physically removes every row, deleted or not, so no sync flag remains for any of them. The
   * QueryResult carries the driver's affected-row count.
   */
  public fun deleteAllCustomers(): QueryResult<Long> {
    val result = driver.execute(502133574, """DELETE FROM Customer""", 0)
    // Notifying after the write lets listeners re-run against the emptied table. The same
    // identifier is passed to execute and notifyQueries.
    notifyQueries(502133574) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Writes all eight columns as given, including synced and isDeleted, so a record can be stored
   * already marked synced or deleted.
   */
  public fun insertCustomerWithId(
    id: Long?,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ): QueryResult<Long> {
    // trimMargin strips each line's leading margin and pipe before the SQL reaches the driver. The
    // 8 is the placeholder count and must match the binds below.
    val result = driver.execute(133065119, """
        |INSERT INTO Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          // Bind indexes are zero-based and follow the column list. Reordering the columns in the
          // SQL without reordering these binds would store values in the wrong columns.
          bindLong(0, id)
          bindString(1, name)
          bindString(2, phone)
          bindString(3, location)
          bindLong(4, createdAt)
          bindLong(5, updatedAt)
          bindLong(6, synced)
          bindLong(7, isDeleted)
        }
    notifyQueries(133065119) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Runs the same INSERT text and binds as insertCustomerWithId under its own statement
   * identifier. lastInsertRowId can follow it to read the rowid of the inserted row.
   */
  public fun insertCustomer(
    id: Long?,
    name: String,
    phone: String,
    location: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
  ): QueryResult<Long> {
    val result = driver.execute(1714156414, """
        |INSERT INTO Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindLong(0, id)
          bindString(1, name)
          bindString(2, phone)
          bindString(3, location)
          bindLong(4, createdAt)
          bindLong(5, updatedAt)
          bindLong(6, synced)
          bindLong(7, isDeleted)
        }
    notifyQueries(1714156414) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Replaces the editable fields and always clears synced, so every local edit shows up again in
   * the unsynced selects. createdAt and isDeleted are left untouched, so editing a soft-deleted
   * row does not restore it. The driver's count is 0 when no row has the id.
   */
  public fun updateCustomer(
    name: String,
    phone: String,
    location: String,
    updatedAt: Long,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(1261197710, """
        |UPDATE Customer
        |SET name = ?, phone = ?, location = ?, updatedAt = ?, synced = 0
        |WHERE id = ?
        """.trimMargin(), 5) {
          // Indexes 0 to 3 follow the SET order and 4 is the WHERE id. synced = 0 is a literal in
          // the SQL, so five assignments need only five binds including id.
          bindString(0, name)
          bindString(1, phone)
          bindString(2, location)
          bindLong(3, updatedAt)
          bindLong(4, id)
        }
    notifyQueries(1261197710) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Changes only the synced flag. A later updateCustomer, deleteCustomer or restoreCustomerById on
   * the same row sets it back to 0.
   */
  public fun markCustomerSynced(id: Long): QueryResult<Long> {
    val result = driver.execute(1122417772, """UPDATE Customer SET synced = 1 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1122417772) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Unlike updateCustomer, takes synced and isDeleted from the caller, so a pulled record can be
   * stored as synced and can carry a remote deletion or restore. Only id and createdAt are left
   * unchanged.
   */
  public fun updateCustomerFromRemote(
    name: String,
    phone: String,
    location: String,
    updatedAt: Long,
    synced: Long,
    isDeleted: Long,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(1377054910, """
        |UPDATE Customer
        |SET name = ?, phone = ?, location = ?, updatedAt = ?, synced = ?, isDeleted = ?
        |WHERE id = ?
        """.trimMargin(), 7) {
          bindString(0, name)
          bindString(1, phone)
          bindString(2, location)
          bindLong(3, updatedAt)
          bindLong(4, synced)
          bindLong(5, isDeleted)
          bindLong(6, id)
        }
    notifyQueries(1377054910) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Soft delete: the row stays in the table. isDeleted = 1 hides it from the default selects, and
   * synced = 0 makes it appear in selectUnsyncedDeletedCustomers.
   */
  public fun deleteCustomer(id: Long): QueryResult<Long> {
    val result = driver.execute(-1661950864,
        """UPDATE Customer SET isDeleted = 1, synced = 0 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-1661950864) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Removes the row outright, so it disappears from every select, including the deleted and
   * unsynced ones. After this, none of these queries can report the deletion for syncing.
   */
  public fun hardDeleteCustomer(id: Long): QueryResult<Long> {
    val result = driver.execute(769949371, """DELETE FROM Customer WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(769949371) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Reverses deleteCustomer and clears synced, so the restored row appears in
   * selectUnsyncedCustomers. name, phone, location and updatedAt keep their values.
   */
  public fun restoreCustomerById(id: Long): QueryResult<Long> {
    val result = driver.execute(-1540923113,
        """UPDATE Customer SET isDeleted = 0, synced = 0 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-1540923113) { emit ->
      emit("Customer")
    }
    return result
  }

  /**
   * Built without a table array, as an ExecutableQuery that takes no listener. SQLite reports the
   * rowid of the latest successful insert on the connection that runs this, so it belongs right
   * after insertCustomer on that same connection, for example inside one transaction with the
   * insert.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(-302699521, driver, "Customer.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Static helpers that repeat steps the instance methods do inline: a table notification, cursor
   * reads, Customer construction and statement binds. None of them use a driver.
   */
  public companion object {
    /**
     * Every customer write notifies the Customer table.
     */
    @JvmStatic
    public fun notifyCustomer1(emit: (String) -> Unit) {
      emit("Customer")
    }

    /**
     * Emits the same single Customer table name as notifyCustomer1, so it reaches the same
     * listeners.
     */
    @JvmStatic
    public fun notifyCustomer2(emit: (String) -> Unit) {
      emit("Customer")
    }

    @JvmStatic
    public fun notifyCustomer3(emit: (String) -> Unit) {
      emit("Customer")
    }

    @JvmStatic
    public fun notifyCustomer4(emit: (String) -> Unit) {
      emit("Customer")
    }

    @JvmStatic
    public fun notifyCustomer5(emit: (String) -> Unit) {
      emit("Customer")
    }

    /**
     * The customer counts read their single COUNT(*) column.
     */
    @JvmStatic
    public fun readCustomerCursor(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads the eight Customer columns as the customer selects do; none may be NULL. Numbered in the order the selects are declared: selectCustomerById, selectCustomerByIdIncludeDeleted, selectAllCustomers, selectAllCustomersIncludeDeleted, searchCustomers, selectCustomersPaged, selectCustomersPagedFiltered, selectUnsyncedCustomersIncludeDeleted, selectUnsyncedDeletedCustomers, selectDeletedCustomers, selectUnsyncedCustomers.
     */
    @JvmStatic
    public fun <T : Any> customerFromCursor1(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )

    /**
     * Delegates to customerFromCursor1, so every numbered reader uses one column order and the
     * same NULL-throws rule. A change to the column layout is made once, in customerFromCursor1.
     */
    @JvmStatic
    public fun <T : Any> customerFromCursor2(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor3(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor4(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor5(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor6(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor7(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor8(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor9(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    @JvmStatic
    public fun <T : Any> customerFromCursor10(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    /**
     * Same delegation as the other numbered readers, covering the eleventh select in the declared
     * order.
     */
    @JvmStatic
    public fun <T : Any> customerFromCursor11(mapper: (Long, String, String, String, Long, Long, Long, Long) -> T, cursor: SqlCursor): T = customerFromCursor1(mapper, cursor)

    /**
     * The default mapper of the customer selects: the eight columns into a Customer.
     */
    @JvmStatic
    public fun customerFromColumns1(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    /**
     * Builds the same Customer as customerFromColumns1, argument for argument, in the same column
     * order as the cursor readers.
     */
    @JvmStatic
    public fun customerFromColumns2(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns3(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns4(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns5(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns6(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns7(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns8(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns9(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns10(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    @JvmStatic
    public fun customerFromColumns11(id: Long, name: String, phone: String, location: String, createdAt: Long, updatedAt: Long, synced: Long, isDeleted: Long): Customer =
      Customer(id, name, phone, location, createdAt, updatedAt, synced, isDeleted)

    /**
     * Binds updateCustomer's parameters: the three texts and updatedAt at 0 to 3, id last at 4.
     */
    @JvmStatic
    public fun bindCustomer1(name: String, phone: String, location: String, updatedAt: Long, id: Long,
        statement: SqlPreparedStatement) {
      // Indexes match updateCustomer's SET-then-WHERE order. synced is not bound here because that
      // SQL writes 0 as a literal.
      statement.bindString(0, name)
      statement.bindString(1, phone)
      statement.bindString(2, location)
      statement.bindLong(3, updatedAt)
      statement.bindLong(4, id)
    }

    /**
     * Binds insertCustomerWithId's eight columns in column-list order; a null id binds NULL.
     */
    @JvmStatic
    public fun bindCustomer2(id: Long?, name: String, phone: String, location: String, createdAt: Long,
        updatedAt: Long, synced: Long, isDeleted: Long, statement: SqlPreparedStatement) {
      statement.bindLong(0, id)
      statement.bindString(1, name)
      statement.bindString(2, phone)
      statement.bindString(3, location)
      statement.bindLong(4, createdAt)
      statement.bindLong(5, updatedAt)
      statement.bindLong(6, synced)
      statement.bindLong(7, isDeleted)
    }

    /**
     * insertCustomer binds the same eight placeholders as insertCustomerWithId.
     */
    @JvmStatic
    public fun bindCustomer3(id: Long?, name: String, phone: String, location: String, createdAt: Long,
        updatedAt: Long, synced: Long, isDeleted: Long, statement: SqlPreparedStatement) =
        bindCustomer2(id, name, phone, location, createdAt, updatedAt, synced, isDeleted, statement)
  }

  /**
   * Keeps the id so each execute binds it again. The row mapper goes to the Query base class, and
   * execute receives the cursor function from whichever executeAs call is made.
   */
  inner class SelectCustomerByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the Customer table name that every write emits. A listener here is therefore
     * told of any Customer write, not only writes to this id.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    /**
     * Must use the same table name as addListener, or the listener would not be removed.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    /**
     * Runs a fresh executeQuery each time with the held id. The 1 is the parameter count and must
     * match the single placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(818412083, """SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE id = ? AND isDeleted = 0""",
        mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Labels the query in sq-file:label form.
     */
    override fun toString(): String = "Customer.sq:selectCustomerById"
  }

  /**
   * Same listener wiring as SelectCustomerByIdQuery; only the SQL differs, with no isDeleted test.
   */
  inner class SelectCustomerByIdIncludeDeletedQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-276834460, """SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "Customer.sq:selectCustomerByIdIncludeDeleted"
  }

  /**
   * Holds the three patterns for repeated executes. Its listener fires on every Customer write, so
   * results refresh even when the write touches no matching row.
   */
  inner class SearchCustomersQuery<out T : Any>(
    public val name: String,
    public val phone: String,
    public val location: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1661974182, """
    |SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer
    |WHERE (name LIKE ? OR phone LIKE ? OR location LIKE ?) AND isDeleted = 0
    |ORDER BY name ASC
    """.trimMargin(), mapper, 3) {
      // Binds in placeholder order: name, phone, location. Patterns are passed as-is, so any % or
      // _ inside them acts as a LIKE wildcard.
      bindString(0, name)
      bindString(1, phone)
      bindString(2, location)
    }

    override fun toString(): String = "Customer.sq:searchCustomers"
  }

  /**
   * The isDeleted test comes first here, but with AND the order does not change the result. For
   * equal patterns it counts the same rows SearchCustomersQuery returns.
   */
  inner class CountCustomersFilteredQuery<out T : Any>(
    public val name: String,
    public val phone: String,
    public val location: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1258732796, """
    |SELECT COUNT(*) FROM Customer
    |WHERE isDeleted = 0
    |AND (name LIKE ? OR phone LIKE ? OR location LIKE ?)
    """.trimMargin(), mapper, 3) {
      bindString(0, name)
      bindString(1, phone)
      bindString(2, location)
    }

    override fun toString(): String = "Customer.sq:countCustomersFiltered"
  }

  /**
   * value fills the LIMIT placeholder and value_ the OFFSET placeholder, in that order.
   */
  inner class SelectCustomersPagedQuery<out T : Any>(
    public val value: Long,
    public val value_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    /**
     * Rows are ordered by name alone, so SQLite decides the relative order of customers who share
     * a name.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1880681731, """
    |SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer
    |WHERE isDeleted = 0
    |ORDER BY name ASC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, value)
      bindLong(1, value_)
    }

    override fun toString(): String = "Customer.sq:selectCustomersPaged"
  }

  /**
   * Holds five bound values: three patterns, then the LIMIT and OFFSET values.
   */
  inner class SelectCustomersPagedFilteredQuery<out T : Any>(
    public val name: String,
    public val phone: String,
    public val location: String,
    public val value: Long,
    public val value_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Customer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Customer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-930645958, """
    |SELECT Customer.id, Customer.name, Customer.phone, Customer.location, Customer.createdAt, Customer.updatedAt, Customer.synced, Customer.isDeleted FROM Customer
    |WHERE isDeleted = 0
    |AND (name LIKE ? OR phone LIKE ? OR location LIKE ?)
    |ORDER BY name ASC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 5) {
      // Patterns take indexes 0 to 2 and the paging values 3 and 4, because LIMIT and OFFSET come
      // last in the SQL text.
      bindString(0, name)
      bindString(1, phone)
      bindString(2, location)
      bindLong(3, value)
      bindLong(4, value_)
    }

    /**
     * Labels the query in sq-file:label form, like the other inner queries.
     */
    override fun toString(): String = "Customer.sq:selectCustomersPagedFiltered"
  }
}
