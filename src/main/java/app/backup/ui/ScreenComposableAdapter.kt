/*
 * A three-argument callable that picks one of several composable or action bodies by an id fixed
 * at construction. The four captured Any? values and the three call arguments are cast to the
 * types that id expects. A caller must therefore pair each id with values in exactly that order,
 * or the cast throws ClassCastException. Every branch except id 3 renders content, passing through
 * the call's scope or padding, Composer and Int. Id 3 launches an add-customer job instead.
 */
package app.backup.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.product.ProductEditViewModel
import app.sales.AddCustomerAction
import app.tags.ProductTagsModel
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.presentation.backup.renderScreenContent
import com.solsavia.aizahboutiquekmm.presentation.products.screens.carouselCardContent
import com.solsavia.aizahboutiquekmm.presentation.products.screens.topBarActionButton
import com.solsavia.aizahboutiquekmm.presentation.screens.cameraPreviewCard
import com.solsavia.aizahboutiquekmm.presentation.screens.chartSection
import com.solsavia.aizahboutiquekmm.presentation.screens.deletedCustomerItem
import com.solsavia.aizahboutiquekmm.presentation.screens.renderTopBarActions
import com.solsavia.aizahboutiquekmm.presentation.screens.saleDetailCardContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenComposableAdapter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (id) {
        // Id 0 draws the backup screen body and receives PaddingValues as the first call argument.
        0 -> renderScreenContent(first as Modifier, second as State<BackupScreenState>, third as BackupViewModel, fourth as Context, p1 as androidx.compose.foundation.layout.PaddingValues, p2 as Composer, p3 as Int)
        1 -> topBarActionButton(first as CoroutineScope, second as State<*>, third as ProductEditViewModel, fourth as MutableState<*>, p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
        2 -> carouselCardContent(first as androidx.compose.foundation.pager.PagerState, second as List<*>, third as (Int) -> Unit, fourth as () -> Unit, p1 as androidx.compose.foundation.layout.ColumnScope, p2 as Composer, p3 as Int)
        // Here the call arguments are the name, phone and location strings rather than composable
        // parameters. The job runs on the captured scope, and the call returns Unit without
        // waiting for AddCustomerAction to finish.
        3 -> {
            val scope = first as CoroutineScope
            val repository = second as CustomerRepository
            val viewModel = third as CustomersViewModel
            val onResult = fourth as (String) -> Unit
            val name = p1 as String
            val phone = p2 as String
            val location = p3 as String
            scope.launch(block = AddCustomerAction(name, phone, location, repository, viewModel, onResult))
            Unit
        }
        4 -> deletedCustomerItem(first as CustomerProfile, second as CustomerProfile?, third as () -> Unit, fourth as () -> Unit, p1 as androidx.compose.foundation.layout.ColumnScope, p2 as Composer, p3 as Int)
        5 -> renderTopBarActions(first as List<*>, second as ProductTagsModel, third as (Any?) -> Unit, fourth as MutableState<*>, p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
        6 -> cameraPreviewCard(first as (Any?) -> Unit, second as Set<*>, third as MutableState<*>, fourth as MutableState<*>, p1 as androidx.compose.foundation.layout.ColumnScope, p2 as Composer, p3 as Int)
        // Any id not matched above, including negative ids, falls through to the sale detail card
        // in the else branch.
        7 -> chartSection(first as List<*>, second as List<*>, third as List<*>, fourth as MutableState<*>, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        else -> saleDetailCardContent(first as () -> Unit, second as (Any?) -> Unit, third as MutableState<*>, fourth as MutableState<*>, p1 as LazyItemScope, p2 as Composer, p3 as Int)
    }
}
