/*
 * Implements ActivityLogRepository so callers can depend on the interface. Each method only
 * switches to Dispatchers.IO and back, so calls still suspend, and inserts or deletes have no
 * effect on getAllActivitiesNow.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.ActivityLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// No-op implementation: nothing is stored, and the list is always empty
class ActivityLogRepositoryImpl : ActivityLogRepository {
    override suspend fun insertActivityLog(log: ActivityLog) {
        withContext(Dispatchers.IO) { }
    }

    override suspend fun getAllActivitiesNow(): List<ActivityLog> {
        return withContext(Dispatchers.IO) { emptyList() }
    }

    override suspend fun deleteAllActivities() {
        withContext(Dispatchers.IO) { }
    }
}
