/*
 * Drives the running app from MainActivity through Compose semantics nodes to check customer add,
 * edit, search, delete and restore, purchase history and leads, checking the results in the
 * customer and lead repositories (taken from Koin), in the Firestore instance and in intents sent
 * to other apps. Each test calls start, which seeds a shop user, signs in and opens the Profile
 * tab; every screen below is reached from there. The helpers find nodes by the texts and content
 * descriptions they show, call their semantics actions directly, and settle after each action so
 * the next lookup sees the new screen. Each test begins with the customers and leads collections
 * emptied and ends with signOutAndStop.
 */
package com.solsavia.aizahboutiquekmm.customers

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import com.solsavia.aizahboutiquekmm.openTab
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Customers, deleted customers, purchase history and leads, started from MainActivity with a subscribed user. */
@RunWith(RobolectricTestRunner::class)
class CustomerFlowTest {
    /**
     * The same instance the app writes to, so tests can read what was synced and empty it between
     * tests.
     */
    private val store = FirebaseFirestore.getInstance()
    /**
     * One timestamp shared by every sale and refund a test seeds.
     */
    private val now = System.currentTimeMillis()

    /** The in-memory store lives as long as the JVM: each test starts with no customers or leads in it. */
    @Before fun emptyStore() {
        // Reading result without awaiting relies on each get task having completed already; every
        // document in both collections is deleted through its reference.
        listOf("customers", "leads").forEach { c -> store.collection(c).get().result.documents.forEach { it.reference.delete() } }
    }

    @After fun tearDown() {
        signOutAndStop()
    }

    /** As the shop's administrator would on the server: a shop and a user with a 30-day subscription; then the app starts online. */
    private fun start(account: String): Activity {
        seedShopUser(account, ageDays = 0)
        signInOnline(account)
        // The app settles before the tab is opened; the tests then click Customers or Leads, which
        // are reached from the Profile tab.
        return launch(MainActivity::class.java).also { settle(); openTab(it, "Profile") }
    }

    private fun nodes() = windowNodes()

