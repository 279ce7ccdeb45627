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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The product form (add, edit, refusals), started from MainActivity by a subscribed user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ProductFormTest {
    private val store = FirebaseFirestore.getInstance()
    private val day = 24L * 60 * 60 * 1000
    private val now = System.currentTimeMillis()

    /**
     * Compose's AndroidUiDispatcher.Main lives for the whole JVM. When an earlier test ends with a
     * dispatch posted, Robolectric drops the post at its reset but the dispatcher stays marked as
     * scheduled and never runs anything again: clear the marks (the queued work runs on the next post).
     */
    @Before fun freeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            dispatcher.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    @After fun tearDown() {
        System.clearProperty("aizah.account")
        FirebaseAuth.getInstance().signOut()
        ChannelFactory.settings = null
        stopKoin()
    }

    /** As the shop's administrator would: a shop and a subscribed user; then the app starts online, signed in. */
    private fun start(account: String = "shop@example.in"): Activity {
        store.collection("config").document("app").set(mapOf("is_trial_version" to false, "trial_days" to 5L))
        val shop = store.collection("shops").document()
        shop.set(mapOf("name" to "Noor Store", "address" to "Pune", "createdAt" to now))
        store.collection("users").document().set(mapOf(
            "username" to account, "email" to account, "displayName" to "Noor", "phone" to "9876543210",
            "role" to "ADMIN", "isActive" to true, "isDeleted" to false, "createdAt" to now - day,
            "shopFirestoreId" to shop.id, "subscriptionId" to 1L, "subscriptionExpireAt" to now + 30 * day
        ))
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        System.setProperty("aizah.account", account)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(null, null))
        val activity = launch(MainActivity::class.java).also { settle() }
        // Sign-in and the session start run on background threads, some waiting in real time: wait for the bottom bar.
        until { "Stock" in it }
        return activity
    }

    private val products get() = GlobalContext.get().get<ProductRepository>()

    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        views.filterIsInstance<View>().forEach(::walk)
        val out = mutableListOf<SemanticsNode>()
        fun visit(n: SemanticsNode) { out += n; n.children.forEach(::visit) }
        roots.forEach { visit(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /** Clicks the last clickable node showing [text] ([first]: the first, e.g. a filter chip above the list). */
    private fun click(text: String, first: Boolean = false) {
        nodes().filter { it.says(text) && SemanticsActions.OnClick in it.config }.let { if (first) it.first() else it.last() }.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    private fun type(label: String, value: String) {
        fun SemanticsNode.holds(): Boolean = says(label) || children.any { it.holds() }
        nodes().first { SemanticsActions.SetText in it.config && it.holds() }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(1000)
    }

    /** Lets the app run until [shown] holds (database reads run on background threads), up to 9 s of its clock. */
    private fun until(shown: (List<String>) -> Boolean): Boolean {
        repeat(30) { if (shown(texts())) return true; settle(300); Thread.sleep(100) }
        return shown(texts())
    }

    /** Asserts that the screen comes to show what [shown] asks for. */
    private fun expect(shown: (List<String>) -> Boolean) {
        val ok = until(shown)
        assertTrue(texts().toString(), ok)
    }

    /** The list's search field (its placeholder goes once it holds text). */
    private fun search(value: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(1000)
    }

    /** Fills the form's fields by their labels. */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, value) -> type(label, value) }

    @Test fun addsAProductWithAGeneratedSkuAndEditsIt() {
        val activity = start()
        expect { "No products found" in it }
        click("Add Product")
        expect { "Required Information" in it }
        fill("Name" to "silk kurta", "Price" to "1200", "Cost Price" to "800", "Quantity" to "4", "Color" to "red")
        // The host's gallery picker hands back a picture.
        click("Add image")
        val picture = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        expect { "Tap to add first image" !in it }
        click("Save")
        // The SKU is made from category, name, size and colour (category and size "Other" by default).
        expect { "Silk Kurta" in it && "No products found" !in it }
        val added = runBlocking { products.getProductBySku("TH-SK-THR-RD") }!!
        assertEquals(listOf("Silk Kurta", "Other", "Other", "Red"), listOf(added.name, added.category, added.size, added.color))
        assertEquals(listOf(1200.0, 800.0), listOf(added.price, added.costPrice))
        assertEquals(4, added.quantity)
        assertTrue(added.imageUrl!!, File(added.imageUrl!!).isFile)
        click("Edit")
        expect { "Edit Product" in it && "SKU (Read-only)" in it }
        type("Price", "1350")
        click("Save")
        expect { "Edit Product" !in it }
        assertEquals(1350.0, runBlocking { products.getProductBySku("TH-SK-THR-RD") }!!.price, 0.0)
    }

    @Test fun theFormRefusesATakenSkuAndInvalidFields() {
        start()
        runBlocking { products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", price = 1200.0, quantity = 4)) }
        click("Add Product")
        expect { "Required Information" in it }
        fill("SKU " to "CLO-KURTA-M", "Name" to "Cotton Kurta", "Price" to "900", "Cost Price" to "600")
        click("Save")
        expect { "SKU code already exists" in it }
        type("SKU ", "CLO-COTTON-M")
        fill("Price" to "", "Cost Price" to "1000000", "Quantity" to "101")
        click("Save")
        expect { "Invalid price" in it && "Purchase price cannot exceed 999999.99" in it && "Quantity cannot exceed 100" in it }
        type("Name", "")
        click("Save")
        expect { "Name is required" in it }
        assertEquals(null, runBlocking { products.getProductBySku("CLO-COTTON-M") })
    }
}
