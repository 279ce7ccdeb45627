/*
 * Keeps at most one periodic WorkManager backup job under a fixed unique name, and runs a backup
 * on demand. scheduleBackup cancels the job, reads the destination flags from
 * BackupSchedulePreferences, then enqueues a request built by createPeriodicWorkRequest. That
 * request takes its interval, network constraint, input data and first-run delay from the
 * frequency and from calculateInitialDelay. executeBackupNow runs the local backup flow to
 * completion before looking for the newest local file to upload to Drive. Preferences are shared
 * state: the schedule's destination and next time are read from them, and the last backup time is
 * written to them.
 */
package com.solsavia.aizahboutiquekmm.data.backup.scheduler

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Android implementation of BackupScheduler using WorkManager
 */
class AndroidBackupScheduler(
    private val context: Context,
    private val backupManager: BackupManager,
    private val driveBackupManager: GoogleDriveBackupManager,
    private val preferences: BackupSchedulePreferences
) : BackupScheduler {

    companion object {
        const val TAG = "AndroidBackupScheduler"
        /**
         * The enqueue, cancel and status query all use this unique name, so a new schedule always
         * takes the place of the previous one.
         */
        const val WORK_NAME = "scheduled_backup"

        // Input data keys
        const val KEY_INCLUDE_LOCAL = "include_local"
        /**
         * Keys under which the destination flags travel in the periodic request's input data.
         */
        const val KEY_INCLUDE_CLOUD = "include_cloud"
    }

    override suspend fun scheduleBackup(frequency: BackupFrequency): Boolean {
        return try {
            // Cancel any existing scheduled backups
            cancelScheduledBackups()

            // Cancelling runs before this check, so choosing NEVER clears any existing schedule
            // and still reports success.
            if (frequency == BackupFrequency.NEVER) {
                Log.d(TAG, "Backup frequency set to NEVER, not scheduling")
                return true
            }

            // The destination flags come from saved preferences, not from the caller, so they must
            // be stored before scheduling.
            val backupSchedule = preferences.getBackupSchedule()
            val periodicWorkRequest = createPeriodicWorkRequest(
                frequency = frequency,
                includeLocal = backupSchedule.destination.local,
                includeCloud = backupSchedule.destination.cloud
            )

            // REPLACE swaps any work still under WORK_NAME for the new request; the earlier cancel
            // has already stopped it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicWorkRequest
            )

            Log.d(TAG, "Scheduled backup with frequency: ${frequency.name}")
            true
        } catch (e: Exception) {
            // Any exception from preferences, request building or WorkManager turns into false
            // rather than propagating.
            Log.e(TAG, "Failed to schedule backup", e)
            false
        }
    }

    override suspend fun cancelScheduledBackups() {
        // Cancels every job enqueued under WORK_NAME; cancelling when nothing is scheduled is
        // harmless.
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        Log.d(TAG, "Cancelled all scheduled backups")
    }

    override suspend fun executeBackupNow(includeLocal: Boolean, includeCloud: Boolean): Result<String> {
        return try {
            Log.d(TAG, "Executing backup now - Local: $includeLocal, Cloud: $includeCloud")

            // Holds only the first failure: later steps assign through ?:, so a local failure
            // message wins over a cloud one.
            var failureMessage: String? = null

            // Create local backup first
            if (includeLocal) {
                Log.d(TAG, "Creating local backup...")

                // collect suspends until the backup flow completes, so the local file exists
                // before the cloud step looks for the newest backup. An Error or Cancelled result
                // does not stop the cloud step.
                backupManager.createFullBackup(includeImages = false).collect { backupResult ->
                    when (backupResult) {
                        is BackupResult.Success -> {
                            Log.d(TAG, "Local backup created: ${backupResult.backupInfo.filePath}")
                            // The last backup time is recorded only on a Success result, in
                            // wall-clock milliseconds.
                            preferences.setLastBackupTime(System.currentTimeMillis())
                        }
                        is BackupResult.Error -> {
                            Log.e(TAG, "Local backup failed: ${backupResult.message}")
                            failureMessage = "Local backup failed: ${backupResult.message}"
                        }
                        is BackupResult.Progress -> {
                            Log.d(TAG, "Backup progress: ${backupResult.message}")
                        }
                        is BackupResult.Cancelled -> {
                            Log.w(TAG, "Backup cancelled")
                        }
                    }
                }
            }

            // Upload to cloud if requested
            if (includeCloud && driveBackupManager.isSignedIn()) {
                Log.d(TAG, "Uploading to cloud...")
                // Get the most recent local backup file
                val localBackups = backupManager.listLocalBackups()
                // Picks the newest backup by timestamp among all listed local backups. When
                // includeLocal is false or the local step failed, this can be an older file. An
                // empty list gives null.
                val latestBackup = localBackups.maxByOrNull { it.timestamp }

                if (latestBackup != null) {
                    val backupFile = File(latestBackup.filePath)
                    val result = driveBackupManager.uploadBackup(backupFile)

                    if (result.isSuccess) {
                        Log.d(TAG, "Cloud upload successful")
                    } else {
                        Log.e(TAG, "Cloud upload failed: ${result.exceptionOrNull()?.message}")
                        // A cloud failure is recorded only when no local failure was already
                        // stored.
                        failureMessage = failureMessage ?: "Cloud upload failed: ${result.exceptionOrNull()?.message}"
                    }
                } else {
                    Log.w(TAG, "No local backup found to upload to cloud")
                    failureMessage = failureMessage ?: "No local backup found to upload to cloud"
                }
            } else if (includeCloud && !driveBackupManager.isSignedIn()) {
                // Not being signed in is logged but not recorded as a failure, so the call can
                // still succeed with a skipped message.
                Log.w(TAG, "Cloud backup requested but user not signed in")
            }

            // Built from the flags and a fresh sign-in check. For example, both flags true and
            // signed in gives "Local backup created, Cloud backup uploaded". Both flags false
            // gives an empty string.
            val resultMessage = buildString {
                if (includeLocal) append("Local backup created")
                if (includeLocal && includeCloud) append(", ")
                if (includeCloud) {
                    if (driveBackupManager.isSignedIn()) {
                        append("Cloud backup uploaded")
                    } else {
                        append("Cloud backup skipped (not signed in)")
                    }
                }
            }

            // The return inside let leaves the whole function, so any recorded failure replaces
            // the success message.
            failureMessage?.let { return Result.failure(Exception(it)) }

            Result.success(resultMessage)
        } catch (e: Exception) {
            // Exceptions thrown by the backup flow, listing or upload end up here as a failed
            // Result.
            Log.e(TAG, "Failed to execute backup", e)
            Result.failure(e)
        }
    }

    override suspend fun isBackupScheduled(): Boolean {
        // get() blocks the calling thread until WorkManager answers the query.
        val workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WORK_NAME).get()
        // True while any work under the name is enqueued, running or blocked. Succeeded, failed
        // and cancelled work counts as finished.
        return workInfos.any { !it.state.isFinished }
    }

    // The delay is measured from a clock read inside calculateInitialDelay, so the clock is read again after it:
    // read before, the sum would fall a few milliseconds short of the scheduled time.
    override fun nextBackupTime(frequency: BackupFrequency): Long =
        calculateInitialDelay(frequency).let { delay -> System.currentTimeMillis() + delay }

    /**
     * Create a periodic work request for scheduled backups
     */
    private fun createPeriodicWorkRequest(
        frequency: BackupFrequency,
        includeLocal: Boolean,
        includeCloud: Boolean
    ): PeriodicWorkRequest {
        // MONTHLY repeats every fixed 30 days, not every calendar month. Only the first run
        // follows calculateInitialDelay's calendar arithmetic.
        val (interval, timeUnit) = when (frequency) {
            // Not reached from scheduleBackup, which returns before building a request for NEVER.
            BackupFrequency.NEVER -> throw IllegalArgumentException("Cannot schedule NEVER frequency")
            BackupFrequency.DAILY -> Pair(1L, TimeUnit.DAYS)
            BackupFrequency.WEEKLY -> Pair(7L, TimeUnit.DAYS)
            BackupFrequency.MONTHLY -> Pair(30L, TimeUnit.DAYS)
        }

        // Determine network requirement
        val networkType = if (includeCloud) {
            // Cloud uploads need a connection, so the job waits for one. Local-only jobs can run
            // offline.
            NetworkType.CONNECTED // Need internet for cloud backups
        } else {
            NetworkType.NOT_REQUIRED // Local backup only
        }

        // The battery constraint applies to every scheduled run, whatever the destination.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(networkType)
            .setRequiresBatteryNotLow(true) // Don't run on low battery
            .build()

        // Carries the same destination flags that executeBackupNow takes as parameters.
        val inputData = Data.Builder()
            .putBoolean(KEY_INCLUDE_LOCAL, includeLocal)
            .putBoolean(KEY_INCLUDE_CLOUD, includeCloud)
            .build()

        // The initial delay sets only the first run; later runs follow the interval from the when
        // above.
        return PeriodicWorkRequestBuilder<BackupWorker>(
            interval, timeUnit
        )
            .setConstraints(constraints)
            .setInputData(inputData)
            .setInitialDelay(
                calculateInitialDelay(frequency),
                TimeUnit.MILLISECONDS
            )
            .build()
    }

    /**
     * Calculate initial delay to schedule first backup at a reasonable time.
     * Uses the next scheduled backup time when it lies in the future.
     */
    private fun calculateInitialDelay(frequency: BackupFrequency): Long {
        // The same preferences call as in scheduleBackup, read again here to get the stored next
        // time.
        val backupSchedule = preferences.getBackupSchedule()
        val currentTime = System.currentTimeMillis()

        // If there's a next scheduled backup time set, use that
        if (backupSchedule.nextScheduledBackupTime > currentTime) {
            // A stored future time wins over the 23:00 default. For example, stored time
            // 36,000,000 ms ahead gives a delay of 10 hours.
            return backupSchedule.nextScheduledBackupTime - currentTime
        }

        // Otherwise, schedule for 11 PM on the target date
        val now = Clock.System.now()
        // The 23:00 target is local to the device's current default time zone.
        val timeZone = TimeZone.currentSystemDefault()
        val currentDateTime = now.toLocalDateTime(timeZone)

        // Default to 11 PM (23:00)
        val scheduledTime = LocalTime(23, 0)
        // Starts from today's local date; the frequency below moves it forward.
        var targetDate = currentDateTime.date

        // Based on frequency, move the target date forward
        when (frequency) {
            // For DAILY the target stays today at 23:00. At 20:00 the delay is 3 hours.
            BackupFrequency.DAILY -> {
                // Today's date is the target
            }
            BackupFrequency.WEEKLY -> {
                // WEEKLY targets 23:00 seven days from today, so that target is always in the
                // future.
                targetDate = targetDate.plus(DatePeriod(days = 7))
            }
            BackupFrequency.MONTHLY -> {
                // MONTHLY adds one calendar month to today's date.
                targetDate = targetDate.plus(DatePeriod(months = 1))
            }
            // NEVER leaves the target at today, though scheduleBackup never builds a request for
            // it.
            BackupFrequency.NEVER -> {
            }
        }

        val targetDateTime = LocalDateTime(targetDate, scheduledTime)
        // Converts the local date and time to an instant using the same zone as above.
        val targetInstant = targetDateTime.toInstant(timeZone)
        val targetMillis = targetInstant.toEpochMilliseconds()

        // Only DAILY can reach the else branch. At 23:30 the target has passed, so the delay is 24
        // hours, and the first run lands near 23:30 the next day rather than at 23:00.
        return if (targetMillis > currentTime) {
            targetMillis - currentTime
        } else {
            // Target time has already passed, wait one day
            TimeUnit.DAYS.toMillis(1)
        }
    }
}
