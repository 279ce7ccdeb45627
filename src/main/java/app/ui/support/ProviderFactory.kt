/*
 * Packs three kinds of object into one InstanceFactory, with five untyped slots whose meaning
 * depends on kind. Kind 2 holds five providers, and get() resolves them into a Scheduler. Kind 1
 * holds version strings, which toString formats. Kind 0 holds mutable lists copied from a
 * ComponentSource, which addFactory and addEntry append to. Each method casts the slots to the
 * layout it expects, so it must only be called on an instance of the matching kind.
 */
package app.ui.support

import backend.BackendRegistry
import dispatch.CachedProvider
import app.compose.interop.DispatchingLambda
import factory.ComponentFactory
import guard.SyncGuard
import inject.InstanceFactory
import mapping.TypeMapper
import providers.Provider
import registration.FactoryRegistration
import scheduler.Scheduler
import store.EventStore
import work.WorkScheduler
import java.util.concurrent.Executor

/**
 * kind selects the slot layout: 0 is component lists, 1 is version strings, 2 is providers; the
 * secondary constructors are the only way to set it.
 */
class ProviderFactory private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : InstanceFactory {

    /**
     * The argument order must match the order of the casts in get(), because the slots are read by
     * position.
     */
    constructor(
        executorProvider: Provider<*>,
        backendProvider: Provider<*>,
        workSchedulerProvider: CachedProvider,
        storeProvider: Provider<*>,
        guardProvider: Provider<*>
    ) : this(2, executorProvider, backendProvider, workSchedulerProvider, storeProvider, guardProvider)

    // Version description; missing parts are stored as "UNAVAILABLE"
    constructor(module: String?, release: String?, timestamp: String?, classLoaderName: String?) : this(
        1,
        "org.apache.http.client",
        module ?: "UNAVAILABLE",
        release ?: "UNAVAILABLE",
        timestamp ?: "UNAVAILABLE",
        classLoaderName ?: "UNAVAILABLE"
    )

    /**
     * The three collections are copied into new mutable lists so that appends do not touch the
     * source; both lazy values are forced here, at construction.
     */
    constructor(source: ComponentSource) : this(
        0,
        (source.items as Collection<*>).toMutableList(),
        (source.typedItems as Collection<*>).toMutableList(),
        (source.extraItems as Collection<*>).toMutableList(),
        (source.lazyFactories.value as List<Pair<*, *>>).map { DispatchingLambda(it, 3) },
        (source.lazyRegistrations.value as List<FactoryRegistration>).map { RegistrationAction(it, 0) }
    )

    /**
     * Appends to the fourth slot, so it needs a kind 0 instance; the SwitchAction it adds returns
     * a one-entry factory-to-type map when invoked.
     */
    fun addFactory(factory: ComponentFactory, type: kotlin.reflect.KClass<*>) {
        (fourth as ArrayList<Any?>).add(SwitchAction(0, factory, type))
    }

    /**
     * Appends to the mutable copy of typedItems that the kind 0 constructor stored in the second
     * slot.
     */
    fun addEntry(mapper: TypeMapper, type: kotlin.reflect.KClass<*>) {
        (second as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Each provider is queried afresh on every call, so a new Scheduler is built every time.
     */
    override fun get(): Any? = Scheduler(
        (first as Provider<*>).get() as Executor,
        (second as Provider<*>).get() as BackendRegistry,
        (third as CachedProvider).get() as WorkScheduler,
        (fourth as Provider<*>).get() as EventStore,
        (fifth as Provider<*>).get() as SyncGuard
    )

    /**
     * Only kind 1 gets a custom form; kinds 0 and 2 fall back to the default Object string.
     */
    override fun toString(): String = when (kind) {
        1 -> {
            // The capacity covers the fixed text ("VersionInfo(" plus at most four separators and
            // ')') plus all five string lengths, so the builder never grows.
            val builder = StringBuilder(20 + ((((first as String).length + (second as String).length)) + (third as String).length + (fourth as String).length + (fifth as String).length))
            builder.append("VersionInfo(")
            builder.append(first)
            builder.append(':')
            // The module is always printed, even when it is "UNAVAILABLE"; release and timestamp
            // are skipped in that case. For example, module "core", release "1.2", timestamp
            // missing and loader "app" give VersionInfo(org.apache.http.client:core:1.2)@app.
            builder.append(second)
            if ("UNAVAILABLE" != third) {
                builder.append(':')
                builder.append(third)
            }
            if ("UNAVAILABLE" != fourth) {
                builder.append(':')
                builder.append(fourth)
            }
            builder.append(')')
            // The class loader name goes after the closing parenthesis, prefixed with '@'.
            if ("UNAVAILABLE" != fifth) {
                builder.append('@')
                builder.append(fifth)
            }
            builder.toString()
        }
        else -> super.toString()
    }
}
