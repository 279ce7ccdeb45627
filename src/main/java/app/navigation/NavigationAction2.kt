/*
 * Runs a no-argument navigation action chosen by the case number given at construction. Some cases
 * go back one entry or back to "/sales", and the others open a fixed route. Unlisted case numbers,
 * negative ones included, go back one entry.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigationAction2(private val navController: NavHostController, private val param: Int) {
    operator fun invoke() {
        when (param) {
            0 -> navController.popBackStack()
            // Keeps "/sales" on top since inclusive is false; pops nothing if it is not on the
            // back stack.
            1 -> navController.popBackStack("/sales", false)
            // Navigates to this route text exactly as written, braces included.
            2 -> navController.navigate("all_sales?filter={filter}")
            3 -> navController.popBackStack()
            4 -> navController.navigate("customer_selection")
            5 -> navController.popBackStack()
            6 -> navController.navigate("top_products_detail")
            7 -> navController.navigate("top_customers_detail")
            8 -> navController.navigate("slow_moving_items_detail")
            9 -> navController.popBackStack()
            // Passes -1 as the product form id.
            10 -> navController.navigate("product_form/-1")
            11 -> navController.popBackStack()
            12 -> navController.popBackStack()
            13 -> navController.navigate("cipher_config")
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> navController.popBackStack()
            17 -> navController.navigate("/leads")
            18 -> navController.navigate("amount_code_decoder")
            19 -> navController.navigate("/quick_sale")
            20 -> navController.navigate("/barcode_scanner")
            21 -> navController.navigate("customer_selection")
            22 -> navController.navigate("new_sale")
            23 -> navController.navigate("customer_management")
            24 -> navController.navigate("all_sales?filter={filter}")
            25 -> navController.navigate("reports")
            // Concatenates to "all_sales?filter=refunded".
            26 -> navController.navigate("all_sales?filter=" + "refunded")
            27 -> navController.popBackStack()
            28 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
