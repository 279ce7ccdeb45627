/*
 * Runs MainActivity under Robolectric, signed in with a seeded account, and checks how sales,
 * products, customers and stock movements travel between the device's local repositories and the
 * Firestore store. Each test seeds the account on the server, starts the app through start(), then
 * drives the Compose UI by clicking and scrolling to nodes found by their semantics text.
 * Connectivity is switched by online(), which changes both the shadowed ConnectivityManager and
 * the store's network. Server state is read back with remote(), and local state with repositories
 * resolved from Koin. Background sync work is waited on by polling with waitUntil.
 */
package com.solsavia.aizahboutiquekmm.sync

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.beforeStart
import com.solsavia.aizahboutiquekmm.windowNodes
import com.solsavia.aizahboutiquekmm.openTab
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.device.AuthRepository
import app.sales.CartItem
import app.sales.SaleRecorder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Offline writes, the sync status screen, its "Sync Now", and the pull of a fresh sign-in, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SyncFlowTest {
    /**
     * One shared store instance: online() toggles its network, and remote() and the seeding read
     * and write through it.
     */
    private val store = FirebaseFirestore.getInstance()
    /**
     * Taken once, when the test instance is built, and used as the creation time of the sale
     * pushed in the last test.
     */
    private val now = System.currentTimeMillis()

    /**
     * Turns the store's network back on, so a test that ends offline does not leave the store
     * disconnected for the sign-out that follows.
     */
    @After fun tearDown() {
        store.enableNetwork()
        signOutAndStop()
    }

    /**
     * Brings the device and the store online or offline together; the app's connectivity check and
     * Firestore's network state then agree.
     */
    private fun online(on: Boolean) {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Offline is a capabilities object without NET_CAPABILITY_INTERNET rather than no active
        // network, so the same active network stays registered.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, caps)
        if (on) store.enableNetwork() else store.disableNetwork()
    }

    /** As the shop's administrator would on the server: a shop and a subscribed user. */
    private fun seed(account: String) {
        seedShopUser(account)
    }

    /** Starts the app online with [account] signed in with Google. */
    private fun start(account: String): ActivityController<MainActivity> {
        // Must come first, because the app starts online and pulls the account's data at sign-in.
        online(true)
        System.setProperty("aizah.account", account)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(null, null))
        beforeStart()
        // Ends on the Profile tab, which shows the account name that each test waits for before
        // going on.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(); openTab(it.get(), "Profile") }
    }

    /**
     * Resolves T from the Koin context the running app started; it only works after start().
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun nodes() = windowNodes()

    /**
     * Flattens every Text entry of every node on screen into one list of strings, which the
     * assertions search.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String, millis: Long = 1500) {
        // Takes the last matching node, so when a label appears twice (for example after the first
        // Logout click) the later one in the tree is clicked. It throws if no clickable node has
        // that text or content description.
        nodes().last { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) && SemanticsActions.OnClick in n.config
        }
            .config[SemanticsActions.OnClick].action!!()
        settle(millis)
    }

    /** Lets the app run until [done] (its background work may take a while on a busy machine), at most a minute. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is one minute of wall time; each round advances the app by 200 ms. On
        // timeout it returns quietly, and the caller's own assertion reports the failure.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) settle(200)
    }

    private fun waitFor(text: String) {
        waitUntil { text in texts() }
        // The failure message holds every text on screen, to show what appeared instead.
        assertTrue(texts().toString(), text in texts())
    }

    /** Scrolls the screen's list item by item until [text] shows. */
    private fun scrollTo(text: String) {
        var index = 0
        // Tries indices 0 to 19 on the first scrollable node and gives up quietly after that; a
        // click that follows then fails for want of a match.
        while (text !in texts() && index < 20) {
            nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index++)
            settle(200)
        }
    }

    /** A new product and a sale of two of it, recorded as the new-sale screen records them. */
    private fun recordSale(account: String, sku: String) = runBlocking {
        val products = get<ProductRepository>()
        // Stock starts at 5 and the sale takes 2, so every later check expects a quantity of 3 (5
        // − 2) and a total of 900.0 (2 × 450.0).
        products.insertProduct(Product(sku = sku, name = "Silk Kurta", price = 450.0, quantity = 5))
        val product = products.getProductBySku(sku)!!
        val done = mutableStateOf(false)
        SaleRecorder(
            mutableStateListOf(CartItem(product, 2)), 900.0, get<SaleRepository>(), get<UserRepository>().getUserByUsername(account)!!,
            get<AuthRepository>(), { done.value = true }, CoroutineScope(Job()), mutableStateOf<CustomerProfile?>(null),
            mutableStateOf(PaymentMethod.CASH), mutableStateOf<PaymentBreakdown?>(null), mutableStateOf(Clock.System.now()),
            products, get<InventoryMovementRepository>(), get<SaleSyncManager>(), get<ProductSyncManager>(), get<MovementSyncManager>(),
            mutableStateOf(true), mutableStateOf(false), SnackbarHostState()
        ).record()
        // The recorder's completion callback is the only place that sets done, so a sale that was
        // not recorded fails here.
        assertTrue("sale not saved", done.value)
    }

    /** The documents of [collection] in the store that [account]'s device pushed. */
    private fun remote(collection: String, account: String) = store.collection(collection).get().result.documents
        .filter { it.getString("userId") == store.collection("users").whereEqualTo("username", account).get().result.documents.single().id }

    /**
     * The sale is recorded after going offline, so the product, the sale and their related records
     * all stay pending until Sync Now runs while online.
     */
    @Test fun offlineRecordsWaitOnTheSyncStatusScreenGoUpOnSyncNowAndComeBackAtSignIn() {
        val account = "sync.owner@example.in"
        seed(account)
        val app = start(account)
        // Waiting for the account name makes sure sign-in finished before connectivity is cut.
        waitFor(account)
        online(false)
        recordSale(account, "SYNC-1")
        settle(500)
        scrollTo("Sync Status")
        click("Sync Status")
        waitFor("3 records not synced")
        var shown = texts()
        assertTrue(shown.toString(), "3 records not synced" in shown && "Unsynced Products (1)" in shown && "Silk Kurta" in shown)
        scrollTo("Total: 900.0 · CASH")
        assertTrue(texts().toString(), "Unsynced Sales (1)" in texts() && "Total: 900.0 · CASH" in texts())

        // Offline, Sync Now sends nothing and says why.
        click("Sync Now", 300)
        assertTrue(texts().toString(), "Internet not available" in texts())
        // Checks that the failed Sync Now pushed neither the sale nor the product.
        assertTrue(remote("sales", account).isEmpty() && remote("products", account).none { it.getString("sku") == "SYNC-1" })
        settle(5000)

        online(true)
        click("Sync Now", 3000)
        waitFor("All data is synced")
        shown = texts()
        assertTrue(shown.toString(), "All data is synced" in shown && "0 records not synced" in shown)
        // Remote stock is the post-sale quantity: 5 at insert minus 2 sold gives 3.
        assertEquals(listOf(3L), remote("products", account).filter { it.getString("sku") == "SYNC-1" }.map { it.getLong("quantity") })
        assertEquals(listOf(900.0), remote("sales", account).map { (it.get("totalAmount") as Number).toDouble() })
        assertTrue(runBlocking { get<ProductRepository>().getUnsyncedProducts() }.isEmpty())

        // A fresh start of the same account: logout wipes this device's tables, sign-in pulls them back.
        click("Back")
        scrollTo("Logout")
        // The first click is the Logout entry in the list; the second hits the Logout that the
        // first one brings up.
        click("Logout"); click("Logout")
        waitFor("Sign in with Google")
        // Local sales are empty right after logout, so any sales seen after the next sign-in must
        // have been pulled from the store.
        assertTrue(runBlocking { get<SaleRepository>().getAllSales() }.isEmpty())
        // The old activity is torn down before a new one is built for the second sign-in.
        app.pause().stop().destroy()
        start(account)
        waitFor(account)
        // The pull after sign-in runs in the background, so the test polls until sales arrive
        // locally.
        waitUntil { runBlocking { get<SaleRepository>().getAllSales() }.isNotEmpty() }
        val pulled = runBlocking { get<ProductRepository>().getProductBySku("SYNC-1") }
        assertEquals(3, pulled?.quantity)
        assertEquals(listOf(900.0), runBlocking { get<SaleRepository>().getAllSales() }.map { it.totalAmount })
        scrollTo("Sync Status")
        click("Sync Status")
        waitFor("All data is synced")
    }

    /**
     * Online, the writes are pushed without a Sync Now; the test polls the store until sales,
     * customers and movements all show up.
     */
    @Test fun onlineWritesGoUpRightAway() {
        val account = "sync.online@example.in"
        seed(account)
        start(account)
        waitFor(account)
        recordSale(account, "SYNC-2")
        runBlocking { get<CustomerRepository>().addCustomer(CustomerProfile(name = "Asha", phone = "9812345678", location = "Pune")) }
        waitUntil { remote("sales", account).isNotEmpty() && remote("customers", account).isNotEmpty() && remote("inventory_movements", account).isNotEmpty() }
        assertEquals(listOf(3L), remote("products", account).map { it.getLong("quantity") })
        assertEquals(listOf("Asha"), remote("customers", account).map { it.getString("name") })
        scrollTo("Sync Status")
        click("Sync Status")
        waitFor("All data is synced")
    }

    @Test fun writesOfAnAccountWithoutAShopWaitUntilItHasOne() {
        val account = "sync.noshop@example.in"
        val shop = seedShopUser(account)
        // Clears the user's shop id on the server before sign-in, so the session the app builds
        // has no shop.
        store.collection("users").whereEqualTo("username", account).get().result.documents.single().reference.update("shopFirestoreId", null)
        start(account)
        waitFor(account)
        recordSale(account, "SYNC-3")
        settle(1000)
        // Without a shop nothing goes up, and the sale and its stock movement stay pending.
        assertTrue(remote("sales", account).isEmpty())
        // Counts sales that are still unsynced, including deleted ones; exactly one (the recorded
        // sale) must be waiting.
        assertEquals(1, runBlocking { get<SaleRepository>().getUnSyncedSalesIncludeDeleted() }.size)
        assertEquals(1, runBlocking { get<InventoryMovementRepository>().getUnsyncedMovements() }.size)
        // Once the account has its shop, the next sync sends them.
        SessionManager.login(runBlocking { get<UserRepository>().getUserByUsername(account) }!!.copy(shopFirestoreId = shop))
        // Calls the two sync managers directly instead of going through the UI, so the test does
        // not wait on any background schedule.
        runBlocking { get<SaleSyncManager>().syncToRemote(); get<MovementSyncManager>().syncToRemote() }
        assertEquals(listOf(900.0), remote("sales", account).map { (it.get("totalAmount") as Number).toDouble() })
        assertEquals(1, remote("inventory_movements", account).size)
    }

    @Test fun syncAllOnTheSalesHomePullsWhatTheAccountsOtherDeviceSent() {
        val account = "sync.home@example.in"
        seed(account)
        start(account)
        waitFor(account)
        click("Sales")
        waitFor("No transactions yet")
        // The account's other device sends a sale to the store, through the same store code.
        val staff = runBlocking { get<UserRepository>().getUserByUsername(account) }
        // Pushes a sale straight to the store with the app's own remote implementation, under the
        // same staff user, as a second device of the account would.
        runBlocking { FirestoreSaleRemoteImpl().pushSales(listOf(Sale(id = 4242L, totalAmount = 750.0, paymentMethod = PaymentMethod.UPI, createdAt = now, staffUser = staff))) }
        settle(1000)
        // After a second of app time the local database still has no sales, which shows nothing
        // pulls without being asked.
        assertTrue(runBlocking { get<SaleRepository>().getAllSales() }.isEmpty() && "No transactions yet" in texts())
        click("Sync all")
        waitUntil { "No transactions yet" !in texts() }
        // The pulled sale keeps its id and total, 4242 and 750.0.
        assertEquals(listOf(4242L to 750.0), runBlocking { get<SaleRepository>().getAllSales() }.map { it.id to it.totalAmount })
    }
}
