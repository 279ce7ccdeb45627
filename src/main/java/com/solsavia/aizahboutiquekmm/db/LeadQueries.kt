/*
 * Reads and writes rows of the Lead table through a SqlDriver and exposes each read as a
 * SQLDelight Query that maps every cursor row either through a caller-supplied mapper or into a
 * Lead. Queries with bound arguments are built from inner Query subclasses, which bind those
 * arguments again on every execute and register their listeners on the tables they read. Each
 * write runs one statement through driver.execute and then calls notifyQueries with "Lead", so
 * live queries listening on that table re-run. The companion object gathers standalone versions of
 * the same notify, cursor-reading and binding steps.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Extends TransacterImpl, which supplies notifyQueries for the writes below and transaction blocks
 * for grouping several of them.
 */
class LeadQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a Query straight from the base constructor because there are no arguments to bind. Its
   * parts are a fixed identifier, the table list used for listeners, and a file and label for
   * debugging. Columns are read by position in SELECT order, and each !! throws if that column
   * comes back NULL. Rows are returned newest createdAt first.
   */
  public fun <T : Any> selectAllLeads(mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(-1677130793, arrayOf("Lead"), driver, "Lead.sq", "selectAllLeads",
      "SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead ORDER BY createdAt DESC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Builds a Lead from each row, passing the fields in column order.
   */
  public fun selectAllLeads(): Query<Lead> = selectAllLeads { id, customerId, description,
      createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Needs an inner Query class because customerId has to be bound. The value is captured when the
   * query is created and bound again each time it executes.
   */
  public fun <T : Any> selectLeadsForCustomer(customerId: Long, mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectLeadsForCustomerQuery(customerId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * The lambda parameter is named customerId_ so it does not shadow this method's customerId
   * argument.
   */
  public fun selectLeadsForCustomer(customerId: Long): Query<Lead> =
      selectLeadsForCustomer(customerId) { id, customerId_, description, createdAt, updatedAt,
      synced ->
    Lead(
      id,
      customerId_,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Treats synced = 0 as the unsynced marker, so any other value, such as 1, is left out. With no
   * ORDER BY, the row order is left to SQLite.
   */
  public fun <T : Any> selectUnsyncedLeads(mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(-375225277, arrayOf("Lead"), driver, "Lead.sq", "selectUnsyncedLeads",
      "SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE synced = 0") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  public fun selectUnsyncedLeads(): Query<Lead> = selectUnsyncedLeads { id, customerId, description,
      createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Returns an empty result when no row has this id. The caller decides whether to read it as one
   * row or as a list.
   */
  public fun <T : Any> selectLeadById(id: Long, mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectLeadByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * The lambda's first parameter is named id_ so it does not shadow the method's id argument.
   */
  public fun selectLeadById(id: Long): Query<Lead> = selectLeadById(id) { id_, customerId,
      description, createdAt, updatedAt, synced ->
    Lead(
      id_,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * last_insert_rowid() is per SQLite connection, so this only finds the row just written by
   * insertLead if it runs on the same connection with no other insert in between. Otherwise it can
   * match a different row or none.
   */
  public fun <T : Any> getLastInsertedLead(mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(1298482587, arrayOf("Lead"), driver, "Lead.sq", "getLastInsertedLead",
      "SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE id = last_insert_rowid()") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  public fun getLastInsertedLead(): Query<Lead> = getLastInsertedLead { id, customerId, description,
      createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Binds all six columns, and a null id is bound as SQL NULL. The QueryResult<Long> comes from
   * driver.execute, which reports the number of rows changed.
   */
  public fun insertLead(
    id: Long?,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // The first argument identifies this statement to the driver and is reused for notifyQueries.
    // The 6 is the placeholder count and must match the VALUES list.
    val result = driver.execute(1597285242, """
        |INSERT INTO Lead(id, customerId, description, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindLong(1, customerId)
          bindString(2, description)
          bindLong(3, createdAt)
          bindLong(4, updatedAt)
          bindLong(5, synced)
        }
    // Runs only after the insert succeeds, so listeners on Lead re-query only after data has
    // changed. If execute throws, no notification is sent.
    notifyQueries(1597285242) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * Uses the same SQL and bindings as insertLead under its own identifier. A caller that passes an
   * id gets the same plain INSERT behaviour.
   */
  public fun insertLeadWithId(
    id: Long?,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    val result = driver.execute(-1877332837, """
        |INSERT INTO Lead(id, customerId, description, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindLong(1, customerId)
          bindString(2, description)
          bindLong(3, createdAt)
          bindLong(4, updatedAt)
          bindLong(5, synced)
        }
    notifyQueries(-1877332837) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * INSERT OR REPLACE means that when the new row clashes with an existing row on a uniqueness
   * constraint, SQLite deletes the old row and inserts this one. Without a clash it is a plain
   * insert. All six columns are written either way.
   */
  public fun upsertLead(
    id: Long?,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    val result = driver.execute(-80818448, """
        |INSERT OR REPLACE INTO Lead(id, customerId, description, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindLong(1, customerId)
          bindString(2, description)
          bindLong(3, createdAt)
          bindLong(4, updatedAt)
          bindLong(5, synced)
        }
    notifyQueries(-80818448) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * The arguments are ordered as the placeholders are: description, updatedAt, then id.
   * customerId, createdAt and synced stay as they were, so an edit does not reset the sync flag by
   * itself. The result is 0 when no row has this id.
   */
  public fun updateLead(
    description: String,
    updatedAt: Long,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(335188362, """UPDATE Lead SET description = ?, updatedAt = ? WHERE id = ?""", 3) {
          bindString(0, description)
          bindLong(1, updatedAt)
          bindLong(2, id)
        }
    // Listeners are notified even when the UPDATE matched no row.
    notifyQueries(335188362) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * Removes at most the rows whose id matches, reports how many rows went, and notifies even when
   * that count is 0.
   */
  public fun deleteLead(id: Long): QueryResult<Long> {
    val result = driver.execute(-1899258516, """DELETE FROM Lead WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-1899258516) { emit ->
      emit("Lead")
    }
    return result
  }

  public fun deleteAllLeads(): QueryResult<Long> {
    // Passes 0 parameters and no binder because the statement has no placeholders.
    val result = driver.execute(-387435130, """DELETE FROM Lead""", 0)
    notifyQueries(-387435130) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * synced is bound first and id second, matching the SET and WHERE placeholders.
   */
  public fun updateLeadSyncStatus(synced: Long, id: Long): QueryResult<Long> {
    val result = driver.execute(-1540964457, """UPDATE Lead SET synced = ? WHERE id = ?""", 2) {
          bindLong(0, synced)
          bindLong(1, id)
        }
    notifyQueries(-1540964457) { emit ->
      emit("Lead")
    }
    return result
  }

  /**
   * Uses the same filter as selectUnsyncedLeads but caps the result at 100 rows. With no ORDER BY,
   * SQLite picks which 100. For example, with 250 unsynced rows a call returns 100, and rows are
   * returned again on the next call until updateLeadSyncStatus changes their synced value.
   */
  public fun <T : Any> selectLeadsForSync(mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(2083520078, arrayOf("Lead"), driver,
      "Lead.sq", "selectLeadsForSync",
      "SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE synced = 0 LIMIT 100"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  public fun selectLeadsForSync(): Query<Lead> = selectLeadsForSync { id, customerId, description,
      createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Filters on a bound synced value instead of a fixed 0. Passing 0 selects the same rows as
   * selectUnsyncedLeads, without that method's 100-row cap.
   */
  public fun <T : Any> selectLeadsSyncedStatus(synced: Long, mapper: (
    id: Long,
    customerId: Long,
    description: String,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectLeadsSyncedStatusQuery(synced) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * customerId_ and synced_ avoid shadowing the method's synced argument and keep the lambda's
   * names distinct.
   */
  public fun selectLeadsSyncedStatus(synced: Long): Query<Lead> = selectLeadsSyncedStatus(synced) {
      id, customerId_, description, createdAt, updatedAt, synced_ ->
    Lead(
      id,
      customerId_,
      description,
      createdAt,
      updatedAt,
      synced_
    )
  }

  /**
   * value_ is bound as LIMIT and value__ as OFFSET. With 20 rows per page, the third page is
   * value_ = 20 and value__ = 40, which gives rows 41 to 60 newest-first. In SQLite a negative
   * LIMIT removes the upper bound.
   */
  public fun <T : Any> selectLeadsPaged(
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      customerId: Long,
      description: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
    ) -> T,
  ): Query<T> = SelectLeadsPagedQuery(value_, value__) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  public fun selectLeadsPaged(value_: Long, value__: Long): Query<Lead> = selectLeadsPaged(value_,
      value__) { id, customerId, description, createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * COUNT(*) always yields exactly one row, which is 0 for an empty table, so the single !! read
   * does not meet a NULL.
   */
  public fun countAllLeads(): Query<Long> = Query(2111443392, arrayOf("Lead"), driver, "Lead.sq",
      "countAllLeads", "SELECT COUNT(*) FROM Lead") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The four strings are bound as LIKE patterns exactly as given, so callers add wildcards
   * themselves: "%ann%" matches a substring, while "ann" matches only the whole value. The LEFT
   * JOIN keeps leads that have no matching Customer. For those leads the Customer columns are
   * NULL, so only the description test can match. The last two arguments are LIMIT and OFFSET, as
   * in selectLeadsPaged.
   */
  public fun <T : Any> selectLeadsPagedFiltered(
    description: String,
    name: String,
    phone: String,
    location: String,
    value_: Long,
    value__: Long,
    mapper: (
      id: Long,
      customerId: Long,
      description: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
    ) -> T,
  ): Query<T> = SelectLeadsPagedFilteredQuery(description, name, phone, location, value_, value__) {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * The lambda uses description_ so it does not shadow the description filter argument.
   */
  public fun selectLeadsPagedFiltered(
    description: String,
    name: String,
    phone: String,
    location: String,
    value_: Long,
    value__: Long,
  ): Query<Lead> = selectLeadsPagedFiltered(description, name, phone, location, value_, value__) {
      id, customerId, description_, createdAt, updatedAt, synced ->
    Lead(
      id,
      customerId,
      description_,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Applies the same join and WHERE as selectLeadsPagedFiltered without paging, so the page count
   * follows from it. For example, 45 matches at 20 per page is 3 pages. The patterns must match
   * the paged call's patterns for the two to agree.
   */
  public fun countLeadsFiltered(
    description: String,
    name: String,
    phone: String,
    location: String,
  ): Query<Long> = CountLeadsFilteredQuery(description, name, phone, location) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Each notifyLead function passes only "Lead" to emit, the same single table name that every
   * write method above reports.
   */
  public companion object {
    /**
     * Every lead write notifies the Lead table.
     */
    @JvmStatic
    public fun notifyLead1(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead2(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead3(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead4(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead5(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead6(emit: (String) -> Unit) {
      emit("Lead")
    }

    @JvmStatic
    public fun notifyLead7(emit: (String) -> Unit) {
      emit("Lead")
    }

    /**
     * countAllLeads and countLeadsFiltered read their single COUNT(*) column.
     */
    @JvmStatic
    public fun readLeadCursor1(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads column 0 with !!, like readLeadCursor1, which is safe on a COUNT(*) row because it is
     * never NULL.
     */
    @JvmStatic
    public fun readLeadCursor2(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads the six Lead columns as the Lead selects do; none may be NULL.
     */
    @JvmStatic
    public fun <T : Any> mapAllLeads(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )

    /**
     * Every per-query mapper below delegates to mapAllLeads, so the column positions and null
     * checks are defined in one place.
     */
    @JvmStatic
    public fun <T : Any> mapLeadsForCustomer(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapUnsyncedLeads(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLeadById(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLastInsertedLead(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLeadsForSync(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLeadsSyncedStatus(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLeadsPaged(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapLeadsPagedFiltered(mapper: (Long, Long, String, Long, Long, Long) -> T, cursor: SqlCursor): T = mapAllLeads(mapper, cursor)

    /**
     * Binds insertLead's six columns in column-list order; a null id binds NULL.
     */
    @JvmStatic
    public fun bindLead1(
      id: Long?,
      customerId: Long,
      description: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) {
      // Index 0 is the first ? placeholder. The order must follow the column list in the INSERT
      // statement.
      statement.bindLong(0, id)
      statement.bindLong(1, customerId)
      statement.bindString(2, description)
      statement.bindLong(3, createdAt)
      statement.bindLong(4, updatedAt)
      statement.bindLong(5, synced)
    }
    /**
     * insertLeadWithId binds the same six placeholders as insertLead.
     */
    @JvmStatic
    public fun bindLead2(
      id: Long?,
      customerId: Long,
      description: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) = bindLead1(id, customerId, description, createdAt, updatedAt, synced, statement)
    /**
     * upsertLead binds the same six placeholders as insertLead.
     */
    @JvmStatic
    public fun bindLead3(
      id: Long?,
      customerId: Long,
      description: String,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) = bindLead1(id, customerId, description, createdAt, updatedAt, synced, statement)
    /**
     * Binds updateLeadSyncStatus: synced at 0, the lead id at 1.
     */
    @JvmStatic
    public fun bindLeadSyncStatus(
      synced: Long,
      id: Long,
      statement: SqlPreparedStatement,
    ) {
      statement.bindLong(0, synced)
      statement.bindLong(1, id)
    }
  }

  /**
   * An inner class, so it uses the enclosing driver. Listeners are registered on "Lead", so any
   * write that emits "Lead" makes the query re-run. removeListener has to name the same table for
   * removal to match.
   */
  public inner class SelectLeadsForCustomerQuery<out T : Any>(
    public val customerId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", listener = listener)
    }

    /**
     * customerId is bound at index 0 on each execute. The mapper passed in here wraps the row
     * mapper given at construction.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2075373039, """SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE customerId = ? ORDER BY createdAt DESC""",
        mapper, 1) {
      bindLong(0, customerId)
    }

    override fun toString(): String = "Lead.sq:selectLeadsForCustomer"
  }

  /**
   * Holds the id to bind and listens on "Lead" only, like the other single-table queries.
   */
  public inner class SelectLeadByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", listener = listener)
    }

    /**
     * Binds the stored id for the single WHERE placeholder on each run.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1897421393, """SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "Lead.sq:selectLeadById"
  }

  /**
   * Holds the synced value used as the WHERE filter and re-runs on any Lead write.
   */
  public inner class SelectLeadsSyncedStatusQuery<out T : Any>(
    public val synced: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", listener = listener)
    }

    /**
     * synced is bound at index 0. There is no ORDER BY, so SQLite decides the row order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(570127362, """SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead WHERE synced = ?""",
        mapper, 1) {
      bindLong(0, synced)
    }

    override fun toString(): String = "Lead.sq:selectLeadsSyncedStatus"
  }

  /**
   * `value` is the LIMIT and value_ the OFFSET. The outer method passes its value_ in as `value`
   * and its value__ in as value_, so each name loses one underscore here.
   */
  public inner class SelectLeadsPagedQuery<out T : Any>(
    public val `value`: Long,
    public val value_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", listener = listener)
    }

    /**
     * trimMargin removes the leading | on each line, which leaves three SQL lines. The
     * placeholders are LIMIT first, then OFFSET.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-990140033, """
    |SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced FROM Lead
    |ORDER BY createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, value)
      bindLong(1, value_)
    }

    override fun toString(): String = "Lead.sq:selectLeadsPaged"
  }

  /**
   * Listens on both "Lead" and "Customer" because the result depends on Customer through the join.
   * A write that emits only "Customer" still re-runs it.
   */
  public inner class SelectLeadsPagedFilteredQuery<out T : Any>(
    public val description: String,
    public val name: String,
    public val phone: String,
    public val location: String,
    public val `value`: Long,
    public val value_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", "Customer", listener = listener)
    }

    /**
     * Binds the four LIKE patterns in WHERE order at indices 0 to 3, then LIMIT at 4 and OFFSET at
     * 5. This gives the count of 6.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(773060790, """
    |SELECT Lead.id, Lead.customerId, Lead.description, Lead.createdAt, Lead.updatedAt, Lead.synced
    |FROM Lead
    |LEFT JOIN Customer ON Customer.id = Lead.customerId
    |WHERE (Lead.description LIKE ?
    |    OR Customer.name LIKE ?
    |    OR Customer.phone LIKE ?
    |    OR Customer.location LIKE ?)
    |ORDER BY Lead.createdAt DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 6) {
      bindString(0, description)
      bindString(1, name)
      bindString(2, phone)
      bindString(3, location)
      bindLong(4, value)
      bindLong(5, value_)
    }

    override fun toString(): String = "Lead.sq:selectLeadsPagedFiltered"
  }

  /**
   * Counts the rows selectLeadsPagedFiltered would return before paging, and listens on the same
   * two tables so the count refreshes alongside the page.
   */
  public inner class CountLeadsFilteredQuery<out T : Any>(
    public val description: String,
    public val name: String,
    public val phone: String,
    public val location: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Lead", "Customer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Lead", "Customer", listener = listener)
    }

    /**
     * Binds only the four patterns, in the same order as the paged query. COUNT(*) always yields
     * one row, which is 0 when nothing matches.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(425562052, """
    |SELECT COUNT(*)
    |FROM Lead
    |LEFT JOIN Customer ON Customer.id = Lead.customerId
    |WHERE (Lead.description LIKE ?
    |    OR Customer.name LIKE ?
    |    OR Customer.phone LIKE ?
    |    OR Customer.location LIKE ?)
    """.trimMargin(), mapper, 4) {
      bindString(0, description)
      bindString(1, name)
      bindString(2, phone)
      bindString(3, location)
    }

    override fun toString(): String = "Lead.sq:countLeadsFiltered"
  }
}
