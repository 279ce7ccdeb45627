/*
 * Drives the sales home, the new-sale cart and checkout, quick sale, the manual product form and
 * Sync all in MainActivity under Robolectric. It then checks sales, stock, inventory movements and
 * the Firestore store. seed empties the listed collections and seeds the owner account before each
 * test, and each test calls start() before inserting products through the Koin repositories. Node
 * lookups read windowNodes(). press climbs from a matching node to its nearest clickable ancestor,
 * and clickBeside climbs from an anchor until its subtree holds the action, so buttons are taken
 * from the anchor's own card or row.
 */
package com.solsavia.aizahboutiquekmm.sales

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/** Sales home, new sale with discount and split checkout, and quick sale, started from MainActivity. */
// A tall screen, so that the lists show every row without scrolling.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SalesFlowTest {
    private val store = FirebaseFirestore.getInstance()
    private val account = "owner@example.in"

    /**
     * Clearing runs before seeding, so the seeded user and shop are not deleted again.
     */
    @Before fun seed() {
        // The store outlives a test: start from an empty shop.
        listOf("users", "shops", "products", "sales", "refunds", "inventory_movements", "customers").forEach { name ->
            store.collection(name).get().result.documents.forEach { it.reference.delete() }
        }
        // As the shop's administrator would: a shop and its user with a running subscription.
        seedShopUser(account, ageDays = 0)
    }

    @After fun tearDown() {
        signOutAndStop()
    }

    private fun start() {
        signInOnline(account)
        launch(MainActivity::class.java)
        settle()
    }

    /**
     * Resolves T from GlobalContext at each call, so it only works once the Koin context has been
     * started.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Adds a product to the shop's stock, as the product form would. */
    private fun product(sku: String, name: String, price: Double, quantity: Int): Long = runBlocking {
        // Inserted, then read back by sku to obtain the generated id; the !! throws if the sku is
        // not found.
        get<ProductRepository>().insertProduct(Product(sku = sku, name = name, price = price, quantity = quantity))
        get<ProductRepository>().getProductBySku(sku)!!.id!!
    }

    private fun stock(id: Long) = runBlocking { get<ProductRepository>().getProductById(id)!!.quantity }

    /** Semantics nodes of every window (dialogs too). */
    private fun nodes() = windowNodes()

    /**
     * Includes EditableText, so the values in text fields count as screen text, e.g. the UPI
     * amount that the checkout fills in.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /**
     * The node followed by all its descendants, depth first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.press() {
        var n: SemanticsNode? = this
        // Text nodes inside a button are often not clickable themselves, so this walks up to the
        // first ancestor with OnClick; the !! throws if there is none.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    /** Clicks the last node that says [text] (the top dialog's, or the bottom bar's). */
    private fun click(text: String) = nodes().last { it.says(text) }.press()

    /** Clicks [action] in the card or row that holds the first [anchor] text. */
    private fun clickBeside(anchor: String, action: String) {
        var n: SemanticsNode? = nodes().first { it.says(anchor) }
        // Climbs from the first anchor node until some ancestor's subtree contains the action,
        // e.g. from "Kurta" up to the card that also holds its "Add to cart".
        while (n != null && n.all().none { it.says(action) }) n = n.parent
        n!!.all().first { it.says(action) }.press()
    }

    /** Types into the first text field of the screen. */
    private fun typeFirst(value: String) {
        // Depends on field order: the wanted field must be the first editable node on the screen,
        // as with the quick sale's SKU field.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(500)
    }

    private fun type(label: String, value: String) {
        // Takes the last matching field, so a field in the topmost dialog wins.
        nodes().last { it.says(label) && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(500)
    }

    @Test fun saleWithDiscountPaidSplitLowersStockAndShowsOnTheHome() {
        start()
        val kurta = product("KUR-1", "Kurta", 1000.0, 5)
        val dupatta = product("DUP-1", "Dupatta", 400.0, 3)
        click("Sales")
        assertTrue(texts().toString(), "No transactions yet" in texts())
        click("New Sale")
        clickBeside("Kurta", "Add to cart")
        // The kurta quantity becomes 2.
        clickBeside("Kurta", "Increase")
        clickBeside("Dupatta", "Add to cart")
        // From here on the cart rows come before the product cards.
        repeat(3) { clickBeside("Dupatta", "Increase") }
        assertTrue(texts().toString(), "Only 3 items available in stock" in texts())
        // Two decreases bring the dupatta back to 1.
        repeat(2) { clickBeside("Dupatta", "Decrease") }
        clickBeside("Dupatta", "Discount")
        type("Discount (₹)", "50")
        click("Apply")
        // 2 × 1000 + 1 × 400 − 50 = 2350.
        assertTrue(texts().toString(), "Total: ₹2350.00" in texts())

        click("Checkout")
        click("CASH + UPI")
        // A cash amount above the total of 2350 is rejected as invalid.
        type("CASH Amount (₹)", "5000")
        click("Confirm")
        assertTrue(texts().toString(), "Enter valid amounts for both CASH and UPI" in texts())
        type("CASH Amount (₹)", "500")
        // With 500 in cash, the UPI remainder is 2350 − 500 = 1850.
        assertTrue(texts().toString(), "1850.00" in texts())
        // Nothing is saved until the checkout is confirmed.
        assertTrue(runBlocking { get<SaleRepository>().getAllSales() }.isEmpty())
        type("UPI Amount (₹)", "1850")
        click("Confirm")
        settle()

        val sale = runBlocking { get<SaleRepository>().getAllSales() }.single()
        assertEquals(PaymentMethod.COMBINED, sale.paymentMethod)
        assertEquals(PaymentBreakdown(500.0, 1850.0), sale.paymentBreakdown)
        assertEquals(2350.0, sale.totalAmount, 0.001)
        assertEquals(50.0, sale.products.single { it.product.id == dupatta }.discount, 0.001)
        // Kurta 5 − 2 = 3 and dupatta 3 − 1 = 2, matching the movement deltas −2 and −1 below.
        assertEquals(3, stock(kurta))
        assertEquals(2, stock(dupatta))
        val movements = runBlocking { get<InventoryMovementRepository>().getAllMovements() }
        assertEquals(setOf(-2L, -1L), movements.filter { it.changeType == MovementType.Sale }.map { it.quantityDelta }.toSet())
        // The sale is also pushed to the store.
        assertTrue(store.collection("sales").get().result.documents.isNotEmpty())
        val home = texts()
        assertTrue(home.toString(), "Sale #${sale.id}" in home && "₹2350.00" in home && "Transactions" in home)

        // A full refund (made by the refund screen) shows as a badge on the sale, here and in the quick sale's list.
        runBlocking { get<RefundRepository>().processRefund(Refund(saleId = sale.id, refundType = RefundType.FULL, totalRefundAmount = 2350.0)) }
        click("Quick Sale")
        assertTrue(texts().toString(), "Refunded" in texts() && "Sale #${sale.id}" in texts())
        click("Back")
        assertTrue(texts().toString(), "Refunded" in texts() && "Today's Sales" in texts())
    }

    @Test fun syncAllBringsInSalesMadeOnAnotherDevice() {
        start()
        click("Sales")
        assertTrue(texts().toString(), "No transactions yet" in texts())
        // A sale that another device of the shop pushed to the store.
        val staff = runBlocking { get<UserRepository>().getUserByUsername(account) }
        // Written only to the store, not to the local database, so the home stays empty until a
        // sync.
        runBlocking { FirestoreSaleRemoteImpl().pushSales(listOf(Sale(id = 777, totalAmount = 999.0, createdAt = System.currentTimeMillis(), staffUser = staff))) }
        click("Sync all")
        settle()
        assertTrue(texts().toString(), "Sale #777" in texts() && "₹999.00" in texts())
        // The pulled sale keeps its remote id of 777.
        assertEquals(777L, runBlocking { get<SaleRepository>().getAllSales() }.single().id)
    }

    @Test fun quickSaleBySku() {
        start()
        // Only 1 in stock, so any second unit is refused.
        val stole = product("STL-9", "Stole", 250.0, 1)
        click("Sales")
        click("Quick Sale")
        typeFirst("NOPE")
        click("Add")
        assertTrue(texts().toString(), "No product found with SKU: NOPE" in texts())
        typeFirst("STL-9")
        click("Add")
        assertTrue(texts().toString(), "Stole" in texts())
        // Adding the same SKU again would need 2 units against a stock of 1.
        typeFirst("STL-9")
        click("Add")
        assertTrue(texts().toString(), "Only 1 items available in stock" in texts())
        // Increasing the cart line is refused for the same reason.
        click("Increase")
        assertTrue(texts().toString(), "Only 1 items available" in texts())
        // The customer is picked on customer_selection; the cart waits for it.
        runBlocking { get<CustomerRepository>().addCustomer(CustomerProfile(name = "Asha Rao", phone = "9876543210"), false) }
        click("Select Customer")
        click("Asha Rao")
        assertTrue(texts().toString(), "Customer: Asha Rao" in texts() && "Stole" in texts())
        click("UPI")
        click("Checkout")
        settle()
        val sale = runBlocking { get<SaleRepository>().getAllSales() }.single()
        assertEquals("Asha Rao", sale.customer?.name)
        // After checkout the cart's customer falls back to the walk-in customer, while the saved
        // sale keeps Asha Rao.
        assertTrue(texts().toString(), "Customer: Walk-in Customer" in texts())
        assertEquals(PaymentMethod.UPI, sale.paymentMethod)
        assertEquals(250.0, sale.totalAmount, 0.001)
        // The single unit sold leaves 1 − 1 = 0.
        assertEquals(0, stock(stole))
        assertTrue(texts().toString(), "Sale #${sale.id} recorded" in texts())
    }

    @Test fun manualItemCreatesItsProductAndSells() {
        start()
        click("Sales")
        click("New Sale")
        click("Add Quick Product")
        type("Product Name", "Silk Scarf")
        click("Add")
        // Saving without a price is refused.
        assertTrue(texts().toString(), "Price is required" in texts())
        type("Selling Price (₹) *", "350")
        type("Quantity *", "2")
        click("Add")
        settle()
        val scarf = runBlocking { get<ProductRepository>().getAllProductsNow() }.single { it.name == "Silk Scarf" }
        // A manual product gets a sku beginning with MANUAL-, the category Other, and the quantity
        // typed in as its stock.
        assertTrue(scarf.sku, scarf.sku.startsWith("MANUAL-"))
        assertEquals("Other", scarf.category)
        assertEquals(2, scarf.quantity)
        clickBeside("Silk Scarf", "Add to cart")
        // The customer is picked on customer_selection; the cart waits for it.
        runBlocking { get<CustomerRepository>().addCustomer(CustomerProfile(name = "Asha Rao", phone = "9876543210"), false) }
        click("Select Customer")
        click("Asha Rao")
        assertTrue(texts().toString(), "Customer: Asha Rao" in texts() && "Cart (1)" in texts())
        click("Checkout")
        // Backdated: the sale and its stock movement take the chosen time.
        click("Change")
        type("Date (dd/MM/yyyy)", "01/12/2026")
        type("Time (HH:mm)", "10:30")
        // The first Confirm closes the date and time dialog (click takes the last, topmost match);
        // the second confirms the checkout.
        click("Confirm")
        click("Confirm")
        settle()
        val sale = runBlocking { get<SaleRepository>().getAllSales() }.single()
        // Parsed with the same pattern in the JVM's default locale and time zone, so the expected
        // epoch millis follow that zone.
        val backdated = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse("01/12/2026 10:30")!!.time
        assertEquals(backdated, sale.createdAt)
        assertEquals(backdated, runBlocking { get<InventoryMovementRepository>().getAllMovements() }.single { it.productId == scarf.id }.timestamp)
        assertEquals(PaymentMethod.CASH, sale.paymentMethod)
        assertEquals(350.0, sale.totalAmount, 0.001)
        assertEquals("Asha Rao", sale.customer?.name)
        // The sale takes one of the 2 units created with the product.
        assertEquals(1, stock(scarf.id!!))
    }
}
