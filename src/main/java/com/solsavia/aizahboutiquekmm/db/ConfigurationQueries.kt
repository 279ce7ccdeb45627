/*
 * Keeps string key/value pairs in a Configuration table through SQLDelight. selectByKey returns a
 * SelectByKeyQuery, which binds its key each time it executes and listens on the whole
 * "Configuration" table. insertOrReplace and updateValue write to that table and then notify it,
 * so every live selectByKey query re-runs, whatever its key. In SQLite, INSERT OR REPLACE replaces
 * a row only when the new row breaks a uniqueness constraint; otherwise it adds a row.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

class ConfigurationQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * The mapper receives id, key and value by column position. Each `!!` throws if that column is
   * NULL.
   */
  public fun <T : Any> selectByKey(key: String, mapper: (
    id: Long,
    key: String,
    value_: String,
  ) -> T): Query<T> = SelectByKeyQuery(key) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * The constructor reference works as the mapper because Configuration's parameters are in the
   * same order as the selected columns.
   */
  public fun selectByKey(key: String): Query<Configuration> = selectByKey(key, ::Configuration)

  public fun insertOrReplace(key: String, value_: String): QueryResult<Long> {
    val result = driver.execute(-1614622097, """INSERT OR REPLACE INTO Configuration(key, value) VALUES (?, ?)""",
        2) {
      bindString(0, key)
      bindString(1, value_)
    }
    notifyQueries(-1614622097) { emit ->
      emit("Configuration")
    }
    return result
  }

  /**
   * The value comes first because its placeholder does. If no row has the key, nothing is written
   * and no error is raised, but the table is still notified.
   */
  public fun updateValue(value_: String, key: String): QueryResult<Long> {
    val result = driver.execute(-247_591_041, """UPDATE Configuration SET value = ? WHERE key = ?""", 2) {
      bindString(0, value_)
      bindString(1, key)
    }
    notifyQueries(-247_591_041) { emit ->
      emit("Configuration")
    }
    return result
  }

  public companion object {
    /**
     * Reads selectByKey's id, key and value; none may be NULL.
     */
    @JvmStatic
    public fun <T : Any> configurationFromCursor(mapper: (Long, String, String) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )

    /**
     * Binds insertOrReplace's key and value at 0 and 1.
     */
    @JvmStatic
    public fun bindConfiguration1(key: String, value_: String, statement: SqlPreparedStatement) {
      statement.bindString(0, key)
      statement.bindString(1, value_)
    }

    /**
     * Binds updateValue's value and key at 0 and 1, in placeholder order.
     */
    @JvmStatic
    public fun bindConfiguration2(value_: String, key: String, statement: SqlPreparedStatement) {
      statement.bindString(0, value_)
      statement.bindString(1, key)
    }
  }

  /**
   * As an inner class, it uses the enclosing queries' driver. The key is fixed when the query is
   * built. Listeners are registered per table, not per key, so a write to any key re-runs this
   * query.
   */
  public inner class SelectByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Configuration", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Configuration", listener = listener)
    }

    /**
     * Each run binds the key at index 0 again. The 1 is the parameter count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(523522115, """SELECT Configuration.id, Configuration.key, Configuration.value FROM Configuration WHERE key = ?""",
        mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Configuration.sq:selectByKey"
  }
}
