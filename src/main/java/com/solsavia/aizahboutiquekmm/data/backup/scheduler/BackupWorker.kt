/*
 * Runs when WorkManager starts this worker. It reads two destination flags from the request, runs
 * the backup through executeBackupNow, and turns the Result into a WorkManager outcome. The flags
 * default to local on and cloud off when the request carries no value. A failed backup returns
 * Result.failure() rather than Result.retry(), so WorkManager does not retry that run.
 */
package com.solsavia.aizahboutiquekmm.data.backup.scheduler

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs one scheduled backup: the destinations come from the work request's input data, and the
 * backup itself is done by the Koin-provided BackupScheduler.
 */
class BackupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved through Koin on first access inside doWork, so a BackupScheduler binding must be
     * registered before the work runs; otherwise that first access throws.
     */
    private val backupScheduler: BackupScheduler by inject()

    override suspend fun doWork(): Result {
        // A request built without these keys still gets a local-only backup, because of the
        // defaults true and false.
        val includeLocal = inputData.getBoolean(AndroidBackupScheduler.KEY_INCLUDE_LOCAL, true)
        val includeCloud = inputData.getBoolean(AndroidBackupScheduler.KEY_INCLUDE_CLOUD, false)
        Log.d(AndroidBackupScheduler.TAG, "Scheduled backup started - Local: $includeLocal, Cloud: $includeCloud")
        val result = backupScheduler.executeBackupNow(includeLocal, includeCloud)
        // The success message from executeBackupNow is only logged; it is not passed back to
        // WorkManager as output data.
        return if (result.isSuccess) {
            Log.d(AndroidBackupScheduler.TAG, "Scheduled backup finished: ${result.getOrNull()}")
            Result.success()
        } else {
            // The exception is logged, but only the plain failure outcome reaches WorkManager.
            Log.e(AndroidBackupScheduler.TAG, "Scheduled backup failed", result.exceptionOrNull())
            Result.failure()
        }
    }
}
