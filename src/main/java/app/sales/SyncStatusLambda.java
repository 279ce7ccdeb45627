/*
 * Captures a Function0, six repositories, six sync managers, an AuthRepository and three flag
 * ints. On each invoke it replays one SyncStatusScreenKt.SyncStatusScreen call with them and
 * returns Unit. The fourteen object fields go to the callee in declaration order, so their
 * positions, not their names, decide which parameter each fills.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

public final class SyncStatusLambda implements kotlin.jvm.functions.Function2 {
        public final kotlin.jvm.functions.Function0 $current;
        /**
         * Each field's type shows what it holds: $prefs is a SaleRepository, $httpClient a
         * CustomerRepository and $syncState an app.device.AuthRepository.
         */
        public final ProductRepository $apiRepository;
        public final InventoryMovementRepository $localDataSource;
        public final SaleRepository $prefs;
        public final RefundRepository $salesApiRepository;
        public final CustomerRepository $httpClient;
        public final LeadRepository $customerSyncManager;
        public final ProductSyncManager $saleRemoteDataSource;
        public final MovementSyncManager $syncEngine;
        public final SaleSyncManager $refundRemoteDataSource;
        public final RefundSyncManager $syncManager;
        public final LeadSyncManager $leadRepository;
        public final CustomerSyncManager $productRemoteDataSource;
        public final app.device.AuthRepository $syncState;
        /**
         * These three flag ints feed the last three callee parameters, and invoke treats each one
         * differently.
         */
        public final int $$changed2;
        public final int $$default;
        public final int $$changed;

        /**
         * The three ints arrive as changed, changed2, defaults and go to $$changed, $$changed2 and
         * $$default; swapping any two changes which bits the callee sees.
         */
        public SyncStatusLambda(kotlin.jvm.functions.Function0 current, ProductRepository apiRepository, InventoryMovementRepository localDataSource, SaleRepository prefs, RefundRepository salesApiRepository, CustomerRepository httpClient, LeadRepository customerSyncManager, ProductSyncManager saleRemoteDataSource, MovementSyncManager syncEngine, SaleSyncManager refundRemoteDataSource, RefundSyncManager syncManager, LeadSyncManager leadRepository, CustomerSyncManager productRemoteDataSource, app.device.AuthRepository syncState, int changed, int changed2, int defaults) {
                this.$current = current;
                this.$apiRepository = apiRepository;
                this.$localDataSource = localDataSource;
                this.$prefs = prefs;
                this.$salesApiRepository = salesApiRepository;
                this.$httpClient = httpClient;
                this.$customerSyncManager = customerSyncManager;
                this.$saleRemoteDataSource = saleRemoteDataSource;
                this.$syncEngine = syncEngine;
                this.$refundRemoteDataSource = refundRemoteDataSource;
                this.$syncManager = syncManager;
                this.$leadRepository = leadRepository;
                this.$productRemoteDataSource = productRemoteDataSource;
                this.$syncState = syncState;
                this.$$changed = changed;
                this.$$changed2 = changed2;
                this.$$default = defaults;
        }

        /**
         * There is no classId switch in this type, so every invoke calls the same composable.
         */
        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
                // The changed int unboxed next is only type-checked and is not forwarded.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only $$changed gets the low bit set before updateChangedFlags, so a stored 16
                // becomes 17. $$changed2 goes through updateChangedFlags as stored, and $$default
                // is passed raw.
                SyncStatusScreenKt.SyncStatusScreen(this.$current, this.$apiRepository, this.$localDataSource, this.$prefs, this.$salesApiRepository, this.$httpClient, this.$customerSyncManager, this.$saleRemoteDataSource, this.$syncEngine, this.$refundRemoteDataSource, this.$syncManager, this.$leadRepository, this.$productRemoteDataSource, this.$syncState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$default);
                return kotlin.Unit.INSTANCE;
        }
    }