    /**
     * A node's visible texts plus its content descriptions, so icon buttons can be found by their
     * description.
     */
    private fun SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Adds the values held in editable fields, so typed input and form contents appear in the
     * assertion messages and checks.
     */
    private fun texts() = nodes().flatMap { it.texts() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text) }

    /** Clicks the last clickable node that shows [text] (or holds it among its children). */
    private fun click(text: String, index: Int = -1) {
        // A node counts when it is clickable and shows the text itself or has a direct child that
        // shows it.
        fun hits() = nodes().filter { SemanticsActions.OnClick in it.config && (text in it.texts() || it.children.any { c -> text in c.texts() }) }
        // A busy host runs the app's background work (the session start, the store) slowly: wait up
        // to about 40 s of real time for the target.
        repeat(100) { if (hits().isEmpty()) { settle(200); Thread.sleep(300) } }
        val hits = hits()
        // Fails with every text on screen, so a missing target is easy to diagnose.
        check(hits.isNotEmpty()) { "no \"$text\" to click in ${texts()}" }
        // The default of -1 takes the last match in node order; a non-negative index picks that
        // match instead.
        val node = if (index < 0) hits.last() else hits[index]
        node.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    private fun type(label: String, value: String) {
        // Takes the last field whose label or description holds the label and that accepts
        // SetText, then replaces its whole text.
        nodes().last { text -> label in text.texts() && SemanticsActions.SetText in text.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(500)
    }

    /**
     * The node and all its descendants, depth first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Clicks the button described [action] on the card that shows [name]. */
    private fun clickOnCard(name: String, action: String) {
        // Of all nodes holding both texts among their descendants, the one with fewest descendants
        // is the innermost card, so a button on another card or on the list as a whole is not
        // taken; minBy throws if none holds both.
        val card = nodes().filter { n -> n.all().any { name in it.texts() } && n.all().any { action in it.texts() } }.minBy { it.all().size }
        card.all().first { action in it.texts() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    private fun scrollTo(index: Int) {
        // Scrolls the last scrollable list to an item index, bringing lazy items into the tree so
        // their texts can be read.
        nodes().last { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
        settle(500)
    }

    /**
     * Includes deleted customers, so tests can check the isDeleted flag and tell a soft delete
     * from a hard one.
     */
    private fun customers() = runBlocking { GlobalContext.get().get<CustomerRepository>().getAllCustomersIncludeDeleted() }

    private fun addCustomer(name: String, phone: String, location: String) {
        click("Add Customer")
        type("Name", name); type("Phone", phone); type("Location", location)
        click("Save Customer")
    }

    @Test fun customersAreAddedEditedSearchedAndDeleted() {
        start("customers.shop@example.in")
        click("Customers")
        // The store was emptied before the test, so the count starts at 0.
        assertTrue(texts().toString(), "Customers (0)" in texts())
        addCustomer("Asha Rao", "98765 43210", "Pune")
        assertTrue(texts().toString(), "Asha Rao" in texts())
        // Save to the phone's contacts (the contacts app's insert screen, +91 added) and call.
        clickOnCard("Asha Rao", "Save contact")
        val insert = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        // The phone typed with a space reaches the contacts app without the space and with +91 in
        // front: "98765 43210" becomes "+919876543210".
        assertEquals(listOf("Asha Rao", "+919876543210", "Pune"), listOf(ContactsContract.Intents.Insert.NAME, ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.NOTES).map { insert.getStringExtra(it) })
        // The phone shown on the card is clicked to dial; the dial URI holds the ten digits
        // without the +91.
        click("9876543210")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:9876543210", dial.action to dial.dataString)
        // The same phone for a second customer is refused, with the first's name.
        addCustomer("Bina Shah", "9876543210", "Mumbai")
        assertTrue(texts().toString(), "Phone number already exists for customer 'Asha Rao'" in texts())
        // The refused second customer is not stored; the form stays open with its fields filled.
        assertEquals(listOf("Asha Rao"), customers().map { it.name })
        // Only the phone is retyped; name and location are kept from the refused attempt, and a
        // five-digit number is rejected.
        type("Phone", "12345"); click("Save Customer")
        assertTrue(texts().any { it.startsWith("Invalid phone") })
        type("Phone", "9123456780"); click("Save Customer")
        assertEquals(listOf("Asha Rao", "Bina Shah"), customers().map { it.name.orEmpty() }.sorted())
        // The header count follows the stored, non-deleted customers.
        assertTrue(texts().toString(), "Customers (2)" in texts())
        // Edit: the form opens with the customer's fields; the new location is stored.
        clickOnCard("Asha Rao", "Edit")
        type("Location", "Nashik"); click("Update Customer")
        // The update changes the stored record in place; no second record with that name appears.
        assertEquals("Nashik", customers().single { it.name == "Asha Rao" }.location)
        // Search by location.
        type("Search by name, phone, or location", "Mumbai")
        settle(1000)
        // Filtering by the second customer's location hides the first, whose location is now
        // Nashik.
        assertTrue("Bina Shah" in texts() && "Asha Rao" !in texts())
        click("Clear")
        settle(1000)
        assertTrue("Bina Shah" in texts() && "Asha Rao" in texts())
    
        // Soft delete (asks first); the customer is kept as deleted.
        clickOnCard("Bina Shah", "Delete")
        assertTrue("Delete Customer" in texts())
        click("Delete")
        assertTrue("Bina Shah" !in texts())
        // The record stays in the repository with its deleted flag set, rather than being removed.
        assertTrue(customers().single { it.name == "Bina Shah" }.isDeleted)
    }

    /**
     * Two deleted customers: one whose phone is still free and one whose phone a newer customer
     * has taken; only the first may come back.
     */
    @Test fun deletedCustomerIsRestoredUnlessItsPhoneIsTaken() {
        start("asha.store@example.in")
        click("Customers")
        addCustomer("Asha Rao", "9876543210", "Pune")
        addCustomer("Bina Shah", "9123456780", "Mumbai")
        clickOnCard("Bina Shah", "Delete"); click("Delete")
        clickOnCard("Asha Rao", "Delete"); click("Delete")
        // Meanwhile a new customer takes Asha's phone.
        addCustomer("Chitra Iyer", "9876543210", "Goa")
        click("Deleted Customers")
        assertTrue(texts().toString(), "Asha Rao" in texts() && "Bina Shah" in texts())
        clickOnCard("Bina Shah", "Restore")
        assertTrue(texts().toString(), "Customer restored successfully" in texts())
        assertFalse(customers().single { it.name == "Bina Shah" }.isDeleted)
        clickOnCard("Asha Rao", "Restore")
        // The refusal names the active customer that holds the phone.
        assertTrue(texts().toString(), "Cannot restore record as there is another customer 'Chitra Iyer' already exist in your customer list." in texts())
        click("Cancel")
        // Cancelling the refusal leaves the customer deleted.
        assertTrue(customers().single { it.name == "Asha Rao" }.isDeleted)
        // Delete for good.
        clickOnCard("Asha Rao", "Permanently Delete")
        click("Delete")
        // customers() includes deleted records, so this checks the row is gone, not just hidden.
        assertTrue(customers().none { it.name == "Asha Rao" })
        assertTrue("No deleted customers" in texts())
    }

    /**
     * A lead needs a customer: picking works both by adding one from the picker and by choosing an
     * existing one, and the saved lead is kept locally under that customer's id and in the leads
     * collection.
     */
    @Test fun leadForAPickedCustomerIsSavedListedAndSynced() {
        start("leads.shop@example.in")
        click("Customers")
        addCustomer("Asha Rao", "9876543210", "Pune")
        click("Back")
        click("Leads")
        assertTrue(texts().toString(), "Leads (0)" in texts() && "No leads yet" in texts())
        click("Create Lead")
        // Nothing is saved without a customer.
        type("Lead Description", "Wants a 3XL cotton suit")
        click("Create Lead")
        // The form is still open, so nothing was saved.
        assertTrue(texts().toString(), "Create New Lead" in texts())
        // A customer added on the picker is picked at once; then another is picked from the list.
        click("Select Customer")
        // Add Customer here is the picker's own button; the new customer becomes the lead's
        // customer at once.
        addCustomer("Bina Shah", "9123456780", "Mumbai")
        assertTrue(texts().toString(), "Bina Shah" in texts() && "Change Customer" in texts())
        click("Change Customer")
        click("Asha Rao")
        assertTrue(texts().toString(), "Asha Rao" in texts() && "Create New Lead" in texts())
        click("Create Lead")
        settle(1000)
        assertTrue(texts().toString(), "Leads (1)" in texts() && "Asha Rao" in texts() && "Wants a 3XL cotton suit" in texts())
        val asha = customers().single { it.name == "Asha Rao" }
        // The lead is stored under the picked customer's id, not the one added last.
        val lead = runBlocking { GlobalContext.get().get<LeadRepository>().getLeadsForCustomer(asha.id) }.single()
        assertEquals("Wants a 3XL cotton suit", lead.description)
        // The collection was emptied before the test, so exactly this one document is expected.
        assertEquals(listOf("Wants a 3XL cotton suit"), store.collection("leads").get().result.documents.map { it.getString("description") })
        // Details, then delete (asks first).
        click("Wants a 3XL cotton suit")
        assertTrue(texts().toString(), "Lead Details" in texts())
        click("Close")
        click("Delete Lead")
        click("Delete")
        assertTrue(texts().toString(), "Leads (0)" in texts())
        assertTrue(runBlocking { GlobalContext.get().get<LeadRepository>().getAllLeads() }.isEmpty())
        // The store's copy goes too: "Sync all" on the sales home doesn't bring the lead back.
        click("Sales")
        click("Sync all")
        // Each of the 100 rounds settles for 300 ms only while no node shows "Sync all"; once the
        // label is back, the rounds do nothing.
        repeat(100) { if (nodes().none { "Sync all" in it.texts() }) settle(300) }
        click("Profile")
        click("Leads")
        assertTrue(texts().toString(), "Leads (0)" in texts())
        assertTrue(store.collection("leads").get().result.documents.isEmpty())
    }

    @Test fun purchaseHistoryShowsTheCustomersSalesAndRefunds() {
        start("history.shop@example.in")
        click("Customers")
        addCustomer("Asha Rao", "9876543210", "Pune")
        addCustomer("Bina Shah", "9123456780", "Mumbai")
        // Two past sales of Asha's (one partly refunded) and one of Bina's, as the shop recorded them.
        runBlocking {
            val koin = GlobalContext.get()
            val products = koin.get<ProductRepository>()
            products.insertProduct(Product(sku = "KUR-1", name = "Kurta", price = 100.0, quantity = 10))
            products.insertProduct(Product(sku = "DUP-1", name = "Dupatta", price = 50.0, quantity = 10))
            val kurta = products.getProductBySku("KUR-1")!!
            val dupatta = products.getProductBySku("DUP-1")!!
            val (asha, bina) = listOf("Asha Rao", "Bina Shah").map { n -> customers().single { it.name == n } }
            val sales = koin.get<SaleRepository>()
            val staff = koin.get<UserRepository>().getUserByUsername("history.shop@example.in")
            // The total is the sum of the items' final prices: 2 × 100 = 200, then 100 + 50 = 150,
            // then 4 × 50 = 200.
            fun sale(c: CustomerProfile, vararg items: SaleItem) =
                Sale(products = items.toList(), totalAmount = items.sumOf { it.finalPrice }, createdAt = now, staffUser = staff, customerId = c.id, customer = c)
            // The first sale's id is kept so the refund below can point at it.
            val first = sales.recordSale(sale(asha, SaleItem(kurta, 2, 100.0)))
            sales.recordSale(sale(asha, SaleItem(kurta, 1, 100.0), SaleItem(dupatta, 1, 50.0)))
            sales.recordSale(sale(bina, SaleItem(dupatta, 4, 50.0)))
            // A partial refund of 100 on the first sale, which the order list should mark as
            // partly refunded.
            koin.get<RefundRepository>().processRefund(Refund(saleId = first, refundType = RefundType.PARTIAL, totalRefundAmount = 100.0, reason = "size", createdAt = now))
        }
        click("Asha Rao")
        val overview = texts()
        // The first customer's two sales total 200 + 150 = ₹350.00 over 2 orders (350 / 2 =
        // ₹175.00), with 2 + 1 + 1 = 4 items.
        assertTrue(overview.toString(), "Purchase History" in overview && listOf("₹350.00", "Orders", "2", "Items Purchased", "4", "₹175.00").all { it in overview })
        scrollTo(3)
        // The kurta was bought 2 + 1 = 3 times across both orders.
        assertTrue(texts().toString(), "Your Most Purchased Items" in texts() && "Kurta" in texts() && "× 3" in texts())
        scrollTo(4)
        val orders = texts()
        assertTrue(orders.toString(), "Order History (2)" in orders && "Kurta × 2" in orders && "Partially Refunded" in orders && "Dupatta × 1" in orders)
        // The other customer's sale of four dupattas must not appear in this history.
        assertTrue(orders.toString(), "Dupatta × 4" !in orders)
        click("Back")
        addCustomer("Chitra Iyer", "9988776655", "Goa")
        // The search brings the new customer's card into view before it is clicked.
        type("Search by name, phone, or location", "Chitra")
        settle(1000)
        click("Chitra Iyer")
        scrollTo(3)
        // A customer with no sales shows the empty state and an order count of 0.
        assertTrue(texts().toString(), "No purchases yet" in texts() && "Order History (0)" in texts())
    }

    /**
     * A customer picked during a new sale is stored as the sale's customerId, and the sale then
     * shows in that customer's history.
     */
    @Test fun customerPickedInANewSaleIsStoredOnTheSaleAndShownInTheHistory() {
        start("sale.pick@example.in")
        // A single product, priced 1000 with 5 in stock, so the history shows ₹1000.00 for one
        // item.
        runBlocking { GlobalContext.get().get<ProductRepository>().insertProduct(Product(sku = "KUR-9", name = "Kurta", price = 1000.0, quantity = 5)) }
        click("Customers")
        addCustomer("Asha Rao", "9876543210", "Pune")
        click("Back")
        click("Sales")
        click("New Sale")
        clickOnCard("Kurta", "Add to cart")
        click("Select Customer")
        assertTrue(texts().toString(), "Select Customer" in texts())
        click("Asha Rao")
        assertTrue(texts().toString(), "Customer: Asha Rao" in texts())
        click("Checkout")
        click("Confirm")
        settle()
        // Only one customer exists in this test, so single() fails if the sale flow created
        // another.
        val asha = customers().single()
        val sale = runBlocking { GlobalContext.get().get<SaleRepository>().getAllSales() }.single()
        assertEquals(asha.id, sale.customerId)
        click("Profile")
        click("Customers")
        click("Asha Rao")
        // The history list is scrolled to index 5 here, not 3 or 4 as in the purchase-history
        // test.
        scrollTo(5)
        assertTrue(texts().toString(), "Order History (1)" in texts() && "Kurta × 1" in texts() && "₹1000.00" in texts())
    }
}
