package com.solsavia.aizahboutiquekmm.reports

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** The Reports tab and its drill-downs, opened from MainActivity by a subscribed user over sales recorded by the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val day = 24L * 60 * 60 * 1000
    private val now = System.currentTimeMillis()
    private val oldSale = now - 40 * day // always in an earlier month

    @After fun tearDown() {
        signOutAndStop()
    }

    /** As the shop's administrator would on the server: a shop and a subscribed user; then the app starts signed in. */
    private fun start(account: String): Activity {
        seedShopUser(account)
        signInOnline(account)
        return launch(MainActivity::class.java).also { settle(); waitFor("Reports") }
    }

    /** Lets the app run until [text] shows (the loads run on background threads), for up to 15 s. */
    private fun waitFor(text: String) {
        repeat(30) { if (nodes().any { text in it.texts() }) return; settle(500) }
        throw AssertionError("no \"$text\" on the screen: " + nodes().flatMap { it.texts() })
    }

    /**
     * Two sales this month (cash 2 sarees; UPI 1 kurta with 50 off, of which 200 is refunded by UPI) and one
     * 40 days ago (cash 3 kurtas and a shawl); a dupatta never sold. Products date from 60 days ago.
     */
    private fun recordSales(account: String) = runBlocking {
        val koin = GlobalContext.get()
        val products = koin.get<ProductRepository>()
        val customers = koin.get<CustomerRepositoryImpl>()
        val sales = koin.get<SaleRepository>()
        val staff = koin.get<UserRepository>().getUserByUsername(account) // the new-sale screen records the signed-in user
        suspend fun product(sku: String, name: String, category: String, price: Double, cost: Double): Product {
            products.insertProduct(Product(sku = sku, name = name, category = category, price = price, costPrice = cost, quantity = 20, createdAt = now - 60 * day))
            return products.getProductBySku(sku)!!
        }
        val saree = product("SAR-1", "Silk Saree", "Sarees", 1000.0, 600.0)
        val kurta = product("KUR-1", "Cotton Kurta", "Kurtas", 500.0, 300.0)
        val shawl = product("SHA-1", "Wool Shawl", "Shawls", 800.0, 500.0)
        product("DUP-1", "Linen Dupatta", "Dupattas", 200.0, 100.0)
        val asha = customers.getCustomerById(customers.addCustomer(CustomerProfile(name = "Asha", phone = "9876500001", location = "Pune")))
        val ravi = customers.getCustomerById(customers.addCustomer(CustomerProfile(name = "Ravi", phone = "9876500002", location = "Pune")))
        sales.recordSale(Sale(products = listOf(SaleItem(saree, 2, 1000.0)), totalAmount = 2000.0, paymentMethod = PaymentMethod.CASH, createdAt = now - 60_000, customer = asha, staffUser = staff))
        val upiSale = sales.recordSale(Sale(products = listOf(SaleItem(kurta, 1, 500.0, discount = 50.0)), totalAmount = 450.0, paymentMethod = PaymentMethod.UPI, createdAt = now - 30_000, customer = ravi, staffUser = staff))
        sales.recordSale(Sale(products = listOf(SaleItem(kurta, 3, 500.0), SaleItem(shawl, 1, 800.0)), totalAmount = 2300.0, paymentMethod = PaymentMethod.CASH, createdAt = oldSale, customer = ravi, staffUser = staff))
        koin.get<RefundRepository>().processRefund(Refund(
            saleId = upiSale, refundType = RefundType.PARTIAL, totalRefundAmount = 200.0, refundMethod = PaymentMethod.UPI,
            items = listOf(RefundItem(productId = kurta.id!!, productName = kurta.name, refundedQuantity = 1, pricePerUnit = 200.0, totalAmount = 200.0)),
            reason = "stain", createdAt = now
        ))
    }

    /** Semantics nodes of every window, merged as a user sees them. */
    private fun nodes() = windowNodes()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!(); settle(1500) }

    private fun click(text: String) = click(nodes().last { text in it.texts() && SemanticsActions.OnClick in it.config })

    /** Chooses the bottom bar's tab or a period, and waits for the report's figures. */
    private fun show(text: String) { click(text); waitFor("Overview") }

    private fun scrollTo(index: Int) {
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
        settle(300)
    }

    /** The texts of the list, item by item as it scrolls through them, then back at its top. */
    private fun listTexts(): List<String> {
        val out = mutableListOf<String>()
        for (i in 0 until 12) {
            scrollTo(i)
            out += nodes().flatMap { it.texts() }
        }
        return out.also { scrollTo(0) }
    }

    /** The value shown right after [label] in [texts] (a label and its figure are neighbours). */
    private fun valueOf(texts: List<String>, label: String) = texts[texts.indexOf(label) + 1]

    private fun startOf(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test fun reportsTabShowsTheFiguresOfEachPeriod() {
        start("figures@example.in")
        recordSales("figures@example.in")
        show("Reports")
        val all = listTexts()
        assertEquals(all.toString(), "₹4750.00", valueOf(all, "Revenue"))
        assertEquals("₹200.00", valueOf(all, "Refunds"))
        assertEquals("₹4550.00", valueOf(all, "Net Revenue"))
        assertTrue(all.toString(), "Cash (2)" in all && "₹4300.00" in all && "UPI (1)" in all)

        show("This Month")
        val month = listTexts()
        assertEquals(month.toString(), "₹2450.00", valueOf(month, "Revenue"))
        assertEquals("₹2250.00", valueOf(month, "Net Revenue"))
        assertEquals("₹2000.00", valueOf(month, "Cash after refunds")) // the UPI refund leaves cash alone
        assertEquals("₹250.00", valueOf(month, "UPI after refunds"))
        assertEquals("₹50.00", valueOf(month, "Discounts & Items"))
        assertEquals("3", valueOf(month, "Items sold"))
        assertEquals("1", valueOf(month, "Sales with discount"))
        assertEquals("₹2450.00", valueOf(month, "Last 7 days"))
        // Profit by category: selling price after discounts less cost, the best first.
        val sarees = month.indexOf("Sarees (sold ₹2000.00, cost ₹1200.00)")
        assertEquals("₹800.00", month[sarees + 1])
        assertEquals("Kurtas (sold ₹450.00, cost ₹300.00)", month[sarees + 2])
        assertEquals("₹150.00", month[sarees + 3])
        assertTrue("Shawls" !in month.joinToString())

        // The N-day trend: the sale of 40 days ago counts in 90 days, not in 7.
        scrollTo(5)
        click("90 days")
        assertEquals("₹4750.00", valueOf(nodes().flatMap { it.texts() }, "Last 90 days"))
        scrollTo(0)

        val today = LocalDate.now()
        for ((period, start) in listOf("This Quarter" to startOf(today.withMonth((today.monthValue - 1) / 3 * 3 + 1).withDayOfMonth(1)), "This Year" to startOf(today.withDayOfYear(1)))) {
            show(period)
            val texts = listTexts()
            assertEquals(period, if (oldSale >= start) "₹4750.00" else "₹2450.00", valueOf(texts, "Revenue"))
        }
    }

    @Test fun drillDownsListTopProductsCustomersAndSlowMovingItemsInOrder() {
        start("drill@example.in")
        recordSales("drill@example.in")
        show("Reports")
        fun open(section: String): List<String> {
            scrollTo(mapOf("Top Selling Products" to 8, "Top Customers" to 9, "Slow Moving Items (15+ days)" to 10)[section]!!)
            val list = nodes()
            val title = list.indexOfFirst { section in it.texts() }
            click(list.drop(title).first { "View All" in it.texts() && SemanticsActions.OnClick in it.config })
            waitFor("#1")
            return nodes().flatMap { it.texts() }.also {
                click(nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true })
            }
        }
        // By units sold: 4 kurtas, 2 sarees, 1 shawl, over all sales.
        val products = open("Top Selling Products")
        assertTrue(products.toString(), products.containsAll(listOf("Top Selling Products", "#1", "Cotton Kurta", "4 sold · ₹1950.00")))
        assertEquals(listOf("Cotton Kurta", "Silk Saree", "Wool Shawl"), products.filter { it in setOf("Cotton Kurta", "Silk Saree", "Wool Shawl") })
        // By spending: Ravi 450 + 2300, Asha 2000.
        val customers = open("Top Customers")
        assertEquals(customers.toString(), listOf("Ravi", "2 purchases · ₹2750.00", "#2", "Asha", "1 purchases · ₹2000.00"),
            customers.subList(customers.indexOf("Ravi"), customers.indexOf("Ravi") + 5))
        // Unsold for 15 days, the never sold first; the kurta and saree sold today are not slow.
        val slow = open("Slow Moving Items (15+ days)")
        assertEquals(slow.toString(), listOf("Linen Dupatta", "Wool Shawl"), slow.filter { it in setOf("Linen Dupatta", "Wool Shawl", "Cotton Kurta", "Silk Saree") })
        assertTrue(slow.toString(), "Never sold · 20 in stock" in slow)
    }

    @Test fun topProductsComeTwentyToAPage() {
        start("pages@example.in")
        runBlocking {
            val koin = GlobalContext.get()
            val products = koin.get<ProductRepository>()
            val staff = koin.get<UserRepository>().getUserByUsername("pages@example.in")
            // Product n sells n units, so the 21 products rank from P21 down to P1.
            for (n in 1..21) {
                products.insertProduct(Product(sku = "P-$n", name = "P$n", price = 100.0, quantity = 50))
                val p = products.getProductBySku("P-$n")!!
                koin.get<SaleRepository>().recordSale(Sale(products = listOf(SaleItem(p, n, 100.0)), totalAmount = 100.0 * n, createdAt = now - n * 1000L, staffUser = staff))
            }
        }
        show("Reports")
        scrollTo(8)
        val list = nodes()
        click(list.drop(list.indexOfFirst { "Top Selling Products" in it.texts() }).first { "View All" in it.texts() && SemanticsActions.OnClick in it.config })
        waitFor("#1")
        assertEquals(listOf("#1", "P21", "21 sold · ₹2100.00"), nodes().flatMap { it.texts() }.let { t -> t.subList(t.indexOf("#1"), t.indexOf("#1") + 3) })
        scrollTo(20)
        assertTrue("Page 1 of 2" in nodes().flatMap { it.texts() })
        click("Next")
        val second = nodes().flatMap { it.texts() }
        assertTrue(second.toString(), "Page 2 of 2" in second && "#21" in second && "P1" in second && "P21" !in second)
    }
}
