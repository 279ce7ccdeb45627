package app.di

import com.solsavia.aizahboutiquekmm.data.di.repositoryModule
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import org.koin.dsl.module

// Local repository definitions, then the services module, then the data-layer repository module.
val modules = module {
    // Each repository is one shared instance, and get() may resolve it from any of the combined
    // modules.
    single { ProductRepository(get()) }
    single { ConfigurationRepository(get()) }
    single { AppConfigRepository(get()) }
} + module + repositoryModule
