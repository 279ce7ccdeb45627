/*
 * Drives several profile screens of MainActivity under Robolectric against Firestore: the cost
 * code cipher and amount decoder, printable price tags saved as a PDF, category and size
 * configuration, subscription plans with UPI payment, profile and shop edits, and the help line
 * and share rows. Each test first seeds server documents, then start signs in online, launches the
 * activity and opens the Profile tab. The helpers read the window's Compose semantics nodes, find
 * nodes by exact text and run their click, set-text or scroll-to-index actions. After each action
 * they settle the main looper; while a bottom sheet is open they use drain instead. The PDF bytes
 * go to an output stream registered on the shadow content resolver, and the Config annotation adds
 * RecordingPdfDocument to the shadows.
 */
package com.solsavia.aizahboutiquekmm.config

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import com.solsavia.aizahboutiquekmm.openTab
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.CategoryRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** Cost cipher, amount decoder, price tags, configuration and subscription plans, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [RecordingPdfDocument::class])
class ConfigJobsTest {
    /**
     * Used to seed server documents before a test starts and to read back what the app wrote.
     */
    private val store = FirebaseFirestore.getInstance()
    private val now = System.currentTimeMillis()
    /**
     * Set by start, and set again when a test relaunches the activity; back() needs it.
     */
    private lateinit var activity: Activity

    @After fun tearDown() {
        signOutAndStop()
    }

