/*
 * Supplies Compose building blocks for the scanning and sync screens. CameraPreviewEffect is a
 * disposable-effect body: when the camera is enabled it schedules a CameraBarcodeBinder on the
 * main thread once the provider is ready, and it tears the binding down on dispose.
 * SyncStatusContent fills a lazy list with one row per paged item plus a trailing item.
 * SyncStatusSections groups pending sync records by section under the chosen filter and adds an
 * empty-results row for searches.
 */
package app.presentation.effects

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.device.ContactSaver
import app.sales.CustomerManagementContent2
import app.sales.SyncSection
import app.backup.ui.LazyListItemContent
import com.google.common.util.concurrent.ListenableFuture
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomersRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.MovementsRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.ProductsRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.RefundsRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.SalesRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncEmptyResults
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncSectionHeader
import java.util.concurrent.Executors

class CameraPreviewEffect(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val context: Context,
    val cameraEnabled: MutableState<Boolean>,
    val lifecycleOwner: LifecycleOwner,
    val onError: ((Exception) -> Unit)?,
    val previewView: PreviewView,
    val onScanningStatusChanged: (Boolean) -> Unit,
    val scannerError: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        // A disabled camera still has to return a result, so an empty dispose handler is given and
        // nothing is bound.
        if (!cameraEnabled.value) {
            return p0.onDispose { }
        }
        // Each effect run gets a fresh single-thread executor that keeps frame analysis off the
        // main thread; onDispose shuts it down.
        val cameraExecutor = Executors.newSingleThreadExecutor()
        // The binder runs on the main executor after the future completes, because CameraX binds
        // to a lifecycle from the main thread.
        cameraProviderFuture.addListener(
            CameraBarcodeBinder(
                cameraProviderFuture,
                cameraExecutor,
                lifecycleOwner,
                onError,
                previewView,
                p0,
                onScanningStatusChanged,
                scannerError
            ),
            ContextCompat.getMainExecutor(context)
        )
        // Unbinding first stops frames from being delivered before the analysis executor shuts
        // down; shutdown lets queued work finish but accepts no new tasks.
        return p0.onDispose {
            cameraProviderFuture.get().unbindAll()
            cameraExecutor.shutdown()
        }
    }
}

class SyncStatusContent(
    val onAction: (Any?) -> Unit,
    val owner: ContactSaver,
    val theme: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val rowError: MutableState<Long?>,
    val selectedItem: MutableState<Any?>,
    val savedIds: State<PagingState<*>>,
    val toast: SaleRepository,
) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        // The row count is read from the paging state when the list content is built, and each row
        // gets the same shared state plus its own index.
        p0.items(savedIds.value.items.size) { index ->
            CustomerManagementContent2(
                onAction,
                owner,
                theme,
                errorMessage,
                rowError,
                selectedItem,
                savedIds,
                toast,
                index
            )
        }
        // It is added after all the rows, so it is always the last list item.
        p0.item {
            LazyListItemContent(savedIds)
        }
    }
}

class SyncStatusSections(
    val products: List<*>,
    val movements: List<*>,
    val sales: List<*>,
    val refunds: List<*>,
    val customers: List<*>,
    val leads: List<*>,
    val selectedSection: MutableState<SyncSection>,
    val searchQuery: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        // Each block shows its section only when the filter is ALL or that section and the list
        // has entries. The blocks run in a fixed order, so under ALL the sections appear as
        // products, movements, sales, refunds, customers, then leads.
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.PRODUCTS) &&
            products.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.PRODUCTS) }
            // With ALL selected, two products and one sale give five items: a header, two rows, a
            // header and one row.
            p0.items(products) { item -> ProductsRowContent(item) }
        }
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.MOVEMENTS) &&
            movements.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.MOVEMENTS) }
            p0.items(movements) { item -> MovementsRowContent(item) }
        }
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.SALES) &&
            sales.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.SALES) }
            p0.items(sales) { item -> SalesRowContent(item) }
        }
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.REFUNDS) &&
            refunds.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.REFUNDS) }
            p0.items(refunds) { item -> RefundsRowContent(item) }
        }
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.CUSTOMERS) &&
            customers.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.CUSTOMERS) }
            p0.items(customers) { item -> CustomersRowContent(item) }
        }
        if ((selectedSection.value == SyncSection.ALL || selectedSection.value == SyncSection.LEADS) &&
            leads.isNotEmpty()
        ) {
            p0.item { SyncSectionHeader(SyncSection.LEADS) }
            p0.items(leads) { item -> LeadsRowContent(item) }
        }
        // Nothing pending in any list while a search is active
        if (products.isEmpty() && movements.isEmpty() && sales.isEmpty() && refunds.isEmpty() &&
            leads.isEmpty() && customers.isEmpty() && searchQuery.value.length > 0
        ) {
            // An empty search box shows nothing here, even when every list is empty.
            p0.item { SyncEmptyResults() }
        }
    }
}
