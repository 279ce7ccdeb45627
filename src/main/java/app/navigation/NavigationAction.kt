/*
 * Turns a fixed index into one navigation step and can be passed wherever a no-argument callback
 * is expected.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigationAction(
    private val navController: NavHostController,
    private val routeIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Indices 0 and 2 to 8 each open one route, while 1 and any other value pop the back
        // stack; index 0 gives "/legal_document/terms_and_conditions".
        when (routeIndex) {
            0 -> navController.navigate("/legal_document/${"terms_and_conditions"}")
            1 -> navController.popBackStack()
            2 -> navController.navigate("/products")
            3 -> navController.navigate("/sales")
            4 -> navController.navigate("customer_management")
            5 -> navController.navigate("/leads")
            6 -> navController.navigate("deleted_sales")
            7 -> navController.navigate("deleted_customers")
            8 -> navController.navigate("/backup")
            else -> navController.popBackStack()
        }
    }
}
