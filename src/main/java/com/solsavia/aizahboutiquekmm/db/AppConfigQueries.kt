/*
 * Reads and writes a one-row AppConfig table through SQLDelight, and every statement fixes the id
 * at 1. selectConfig builds a Query that reads ten columns by position and passes them to a
 * caller's mapper; the overload with no arguments maps them to AppConfig. Both writes run on the
 * driver with nine bound values, then call notifyQueries for "AppConfig", so live selectConfig
 * queries re-run. insertOrReplaceConfig creates or overwrites row 1. updateConfig changes nothing
 * while that row is missing, so the first write must go through the insert.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

class AppConfigQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * The table list arrayOf("AppConfig") is what ties this Query to the writes' notifications.
   * Cursor indexes 0 to 9 follow the SELECT list order, and each `!!` throws if that column is
   * NULL. The row is fixed at id 1, so the query yields no row or one row.
   */
  public fun <T : Any> selectConfig(mapper: (
    id: Long,
    currentVersion: String,
    forceUpdate: Long,
    appLink: String,
    isTrialVersion: Long,
    showSubscription: Long,
    stopNewRegistration: Long,
    trialDays: Long,
    helpLineNumber: String,
    helpLineEmail: String,
  ) -> T): Query<T> = Query(-1_028_118_220, arrayOf("AppConfig"), driver, "AppConfig.sq",
      "selectConfig",
      "SELECT AppConfig.id, AppConfig.currentVersion, AppConfig.forceUpdate, AppConfig.appLink, AppConfig.isTrialVersion, AppConfig.showSubscription, AppConfig.stopNewRegistration, AppConfig.trialDays, AppConfig.helpLineNumber, AppConfig.helpLineEmail FROM AppConfig WHERE id = 1"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!
    )
  }

  /**
   * The mapper arguments are positional, so the AppConfig constructor must keep this order.
   * Swapping two fields of the same type, such as forceUpdate and isTrialVersion (both Long),
   * would still compile but would fill the wrong fields.
   */
  public fun selectConfig(): Query<AppConfig> = selectConfig { id, currentVersion, forceUpdate,
      appLink, isTrialVersion, showSubscription, stopNewRegistration, trialDays, helpLineNumber,
      helpLineEmail ->
    AppConfig(
      id,
      currentVersion,
      forceUpdate,
      appLink,
      isTrialVersion,
      showSubscription,
      stopNewRegistration,
      trialDays,
      helpLineNumber,
      helpLineEmail
    )
  }

  /**
   * The id is not a parameter; the SQL writes the literal 1. If row 1 exists, INSERT OR REPLACE
   * replaces it, so every column takes the new values. The driver's QueryResult is returned
   * unchanged.
   */
  public fun insertOrReplaceConfig(
    currentVersion: String,
    forceUpdate: Long,
    appLink: String,
    isTrialVersion: Long,
    showSubscription: Long,
    stopNewRegistration: Long,
    trialDays: Long,
    helpLineNumber: String,
    helpLineEmail: String,
  ): QueryResult<Long> {
    // The 9 is the parameter count and must match the nine placeholders. The integer before the
    // SQL is the statement identifier, which notifyQueries below reuses.
    val result = driver.execute(1_974_264_036,
        """
        |INSERT OR REPLACE INTO AppConfig(id, currentVersion, forceUpdate, appLink, isTrialVersion, showSubscription, stopNewRegistration, trialDays, helpLineNumber, helpLineEmail)
        |VALUES (1, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          // Bind indexes start at 0. Index 0 is the first `?`, which is currentVersion, because id
          // is not bound.
          bindString(0, currentVersion)
          bindLong(1, forceUpdate)
          bindString(2, appLink)
          bindLong(3, isTrialVersion)
          bindLong(4, showSubscription)
          bindLong(5, stopNewRegistration)
          bindLong(6, trialDays)
          bindString(7, helpLineNumber)
          bindString(8, helpLineEmail)
        }
    // Without this call, observers of selectConfig would keep stale values. Inside a transaction,
    // TransacterImpl holds the notification until the transaction finishes.
    notifyQueries(1_974_264_036) { emit ->
      emit("AppConfig")
    }
    return result
  }

  /**
   * Only row 1 is targeted. If it is missing, no row changes and no error is raised, but listeners
   * are still notified.
   */
  public fun updateConfig(
    currentVersion: String,
    forceUpdate: Long,
    appLink: String,
    isTrialVersion: Long,
    showSubscription: Long,
    stopNewRegistration: Long,
    trialDays: Long,
    helpLineNumber: String,
    helpLineEmail: String,
  ): QueryResult<Long> {
    val result = driver.execute(285_761_345,
        """
        |UPDATE AppConfig SET
        |    currentVersion = ?,
        |    forceUpdate = ?,
        |    appLink = ?,
        |    isTrialVersion = ?,
        |    showSubscription = ?,
        |    stopNewRegistration = ?,
        |    trialDays = ?,
        |    helpLineNumber = ?,
        |    helpLineEmail = ?
        |WHERE id = 1
        """.trimMargin(), 9) {
          bindString(0, currentVersion)
          bindLong(1, forceUpdate)
          bindString(2, appLink)
          bindLong(3, isTrialVersion)
          bindLong(4, showSubscription)
          bindLong(5, stopNewRegistration)
          bindLong(6, trialDays)
          bindString(7, helpLineNumber)
          bindString(8, helpLineEmail)
        }
    notifyQueries(285_761_345) { emit ->
      emit("AppConfig")
    }
    return result
  }

  public companion object {
    /**
     * Reads selectConfig's ten columns; none may be NULL.
     */
    @JvmStatic
    public fun <T : Any> appConfigFromCursor(mapper: (Long, String, Long, String, Long, Long, Long, Long, String, String) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!
    )

    /**
     * selectConfig's default mapper: the ten columns into an AppConfig.
     */
    @JvmStatic
    public fun appConfigFromColumns(id: Long, currentVersion: String, forceUpdate: Long, appLink: String, isTrialVersion: Long, showSubscription: Long, stopNewRegistration: Long, trialDays: Long, helpLineNumber: String, helpLineEmail: String): AppConfig =
      AppConfig(id, currentVersion, forceUpdate, appLink, isTrialVersion, showSubscription, stopNewRegistration, trialDays, helpLineNumber, helpLineEmail)

    /**
     * Binds insertOrReplaceConfig's nine values at 0 to 8; the id is fixed at 1 in the SQL.
     */
    @JvmStatic
    public fun bindAppConfig1(currentVersion: String, forceUpdate: Long, appLink: String, isTrialVersion: Long,
        showSubscription: Long, stopNewRegistration: Long, trialDays: Long, helpLineNumber: String,
        helpLineEmail: String, statement: SqlPreparedStatement) {
      statement.bindString(0, currentVersion)
      statement.bindLong(1, forceUpdate)
      statement.bindString(2, appLink)
      statement.bindLong(3, isTrialVersion)
      statement.bindLong(4, showSubscription)
      statement.bindLong(5, stopNewRegistration)
      statement.bindLong(6, trialDays)
      statement.bindString(7, helpLineNumber)
      statement.bindString(8, helpLineEmail)
    }

    /**
     * updateConfig has the same nine placeholders in the same order as the insert.
     */
    @JvmStatic
    public fun bindAppConfig2(currentVersion: String, forceUpdate: Long, appLink: String, isTrialVersion: Long,
        showSubscription: Long, stopNewRegistration: Long, trialDays: Long, helpLineNumber: String,
        helpLineEmail: String, statement: SqlPreparedStatement) = bindAppConfig1(currentVersion, forceUpdate,
        appLink, isTrialVersion, showSubscription, stopNewRegistration, trialDays, helpLineNumber, helpLineEmail, statement)
  }
}
