/*
 * Drives sign-in, registration, the trial and subscription gates, remote deletion and logout end
 * to end under Robolectric. Each test seeds the Firestore store as an administrator would, signs
 * the account in online, launches MainActivity and lets it settle, then reads and clicks semantics
 * nodes across every window. Assertions check the screen texts, the local UserRepository taken
 * from Koin's global context, and the remote users and shops collections. Before each test the app
 * config is deleted, and after each the account is signed out and Koin stopped, so every test
 * starts from a fresh app.
 */
package com.solsavia.aizahboutiquekmm.auth

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.screenTexts
import com.solsavia.aizahboutiquekmm.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign-in, registration, session start, trial gate and logout, started from MainActivity with an account set. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val store = FirebaseFirestore.getInstance()

    /**
     * seed() writes this config again, so only a test that never seeds meets a store with no trial
     * setting.
     */
    @Before fun emptyConfig() { store.collection("config").document("app").delete() }

    @After fun tearDown() {
        signOutAndStop()
    }

    /** Starts the app online with [account] signed in with Google. */
    private fun start(account: String): Activity {
        // Signing in comes before the launch, so the start finds the account already signed in and
        // online.
        signInOnline(account)
        val activity = launch(MainActivity::class.java).also { settle() }
        // The app opens on the product list; these tests read the profile.
        if (nodes().any { it.says("Profile") && SemanticsActions.OnClick in it.config }) click("Profile")
        return activity
    }

    /** As the shop's administrator would on the server: a shop and a user, and the trial config. */
    private fun seed(account: String, subscriptionDays: Long? = null, trial: Boolean = true, ageDays: Long = 1) =
        seedShopUser(account, subscriptionDays = subscriptionDays, trial = trial, ageDays = ageDays)

    /**
     * Null both when no user has this username and when more than one does.
     */
    private fun remoteUser(account: String) =
        store.collection("users").whereEqualTo("username", account).get().result.documents.singleOrNull()

    /**
     * Only usable between a launch and tearDown, because signOutAndStop stops the Koin context
     * this lookup reads.
     */
    private fun localUser(account: String) =
        runBlocking { GlobalContext.get().get<UserRepository>().getUserByUsername(account) }

    /** Semantics nodes of every window (dialogs too), merged as a user sees them. */
    private fun nodes() = windowNodes()

    /**
     * Matches a whole Text entry exactly; unlike the backup helpers, content descriptions are not
     * checked.
     */
    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun click(text: String) {
        // The last match is taken, so a dialog's button, walked after the screen, wins over a
        // screen node with the same label.
        nodes().last { it.says(text) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    private fun type(label: String, value: String) {
        // The first editable node with that label gets its whole content replaced with the value.
        nodes().first { it.says(label) && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(300)
    }

    private fun register(shop: String, mobile: String): List<String> {
        type("Shop Name", shop); type("Shop Address", "MG Road, Pune"); type("Mobile Number", mobile)
        click("REGISTER")
        // Returns every text shown after the click, so the form's validation messages can be
        // checked.
        return nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test fun newAccountRegistersShopAndMeetsTheTrialGate() {
        val account = "new.shop@example.in"
        val activity = start(account)
        assertTrue(screenTexts(activity).toString(), "REGISTER" in screenTexts(activity))
        // Clicks each toggleable node once, so the form's checkboxes no longer block the
        // registration.
        nodes().filter { SemanticsProperties.ToggleableState in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!() }
        // A name of only spaces counts as an empty field.
        assertTrue("Please fill in all fields" in register("   ", "9876543210"))
        // 31 characters is one over the 30-character limit.
        assertTrue("Shop name must be at most 30 characters!" in register("A".repeat(31), "9876543210"))
        assertTrue(register("Asha Boutique", "12345").any { it.startsWith("Invalid phone") })
        assertNull(remoteUser(account))
        // The space in the number is accepted; the assertions below need this registration to go
        // through.
        register("Asha Boutique", "98765 43210")
        settle()
        val user = localUser(account)
        assertNotNull(user)
        assertEquals("Asha Boutique", runBlocking { GlobalContext.get().get<UserRepository>().getShopByFirestoreId(user!!.shopFirestoreId!!) }?.name)
        assertEquals(user!!.shopFirestoreId, remoteUser(account)?.getString("shopFirestoreId"))
        assertEquals("Asha Boutique", store.collection("shops").document(user.shopFirestoreId!!).get().result.getString("name"))
        // The empty store has no trial version and the new user no subscription.
        assertTrue(screenTexts(activity).toString(), "Trial Expired" in screenTexts(activity))
    }

    @Test fun knownAccountInsideTrialReachesTheApp() {
        seed("noor@example.in")
        val texts = screenTexts(start("noor@example.in"))
        assertTrue(texts.toString(), "Profile" in texts && "noor@example.in" in texts)
        assertNotNull(localUser("noor@example.in"))
    }

    @Test fun trialPastItsDaysShowsTrialExpired() {
        // Made 40 days ago against the default 5 trial days, so the trial is over.
        seed("late@example.in", ageDays = 40)
        assertTrue("Trial Expired" in screenTexts(start("late@example.in")))
    }

    @Test fun subscriptionPastExpiryShowsSubscriptionExpired() {
        // Expiry is set to now minus one day, so the subscription has already lapsed.
        seed("lapsed@example.in", subscriptionDays = -1, trial = false)
        assertTrue("Subscription Expired" in screenTexts(start("lapsed@example.in")))
    }

    @Test fun subscribedUserReachesTheApp() {
        seed("paid@example.in", subscriptionDays = 30, trial = false)
        val texts = screenTexts(start("paid@example.in"))
        assertTrue(texts.toString(), "Profile" in texts && "paid@example.in" in texts && "Trial Expired" !in texts)
    }

    @Test fun userDeletedInTheStoreIsSignedOut() {
        seed("gone@example.in")
        start("gone@example.in")
        assertNotNull(localUser("gone@example.in"))
        remoteUser("gone@example.in")!!.reference.update(mapOf("isDeleted" to true))
        // A second start in the same test; windowNodes leaves out the first start's windows.
        val texts = screenTexts(launch(MainActivity::class.java).also { settle() })
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(localUser("gone@example.in"))
        assertTrue(texts.toString(), "Sign in with Google" in texts)
    }

    @Test fun logoutWipesTheLocalTables() {
        seed("out@example.in")
        val activity = start("out@example.in")
        // Scrolls the profile four times by 3000 pixels to bring Logout into view.
        repeat(4) { nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 3000f); settle(200) }
        settle(500)
        click("Logout")
        // The first click opens the confirmation dialog; this one confirms it through the dialog's
        // button.
        click("Logout")
        settle()
        assertNull(localUser("out@example.in"))
        assertTrue(runBlocking { GlobalContext.get().get<UserRepository>().getAllUsers() }.isEmpty())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(screenTexts(activity).toString(), "Sign in with Google" in screenTexts(activity))
    }
}
