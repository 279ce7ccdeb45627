/*
 * Registers each data repository with Koin as a single instance, mostly under its interface type,
 * so one object is built on first request and shared afterwards. Constructor arguments come from
 * get, which resolves from whatever graph this module is loaded into. The database, the lead
 * queries, the product and user repositories and the remote lead source must be bound in that
 * graph, or resolution fails the first time a dependent repository is requested.
 */
package com.solsavia.aizahboutiquekmm.data.di

import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.CategoryRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreLeadRemote
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepositoryDB
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepositoryDB
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepositoryImplDB
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepositoryImplDB
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.repository.provideSubscriptionRepository
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.LeadQueries
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions are created lazily, so their order here does not matter, and a binding may name
 * others declared later or in another loaded module.
 */
val repositoryModule: Module = module {

    // --- Inventory movements local DB impl ---
    single<InventoryMovementRepository> { InventoryMovementRepositoryDB(get<AizahBoutiqueDB>()) }

    // --- Customer Repository (DB-backed) ---
    single { CustomerRepositoryImpl(get<AizahBoutiqueDB>()) }
    // The sale repository combines database, product, customer, user and movement access;
    // customers are bound only under the concrete CustomerRepositoryImpl type, so that is the type
    // requested.
    single<SaleRepository> {
        SaleRepositoryImplDB(
            get<AizahBoutiqueDB>(),
            get<ProductRepository>(),
            get<CustomerRepositoryImpl>(),
            get<UserRepository>(),
            get<InventoryMovementRepository>()
        )
    }

    // --- Refunds ---
    single<RefundRepository> { RefundRepositoryImplDB(get<AizahBoutiqueDB>(), get<UserRepository>()) }

    // --- Activity Logs ---
    single<ActivityLogRepository> { ActivityLogRepositoryImpl() }

    // --- Leads ---
    single<LeadRepository> { LeadRepositoryDB(get<LeadQueries>(), get<FirestoreLeadRemote>()) }

    // --- Categories (from the configured list) ---
    single { CategoryRepository(get()) }

    // --- Subscription ---
    single<SubscriptionRepository> { provideSubscriptionRepository() }
}
