package app.di

import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.di.repositoryModule
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import org.koin.dsl.module

// Local repository definitions, then the services module, then the data-layer repository module.
val modules = module {
    // Each repository is one shared instance, and get() may resolve it from any of the combined
    // modules.
    // One database on the driver from DatabaseDriverFactory (registered in ServiceDefinitions).
    single { AizahBoutiqueDB(get<DatabaseDriverFactory>().createDriver()) }
    single { get<AizahBoutiqueDB>().saleQueries }
    single { get<AizahBoutiqueDB>().leadQueries }
    single { ProductRepository(get()) }
    single { ConfigurationRepository(get()) }
    single { AppConfigRepository(get()) }
} + module + repositoryModule
