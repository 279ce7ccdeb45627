/*
 * A CODE_128 picture drawn in the test is handed to the barcode scanner, which is opened from the
 * product list by a signed-in admin. The scanner leads to one of two screens. A known SKU opens
 * its product's details. An unknown code offers a new-product form that already holds the scanned
 * code, and saving it stores that code as the product's barcode. Shared setup, clicking, typing
 * and waiting come from ProductUi.
 */
package com.solsavia.aizahboutiquekmm.products

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import app.device.CameraStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import network.ChannelFactory
import org.junit.After
import org.junit.Before
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The barcode scanner, opened from the product list by a subscribed user; the camera stand-in sees a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class BarcodeScanTest : ProductUi() {

    /** A CODE_128 barcode of [text], drawn by ZXing's own writer, as the camera would see it. */
    private fun barcode(text: String): Bitmap {
        // ZXing's writer is asked for a 400 by 120 matrix, and the loop below uses whatever width
        // and height it returns.
        val bits = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120)
        // The bitmap's pixels run row by row, so index it maps to column it % width and row it /
        // width; with width 400, index 401 is column 1 of row 1, and a set bit becomes a black
        // pixel.
        val pixels = IntArray(bits.width * bits.height) { if (bits[it % bits.width, it / bits.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, bits.width, bits.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * A single test covers both scan outcomes, so the unknown code is scanned from the same
     * scanner screen after going back.
     */
    @Test fun aScannedBarcodeOpensItsProductAndAnUnknownOneOffersTheForm() {
        // start() waits for the bottom bar, so the product list is showing before the product is
        // inserted.
        val activity = start()
        // The kurta is stored through the ProductRepository taken from Koin, as the app would
        // store it; its SKU is the text the first barcode carries.
        runBlocking { products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", size = "M", price = 1200.0, quantity = 4)) }
        // click() picks the last clickable node showing exactly this text.
        click("Scan Barcode")
        expect { "Scan Barcode" in it }
        // The bitmap is handed to CameraStandIn, and the scanner is expected to read the SKU and
        // open that product's detail screen.
        CameraStandIn.show(barcode("CLO-KURTA-M"))
        expect { "Product Details" in it && "Silk Kurta" in it }
        // Back to the scanner, which now sees a code no product has.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // After the back press, the scanner is showing again and can take a second picture.
        expect { "Scan Barcode" in it }
        CameraStandIn.show(barcode("8901234567890"))
        // The refusal quotes the scanned text, so this also checks that the whole code was read.
        expect { "No product found for SKU: 8901234567890" in it }
        // The offer on the not-found screen opens the product form, which is recognised by its
        // "Required Information" section.
        click("Add New Product")
        expect { "Required Information" in it }
        // The form holds the scanned code: the new product is saved with it.
        type("Name", "cotton dupatta")
        // Only the name, price and cost price are filled, and the SKU field is left as the form
        // set it up.
        type("Price", "450")
        type("Cost Price", "300")
        // Once the save succeeds, the form closes, which the next check waits for.
        click("Save")
        expect { "Required Information" !in it }
        // single() fails unless exactly one product other than the kurta exists, so a duplicate
        // save would also fail here.
        val saved = runBlocking { products.getAllProductsNow() }.single { it.sku != "CLO-KURTA-M" }
        // The name typed in lower case is stored title-cased, and the scanned code is stored as
        // the barcode.
        assertEquals(listOf("Cotton Dupatta", "8901234567890"), listOf(saved.name, saved.barcode))
    }
}
