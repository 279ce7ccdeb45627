/*
 * Wraps a SqlDriver with typed calls for the User table. Writes go through driver.execute with
 * positional binds, and reads come back as Query objects whose cursor lambdas turn the fifteen
 * selected columns into the caller's mapper result or into a User. Every write then calls
 * notifyQueries with the same identifier it passed to execute and emits "User". Every listenable
 * read is tied to the "User" table, so an observed Query re-runs after any insert, update or
 * delete made here. The companion repeats the bind and mapping steps as static helpers, and its
 * per-query variants delegate to mapAllUsers and buildAllUser. Flags are stored as Long; the
 * selects compare isSuperUser to 1 and synced to 0.
 */
package com.solsavia.aizahboutiquekmm.db

import androidx.compose.runtime.`internal`.StabilityInferred
import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Every statement runs on the driver held by TransacterImpl, so these calls can be grouped in its
 * transaction blocks. The class keeps no state of its own beyond that driver and the query objects
 * it creates per call.
 */
@StabilityInferred(parameters = 0)
public class _2_UserQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Removes every row with no WHERE clause, which is why the parameter count is 0. Observers of
   * User are still notified when the table was already empty.
   */
  public fun deleteAllUsers(): QueryResult<Long> {
    val result = driver.execute(-991415917, """DELETE FROM User""", 0)
    // The notification comes after execute returns, so if the statement throws, no listener is
    // told and no Query re-runs.
    notifyQueries(-991415917) { emit -> emit("User") }
    return result
  }

  /**
   * Adds one row from fourteen bound values. id is not among them, so the database assigns it, and
   * selectLastInsertRowId on the same connection reads it back. Nullable arguments bind as SQL
   * NULL. Example: inserting username "u1" with synced = 0 gives a row that selectUnsyncedUsers
   * returns until updateUserSyncStatus(1, id) runs.
   */
  public fun insertUser(
    firestoreId: String?,
    username: String,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    createdAt: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
  ): QueryResult<Long> {
    val result = driver.execute(-460236667,
        """
        |INSERT INTO User(firestoreId, username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 14) {
          // Bind indexes run 0 to 13 in the same order as the INSERT column list. Moving a column
          // in the SQL without moving its bind call would store values in the wrong columns.
          bindString(0, firestoreId)
          bindString(1, username)
          bindString(2, displayName)
          bindString(3, phone)
          bindString(4, role)
          bindLong(5, isSuperUser)
          bindLong(6, isActive)
          bindLong(7, createdAt)
          bindLong(8, lastActive)
          bindString(9, shopFirestoreId)
          bindLong(10, synced)
          bindLong(11, subscriptionId)
          bindLong(12, subscriptionExpireAt)
          // subscriptionPlanValue is the only value bound as a Double; the selects read it back
          // with getDouble at column 14.
          bindDouble(13, subscriptionPlanValue)
        }
    notifyQueries(-460236667) { emit -> emit("User") }
    return result
  }

  /**
   * Returns a Query over all users, sorted by displayName ascending. The cursor lambda runs once
   * per row and reads columns 0 to 14 in select order. It asserts non-null with !! for id,
   * username, phone, role, isSuperUser, isActive, createdAt and synced, so a NULL in any of those
   * makes the read throw. Because displayName is nullable, SQLite sorts rows with a NULL
   * displayName before named ones.
   */
  public fun <T : Any> selectAllUsers(mapper: (
    id: Long,
    firestoreId: String?,
    username: String,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    createdAt: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
  ) -> T): Query<T> = Query(2013855716, arrayOf("User"), driver, "2_User.sq", "selectAllUsers",
      """SELECT User.id, User.firestoreId, User.username, User.displayName, User.phone, User.role, User.isSuperUser, User.isActive, User.createdAt, User.lastActive, User.shopFirestoreId, User.synced, User.subscriptionId, User.subscriptionExpireAt, User.subscriptionPlanValue FROM User ORDER BY displayName ASC""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getDouble(14)
    )
  }

  /**
   * Convenience overload whose mapper builds a User from the fifteen columns. Keeping the argument
   * order identical to the select is what lands each value in the right User field.
   */
  public fun selectAllUsers(): Query<User> = selectAllUsers { id, firestoreId, username,
      displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId,
      synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue ->
    User(
      id,
      firestoreId,
      username,
      displayName,
      phone,
      role,
      isSuperUser,
      isActive,
      createdAt,
      lastActive,
      shopFirestoreId,
      synced,
      subscriptionId,
      subscriptionExpireAt,
      subscriptionPlanValue
    )
  }

  /**
   * The rowid of the last insert on this connection; read it right after insertUser.
   */
  public fun selectLastInsertRowId(): ExecutableQuery<Long> = Query(-1_604_338_211, driver, "2_User.sq",
      "selectLastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Returns a count of rows with isSuperUser equal to 1, not a boolean, so callers test the value
   * against 0. The count can exceed 1, and a row storing any other non-zero value is not counted.
   * Example: flags 1, 0 and 2 give a count of 1.
   */
  public fun selectSuperUserExists(): Query<Long> = Query(1310691397, arrayOf("User"), driver, "2_User.sq", "selectSuperUserExists", """SELECT COUNT(*) FROM User WHERE isSuperUser = 1""") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same columns and null rules as selectAllUsers but returns only rows whose synced is
   * 0. There is no ORDER BY, so row order is whatever the database yields. A row enters this
   * result through updateUserDisplayName, or through updateUser or insertUser with synced = 0.
   * updateUserSyncStatus with a non-zero value takes it out.
   */
  public fun <T : Any> selectUnsyncedUsers(mapper: (
    id: Long,
    firestoreId: String?,
    username: String,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    createdAt: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
  ) -> T): Query<T> = Query(-1702540136, arrayOf("User"), driver, "2_User.sq", "selectUnsyncedUsers",
      """SELECT User.id, User.firestoreId, User.username, User.displayName, User.phone, User.role, User.isSuperUser, User.isActive, User.createdAt, User.lastActive, User.shopFirestoreId, User.synced, User.subscriptionId, User.subscriptionExpireAt, User.subscriptionPlanValue FROM User WHERE synced = 0""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getDouble(14)
    )
  }

  /**
   * Default mapper to User for the unsynced select. An observed Query from here re-runs after any
   * write to User, not only after sync changes.
   */
  public fun selectUnsyncedUsers(): Query<User> = selectUnsyncedUsers { id, firestoreId, username,
      displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId,
      synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue ->
    User(
      id,
      firestoreId,
      username,
      displayName,
      phone,
      role,
      isSuperUser,
      isActive,
      createdAt,
      lastActive,
      shopFirestoreId,
      synced,
      subscriptionId,
      subscriptionExpireAt,
      subscriptionPlanValue
    )
  }

  /**
   * Builds a SelectUserByIdQuery, which binds id each time it executes. When no row has that id
   * the Query yields no rows, so executeAsOneOrNull gives null.
   */
  public fun <T : Any> selectUserById(id: Long, mapper: (
    id: Long,
    firestoreId: String?,
    username: String,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    createdAt: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
  ) -> T): Query<T> = SelectUserByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getDouble(14)
    )
  }

  /**
   * The first lambda parameter is named id_ so it does not shadow the method's id argument; for a
   * matched row both hold the same value.
   */
  public fun selectUserById(id: Long): Query<User> = selectUserById(id) { id_, firestoreId,
      username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive,
      shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue ->
    User(
      id_,
      firestoreId,
      username,
      displayName,
      phone,
      role,
      isSuperUser,
      isActive,
      createdAt,
      lastActive,
      shopFirestoreId,
      synced,
      subscriptionId,
      subscriptionExpireAt,
      subscriptionPlanValue
    )
  }

  /**
   * Wraps SelectUserByUsernameQuery, whose SQL ends in LIMIT 1. At most one row comes back even
   * when several rows share a username.
   */
  public fun <T : Any> selectUserByUsername(username: String, mapper: (
    id: Long,
    firestoreId: String?,
    username: String,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    createdAt: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
  ) -> T): Query<T> = SelectUserByUsernameQuery(username) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getDouble(14)
    )
  }

  /**
   * username_ is the column value from the matched row, kept apart from the username argument that
   * binds the WHERE clause.
   */
  public fun selectUserByUsername(username: String): Query<User> =
      selectUserByUsername(username) { id, firestoreId, username_, displayName, phone, role,
      isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId,
      subscriptionExpireAt, subscriptionPlanValue ->
    User(
      id,
      firestoreId,
      username_,
      displayName,
      phone,
      role,
      isSuperUser,
      isActive,
      createdAt,
      lastActive,
      shopFirestoreId,
      synced,
      subscriptionId,
      subscriptionExpireAt,
      subscriptionPlanValue
    )
  }

  /**
   * Rewrites twelve columns of the row matching id. username and createdAt are not in the SET
   * list, so they keep their inserted values. id comes last to match the WHERE placeholder at bind
   * index 12. If no row has that id, nothing changes and no error is raised, yet listeners are
   * still notified.
   */
  public fun updateUser(
    firestoreId: String?,
    displayName: String?,
    phone: String,
    role: String,
    isSuperUser: Long,
    isActive: Long,
    lastActive: Long?,
    shopFirestoreId: String?,
    synced: Long,
    subscriptionId: Long?,
    subscriptionExpireAt: Long?,
    subscriptionPlanValue: Double?,
    id: Long,
  ): QueryResult<Long> {
    val result = driver.execute(-1722333547,
        """
        |UPDATE User 
        |SET firestoreId = ?, displayName = ?, phone = ?, role = ?, isSuperUser = ?, isActive = ?, lastActive = ?, shopFirestoreId = ?, synced = ?, subscriptionId = ?, subscriptionExpireAt = ?, subscriptionPlanValue = ?
        |WHERE id = ?
        """.trimMargin(), 13) {
          // Indexes 0 to 11 follow the SET list order and index 12 is the WHERE id. Any change to
          // the column order in the SQL must be mirrored here.
          bindString(0, firestoreId)
          bindString(1, displayName)
          bindString(2, phone)
          bindString(3, role)
          bindLong(4, isSuperUser)
          bindLong(5, isActive)
          bindLong(6, lastActive)
          bindString(7, shopFirestoreId)
          bindLong(8, synced)
          bindLong(9, subscriptionId)
          bindLong(10, subscriptionExpireAt)
          bindDouble(11, subscriptionPlanValue)
          bindLong(12, id)
        }
    notifyQueries(-1722333547) { emit -> emit("User") }
    return result
  }

  /**
   * Changes only isActive and leaves synced alone. Unlike updateUserDisplayName, this change does
   * not put the row into selectUnsyncedUsers.
   */
  public fun updateUserActive(isActive: Long, id: Long): QueryResult<Long> {
    val result = driver.execute(786411003,
        """UPDATE User SET isActive = ? WHERE id = ?""", 2) {
          bindLong(0, isActive)
          bindLong(1, id)
        }
    notifyQueries(786411003) { emit -> emit("User") }
    return result
  }

  /**
   * Sets the display name and resets synced to 0 in one statement, so selectUnsyncedUsers picks up
   * the row afterwards. Example: renaming row 4, which had synced 1, leaves it with synced 0. It
   * stays in the unsynced list until updateUserSyncStatus(1, 4) runs.
   */
  public fun updateUserDisplayName(displayName: String?, id: Long): QueryResult<Long> {
    val result = driver.execute(-780420968,
        """
        |UPDATE User
        |SET displayName = ?,
        |    synced = 0
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindString(0, displayName)
          bindLong(1, id)
        }
    notifyQueries(-780420968) { emit -> emit("User") }
    return result
  }

  /**
   * Stores firestoreId without touching synced. Passing null clears the column.
   */
  public fun updateUserFirestoreId(firestoreId: String?, id: Long): QueryResult<Long> {
    val result = driver.execute(-2104561391,
        """UPDATE User SET firestoreId = ? WHERE id = ?""", 2) {
          bindString(0, firestoreId)
          bindLong(1, id)
        }
    notifyQueries(-2104561391) { emit -> emit("User") }
    return result
  }

  /**
   * Writes synced as given. The selects treat only 0 as unsynced, so any other value removes the
   * row from selectUnsyncedUsers.
   */
  public fun updateUserSyncStatus(synced: Long, id: Long): QueryResult<Long> {
    val result = driver.execute(1052304098,
        """UPDATE User SET synced = ? WHERE id = ?""", 2) {
          bindLong(0, synced)
          bindLong(1, id)
        }
    notifyQueries(1052304098) { emit -> emit("User") }
    return result
  }

  /**
   * Static helpers that repeat the per-statement binds and the cursor-to-value mapping. They work
   * on a caller-supplied SqlPreparedStatement or SqlCursor rather than on this class's driver.
   */
  public companion object {
    /**
     * Binds updateUserFirestoreId: the firestore id at 0, the user id at 1.
     */
    @JvmStatic
    public fun bindUserFirestoreId(
      id: Long,
      firestoreId: String?,
      statement: SqlPreparedStatement,
    ) {
      // Parameters arrive as id then firestoreId, but binding puts firestoreId first to match the
      // placeholder order of SET firestoreId = ? WHERE id = ?.
      statement.bindString(0, firestoreId)
      statement.bindLong(1, id)
    }
    /**
     * Binds updateUserDisplayName: the display name at 0, the user id at 1.
     */
    @JvmStatic
    public fun bindUserDisplayName(
      id: Long,
      displayName: String?,
      statement: SqlPreparedStatement,
    ) {
      // id is again the first parameter yet is bound at 1, after displayName. This helper binds
      // only the two placeholders; the synced = 0 reset lives in the SQL text of
      // updateUserDisplayName.
      statement.bindString(0, displayName)
      statement.bindLong(1, id)
    }
    /**
     * Binds updateUserActive: isActive at 0, the user id at 1.
     */
    @JvmStatic
    public fun bindUserActive(
      isActive: Long,
      id: Long,
      statement: SqlPreparedStatement,
    ) {
      // Here parameter order and bind order agree: isActive first, then id.
      statement.bindLong(0, isActive)
      statement.bindLong(1, id)
    }
    /**
     * Binds updateUserSyncStatus: synced at 0, the user id at 1.
     */
    @JvmStatic
    public fun bindUserSyncStatus(
      synced: Long,
      id: Long,
      statement: SqlPreparedStatement,
    ) {
      // Parameter and bind order agree. synced is bound as given, with no check that it is 0 or 1.
      statement.bindLong(0, synced)
      statement.bindLong(1, id)
    }

    /**
     * Reads the fifteen user columns as selectAllUsers does; the four user selects share this
     * layout and null rules.
     */
    @JvmStatic
    public fun <T : Any> mapAllUsers(mapper: (Long, String?, String, String?, String, String, Long, Long, Long, Long?, String?, Long, Long?, Long?, Double?) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getDouble(14)
    )

    /**
     * Delegates to mapAllUsers because the unsynced select returns the same fifteen columns in the
     * same order. If either select's column list changes, this shared mapping no longer fits it.
     */
    @JvmStatic
    public fun <T : Any> mapUnsyncedUsers(mapper: (Long, String?, String, String?, String, String, Long, Long, Long, Long?, String?, Long, Long?, Long?, Double?) -> T, cursor: SqlCursor): T = mapAllUsers(mapper, cursor)

    /**
     * Same delegation for the select by id, whose SQL lists the same columns in the same order.
     */
    @JvmStatic
    public fun <T : Any> mapUserById(mapper: (Long, String?, String, String?, String, String, Long, Long, Long, Long?, String?, Long, Long?, Long?, Double?) -> T, cursor: SqlCursor): T = mapAllUsers(mapper, cursor)

    /**
     * Same delegation for the select by username. Because of LIMIT 1 there, this runs at most once
     * per execution.
     */
    @JvmStatic
    public fun <T : Any> mapUserByUsername(mapper: (Long, String?, String, String?, String, String, Long, Long, Long, Long?, String?, Long, Long?, Long?, Double?) -> T, cursor: SqlCursor): T = mapAllUsers(mapper, cursor)

    /**
     * Default mapper of the user selects: the fifteen columns in select order make one User.
     */
    @JvmStatic
    public fun buildAllUser(
        id: Long,
        firestoreId: String?,
        username: String,
        displayName: String?,
        phone: String,
        role: String,
        isSuperUser: Long,
        isActive: Long,
        createdAt: Long,
        lastActive: Long?,
        shopFirestoreId: String?,
        synced: Long,
        subscriptionId: Long?,
        subscriptionExpireAt: Long?,
        subscriptionPlanValue: Double?,
    ): User = User(id, firestoreId, username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue)

    /**
     * Delegates to buildAllUser, so each of the four builders produces an equal User from equal
     * column values.
     */
    @JvmStatic
    public fun buildUnsyncedUser(
        id: Long,
        firestoreId: String?,
        username: String,
        displayName: String?,
        phone: String,
        role: String,
        isSuperUser: Long,
        isActive: Long,
        createdAt: Long,
        lastActive: Long?,
        shopFirestoreId: String?,
        synced: Long,
        subscriptionId: Long?,
        subscriptionExpireAt: Long?,
        subscriptionPlanValue: Double?,
    ): User = buildAllUser(id, firestoreId, username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue)

    /**
     * Same delegation for the by-id select's default mapper.
     */
    @JvmStatic
    public fun buildUserById(
        id: Long,
        firestoreId: String?,
        username: String,
        displayName: String?,
        phone: String,
        role: String,
        isSuperUser: Long,
        isActive: Long,
        createdAt: Long,
        lastActive: Long?,
        shopFirestoreId: String?,
        synced: Long,
        subscriptionId: Long?,
        subscriptionExpireAt: Long?,
        subscriptionPlanValue: Double?,
    ): User = buildAllUser(id, firestoreId, username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue)

    /**
     * Same delegation for the by-username select's default mapper.
     */
    @JvmStatic
    public fun buildUserByUsername(
        id: Long,
        firestoreId: String?,
        username: String,
        displayName: String?,
        phone: String,
        role: String,
        isSuperUser: Long,
        isActive: Long,
        createdAt: Long,
        lastActive: Long?,
        shopFirestoreId: String?,
        synced: Long,
        subscriptionId: Long?,
        subscriptionExpireAt: Long?,
        subscriptionPlanValue: Double?,
    ): User = buildAllUser(id, firestoreId, username, displayName, phone, role, isSuperUser, isActive, createdAt, lastActive, shopFirestoreId, synced, subscriptionId, subscriptionExpireAt, subscriptionPlanValue)
  }


  /**
   * A Query subclass that holds the id to bind and runs the select only when executed. Each
   * execution binds the stored id, so the same object re-reads the row whenever a User write
   * triggers its listeners.
   */
  public inner class SelectUserByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers listeners under "User", the same name every write here emits. This is what makes
     * the query re-run after inserts, updates and deletes.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    /**
     * Uses the same "User" key as addListener so the driver finds the listener it registered.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * Passes a parameter count of 1 and a bind block that runs on each execution, binding id at
     * index 0. An id with no row yields an empty cursor rather than an error.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-42148550,
        """SELECT User.id, User.firestoreId, User.username, User.displayName, User.phone, User.role, User.isSuperUser, User.isActive, User.createdAt, User.lastActive, User.shopFirestoreId, User.synced, User.subscriptionId, User.subscriptionExpireAt, User.subscriptionPlanValue FROM User WHERE id = ?""", mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Returns the source file and query name, the same pair the other selects pass to Query.
     */
    override fun toString(): String = "2_User.sq:selectUserById"
  }

  /**
   * Same structure as SelectUserByIdQuery but keyed by username. The SQL orders by createdAt
   * descending, then id descending, to pick one row. Example: rows 3 and 7 both named "u1" with
   * createdAt 100 return row 7. If row 3 had createdAt 200, row 3 would be returned.
   */
  public inner class SelectUserByUsernameQuery<out T : Any>(
    public val username: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on "User" like the by-id query, so a change to any user, not only the matched one,
     * re-runs it.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * The username is bound as a string at index 0. The id DESC tiebreak makes the chosen row
     * stable when createdAt values are equal.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1487635893,
        """SELECT User.id, User.firestoreId, User.username, User.displayName, User.phone, User.role, User.isSuperUser, User.isActive, User.createdAt, User.lastActive, User.shopFirestoreId, User.synced, User.subscriptionId, User.subscriptionExpireAt, User.subscriptionPlanValue FROM User WHERE username = ? ORDER BY createdAt DESC, id DESC LIMIT 1""", mapper, 1) {
      bindString(0, username)
    }

    /**
     * Same file-and-name label as the other selects.
     */
    override fun toString(): String = "2_User.sq:selectUserByUsername"
  }
}
