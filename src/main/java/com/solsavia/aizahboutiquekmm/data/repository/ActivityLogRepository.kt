/*
 * Declares suspend calls to add, read all, and clear activity log entries.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.ActivityLog

interface ActivityLogRepository {
    suspend fun insertActivityLog(log: ActivityLog)
    suspend fun getAllActivitiesNow(): List<ActivityLog>
    suspend fun deleteAllActivities()
}
