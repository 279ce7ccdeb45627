/*
 * Checks that choosing Weekly on the schedule screen saves the frequency, shows the first run's
 * time and enqueues unique periodic work named scheduled_backup with a seven-day interval. It then
 * runs that work's BackupWorker directly, with WorkerParameters built from the stored WorkSpec, as
 * WorkManager would when the work is due. Finally it checks that exactly one backup file appears
 * and that a last backup time is recorded. WorkManager has to be initialised before the app
 * starts, and the WorkSpec is read on a separate executor, which also serves as the worker's
 * background executor.
 */
package com.solsavia.aizahboutiquekmm.backup

import android.os.Environment
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.Futures
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.solsavia.aizahboutiquekmm.backup.BackupUi.click
import com.solsavia.aizahboutiquekmm.backup.BackupUi.seedAndStart
import com.solsavia.aizahboutiquekmm.backup.BackupUi.texts
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupWorker
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.signOutAndStop
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scheduled backup from the profile's Schedule Backup row: a weekly schedule is enqueued, and its run makes a backup. */
@RunWith(RobolectricTestRunner::class)
class ScheduleBackupTest {
    @After fun tearDown() {
        signOutAndStop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun weeklyScheduleIsEnqueuedAndItsRunMakesABackup() {
        // The host's part: the phone's start-up provider initialises WorkManager before the app runs.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        seedAndStart("schedule.owner@example.in")
        runBlocking { GlobalContext.get().get<ProductRepository>().insertProduct(Product(sku = "TOP-1", name = "Top", price = 10.0, quantity = 3)) }
        click("Schedule Backup")
        assertTrue(texts().toString(), "Current Schedule: Daily" in texts())
        click("Weekly")
        assertTrue(texts().toString(), "Settings saved successfully" in texts() && "Current Schedule: Weekly" in texts())
        // Checks the stored preference as well as the screen, so a label that changes without a
        // save would fail here.
        assertEquals(BackupFrequency.WEEKLY, GlobalContext.get().get<BackupSchedulePreferences>().getBackupSchedule().frequency)
        // The next backup shown is the scheduler's first run: 23:00 a week from today.
        val nextWeek = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
        // The expected date is today plus seven days, formatted as "MMM d, yyyy" in the US locale.
        // The time is fixed at 11:00 PM.
        assertTrue(texts().toString(), "Next backup: $nextWeek at 11:00 PM" in texts())

        // single() fails if the unique name holds no work, or more than one entry.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_backup").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The repeat interval of the periodic request must equal seven days in milliseconds.
        assertEquals(TimeUnit.DAYS.toMillis(7), work.periodicityInfo!!.repeatIntervalMillis)

        // Runs the enqueued work as WorkManager would when it is due: its worker with its input.
        val manager = WorkManager.getInstance(app) as WorkManagerImpl
        val background = Executors.newSingleThreadExecutor()
        // The WorkSpec is read from WorkManager's own database on the background executor, not on
        // the test's main thread. get() blocks until the read ends, and !! fails if no spec has
        // that id.
        val spec = background.submit<androidx.work.impl.model.WorkSpec> { manager.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()!!
        // The stored worker class name proves the weekly work is the one that runs BackupWorker.
        assertEquals(BackupWorker::class.java.name, spec.workerClassName)
        // Built in constructor order: the work's id, its stored input and tags, empty runtime
        // extras, a run attempt and generation of 0, the background executor and
        // Dispatchers.Default as the worker's coroutine context. Then come the manager's task
        // executor and worker factory. The two last lambdas update progress and foreground state,
        // and each answers with an already completed future.
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, background,
            Dispatchers.Default, manager.workTaskExecutor, manager.configuration.workerFactory, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }
        )
        // Calls doWork in runBlocking with no scheduling in between. Result.success() has no
        // output data, so the result is compared by equality.
        assertEquals(ListenableWorker.Result.success(), runBlocking { BackupWorker(app, params).doWork() })
        // Only this run has written to Downloads/.Backups, so exactly one file is expected.
        val backups = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".Backups").listFiles().orEmpty()
        assertEquals(1, backups.size)
        // A time above zero shows the worker recorded when this run happened.
        assertTrue(GlobalContext.get().get<BackupSchedulePreferences>().getBackupSchedule().lastBackupTime > 0)
    }
}
