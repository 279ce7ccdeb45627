/*
 * Each instance fixes one kind at construction, so every invoke repeats the same action: the kinds
 * in the first branch pop the back stack and the others navigate to a fixed route.
 */
package app.navigation

import androidx.navigation.NavHostController

/**
 * A `() -> Unit` that performs a `popBackStack()` or `navigate(route)` on a [NavHostController],
 * chosen by [kind].
 */
internal class NavigateAction2(
    private val controller: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 9 and 16 both open customer_selection; any unlisted kind, including a negative one
        // or 29 and above, falls through to the privacy policy route.
        when (kind) {
            // The Boolean from popBackStack is dropped, so the caller cannot tell whether anything
            // was popped.
            0, 1, 2, 3, 4, 6, 7, 8, 10, 14, 17, 18, 19, 20, 21 -> controller.popBackStack()
            5 -> controller.navigate("/sales") { launchSingleTop = true }
            9 -> controller.navigate("customer_selection")
            11 -> controller.navigate("top_products_detail")
            12 -> controller.navigate("top_customers_detail")
            13 -> controller.navigate("slow_moving_items_detail")
            15 -> controller.navigate("/new_lead")
            16 -> controller.navigate("customer_selection")
            22 -> controller.navigate("/cloud_backup")
            23 -> controller.navigate("/schedule_backup")
            24 -> controller.navigate("/export_data")
            25 -> controller.navigate("sync_status")
            26 -> controller.navigate("configuration")
            27 -> controller.navigate("/printable_product_tags")
            28 -> controller.navigate("/subscription_info")
            else -> controller.navigate("/legal_document/" + "privacy_policy")
        }
    }
}
