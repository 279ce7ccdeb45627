/*
 * The product form is tested by a signed-in admin who starts at MainActivity, with native graphics
 * so that a picked picture really decodes. The first test adds a product with a picture and a
 * generated SKU, then edits its price. The second test checks that the form refuses a taken SKU
 * and out-of-range fields, and saves nothing. Each test drives the UI through ProductUi's helpers
 * and then reads the result back from ProductRepository.
 */
package com.solsavia.aizahboutiquekmm.products

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The product form (add, edit, refusals), started from MainActivity by a subscribed user; pictures decode for real (native graphics). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductFormTest : ProductUi() {

    /** Fills the form's fields by their labels. */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, value) -> type(label, value) }

    /**
     * A product is added with no SKU typed, so the form builds one; the test then finds the
     * product by that SKU and edits it.
     */
    @Test fun addsAProductWithAGeneratedSkuAndEditsIt() {
        val activity = start()
        // The new account starts with an empty list, so the only product afterwards is the one
        // this form adds.
        expect { "No products found" in it }
        click("Add Product")
        expect { "Required Information" in it }
        // fill() types the fields one by one, and each type() lets the app settle for a second.
        fill("Name" to "silk kurta", "Price" to "1200", "Cost Price" to "800", "Quantity" to "4", "Color" to "red")
        // The host's gallery picker hands back a picture.
        click("Add image")
        // The URI only needs to match between the registered stream and the result handed back
        // below.
        val picture = Uri.parse("content://media/external/images/media/7")
        // The picture is a blank 40 by 40 PNG, enough for the form to decode and show.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Opening the URI through the activity's content resolver now yields these PNG bytes.
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png))
        // The intent that "Add image" started for a result is answered with RESULT_OK and the
        // picture's URI, as a gallery picker would answer it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The empty-slot hint goes away once the form has the picture.
        expect { "Tap to add first image" !in it }
        // The picture is decoded and shown in the form's image slot.
        assertTrue(texts().toString(), until { nodes().any { it.says("Product image 1") } })
        click("Save")
        // The SKU is made from category, name, size and colour (category and size "Other" by default).
        expect { "Silk Kurta" in it && "No products found" !in it }
        // The test expects this exact SKU for the inputs Silk Kurta, red, and the default category
        // and size.
        val added = runBlocking { products.getProductBySku("TH-SK-THR-RD") }!!
        // The form title-cases the name and colour, and fills category and size with "Other" when
        // they are left alone.
        assertEquals(listOf("Silk Kurta", "Other", "Other", "Red"), listOf(added.name, added.category, added.size, added.color))
        assertEquals(listOf(1200.0, 800.0), listOf(added.price, added.costPrice))
        assertEquals(4, added.quantity)
        // imageUrl has to be a path to a file on disk, so the picked picture is stored as a local
        // file rather than as the content URI.
        assertTrue(added.imageUrl!!, File(added.imageUrl!!).isFile)
        // click() takes the last clickable "Edit" on the screen.
        click("Edit")
        // In edit mode the SKU field is labelled read-only, so the lookup by the same SKU below
        // stays valid.
        expect { "Edit Product" in it && "SKU (Read-only)" in it }
        type("Price", "1350")
        click("Save")
        expect { "Edit Product" !in it }
        // A delta of 0.0 requires the edited price to be exactly 1350.
        assertEquals(1350.0, runBlocking { products.getProductBySku("TH-SK-THR-RD") }!!.price, 0.0)
    }

    /**
     * Every refused save has to leave no product behind, which the final check confirms.
     */
    @Test fun theFormRefusesATakenSkuAndInvalidFields() {
        start()
        // The kurta takes the SKU that the form is then given, to trigger the duplicate check.
        runBlocking { products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", price = 1200.0, quantity = 4)) }
        click("Add Product")
        expect { "Required Information" in it }
        // The label "SKU " has a trailing space, and says() compares labels exactly, so the space
        // is needed to find the field.
        fill("SKU " to "CLO-KURTA-M", "Name" to "Cotton Kurta", "Price" to "900", "Cost Price" to "600")
        click("Save")
        expect { "SKU code already exists" in it }
        // Once the SKU is unique, the remaining errors come from the fields alone.
        type("SKU ", "CLO-COTTON-M")
        // An empty price, a cost above 999999.99 and a quantity of 101 (above 100) are entered
        // together; all three errors must show after one save.
        fill("Price" to "", "Cost Price" to "1000000", "Quantity" to "101")
        click("Save")
        expect { "Invalid price" in it && "Purchase price cannot exceed 999999.99" in it && "Quantity cannot exceed 100" in it }
        // Only the name error is checked after the other fields have been set invalid.
        type("Name", "")
        click("Save")
        expect { "Name is required" in it }
        // No save went through, so nothing exists under the second SKU.
        assertEquals(null, runBlocking { products.getProductBySku("CLO-COTTON-M") })
    }
}