    /** As the shop's administrator would on the server: trial config, a shop and the user; then the app starts online. */
    private fun start(account: String, subscribed: Boolean) {
        // A subscribed user gets 30 subscription days, while an unsubscribed one gets none. Both
        // have trial set.
        seedShopUser(account, subscriptionDays = if (subscribed) 30 else null, trial = true)
        signInOnline(account)
        // also keeps the launched activity as the value while it settles and switches to the
        // Profile tab.
        activity = launch(MainActivity::class.java).also { settle(); openTab(it, "Profile") }
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun nodes() = windowNodes()

    /**
     * Gathers every node's Text entries plus its EditableText, so whatever has been typed into a
     * field also shows up.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Matches whole Text entries exactly. EditableText is not checked, so a field's typed content
     * never counts as its label.
     */
    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * Takes the last node, in windowNodes' order, that both says the text and has a click action.
     * A label that is only text, with nothing to click, is passed over.
     */
    private fun clickable(text: String) = nodes().lastOrNull { it.says(text) && SemanticsActions.OnClick in it.config }

    private fun click(text: String) {
        // On a miss the error lists every text on screen, so a failure shows what was there
        // instead.
        val node = clickable(text) ?: error("no $text in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!()
        // Each click settles 1500 ms so navigation and dialogs finish before the next lookup.
        settle(1500)
    }

    /** Scrolls the profile list until the row [text] is there, then taps it. */
    private fun openRow(text: String) {
        var index = 0
        // Scrolls the first scrollable node to index 0, 1, 2 and so on, settling 300 ms after each
        // step, until the row can be clicked. The loop stops after 20 steps, and click then fails
        // with the texts on screen.
        while (clickable(text) == null && index < 20) {
            nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index++)
            settle(300)
        }
        click(text)
    }

    private fun type(label: String, value: String) {
        // Sets the whole text of the first node whose Text includes the label and that accepts
        // SetText. It replaces whatever the field held before.
        nodes().first { it.says(label) && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(300)
    }

    /** Runs at most [tasks] tasks of the main looper, advancing its clock, and lets background work go on:
     *  a bottom sheet keeps the looper busy with frames, so settle() would not end while it is open. */
    private fun drain(tasks: Int = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(tasks) {
            // Runs one task when the looper is not idle or a task is scheduled. A next scheduled
            // time of zero with an idle looper means nothing is queued, so that round only waits.
            if (!looper.isIdle || looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask()
            // Sleeps 20 ms every 20 rounds, so background threads get time. The default 300 rounds
            // sleep 15 times, about 300 ms in all.
            if (it % 20 == 0) Thread.sleep(20)
        }
    }

    private fun act(node: SemanticsNode, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>) {
        // The action's Boolean result is ignored. drain is used instead of settle, as the action
        // may open a sheet.
        node.config[action].action!!()
        drain()
    }

    private fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Unlike click, going back settles 1000 ms.
        settle(1000)
    }

    /** Types the letters for digits 1-9 and 0 into the ten fields of the cipher form. */
    private fun enterCipher(letters: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        // The form must show exactly ten fields that accept text. Any other count fails before
        // letters are typed, as letters[i] would then go to the wrong field.
        assertEquals(10, fields.size)
        // Letter i goes to field i. For KINGSLADER that gives K=1, I=2, N=3, G=4, S=5, L=6, A=7,
        // D=8, E=9 and R=0.
        fields.forEachIndexed { i, f -> f.config[SemanticsActions.SetText].action!!(AnnotatedString(letters[i].toString())) }
        settle(500)
    }

    /**
     * Save counts as enabled when its node lacks the Disabled property. The !! fails if no
     * clickable Save Mapping node is on screen.
     */
    private fun saveEnabled() = SemanticsProperties.Disabled !in clickable("Save Mapping")!!.config

    @Test fun cipherSetThenAmountDecodedAndTagsPrintedToPdf() {
        start("tags@example.in", subscribed = true)
        val products = koin<ProductRepository>()
        runBlocking {
            // The two cost prices, 750 and 480, are what the tag screen later shows as cost codes.
            products.insertProduct(Product(sku = "KUR-RED-M", name = "Red Kurti", size = "M", price = 1200.0, costPrice = 750.0))
            products.insertProduct(Product(sku = "DUP-SILK", name = "Silk Dupatta", price = 900.0, costPrice = 480.0))
        }
        openRow("Cost Code Cipher")
        // Clicks the first node that has a toggle state before the ten letter fields are filled
        // in.
        nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        settle(500)
        enterCipher("KINGSLADER")
        click("Save Mapping")
        // The saved mapping must be shown, together with the single pair K=1.
        assertTrue(texts().toString(), "ADEGIKLNRS = 1234567890" in texts() && "K=1" in texts())
        back()

        openRow("Amount Code Decoder")
        type("Amount or Code", "1500")
        // 1500 is coded digit by digit: 1 is K, 5 is S and each 0 is R, giving KSRR.
        assertTrue(texts().toString(), "Result: KSRR" in texts())
        type("Amount or Code", "ksrr")
        // Lower-case ksrr decodes back to 1500, so decoding ignores case.
        assertTrue("Result: 1500" in texts())
        type("Amount or Code", "KXR")
        // X is not in the cipher, so the screen shows an error and no Result line at all.
        assertTrue("wrong code entered" in texts() && texts().none { it.startsWith("Result") })
        back()

        openRow("Printable Product Tags")
        // The cost codes: 750 is A-S-R, 480 is G-D-R.
        assertTrue(texts().toString(), "ASR" in texts() && "GDR" in texts())
        click("Red Kurti")
        click("Silk Dupatta")
        // Tapping a product's name on the tag screen selects it; both taps give 2 selected.
        assertTrue("2 selected" in texts())
        // A search that hides one of them leaves it ticked, and it is printed too.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Kurti"))
        // After the search only Red Kurti is listed, yet both products stay selected.
        settle(500)
        assertTrue(texts().toString(), "Silk Dupatta" !in texts() && "2 selected" in texts())
        // The Downloads entry the PDF is written to: the host's first insert gives id 1.
        val resolver = shadowOf(activity.contentResolver)
        // This Uri must match the one the app gets back from its first insert into Downloads, so
        // the PDF bytes land in the stream registered next.
        val pdfUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1)
        // Registered before the tap, so the PDF's bytes are caught in memory as the app writes
        // them.
        val pdf = ByteArrayOutputStream().also { resolver.registerOutputStream(pdfUri, it) }
        click("Generate PDF")
        settle()
        assertEquals("PDF saved to Downloads/Aizah_Boutique_Tags", ShadowToast.getTextOfLatestToast())
        // The last insert names the folder the PDF is saved under, Download/Aizah_Boutique_Tags.
        assertEquals("Download/Aizah_Boutique_Tags", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val lines = pdf.toString().lines()
        // The bytes are read as text lines. The first line must be the PDF 1.4 header, and both
        // SKUs must be there, the hidden Silk Dupatta included, along with both cost codes.
        assertTrue(lines.toString(), lines[0] == "%PDF-1.4" && "SKU: KUR-RED-M" in lines && "SKU: DUP-SILK" in lines && "ASR" in lines && "GDR" in lines)
        // After saving, the app starts a chooser, and the intent inside it must open this same Uri
        // as a PDF.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals(pdfUri, view.data)
    }

    @Test fun cipherWithARepeatedLetterCannotBeSaved() {
        start("cipher@example.in", subscribed = true)
        openRow("Cost Code Cipher")
        nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        settle(500)
        // K appears twice, so Save stays disabled.
        enterCipher("KINGSLADEK")
        assertFalse(saveEnabled())
        // Repeats K only in a different case, and that is rejected too.
        enterCipher("KINGSLADEk") // the same letter in the other case
        assertFalse(saveEnabled())
        // A digit in place of a letter also keeps Save disabled.
        enterCipher("KINGSLAD1R")
        assertFalse(saveEnabled())
        enterCipher("KINGSLADER")
        // Ten different letters are the only case here that enables Save.
        assertTrue(saveEnabled())
    }

    @Test fun categoryAndSizeAddedInConfigurationAreKept() {
        start("config@example.in", subscribed = true)
        // The categories before any edit, used to build the sorted list that is expected
        // afterwards.
        val before = koin<ConfigurationRepository>().categories.value
        openRow("Settings")
        assertTrue(texts().toString(), "Configuration" in texts() && before.first() in texts())
        type("New Category", "Kurti")
        click("Add")
        // A name of only blanks is submitted too, and it must not be added.
        type("New Category", "  ")
        click("Add")
        assertTrue("Kurti" in texts())
        click("Sizes")
        type("New Size", "6XL")
        click("Add")
        // Scrolls the last scrollable node to index 9 so the newly added size comes into view.
        nodes().last { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(9)
        settle(500)
        assertTrue(texts().toString(), "6XL" in texts())
        // The blank entry was not added; the categories stay sorted, as the product form lists them.
        assertEquals((before + "Kurti").sorted(), runBlocking { koin<CategoryRepository>().getAllCategories() }.map { it.name })
        // Kept in the Configuration table: a new repository reads them back.
        val stored = ConfigurationRepository(koin<AizahBoutiqueDB>())
        assertEquals((before + "Kurti").sorted(), stored.categories.value)
        // The new size is added at the end of the size list, not sorted into it.
        assertEquals("6XL", stored.sizes.value.last())
    }

    @Test fun subscriptionPlansFromTheStoreAndUpiPaymentGrantNothing() {
        // Plans and payment details are seeded before start, so the plans screen can read them
        // from the store.
        store.collection("subscriptions").document("monthly").set(mapOf("id" to 1L, "name" to "Monthly", "amount" to 299L, "type" to "basic", "months" to 1L))
        store.collection("subscriptions").document("yearly").set(mapOf("id" to 2L, "name" to "Yearly", "amount" to 2999L, "type" to "basic", "months" to 12L))
        store.collection("payment_details").document("owner").set(mapOf("payment_name" to "Solsa Admin", "upi_id" to "admin@upi", "support_number" to "+91 98765 00000", "qr_code_base64" to ""))
        // Unsubscribed, so the profile offers the upgrade row.
        start("trial@example.in", subscribed = false)
        openRow("Upgrade to a subscription plan")
        assertTrue(texts().toString(), "Monthly" in texts() && "Yearly" in texts() && "UPI ID: admin@upi" in texts())
        click("Yearly")
        click("Pay via UPI")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The chooser wraps a upi: link. Its pa parameter is the payee's UPI id, and am is the
        // chosen Yearly plan's amount, 2999.
        val upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        assertEquals("upi", upi.scheme)
        assertEquals("admin@upi", upi.getQueryParameter("pa"))
        assertEquals("2999", upi.getQueryParameter("am"))
        val remote = store.collection("users").whereEqualTo("username", "trial@example.in").get().result.documents.single()
        // Opening the payment app grants no subscription, either on the server or in the local
        // user row.
        assertNull(remote.get("subscriptionId"))
        assertNull(runBlocking { koin<UserRepository>().getUserByUsername("trial@example.in") }!!.subscriptionId)
    }

    @Test fun profileAndShopEditedReachTheStore() {
        start("edit@example.in", subscribed = true)
        // The shop of a known account shows on its first start on this device, once the pull is in.
        repeat(10) { if ("Noor Store" !in texts()) settle(500) }
        assertTrue(texts().toString(), "Noor Store" in texts())
        // The same scroll loop as openRow. The click goes through act, because the edit form keeps
        // the looper busy and settle would not end.
        var index = 0
        while (clickable("Edit Profile") == null && index < 20) {
            nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index++)
            settle(300)
        }
        act(clickable("Edit Profile")!!, SemanticsActions.OnClick)
        fun edit(label: String, value: String) {
            nodes().first { it.says(label) && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            // drain(100) after each field keeps the open form's frames moving without a full
            // settle.
            drain(100)
        }
        edit("Shop Name", "Noor Fashions")
        edit("Shop Address", "FC Road, Pune")
        edit("Display Name", "Noor Shaikh")
        edit("Phone Number", "9123456780")
        // The last Save on screen is the edit form's button.
        act(nodes().last { it.says("Save") && SemanticsActions.OnClick in it.config }, SemanticsActions.OnClick)
        // Five rounds of a 200 ms sleep and a drain give the save and its upload to the store time
        // to finish.
        repeat(5) { Thread.sleep(200); drain() }
        val user = runBlocking { koin<UserRepository>().getUserByUsername("edit@example.in") }!!
        assertEquals("Noor Shaikh", user.displayName)
        assertEquals("9123456780", user.phone)
        val remote = store.collection("users").whereEqualTo("username", "edit@example.in").get().result.documents.single()
        assertEquals("Noor Shaikh", remote.getString("displayName"))
        assertEquals("9123456780", remote.getString("phone"))
        // The shop document is found by the local user's shopFirestoreId, which must be set, so
        // the check covers both the link between user and shop and the upload.
        val shop = store.collection("shops").document(user.shopFirestoreId!!).get().result
        assertEquals("Noor Fashions", shop.getString("name"))
        assertEquals("FC Road, Pune", shop.getString("address"))
    }

    @Test fun helpLineDialsAndShareAppSendsTheInvite() {
        start("help@example.in", subscribed = true)
        // The config is changed after the first start, and the activity is launched again so it
        // reads the new help line and app link.
        store.collection("config").document("app").update(mapOf("help_line_number" to "+91 90000 11111", "app_link" to "https://example.in/app"))
        activity = launch(MainActivity::class.java).also { settle(); openTab(it, "Profile") }
        openRow("Help line")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel: Uri holds encoded spaces, so %20 is turned back into spaces before comparing.
        assertEquals("tel:+91 90000 11111", dial.data.toString().replace("%20", " "))
        openRow("Share App")
        // Share App starts a chooser, and the intent it wraps is the SEND intent checked here.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Download now from the EasyBilling website: https://example.in/app"))
    }

    @Test fun subscribedUserSeesItsPlanAndReachesThePlans() {
        store.collection("subscriptions").document("monthly").set(mapOf("id" to 1L, "name" to "Monthly", "amount" to 299L, "type" to "basic", "months" to 1L))
        store.collection("subscriptions").document("yearly").set(mapOf("id" to 2L, "name" to "Yearly", "amount" to 2999L, "type" to "basic", "months" to 12L))
        start("member@example.in", subscribed = true)
        // For a subscribed user the profile shows the plan's name, and tapping it shows the name
        // with its type.
        click("Monthly")
        assertTrue(texts().toString(), "Monthly (basic)" in texts())
        openRow("Subscription Plans")
        assertTrue(texts().toString(), "Monthly" in texts() && "Yearly" in texts() && "₹2999" in texts())
    }
}
