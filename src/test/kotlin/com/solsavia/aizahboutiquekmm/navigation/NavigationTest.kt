package com.solsavia.aizahboutiquekmm.navigation

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.openTab
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.windowNodes
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The app's graph (AppNavGraphInitializer): each bottom-bar tab, and each screen a button of those opens, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
class NavigationTest {
    private val now = System.currentTimeMillis()

    @After fun tearDown() {
        signOutAndStop()
    }

    /** As the shop's administrator would on the server: a shop and a subscribed user; then the app starts signed in. */
    private fun start(account: String): Activity {
        seedShopUser(account)
        signInOnline(account)
        return launch(MainActivity::class.java).also { settle(); waitFor("Products") }
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun nodes() = windowNodes()

    /** Lets the app run until [text] shows, for up to 15 s. */
    private fun waitFor(text: String) {
        repeat(30) { if (nodes().any { n -> n.labels().any { it == text } }) return; settle(500) }
        throw AssertionError("no \"$text\" on the screen: " + nodes().flatMap { it.labels() })
    }

    private fun SemanticsNode.says(label: String, depth: Int): Boolean =
        label in labels() || depth > 0 && children.any { it.says(label, depth - 1) }

    /** Clicks the [nth] clickable node labelled [label] (by its text or content description, or a child's; else a card's). */
    private fun click(label: String, nth: Int = 0) {
        val all = nodes().filter { SemanticsActions.OnClick in it.config }
        val node = (all.filter { it.says(label, 1) }.takeIf { it.isNotEmpty() } ?: all.filter { it.says(label, 4) }).getOrNull(nth)
            ?: throw AssertionError("nothing to click labelled \"$label\": " + nodes().flatMap { it.labels() })
        node.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    /** Opens the tab [tab], clicks the [nth] control labelled [button] there, and waits for [shows]; the tab's [left] text is gone. */
    private fun opens(activity: Activity, tab: String, button: String, shows: String, left: String, nth: Int = 0) {
        openTab(activity, tab)
        click(button, nth)
        waitFor(shows)
        // The screen going away may still be drawn while the navigation transition runs.
        repeat(10) { if (nodes().none { n -> n.labels().any { it == left } }) return; settle(300) }
        assertTrue("\"$left\" of $tab still shows after \"$button\": " + nodes().flatMap { it.labels() },
            nodes().none { n -> n.labels().any { it == left } })
    }

    @Test
    fun eachTabAndTheScreensItsButtonsOpen() {
        val activity = start("nav.owner@example.in")
        // The bottom bar's five tabs.
        for ((tab, shows) in listOf("Stock" to "Low Stock", "Sales" to "Recent Transactions", "Reports" to "Sales Reports",
            "Profile" to "Noor Store", "Products" to "Add Product")) {
            openTab(activity, tab)
            waitFor(shows)
        }
        // The product list's barcode scanner and new-product form.
        opens(activity, "Products", "Scan Barcode", "Point the camera at a barcode", "Add Product")
        opens(activity, "Products", "Add Product", "Generate SKU", "No products found")
        // The sales home's new sale (and its customer picker), quick sale, history and amount decoder (and its cipher).
        opens(activity, "Sales", "New Sale", "Add Quick Product", "Recent Transactions")
        click("Select Customer")
        waitFor("Search by name or phone")
        opens(activity, "Sales", "Quick Sale", "Enter SKU Code", "Recent Transactions")
        opens(activity, "Sales", "View All", "Refunded", "Recent Transactions")
        opens(activity, "Sales", "Amount code decoder", "Amount or Code", "Recent Transactions")
        click("Change Cipher")
        waitFor("Cipher Configuration")
        // The reports' three drill-downs.
        opens(activity, "Reports", "View All", "Top Selling Products", "Overview")
        opens(activity, "Reports", "View All", "Top Customers", "Overview", nth = 1)
        opens(activity, "Reports", "View All", "No slow-moving items", "Overview", nth = 2)
    }

    @Test
    fun theProfileRowsOpenTheirScreens() {
        val activity = start("nav.owner@example.in")
        opens(activity, "Profile", "Customers", "Search by name, phone, or location", "Noor Store")
        click("Deleted Customers")
        waitFor("No deleted customers")
        opens(activity, "Profile", "Leads", "No leads yet", "Noor Store")
        click("Create Lead")
        waitFor("Select Customer")
        openTab(activity, "Profile")
        click("Subscription active") // the subscription row opens to show the plans' row
        click("Subscription Plans")
        waitFor("No subscription plans are available right now.")
        opens(activity, "Profile", "Settings", "Configuration", "Noor Store")
        opens(activity, "Profile", "Sync Status", "All data is synced", "Noor Store")
        opens(activity, "Profile", "Cost Code Cipher", "Cipher Configuration", "Noor Store")
        opens(activity, "Profile", "Amount Code Decoder", "Amount or Code", "Noor Store")
        opens(activity, "Profile", "Printable Product Tags", "Generate PDF", "Noor Store")
        opens(activity, "Profile", "Deleted Sales", "No deleted sales", "Noor Store")
        opens(activity, "Profile", "Backup & Restore", "Import Backup", "Noor Store")
        opens(activity, "Profile", "Cloud Backup", "Google Drive Backup", "Noor Store")
        opens(activity, "Profile", "Schedule Backup", "Backup Frequency", "Noor Store")
        opens(activity, "Profile", "Export Data", "Choose what to export", "Noor Store")
        opens(activity, "Profile", "Privacy Policy", "Privacy Policy", "Noor Store")
        opens(activity, "Profile", "Terms and Conditions", "Terms and Conditions", "Noor Store")
    }

    @Test
    fun theShopsRecordsOpenTheirDetails() {
        val account = "nav.records@example.in"
        val activity = start(account)
        // As the new-sale screen records them: a product, and a sale of it to a customer.
        val saleId = runBlocking {
            val koin = GlobalContext.get()
            val products = koin.get<ProductRepository>()
            products.insertProduct(Product(sku = "SAR-1", name = "Silk Saree", category = "Cloth", price = 1000.0, quantity = 5))
            val saree = products.getProductBySku("SAR-1")!!
            val customers = koin.get<CustomerRepositoryImpl>()
            val asha = customers.getCustomerById(customers.addCustomer(CustomerProfile(name = "Asha Rao", phone = "9876500001", location = "Pune")))
            val staff = koin.get<UserRepository>().getUserByUsername(account)
            koin.get<SaleRepository>().recordSale(Sale(products = listOf(SaleItem(saree, 1, 1000.0)), totalAmount = 1000.0,
                paymentMethod = PaymentMethod.CASH, createdAt = now, customer = asha, staffUser = staff))
        }
        // The product list, opened again so that it loads the product: the product opens its detail.
        openTab(activity, "Stock")
        opens(activity, "Products", "Silk Saree", "Movement History", "Add Product")
        // The sales home's sale opens its detail, whose customer opens the customer's purchase history.
        opens(activity, "Sales", "Sale #$saleId", "View purchase history", "Recent Transactions")
        click("View purchase history")
        waitFor("Purchase History")
    }
}
