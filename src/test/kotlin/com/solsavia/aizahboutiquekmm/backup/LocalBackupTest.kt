/*
 * Exercises the local backup screen end to end, with results checked on the screen, in the local
 * SKUs, in the store's product count and in the Downloads/.Backups folder. Products are seeded in
 * the local repository and pushed to Firestore, a backup zip is made, restored first by replacing
 * all data and then by merging, and finally deleted. The second test copies a backup out to the
 * cache and hands it back through the system file picker. It checks that a real backup is imported
 * as a further entry and that a plain file with a zip name is refused. Each helper reads its state
 * fresh through Koin's global container on every call.
 */
package com.solsavia.aizahboutiquekmm.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signOutAndStop
import org.robolectric.Shadows.shadowOf
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.backup.BackupUi.click
import com.solsavia.aizahboutiquekmm.backup.BackupUi.seedAndStart
import com.solsavia.aizahboutiquekmm.backup.BackupUi.texts
import com.solsavia.aizahboutiquekmm.backup.BackupUi.waitFor
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Local backup from the profile's Backup & Restore row: make, restore (replace all, then merge), delete. */
@RunWith(RobolectricTestRunner::class)
class LocalBackupTest {
    @After fun tearDown() {
        signOutAndStop()
    }

    private val products get() = GlobalContext.get().get<ProductRepository>()
    /**
     * Counts the product documents in Firestore for the seeded shop. .result is read straight
     * away, so the query's task is expected to be complete by then.
     */
    private fun storeProducts() = FirebaseFirestore.getInstance().collection("products").whereEqualTo("shopFirestoreId", BackupUi.shopId).get().result.documents.size
    private fun skus() = runBlocking { products.getAllProductsNow().map { it.sku }.sorted() }
    private fun backupDir() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".Backups")
    /**
     * Returns bare file names. orEmpty turns a missing folder into an empty list instead of a
     * null.
     */
    private fun backups() = backupDir().listFiles().orEmpty().map { it.name }

    @Test fun backupIsMadeRestoredAndDeleted() {
        seedAndStart("local.backup@example.in")
        runBlocking {
            products.insertProduct(Product(sku = "TOP-1", name = "Top", price = 10.0, quantity = 3))
            products.insertProduct(Product(sku = "BAG-1", name = "Bag", price = 20.0, quantity = 5))
            // Both rows are pushed so the store holds two products before the backup. That lets
            // the replace-all check further down see the store emptied.
            GlobalContext.get().get<FirestoreProductRemote>().pushProducts(products.getAllProductsNow())
        }
        assertEquals(2, storeProducts())
        click("Backup & Restore")
        assertTrue(texts().toString(), "Products: 2" in texts())
        click("Backup Now")
        waitFor("Backup created successfully!")
        click("OK")
        assertEquals(1, backups().size)
        // The name carries the time it was made: backup_, then eight digits, an underscore and six
        // digits.
        assertTrue(backups().single().matches(Regex("backup_\\d{8}_\\d{6}\\.zip")))

        // Replace all: the backed-up rows come back, the later one goes.
        runBlocking {
            // Removing BAG-1 and adding HAT-1 after the backup makes a replace-all visible: BAG-1
            // must return and HAT-1 must go.
            products.deleteProduct(products.getProductBySku("BAG-1")!!.id!!)
            products.insertProduct(Product(sku = "HAT-1", name = "Hat", price = 5.0, quantity = 1))
        }
        click("Restore")
        click("Replace All Data")
        assertTrue(texts().toString(), "Confirm Restore" in texts())
        // This second Restore confirms the restore in the Confirm Restore dialog.
        click("Restore")
        waitFor("Restored successfully!")
        click("OK")
        assertEquals(listOf("BAG-1", "TOP-1"), skus())
        // After a replace-all restore the local rows come from the zip, while the store's product
        // collection for the shop is left empty.
        assertEquals(0, storeProducts()) // replace all clears the store's collections too

        // Merge: the backup's rows join the ones made since.
        runBlocking { products.insertProduct(Product(sku = "HAT-1", name = "Hat", price = 5.0, quantity = 1)) }
        click("Restore")
        click("Merge with Existing")
        click("Restore")
        waitFor("Restored successfully!")
        click("OK")
        // Merging keeps HAT-1, added after the replace, and brings in the backup's rows beside it.
        // TOP-1 appears only once in the result.
        assertEquals(listOf("BAG-1", "HAT-1", "TOP-1"), skus())

        click("Delete")
        assertTrue(texts().toString(), "Delete Backup?" in texts())
        // This second Delete confirms the Delete Backup? dialog.
        click("Delete")
        waitFor("Backup deleted")
        click("OK")
        assertTrue(backups().isEmpty())
        assertFalse(texts().toString(), texts().any { it.startsWith("backup_") })
    }

    /** The host's part of the system file picker: hands [file]'s Uri back to the activity that asked. */
    private fun pick(activity: android.app.Activity, file: File) {
        // Takes the request the screen started for a result. Checking GET_CONTENT makes sure
        // Import Backup opened a content picker and not some other activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers with RESULT_OK and the file's Uri as data, as a picker returns the chosen file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(1000)
    }

    @Test fun pickedBackupIsImportedForRestoreAndOtherFilesAreRefused() {
        val activity = seedAndStart("import.owner@example.in")
        runBlocking { products.insertProduct(Product(sku = "TOP-1", name = "Top", price = 10.0, quantity = 3)) }
        click("Backup & Restore")
        click("Backup Now")
        waitFor("Backup created successfully!")
        click("OK")
        // The copy sits outside .Backups, so importing it has to add a second entry to that
        // folder; that is why the count becomes 2.
        val picked = File(activity.cacheDir, "shop.zip")
        File(backupDir(), backups().single()).copyTo(picked)

        click("Import Backup")
        pick(activity, picked)
        waitFor("Restore Backup")
        // The imported copy is listed under a name starting imported_, followed by its record
        // count.
        assertTrue(texts().toString(), texts().any { it.startsWith("imported_") && it.endsWith("(2 records)") })
        assertEquals(2, backups().size)
        click("Cancel")

        // The file has a .zip name but plain text inside, so only its contents can mark it as
        // invalid.
        val notABackup = File(activity.cacheDir, "notes.zip").apply { writeText("not a backup") }
        click("Import Backup")
        pick(activity, notABackup)
        waitFor("Invalid backup file.")
        // Still two entries: the refused file is not kept in the backups folder.
        assertEquals(2, backups().size)
    }
}
