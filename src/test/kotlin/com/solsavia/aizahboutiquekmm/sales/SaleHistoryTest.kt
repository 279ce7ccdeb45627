/*
 * Drives the sales history, sale detail, refund, receipt and deleted-sales screens of MainActivity
 * under Robolectric, and checks the repositories, stock and inventory movements after each action.
 * Each test first records sales with sell(), which runs a SaleRecorder over the Koin repositories
 * and sync managers. Then open() seeds and signs in the account, and reopen() builds the activity
 * and sends its NavController straight to a route. Screen lookups read windowNodes(), so dialogs
 * and snackbars count too. click, clickIn and type fire semantics actions and then settle, and
 * expect() polls until a condition holds. The order per test is emptyTables, then the test body,
 * then tearDown.
 */
package com.solsavia.aizahboutiquekmm.sales

import android.app.Activity
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.device.AuthRepository
import app.sales.CartItem
import app.sales.SaleRecorder
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.beforeStart
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.windowNodes
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The sales history, sale detail, refunds and deleted sales, driven from MainActivity by a subscribed user.
 * The sales are recorded beforehand by the app's own SaleRecorder; the screens are reached through the NavController
 * that App() builds (the sales home with its buttons that lead there is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough for every card of these screens
class SaleHistoryTest {
    private val store = FirebaseFirestore.getInstance()
    private val app = RuntimeEnvironment.getApplication()
    private val day = 24L * 60 * 60 * 1000
    private val now = System.currentTimeMillis()
    /**
     * These are getters, not stored values, so each access asks whichever Koin context is current
     * at that moment rather than one captured when the test class was built.
     */
    private val koin get() = GlobalContext.get()
    private val sales get() = koin.get<SaleRepository>()
    private val products get() = koin.get<ProductRepository>()

    /** The database file and the in-memory store outlive a test: each starts from empty tables and collections. */
    @Before fun emptyTables() = runBlocking {
        // Deletes every document of each listed collection; `result` reads the task's value
        // without waiting, so the get must already be complete when it returns.
        listOf("sales", "products", "refunds", "inventory_movements", "customers").forEach { c ->
            store.collection(c).get().result.documents.forEach { it.reference.delete() }
        }
        // The local tables are emptied through their repositories as well, with refunds and
        // inventory movements cleared by their own repositories.
        sales.deleteAllSales(); products.deleteAllProducts()
        koin.get<com.solsavia.aizahboutiquekmm.data.repository.RefundRepository>().deleteAllRefunds()
        koin.get<InventoryMovementRepository>().deleteAllMovements()
    }

    @After fun tearDown() {
        settle(3000) // the test's last pushes land before its user signs out, not under the next test's
        signOutAndStop()
    }

    /**
     * The controller of the activity that is open now; null until the first open(), and replaced
     * on each reopen().
     */
    private var current: ActivityController<MainActivity>? = null

    /** As the shop's administrator would: a shop and a subscribed user; then the app opened on [route]. */
    private fun open(account: String, route: String): Activity {
        seedShopUser(account)
        signInOnline(account)
        return reopen(route)
    }

    /** Closes the app and opens it again on [route]. */
    private fun reopen(route: String): Activity {
        // Takes the previous activity through pause, stop and destroy so that only one
        // MainActivity is live; the ?. chain does nothing on the first open, when current is null.
        current?.pause()?.stop()?.destroy()
        beforeStart()
        current = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Signed in, past the trial gate, the main graph is up.
        val end = System.currentTimeMillis() + 30_000
        // Polls in 200 ms steps for up to 30 s until navController() finds one; if time runs out
        // it stays null, and the !! on the navigate call then throws.
        while (navController() == null && System.currentTimeMillis() < end) settle(200)
        settle(1000)
        // The route string goes straight to the graph, for example "all_sales?filter=all" or
        // "deleted_sales".
        navController()!!.navigate(route)
        settle()
        return current!!.get()
    }

    /** The NavController that App() built, found as the observer it added to the activity's lifecycle. */
    private fun navController(): NavController? {
        // Reads LifecycleRegistry's private observerMap by reflection and iterates it as map
        // entries whose keys are the observers; this depends on androidx internals, so a renamed
        // field or class makes it throw or return null.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(current!!.get().lifecycle) as Iterable<*>
        // Scans each observer's declared fields for one holding an
        // androidx.navigation.internal.NavControllerImpl; the first hit wins, and finding none
        // returns null so the caller keeps polling.
        val impl = observers.map { (it as Map.Entry<*, *>).key!! }.firstNotNullOfOrNull { observer ->
            observer.javaClass.declaredFields.firstNotNullOfOrNull { f ->
                f.isAccessible = true
                f.get(observer)?.takeIf { it.javaClass.name == "androidx.navigation.internal.NavControllerImpl" }
            }
        } ?: return null
        // The impl class is internal, so its public getNavController is also called by reflection.
        return impl.javaClass.getMethod("getNavController").invoke(impl) as NavController
    }

    /** Sells [n] of a new product with [stock] in store, paid by [method], [daysAgo] days ago, as the new-sale screen does. */
    private fun sell(sku: String, stock: Int, n: Int, method: PaymentMethod = PaymentMethod.CASH, daysAgo: Long = 0, customer: CustomerProfile? = null): Long = runBlocking {
        // Each call inserts a fresh product priced 100, so skus must differ within one test, and
        // the sale total is 100 × n, e.g. n = 3 gives 300.
        products.insertProduct(Product(sku = sku, name = "Kurta $sku", price = 100.0, quantity = stock))
        val product = products.getProductBySku(sku)!!
        // Set to true only by the completion callback passed to SaleRecorder; the assertion after
        // record() checks that the callback ran.
        val done = mutableStateOf(false)
        // The recorder gets a cart of n units, the total, User(id = 1), a fresh CoroutineScope,
        // and the customer and method states. The sale time is an Instant daysAgo days before now,
        // e.g. daysAgo = 40 gives now − 40 × 86 400 000 ms.
        SaleRecorder(mutableStateListOf(CartItem(product, n)), 100.0 * n, sales, User(id = 1), AuthRepository(app), { done.value = true },
            CoroutineScope(Job()), mutableStateOf(customer), mutableStateOf(method), mutableStateOf(null),
            mutableStateOf(Instant.fromEpochMilliseconds(now - daysAgo * day)), products, koin.get(), koin.get<SaleSyncManager>(),
            koin.get<ProductSyncManager>(), koin.get<MovementSyncManager>(), mutableStateOf(true), mutableStateOf(false), SnackbarHostState()).record()
        assertTrue("sale not completed", done.value)
        // The new sale's id is taken as the largest id in the table, which assumes that ids grow
        // with each recorded sale.
        sales.getAllSales().maxOf { it.id }
    }

    private fun stock(sku: String) = runBlocking { products.getProductBySku(sku)!!.quantity }

    private fun nodes() = windowNodes()

    /**
     * Collects only Text values, unlike the SalesFlowTest helper, which also collects
     * EditableText, so typed field contents are not included here.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Matches the exact text or the content description, so icon-only buttons such as "Back" can
     * be found as well.
     */
    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /**
     * Throws if the node has no OnClick action, then gives the app 1.5 s to react.
     */
    private fun SemanticsNode.tap() { config[SemanticsActions.OnClick].action!!(); settle(1500) }

    /**
     * Takes the last clickable match, so a dialog's button wins over an identically labelled one
     * beneath it.
     */
    private fun click(text: String) = nodes().last { it.says(text) && SemanticsActions.OnClick in it.config }.tap()

    /** Clicks [text] inside the card that shows [card]. */
    private fun clickIn(card: String, text: String) {
        // Searches depth-first below the card's node only, so for "Sale #5" it taps the Restore
        // button inside that card and not another card's button.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.says(text) && SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull(::find)
        find(nodes().last { it.says(card) })!!.tap()
    }

    private fun type(label: String, value: String) {
        // Replaces the whole contents of the first editable field whose label matches.
        nodes().first { it.says(label) && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(300)
    }

    /** Waits (the snackbars' timeouts run in real time) until [cond] holds, for at most 15 s. */
    private fun expect(cond: () -> Boolean) {
        // Polls every 200 ms; on timeout it throws with all current screen texts, to show what was
        // visible instead.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError(texts().toString())
            settle(200)
        }
    }

    /**
     * Compares the sorted "Sale #" texts with the expected ids, so a missing or extra sale fails.
     * String sorting puts "Sale #10" before "Sale #9", but both sides sort the same way.
     */
    private fun shown(vararg saleIds: Long) = texts().filter { it.startsWith("Sale #") }.sorted() == saleIds.map { "Sale #$it" }.sorted()

    @Test fun historyFiltersByPaymentMethodAndPeriod() {
        val cashToday = sell("A", stock = 5, n = 1)
        val upiToday = sell("B", stock = 5, n = 2, method = PaymentMethod.UPI)
        // A cash sale 40 days old, outside "Today" but inside "all".
        val cashOld = sell("C", stock = 5, n = 1, daysAgo = 40)
        open("history@example.in", "all_sales?filter=all")
        expect { shown(cashToday, upiToday, cashOld) && "3 sales" in texts() }
        click("Cash")
        expect { shown(cashToday, cashOld) && "2 sales" in texts() }
        // Today on top of Cash leaves one sale of 1 × 100, hence the revenue of ₹100.00.
        click("Today")
        expect { shown(cashToday) && "Sales: 1 · Revenue: ₹100.00" in texts() }
        // Resetting the method keeps the Today period, so the old cash sale stays hidden.
        click("All Methods")
        expect { shown(cashToday, upiToday) }
    }

    @Test fun saleDetailEditsPaymentAndRefundsPartWithAReason() {
        // 3 units at 100: the sale total is 300 and the stock falls from 5 to 2.
        val id = sell("K", stock = 5, n = 3)
        open("detail@example.in", "all_sales?filter=all")
        click("Sale #$id")
        expect { "Sale Details" in texts() && "Kurta K" in texts() }

        click("Edit Payment")
        click("Cash + UPI")
        type("CASH Amount (₹)", "100")
        type("UPI Amount (₹)", "150")
        click("Save")
        // 100 + 150 = 250 does not match the total of 300, so saving is refused.
        expect { "Total should be ₹300.00, but got ₹250.00" in texts() }
        // 100 + 200 = 300 matches the total, so the sale is saved as COMBINED.
        type("UPI Amount (₹)", "200")
        click("Save")
        expect { "COMBINED" in texts() }
        val paid = runBlocking { sales.getSaleById(id)!! }
        assertEquals(PaymentMethod.COMBINED to PaymentBreakdown(100.0, 200.0), paid.paymentMethod to paid.paymentBreakdown)

        click("Refund")
        click("Partial Refund")
        click("Process Refund")
        // A partial refund with no unit chosen is refused.
        expect { "Please select at least one product to refund" in texts() }
        // "+" picks one unit to refund.
        click("+")
        click("Process Refund")
        expect { "Please enter a refund reason" in texts() }
        // Both refused attempts left the stock at 5 − 3 = 2.
        assertEquals(2, stock("K"))
        type("Refund Reason", "torn seam")
        click("Process Refund")
        expect { "Refunded: 1 of 3" in texts() && "Partially Refunded" in texts() }
        // The refunded unit returns to stock: 2 + 1 = 3.
        assertEquals(3, stock("K"))
        val refund = runBlocking { koin.get<com.solsavia.aizahboutiquekmm.data.repository.RefundRepository>().getRefundsForSale(id) }.single()
        // One unit at price 100 gives a refund of 100, stored with the typed reason.
        assertEquals(listOf(RefundType.PARTIAL, 100.0, "torn seam"), listOf(refund.refundType, refund.totalRefundAmount, refund.reason))

        click("Receipt")
        expect { "Receipt · Sale #$id" in texts() && "Kurta K × 3" in texts() }
        click("Share")
        // Share starts a chooser; its EXTRA_INTENT carries the actual send intent.
        val chooser = shadowOf(current!!.get()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The image is shared through a FileProvider whose authority is the package name plus
        // ".fileprovider".
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        // The receipt image is written to cache/receipts/receipt_<id>.png and must be non-empty.
        assertTrue(java.io.File(app.cacheDir, "receipts/receipt_$id.png").length() > 0)
        click("Close")

        click("Back")
        settle()
        // The Refunded filter must list exactly this sale.
        click("Refunded")
        expect { shown(id) }
    }

    @Test fun manualLineIsSwappedForAShopProductAndDiscounted() {
        val id = sell("MANUAL-1", stock = 1, n = 1)
        // The replacement product is priced 250 with 4 in stock.
        runBlocking { products.insertProduct(Product(sku = "S1", name = "Silk Saree", price = 250.0, quantity = 4)) }
        open("swap@example.in", "all_sales?filter=all")
        click("Sale #$id")
        click("Change Product")
        type("Search products", "Silk")
        expect { "Silk Saree" in texts() }
        click("Silk Saree")
        expect { "Product updated successfully" in texts() }
        val sale = runBlocking { sales.getSaleById(id)!! }
        // The swapped line now points to S1, and the one-unit total follows its price of 250.
        assertEquals(listOf("S1") to 250.0, sale.products.map { it.product.sku } to sale.totalAmount)

        click("Edit Discount")
        click("Percentage (%)")
        type("Discount Value", "10")
        // 10 % of 250 is 25, previewed before saving.
        expect { "₹25.00 off ₹250.00" in texts() }
        click("Save")
        expect { "Discount updated" in texts() }
        // 250 − 25 = 225 is the new total, and the discount is stored on the single line.
        assertEquals(225.0 to 25.0, runBlocking { sales.getSaleById(id)!!.let { it.totalAmount to it.products.single().discount } })
    }

    @Test fun deletedSaleIsRestoredAndRestoresShortOfStockOrCustomerAreRefused() {
        // Stock for D goes from 5 to 3, and for E and F from 3 to 2.
        val kept = sell("D", stock = 5, n = 2)
        val short = sell("E", stock = 3, n = 1)
        val customers = koin.get<CustomerRepositoryImpl>()
        val ashaId = runBlocking { customers.addCustomer(CustomerProfile(name = "Asha", phone = "9876543211", location = "Pune")) }
        val ashas = sell("F", stock = 3, n = 1, customer = runBlocking { customers.getCustomerById(ashaId) })
        open("restore@example.in", "all_sales?filter=all")
        click("Sale #$kept")
        click("Delete Sale")
        click("Delete")
        expect { "Sale deleted successfully" in texts() }
        // Deleting the sale returns its 2 units: 3 + 2 = 5.
        assertEquals(5, stock("D"))
        assertEquals(setOf(short, ashas), runBlocking { sales.getAllSales().map { it.id }.toSet() })
        expect { shown(short, ashas) }

        // Meanwhile the other sales are deleted as well, the one's product sold out and the other's customer deleted.
        runBlocking {
            // The short sale's product is set to 0, so restoring its 1 unit has no stock to draw
            // on.
            sales.deleteSale(short); products.updateProductQuantity(products.getProductBySku("E")!!.id!!, 0)
            sales.deleteSale(ashas); customers.deleteCustomer(ashaId)
        }
        // The deleted list must show all three sales after a fresh start of the activity.
        reopen("deleted_sales")
        expect { shown(kept, short, ashas) }
        clickIn("Sale #$ashas", "Restore")
        // A restore whose customer is gone is refused with a dialog that names the customer and
        // the sale.
        expect { "Customer Deleted" in texts() && texts().any { it.startsWith("Customer 'Asha' of sale #$ashas was deleted.") } }
        click("Close")
        clickIn("Sale #$short", "Restore")
        expect { texts().any { it.startsWith("Not enough stock to restore this sale") } }
        // The refused restore leaves the sale out of the sales table.
        assertFalse(runBlocking { sales.getAllSales() }.any { it.id == short })
        // Waits until the stock message has gone (the snackbar times out in real time) before the
        // next restore.
        expect { texts().none { it.startsWith("Not enough stock") } }

        clickIn("Sale #$kept", "Restore")
        // Restoring a sale that can be restored asks for confirmation first.
        expect { "Restore Sale?" in texts() }
        click("Restore")
        expect { "Sale restored successfully" in texts() }
        assertEquals(listOf(kept), runBlocking { sales.getAllSales().map { it.id } })
        // Restoring takes the 2 units again: 5 → 3.
        assertEquals(3, stock("D"))
        // The restore logs a Sale movement from 5 to 3 for the product.
        assertTrue(runBlocking { koin.get<InventoryMovementRepository>().getMovementsForProduct(products.getProductBySku("D")!!.id!!) }
            .any { it.changeType == MovementType.Sale && it.oldQuantity == 5L && it.newQuantity == 3L })
        expect { shown(short, ashas) }
        // The refused sales stay deleted, and only kept is back in the table.
        assertFalse(runBlocking { sales.getAllSales() }.any { it.id == ashas })
    }
}
