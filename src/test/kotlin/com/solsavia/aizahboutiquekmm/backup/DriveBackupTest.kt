package com.solsavia.aizahboutiquekmm.backup

import android.app.Activity
import android.content.Intent
import com.solsavia.aizahboutiquekmm.backup.BackupUi.click
import com.solsavia.aizahboutiquekmm.backup.BackupUi.seedAndStart
import com.solsavia.aizahboutiquekmm.backup.BackupUi.texts
import com.solsavia.aizahboutiquekmm.backup.BackupUi.waitFor
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signOutAndStop
import drive.DriveServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** Drive backup from the profile's Cloud Backup row: sign in, upload, list, restore, delete, on the Drive stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveBackupTest {
    private val drive = DriveServer.start()

    @After fun tearDown() {
        drive.stop()
        signOutAndStop()
    }

    private val products get() = GlobalContext.get().get<ProductRepository>()
    private fun skus() = runBlocking { products.getAllProductsNow().map { it.sku }.sorted() }

    @Test fun backupIsUploadedListedRestoredAndDeleted() {
        val activity = seedAndStart("drive.owner@example.in")
        runBlocking { products.insertProduct(Product(sku = "TOP-1", name = "Top", price = 10.0, quantity = 3)) }
        click("Cloud Backup")
        if ("Sign Out" in texts()) click("Sign Out") // an account signed in on the device before
        click("Sign in with Google")
        // The host's part of Google's account picker: the user picks the device's account.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        settle(1000)
        waitFor("Signed in as drive.owner@example.in")

        click("Backup Now")
        waitFor("Backup completed!")
        assertTrue(texts().toString(), "Backups on Google Drive (1)" in texts())
        assertTrue(texts().toString(), texts().any { it.matches(Regex("backup_\\d{8}_\\d{6}\\.zip")) })

        runBlocking { products.insertProduct(Product(sku = "HAT-1", name = "Hat", price = 5.0, quantity = 1)) }
        click("Restore")
        waitFor("Restore Complete")
        assertTrue(texts().toString(), texts().any { it.startsWith("Restored successfully!") })
        click("OK")
        assertEquals(listOf("TOP-1"), skus())

        // The stand-in answers on the same machine at once. Held for a moment, as a network would be, it lets the
        // screen draw the row as deleting before the delete ends (and the list is read again).
        val held = CountDownLatch(1)
        Thread { synchronized(drive) { held.countDown(); Thread.sleep(1000) } }.start()
        held.await()
        click("Delete")
        waitFor("Backups on Google Drive (0)")
        assertTrue(texts().toString(), texts().none { it.startsWith("backup_") })
    }
}
