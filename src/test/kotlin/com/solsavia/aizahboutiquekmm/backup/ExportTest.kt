/*
 * Drives the profile's export screen under Robolectric and checks the files it writes to
 * Downloads. The test registers DownloadsMediaStore under the media store authority before the app
 * starts, so each Downloads insert the app makes becomes a real file under external storage.
 * exportProducts then taps the Products choice and a format, waits for a matching file in the
 * export folder and returns it. The test seeds two products, exports CSV first and Excel second,
 * and checks the CSV header and SKUs, the toast, and the sheet's cells.
 */
package com.solsavia.aizahboutiquekmm.backup

import android.os.Environment
import android.provider.MediaStore
import com.solsavia.aizahboutiquekmm.backup.BackupUi.click
import com.solsavia.aizahboutiquekmm.backup.BackupUi.seedAndStart
import com.solsavia.aizahboutiquekmm.backup.BackupUi.texts
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signOutAndStop
import jxl.Workbook
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Export from the profile's Export Data row: products as CSV and Excel, saved under Downloads. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @After fun tearDown() {
        signOutAndStop()
    }

    /**
     * DownloadsMediaStore builds its files from the external storage root plus the insert's
     * relative path, so an export saved to Downloads/Aizah_Boutique_Exports ends up in this
     * folder.
     */
    private val exports get() = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/Aizah_Boutique_Exports")

    /** Exports products in [format] and returns the file written. */
    private fun exportProducts(format: String, ending: String): File {
        click("Products", first = true)
        assertTrue(texts().toString(), "Export Products" in texts())
        click(format)
        // Polls up to 40 times with a 200 ms settle between checks. return@repeat only ends the
        // current round, so once a non-empty file with the ending is there, the remaining rounds
        // just re-check without settling.
        repeat(40) { if (exports.listFiles().orEmpty().any { it.name.endsWith(ending) && it.length() > 0 }) return@repeat; settle(200) }
        settle(500)
        // singleOrNull fails when no file, or more than one file, has this ending. The latest
        // toast is added to the error so the screen's own message shows why.
        return exports.listFiles().orEmpty().singleOrNull { it.name.endsWith(ending) } ?: error("no $ending file: " + ShadowToast.getTextOfLatestToast())
    }

    @Test fun productsAreExportedAsCsvAndExcel() {
        // Must come before seedAndStart, or the app's Downloads inserts would not reach
        // DownloadsMediaStore and no file would be written.
        Robolectric.setupContentProvider(DownloadsMediaStore::class.java, MediaStore.AUTHORITY)
        seedAndStart("export.owner@example.in")
        runBlocking {
            val products = GlobalContext.get().get<ProductRepository>()
            products.insertProduct(Product(sku = "TOP-1", name = "Silk Top", price = 10.0, quantity = 3))
            products.insertProduct(Product(sku = "BAG-1", name = "Tote Bag", price = 20.0, quantity = 5))
        }
        click("Export Data")

        val csv = exportProducts("CSV", ".csv").readLines()
        assertEquals("SKU,Name,Category,Price,Cost Price,Quantity,Size,Color,Barcode,Created At", csv.first())
        // Only the first field of each data row is compared, still quoted as the CSV holds it. The
        // rows are sorted first, so the order in which the export writes products does not matter.
        assertEquals(listOf("\"BAG-1\"", "\"TOP-1\""), csv.drop(1).map { it.substringBefore(',') }.sorted())
        assertEquals("File saved to Downloads!", ShadowToast.getTextOfLatestToast())

        // This is the second export into the same folder. The .xls ending keeps the earlier .csv
        // file from counting as a match.
        val sheet = Workbook.getWorkbook(exportProducts("Excel", ".xls")).getSheet(0)
        val cells = (0 until sheet.rows).flatMap { r -> sheet.getRow(r).map { it.contents } }
        assertTrue(cells.toString(), "TOP-1" in cells && "Tote Bag" in cells)
        // PDF: Android's PdfDocument is native code that the Robolectric host does not have ("document is closed!").
    }
}
