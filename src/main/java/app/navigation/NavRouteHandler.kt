/*
 * Navigates according to a case number fixed at construction, using the value passed on each call
 * as the argument. Most cases cast the value to a Long id and build a route from it. One case
 * saves a cart before opening customer selection, one navigates to a given route string, and one
 * returns to the leads screen. Case numbers that are not listed fall back to product detail.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.compose.interop.MultiCaseLambda
import app.routes.RouteBuilder
import app.sales.CartItem
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class NavRouteHandler(private val navController: NavHostController, private val param: Int) {
    /**
     * The value must be the type its case expects; a wrong type, or null where a Long is needed,
     * makes the cast throw before any navigation.
     */
    operator fun invoke(value: Any?) {
        when (param) {
            0 -> {
                val cartItems = value as List<CartItem>

                // The JSON is stored on the current entry before navigate(), since afterwards the
                // current entry is customer_selection. A failure is only logged, so navigation
                // still happens without a saved cart.
                try {
                    // Serialize the cart items to JSON
                    val json = Json.Default.encodeToString(ListSerializer(CartItem.serializer()), cartItems)

                    // Save to current entry's SavedStateHandle
                    navController.currentBackStackEntry?.savedStateHandle?.set("cart_items_json", json)

                    // For example, a three-item cart logs "Cart saved with 3 items".
                    println("📦 Cart saved with ${cartItems.size} items")
                } catch (e: Exception) {
                    println("Failed to save cart: ${e.message}")
                }

                navController.navigate("customer_selection")
            }

            1 -> {
                val saleId = value as Long
                navController.navigate("sale_detail/$saleId")
            }

            2 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            3 -> {
                val customerId = value as Long
                navController.navigate("customer_purchase_history/$customerId")
            }

            4 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            5 -> {
                val id = value as Long
                // The route comes from RouteBuilder with the id alone.
                navController.navigate(RouteBuilder.build(id))
            }

            6 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            7 -> {
                val customerId = value as Long
                navController.navigate("customer_purchase_history/$customerId")
            }

            8 -> {
                val customerId = value as Long
                navController.navigate("customer_purchase_history/$customerId")
            }

            9 -> {
                val route = value as String
                // The route string is used exactly as given, with no id appended.
                navController.navigate(route, MultiCaseLambda(15))
            }

            10 -> {
                val saleId = value as Long
                navController.navigate("sale_detail/$saleId")
            }

            11 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            12 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            13 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            14 -> {
                val saleId = value as Long
                navController.navigate("sale_detail/$saleId")
            }

            15 -> {
                // The Lead is only type-checked and never used; a value that is not a Lead throws
                // here.
                value as Lead
                // Pops the entries above "/leads" and keeps it on top, since inclusive is false;
                // if "/leads" is not on the back stack, nothing is popped.
                navController.popBackStack("/leads", false)
            }

            16 -> {
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }

            17 -> {
                val customerId = value as Long
                navController.navigate("customer_purchase_history/$customerId")
            }

            18 -> {
                val saleId = value as Long
                navController.navigate("sale_detail/$saleId")
            }

            19 -> {
                val customerId = value as Long
                navController.navigate("customer_purchase_history/$customerId")
            }

            20 -> {
                val saleId = value as Long
                navController.navigate("sale_detail/$saleId")
            }

            else -> {
                // Catches every case number above 20 or below 0.
                val productId = value as Long
                navController.navigate("product_detail/$productId")
            }
        }
    }
}
