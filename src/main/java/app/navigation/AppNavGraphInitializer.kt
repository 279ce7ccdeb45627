/*
 * Registers the app's navigation destinations: calling this object on a NavGraphBuilder adds one
 * composable destination per route string, each wired to a content object built from the
 * NavHostController and some of the constructor's MutableState holders. Several destinations are
 * handed the same state instances (stateB, stateE, stateR, stateV, stateW, stateX and others), so
 * a value one screen writes is the value another screen reads. The sync managers and
 * coroutineScope reach only "/sales", salesList reaches only "/sales" and "new_sale", and
 * appDependencies and routeHandler reach only "/userProfile". Because it implements
 * Function1<NavGraphBuilder, Unit>, an instance can be passed wherever a NavGraphBuilder.() ->
 * Unit builder is expected.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.preferences.AppPreferences
import com.solsavia.aizahboutiquekmm.`ComposableSingletons$AppKt`
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.modernSalesRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no logic beyond the constructor, which only captures what the destinations need. A new
 * screen that needs further shared state therefore takes a new parameter here and an extra
 * argument wherever this class is constructed.
 */
class AppNavGraphInitializer(
    private val routeHandler: (Any?, Any?, Any?, Any?) -> Any?,
    private val coroutineScope: CoroutineScope,
    private val appDependencies: AppPreferences,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    private val stateR: MutableState<Any?>,
    private val stateS: MutableState<Any?>,
    private val stateT: MutableState<Any?>,
    private val stateU: MutableState<Any?>,
    private val stateV: MutableState<Any?>,
    private val stateW: MutableState<Any?>,
    private val stateX: MutableState<Any?>,
    private val salesList: SnapshotStateList<Any?>,
    private val navController: NavHostController,
    private val userRepository: UserRepository,
    private val customerSyncManager: CustomerSyncManager,
    private val leadSyncManager: LeadSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val productSyncManager: ProductSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val userSyncManager: UserSyncManager
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each composable call adds a destination keyed by its route pattern, and navigation matches
     * that exact text. "/products" and "products" would be different routes, so the leading slash
     * on each pattern must match every navigate call that targets it.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // "/products" and "product_detail/{productId}" pass the same navController and stateB to
        // AppScreenContent and differ only in the trailing integer, 0 versus 3.
        builder.composable(route = "/products", content = AppScreenContent(navController, stateB, 0))
        // "{productId}" is a required path argument and "?barcode={barcode}" an optional query
        // argument, so both "product_form/12" and "product_form/12?barcode=123" reach this
        // destination.
        builder.composable(route = "product_form/{productId}?barcode={barcode}", content = AppScreenDispatcher(navController, 8))
        builder.composable(route = "product_detail/{productId}", content = AppScreenContent(navController, stateB, 3))
        builder.composable(route = "amount_code_decoder", content = AppScreenContent(navController, stateC, 6))
        builder.composable(route = "cipher_config", content = AppScreenContent(navController, stateC, 7))
        // "configuration" and "/quick_sale" pass the same userRepository, navController and stateE
        // to NavRouteContent and differ only in the trailing integer, 1 here and 0 there.
        builder.composable(
            route = "configuration",
            content = NavRouteContent(
                userRepository,
                navController,
                stateE,
                1
            )
        )
        builder.composable(route = "sync_status", content = AppScreenDispatcher(navController, 15))
        builder.composable(route = "/printable_product_tags", content = AppScreenContent(navController, stateC, 8))
        // "/stock" and "/suppliers" use preset content values from ComposableSingletons$AppKt,
        // which receive none of this class's state or its controller.
        builder.composable(route = "/stock", content = `ComposableSingletons$AppKt`.stockContent)
        // The content is written inline and forwards every sync manager, the coroutine scope,
        // salesList and six shared states to modernSalesRoute. Here `this` is the
        // AnimatedContentScope receiver that navigation-compose gives composable content, and
        // entry is the NavBackStackEntry for this visit.
        builder.composable(
            route = "/sales",
            content = { entry ->
                modernSalesRoute(
                    coroutineScope, productSyncManager, movementSyncManager, customerSyncManager,
                    saleSyncManager, refundSyncManager, leadSyncManager, userSyncManager,
                    navController, salesList, stateR, stateB, stateS,
                    stateT, stateU, stateE, this, entry
                )
            }
        )

        builder.composable(route = "/suppliers", content = `ComposableSingletons$AppKt`.suppliersContent)
        builder.composable(route = "/analytics", content = AppScreenDispatcher(navController, 16))
        builder.composable(route = "/barcode_scanner", content = AppScreenDispatcher(navController, 0))
        // sale_detail receives stateV and stateW, the same instances passed to customer_selection,
        // so values written on either screen are seen on the other.
        builder.composable(
            route = "sale_detail/{saleId}",
            content = SaleDetailContent(
                navController,
                stateB,
                stateV,
                stateW,
                0
            )
        )
        builder.composable(route = "deleted_sales", content = AppScreenDispatcher(navController, 1))
        builder.composable(route = "deleted_customers", content = AppScreenContent(navController, stateB, 1))
        builder.composable(route = "/backup", content = AppScreenDispatcher(navController, 2))
        builder.composable(route = "/cloud_backup", content = AppScreenDispatcher(navController, 3))
        builder.composable(route = "/schedule_backup", content = AppScreenDispatcher(navController, 4))
        builder.composable(route = "/export_data", content = AppScreenDispatcher(navController, 5))
        // "?filter={filter}" is an optional query argument, so plain "all_sales" also matches this
        // destination.
        builder.composable(route = "all_sales?filter={filter}", content = AppScreenDispatcher(navController, 6))
        builder.composable(route = "reports", content = AppScreenDispatcher(navController, 7))
        builder.composable(route = "top_products_detail", content = AppScreenDispatcher(navController, 9))
        builder.composable(route = "top_customers_detail", content = AppScreenDispatcher(navController, 10))
        builder.composable(route = "slow_moving_items_detail", content = AppScreenDispatcher(navController, 11))
        // new_sale passes six values to ScreenContentDispatcher and customer_selection passes
        // five, so the two routes go through different constructors. new_sale also shares
        // salesList and stateR with "/sales".
        builder.composable(
            route = "new_sale",
            content = ScreenContentDispatcher(
                userRepository,
                salesList,
                navController,
                stateE,
                stateR,
                0
            )
        )
        builder.composable(
            route = "/quick_sale",
            content = NavRouteContent(
                userRepository,
                navController,
                stateE,
                0
            )
        )
        builder.composable(
            route = "customer_selection",
            content = ScreenContentDispatcher(
                navController,
                stateW,
                stateV,
                stateX,
                stateR
            )
        )
        builder.composable(route = "customer_management", content = AppScreenContent(navController, stateB, 2))
        builder.composable(route = "customer_purchase_history/{customerId}", content = AppScreenDispatcher(navController, 12))
        // "/userProfile" is the only route given appDependencies and routeHandler. Its stateB and
        // stateS are the same instances "/sales" receives.
        builder.composable(
            route = "/userProfile",
            content = UserProfileContent(
                userRepository,
                stateE,
                appDependencies,
                routeHandler,
                navController,
                stateB,
                stateS
            )
        )
        // "{docType}" is a path segment, so a link must include a document type; "/legal_document"
        // on its own matches no destination.
        builder.composable(route = "/legal_document/{docType}", content = AppScreenDispatcher(navController, 13))
        builder.composable(route = "/subscription_info", content = AppScreenDispatcher(navController, 14))
        // "/leads" and "/new_lead" share stateX with customer_selection.
        builder.composable(route = "/leads", content = AppScreenContent(navController, stateX, 4))
        builder.composable(route = "/new_lead", content = AppScreenContent(navController, stateX, 5))
    }
}
