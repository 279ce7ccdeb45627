/*
 * The product list and stock screens are tested, each test started by a signed-in admin at
 * MainActivity. Products are inserted straight into ProductRepository, and the UI is then driven
 * through ProductUi's helpers: search, category chips, deletion while Firestore is offline,
 * paging, stock adjustment and the detail screen. Where the stored state matters, the tests read
 * it back from the repositories in Koin.
 */
package com.solsavia.aizahboutiquekmm.products

import android.app.Activity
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

/** Products and stock, started from MainActivity by a subscribed user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ProductsTest : ProductUi() {

    /**
     * The search text and the category chip act together: each one narrows what the other has
     * left.
     */
    @Test fun productListSearchesAndFiltersByCategory() {
        start()
        // The empty state shows first, so the inserts below show that the open list picks up new
        // rows.
        expect { "No products found" in it }
        runBlocking {
            products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", price = 1200.0, quantity = 4))
            products.insertProduct(Product(sku = "BAG-TOTE", name = "Canvas Tote", category = "Bag", price = 450.0, quantity = 9))
        }
        // search() types into the first node that accepts text, which is the list's search field.
        search("tote")
        expect { "Canvas Tote" in it && "Silk Kurta" !in it }
        // first = true chooses the chip at the top over any later node showing "Bag".
        click("Bag", first = true)
        expect { "Canvas Tote" in it && "Silk Kurta" !in it }
        search("kurta")
        // The search "kurta" under the Bag chip matches nothing, so the two filters combine and
        // neither replaces the other.
        expect { "No products found" in it }
        click("Cloth", first = true)
        // Switching the chip to Cloth with the same search shows the kurta and hides the tote.
        expect { "Silk Kurta" in it && "Canvas Tote" !in it }
    }

    @Test fun aProductDeletedFromTheListWhileOfflineLeavesItAtOnce() {
        // An account of its own: the kurta goes up to the store when the network is back.
        start("offline.shop@example.in")
        // Both products exist before the network is cut, so the kurta is still waiting to be
        // synced while the network is off.
        runBlocking {
            products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", price = 1200.0, quantity = 4))
            products.insertProduct(Product(sku = "BAG-TOTE", name = "Canvas Tote", category = "Bag", price = 450.0, quantity = 9))
        }
        search("tote")
        expect { "Canvas Tote" in it }
        // Offline, the store holds the sync that follows the deletion (the kurta waits to go up) until the network is back.
        FirebaseFirestore.getInstance().disableNetwork()
        // The first "Delete" is the tote's own delete control, the only one on the list while the
        // search shows just the tote.
        click("Delete")
        expect { "Delete Canvas Tote? This cannot be undone." in it }
        // The second "Delete" is the last clickable one, the confirmation in the dialog.
        click("Delete")
        // The tote has to leave the list while the sync is still held, without waiting for the
        // network.
        expect { "No products found" in it }
        // The network is turned back on so the queued sync can go up.
        FirebaseFirestore.getInstance().enableNetwork()
    }

    @Test fun scrollingToTheEndLoadsTheNextPageBelowTheShownOnes() {
        start()
        runBlocking {
            // "%02d" pads the numbers, so the items run from "Item 01" to "Item 24" and their text
            // order matches their insert order.
            for (i in 1..24) products.insertProduct(Product(sku = "SKU-%02d".format(i), name = "Item %02d".format(i), category = "Cloth", price = 100.0, quantity = 1))
        }
        // The search "Item" matches all 24 products.
        search("Item")
        expect { "Item 01" in it }
        fun scrollTo(index: Int) {
            // The first node that can scroll to an index is taken to be the product list.
            nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
            settle(1000)
        }
        // The first page holds 20; its end loads the other 4, which follow Item 20.
        scrollTo(19)
        // Index 23 is the 24th item, which only exists once the second page has loaded.
        scrollTo(23)
        // The last item text on screen has to be "Item 24", which shows that the new page is added
        // after the ones already shown.
        expect { it.last { text -> text.startsWith("Item ") } == "Item 24" }
        scrollTo(0)
        // Back at the top, "Item 01" is still first, so loading the next page did not drop or
        // reorder the first page.
        expect { it.first { text -> text.startsWith("Item ") } == "Item 01" }
    }

    @Test fun damageAdjustmentSetsTheQuantityAndRecordsTheMovement() {
        start()
        runBlocking { products.insertProduct(Product(sku = "BAG-TOTE", name = "Canvas Tote", category = "Bag", price = 450.0, quantity = 9)) }
        // This is the bottom bar's "Stock" tab, which lists quantities as "Qty: n".
        click("Stock")
        expect { "Canvas Tote" in it && "Qty: 9" in it }
        click("Canvas Tote")
        expect { "Adjust Stock" in it }
        // A quantity below zero or not a whole number can't be saved.
        for (bad in listOf("-1", "2.5")) {
            type("New Quantity", bad)
            // Typing an invalid quantity only disables the last Save control, so nothing is saved
            // and no movement is recorded.
            assertTrue(SemanticsProperties.Disabled in nodes().last { it.says("Save") && SemanticsActions.OnClick in it.config }.config)
        }
        type("New Quantity", "7")
        // This control shows the current type, Adjustment; clicking it offers the other types.
        click("Type: Adjustment")
        click("Damage")
        type("Optional Note", "torn strap")
        click("Save")
        // The list shows the new quantity and the last movement's delta, 7 - 9 = -2.
        expect { "Qty: 7" in it && "Last: Damage (-2)" in it }
        val product = runBlocking { products.getProductBySku("BAG-TOTE") }!!
        assertEquals(7, product.quantity)
        // single() also proves that the two refused inputs recorded no movement.
        val movement = runBlocking { GlobalContext.get().get<InventoryMovementRepository>().getMovementsForProduct(product.id!!) }.single()
        assertEquals(MovementType.Damage, movement.changeType)
        // The movement stores both quantities and their difference: old 9, new 7, delta -2.
        assertEquals(listOf(9L, 7L, -2L), listOf(movement.oldQuantity, movement.newQuantity, movement.quantityDelta))
        assertEquals("torn strap", movement.note)
    }

    @Test fun detailShowsTheProductAdjustsItsStockAndDeletesIt() {
        start()
        // The detail screen is reached through the list, so the search narrows the list to this
        // product first.
        runBlocking { products.insertProduct(Product(sku = "CLO-KURTA-M", name = "Silk Kurta", category = "Cloth", size = "M", price = 1200.0, costPrice = 800.0, quantity = 4)) }
        search("kurta")
        click("Silk Kurta")
        // The SKU appears on the detail screen, and a product without movements shows an empty
        // history.
        expect { "Product Details" in it && "CLO-KURTA-M" in it && "No movements yet" in it }
        click("Adjust Stock")
        type("New Quantity", "10")
        click("Type: Adjustment")
        click("Restock")
        click("Save")
        // The restock shows in the detail's history as the old and new quantities.
        expect { "Restock: 4 → 10" in it }
        click("Delete Product")
        // Deleting from the detail screen asks for confirmation before anything is removed.
        expect { "Cannot be undone" in it }
        click("Delete")
        expect { "No products found" in it }
        // After the delete, the repository no longer finds the SKU, and the list shows its empty
        // state.
        assertEquals(null, runBlocking { products.getProductBySku("CLO-KURTA-M") })
    }
}
