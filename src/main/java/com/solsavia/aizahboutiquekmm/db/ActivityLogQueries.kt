/*
 * Reads, inserts and clears ActivityLog rows through a SqlDriver. Reads return Query objects tied
 * to the ActivityLog table. Each write runs its statement and then notifies that table, so live
 * queries from selectAllActivities run again. The overload that takes a mapper does the cursor
 * work, and the no-argument overload turns each row into an ActivityLog.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class ActivityLogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in SELECT order. The non-null ones use !!, so a NULL there
   * throws, while entityType, entityId and details pass null through; rows come newest first.
   */
  public fun <T : Any> selectAllActivities(mapper: (
    id: Long,
    userId: Long,
    type: String,
    timestamp: Long,
    entityType: String?,
    entityId: Long?,
    details: String?,
  ) -> T): Query<T> = Query(-1_676_967_350, arrayOf("ActivityLog"), driver, "ActivityLog.sq",
      "selectAllActivities",
      "SELECT ActivityLog.id, ActivityLog.userId, ActivityLog.type, ActivityLog.timestamp, ActivityLog.entityType, ActivityLog.entityId, ActivityLog.details FROM ActivityLog ORDER BY timestamp DESC"
      ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getString(6)
    )
  }

  public fun selectAllActivities(): Query<ActivityLog> = selectAllActivities { id, userId, type,
      timestamp, entityType, entityId, details ->
    ActivityLog(
      id,
      userId,
      type,
      timestamp,
      entityType,
      entityId,
      details
    )
  }

  public fun insertActivity(
    userId: Long,
    type: String,
    timestamp: Long,
    entityType: String?,
    entityId: Long?,
    details: String?,
  ): QueryResult<Long> {
    // The number identifies the statement and is passed again to notifyQueries below; 6 is the
    // count of ? placeholders, filled by indexes 0 to 5.
    val result = driver.execute(-191_531_920,
        "INSERT INTO ActivityLog (userId, type, timestamp, entityType, entityId, details) VALUES (?, ?, ?, ?, ?, ?)",
        6) {
          bindLong(0, userId)
          bindString(1, type)
          bindLong(2, timestamp)
          // A null value here is bound as SQL NULL.
          bindString(3, entityType)
          bindLong(4, entityId)
          bindString(5, details)
        }
    notifyQueries(-191_531_920) { emit ->
      emit("ActivityLog")
    }
    return result
  }

  /**
   * Removes every row with no filter, and listeners on ActivityLog are notified even when the
   * table was already empty.
   */
  public fun deleteAllActivities(): QueryResult<Long> {
    val result = driver.execute(1_252_197_883,
        """DELETE FROM ActivityLog""", 0)
    notifyQueries(1_252_197_883) { emit ->
      emit("ActivityLog")
    }
    return result
  }

  public companion object {
    /**
     * Default mapper of selectAllActivities: the seven columns in select order make one ActivityLog.
     */
    @JvmStatic
    public fun createActivityLog(id: Long, userId: Long, type: String, timestamp: Long, entityType: String?,
        entityId: Long?, details: String?): ActivityLog = ActivityLog(id, userId, type, timestamp, entityType, entityId, details)
  }
}
