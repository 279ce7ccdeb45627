/*
 * Dispatches a single-argument function object to one of twenty-nine numbered branches, or to a
 * fallback, chosen by the caseIndex fixed at construction, so one class can serve as many
 * unrelated callbacks. The argument and result are both untyped Any?. Each branch casts the
 * argument to the type it needs and throws when given anything else, and the caller must cast the
 * result back. The small branches serve Compose and Navigation: pointer filters, a device choice
 * read from the current Context, popUpTo and NavOptions settings, value builders from short lists,
 * and a selectable-group semantics marker. The large branches are Koin module bodies that register
 * database, repository, Firestore remote, sync manager, backup, export and view-model definitions
 * in the root scope, most of them as singletons. The class holds no mutable state, only the
 * immutable caseIndex.
 */
package app.compose.interop

import app.compose.scopes.ScopeLambda
import app.core.TagHolder
import app.device.AuthRepository
import app.di.RepositoryDefinitions
import app.di.ServiceDefinitions
import app.navigation.CipherMapping
import app.product.ProductEditViewModel2
import app.sales.SaleRefundViewModel
import app.sync.IntRangeHolder
import app.ui.sheets.LazyListOwner
import app.ui.sheets.ModalBottomSheetScope
import app.ui.wrappers.ComposeHelpers
import app.util.ScaleCallback
import app.util.ScaleHolder
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.solsavia.aizahboutiquekmm.data.ProductsSyncRepository
import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.di.defineRepositories
import com.solsavia.aizahboutiquekmm.data.export.DataExportManager
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreLeadRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreUserRemote
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.InventoryMovementQueries
import com.solsavia.aizahboutiquekmm.db.LeadQueries
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry

// Regroupe plusieurs petites lambdas ; caseIndex choisit celle qui s'exécute.
@OptIn(KoinInternalApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class MultiCaseLambda(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Chooses the branch from caseIndex on every call. The index never changes after construction,
     * so an instance always behaves the same way. Because the signature is (Any?) -> Any?, the
     * argument's real type is checked only by the cast inside the chosen branch. Callers must cast
     * the result themselves, for example to Boolean for indices 1, 3, 6 and 7, or to Float for 0
     * and 2.
     */
    override fun invoke(p1: Any?): Any? {
        // Indices 0 to 28 are matched explicitly. Every other value, negative ones included, falls
        // into the else branch and is handled as semantics, so an index outside that range does
        // not throw at this point.
        return when (caseIndex) {
            0 -> {
                // The argument arrives boxed because the function type is generic. Casting it to
                // non-null Float fails for null and for any other boxed type.
                val e = p1 as Float
                // Returns half the input: 56f gives 28f and -10f gives -5f. The with block only
                // supplies a receiver; the division is plain Float arithmetic.
                with(AnchoredDraggableDefaults) { e / 2f }
            }
            1 -> {
                // The cast only requires that a PointerInputChange was passed. The change is
                // neither read nor consumed.
                val event = p1 as PointerInputChange
                // Accepts every pointer change, so this branch acts as an always-true predicate.
                // Index 7, by contrast, filters by pointer type.
                true
            }
            2 -> {
                // Casting and then reading javaClass forces the argument to be a non-null Int
                // before the constant is returned. A null or non-Int argument throws instead.
                @Suppress("UNUSED_EXPRESSION") (p1 as Int).javaClass
                // The result is NaN whatever Int came in. NaN compares unequal to itself, so
                // callers have to test it with isNaN rather than ==.
                Float.NaN
            }
            // Returns true without any cast. Unlike the neighbouring branches, it accepts any
            // argument, null included.
            3 -> true
            4 -> {
                // The scope gives read access to composition locals from outside a composable
                // body, and the argument must be that scope.
                val scope = p1 as CompositionLocalAccessorScope
                // currentValue reads LocalContext as the scope provides it at the moment of the
                // call, so the result follows whatever Context is current there.
                val context = with(scope) { LocalContext.currentValue }
                val pm = context.packageManager
                // android.software.leanback is the system feature that Android TV devices declare,
                // so its presence selects the TV result. Phones, tablets and every other device
                // take the else path. Nothing is cached: each call asks the package manager again.
                if (pm.hasSystemFeature("android.software.leanback")) {
                    DeviceKind.TV
                } else {
                    AuthStateHolder.standard
                }
            }
            5 -> {
                // Offset is a value class, so it arrives boxed through the Any? parameter and this
                // cast unboxes it. Its coordinates are never read.
                val offset = p1 as Offset
                Unit
            }
            6 -> {
                // Behaves like index 1: a PointerInputChange is required, and every such change is
                // accepted.
                val event = p1 as PointerInputChange
                true
            }
            7 -> {
                val it = p1 as PointerInputChange
                // True for touch, stylus, eraser and unknown pointers; false only for mouse input.
                // For example, a finger drag passes while a mouse drag is rejected.
                it.type != PointerType.Mouse
            }
            8 -> {
                // Requires a non-null Float, then ignores its value and returns Unit.
                @Suppress("UNUSED_EXPRESSION") (p1 as Float).javaClass
                Unit
            }
            // Returns the argument unchanged, typed as TagHolder. A null or differently typed
            // argument throws here rather than later in the caller.
            9 -> p1 as TagHolder
            10 -> {
                // The star-projected cast only checks that the value is a List. Element types are
                // not verified, and an empty list is accepted like any other.
                val tagDataList = p1 as List<*>
                Unit
            }
            11 -> {
                // Any List is accepted, an empty one included, and the list's contents do not
                // affect the Unit result.
                val tags = p1 as List<*>
                Unit
            }
            12 -> {
                val builder = p1 as PopUpToBuilder
                // saveState keeps the saved state of the destinations this popUpTo removes, so a
                // later navigation with restoreState can bring them back.
                builder.saveState = true
                Unit
            }
            13 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops the entries above the subscription-info route. Because inclusive is true,
                // it also pops that route's own entry, so back navigation no longer reaches it.
                builder.popUpTo("/subscription_info") { inclusive = true }
                // launchSingleTop stops a second copy of the target from being pushed when that
                // destination is already on top of the back stack.
                builder.launchSingleTop = true
                Unit
            }
            14 -> {
                val builder = p1 as PopUpToBuilder
                // inclusive also removes the popUpTo destination itself, not only the entries
                // above it.
                builder.inclusive = true
                Unit
            }
            15 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops back to the products route, keeping its entry and saving the state of
                // everything popped above it. This is the usual setup for switching between
                // top-level destinations.
                builder.popUpTo("/products") {
                    saveState = true
                }
                builder.launchSingleTop = true
                // restoreState brings back state that an earlier pop saved with saveState.
                // Together with the saveState set just above, returning to a destination shows it
                // as it was left.
                builder.restoreState = true
                Unit
            }
            16 -> {
                val builder = p1 as PopUpToBuilder
                // Same effect as index 14: the popUpTo destination is removed along with
                // everything above it.
                builder.inclusive = true
                Unit
            }
            17 -> {
                // Requires a CipherMapping argument and returns Unit without reading it.
                val mapping = p1 as CipherMapping
                Unit
            }
            18 -> {
                @Suppress("UNUSED_EXPRESSION") (p1 as Int).javaClass
                // Requires a non-null Int and always returns null, so the caller must accept a
                // nullable result.
                null
            }
            19 -> {
                // The cast does not check element types. Positions 0 and 1 are read as Ints: a
                // list with fewer than two elements throws IndexOutOfBoundsException, and any
                // extra elements are ignored.
                val it = p1 as List<Int>
                // Builds the result from the first two elements. For example, listOf(4, 9) gives
                // ModalBottomSheetScope(4, 9).
                ModalBottomSheetScope(it[0], it[1])
            }
            20 -> {
                // Instances built with the secondary constructor run this branch. It requires the
                // lazy layout measure scope and returns Unit without measuring anything.
                val scope = p1 as androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
                Unit
            }
            21 -> {
                // Same two-element rule as index 19: a shorter list throws, and later elements are
                // ignored.
                val it = p1 as List<Int>
                // For example, listOf(2, 5) produces IntRangeHolder(2, 5). The two values are
                // passed in the order given, with no check that the first is smaller.
                IntRangeHolder(it[0], it[1])
            }
            22 -> {
                @Suppress("UNUSED_EXPRESSION") (p1 as Int).javaClass
                // Returns an empty list for any Int; the Int's value plays no part in the result.
                emptyList<Any>()
            }
            23 -> {
                // The constant -1 is returned only after the argument has been checked to be a
                // non-null Int.
                @Suppress("UNUSED_EXPRESSION") (p1 as Int).javaClass
                -1
            }
            // Hands the module to defineRepositories and returns whatever that call returns, so
            // this index's registrations are declared outside this class.
            24 -> defineRepositories(p1 as Module)
            25 -> {
                // Exactly two leading entries are read: position 0 must be an Int and position 1 a
                // Float, or the element casts throw. A list shorter than two throws
                // IndexOutOfBoundsException.
                val args = p1 as List<*>
                // ScaleCallback receives the whole args list, not only the two unpacked values,
                // together with the constant 0.
                ScaleHolder(args[0] as Int, args[1] as Float, ScaleCallback(args, 0))
            }
            26 -> {
                // Koin module body that registers seven singletons: the database, two query
                // objects and four repositories. All are in the root scope, with a null qualifier
                // and no secondary bound types.
                val module = p1 as Module
                // This single Kind.Singleton value is shared by every definition in this branch.
                val kind = Kind.Singleton
                // Every definition reads the root scope qualifier again, so all of them live in
                // the root scope and last as long as the Koin application.
                val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
                // The BeanDefinition arguments are, in order: the scope qualifier, the primary
                // class, the qualifier (null here), the provider that builds the instance, the
                // kind, and the list of secondary types. The module itself is passed to
                // createSingleFactory as well.
                val factory = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        AizahBoutiqueDB::class,
                        null,
                        ScopeLambda(23),
                        kind,
                        emptyList()
                    ), module
                )
                // If the module was declared with createdAtStart, the singleton is queued for
                // eager creation at startup. Otherwise it is built on its first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The KoinDefinition built here is not stored, and the branch returns Unit, so no
                // caller can attach further options to it.
                KoinDefinition(module, factory)
                // Each later definition repeats the same three steps: read the root qualifier,
                // build the singleton factory, then run the createdAtStart check. A new entry has
                // to keep all three.
                val rootScopeQualifier1 = ScopeRegistry.Companion.rootScopeQualifier
                val factory1 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier1,
                        InventoryMovementQueries::class,
                        null,
                        ScopeLambda(24),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val rootScopeQualifier2 = ScopeRegistry.Companion.rootScopeQualifier
                val factory2 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier2,
                        LeadQueries::class,
                        null,
                        ScopeLambda(25),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val rootScopeQualifier3 = ScopeRegistry.Companion.rootScopeQualifier
                val factory3 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier3,
                        ProductRepository::class,
                        null,
                        RepositoryDefinitions(0),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                // Unlike the database and query definitions, the three repositories built by
                // RepositoryDefinitions also get onOptions(null) applied to their KoinDefinition.
                KoinDefinition(module, factory3).onOptions(null)
                val rootScopeQualifier4 = ScopeRegistry.Companion.rootScopeQualifier
                val factory4 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier4,
                        InventoryMovementRepository::class,
                        null,
                        ScopeLambda(26),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                val rootScopeQualifier5 = ScopeRegistry.Companion.rootScopeQualifier
                val factory5 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier5,
                        ConfigurationRepository::class,
                        null,
                        RepositoryDefinitions(1),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5).onOptions(null)
                val rootScopeQualifier6 = ScopeRegistry.Companion.rootScopeQualifier
                val factory6 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier6,
                        AppConfigRepository::class,
                        null,
                        RepositoryDefinitions(2),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6).onOptions(null)
                // The Module passed in is the only thing this branch changes; its return value is
                // Unit.
                Unit
            }
            27 -> {
                // Koin module body for most services: the database driver factory, authentication,
                // the Firestore remotes with their repositories and sync managers, backup and
                // export services, configuration, and two view models.
                val module = p1 as Module
                val kind = Kind.Singleton
                val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
                // With createdAtStart off, DatabaseDriverFactory, like every singleton here, is
                // built only when it is first looked up.
                val factory = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DatabaseDriverFactory::class,
                        null,
                        ServiceDefinitions(7),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val rootScopeQualifier1 = ScopeRegistry.Companion.rootScopeQualifier
                // Apart from the two lead definitions further down, ProductsSyncRepository is the
                // only definition in this branch that uses a ScopeLambda provider.
                val factory1 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier1,
                        ProductsSyncRepository::class,
                        null,
                        ScopeLambda(29),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val rootScopeQualifier2 = ScopeRegistry.Companion.rootScopeQualifier
                val factory2 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier2,
                        AuthRepository::class,
                        null,
                        ServiceDefinitions(11),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val rootScopeQualifier3 = ScopeRegistry.Companion.rootScopeQualifier
                val factory3 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier3,
                        FirebaseAuthManager::class,
                        null,
                        ServiceDefinitions(12),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                val rootScopeQualifier4 = ScopeRegistry.Companion.rootScopeQualifier
                val factory4 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier4,
                        FirestoreMovementRemote::class,
                        null,
                        ServiceDefinitions(13),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                val rootScopeQualifier5 = ScopeRegistry.Companion.rootScopeQualifier
                val factory5 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier5,
                        MovementSyncManager::class,
                        null,
                        ServiceDefinitions(14),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val rootScopeQualifier6 = ScopeRegistry.Companion.rootScopeQualifier
                val factory6 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier6,
                        FirestoreProductRemote::class,
                        null,
                        ServiceDefinitions(15),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)
                val rootScopeQualifier7 = ScopeRegistry.Companion.rootScopeQualifier
                val factory7 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier7,
                        ProductSyncManager::class,
                        null,
                        ServiceDefinitions(16),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                val rootScopeQualifier8 = ScopeRegistry.Companion.rootScopeQualifier
                val factory8 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier8,
                        FirestoreCustomerRemote::class,
                        null,
                        ServiceDefinitions(17),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8)
                val rootScopeQualifier9 = ScopeRegistry.Companion.rootScopeQualifier
                // CustomerRepository uses ServiceDefinitions(19) and CustomerSyncManager uses 18,
                // so provider indices do not follow registration order. Choose a provider by its
                // index, not by its position in this list.
                val factory9 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier9,
                        CustomerRepository::class,
                        null,
                        ServiceDefinitions(19),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                KoinDefinition(module, factory9)
                val rootScopeQualifier10 = ScopeRegistry.Companion.rootScopeQualifier
                val factory10 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier10,
                        CustomerSyncManager::class,
                        null,
                        ServiceDefinitions(18),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory10)
                }
                KoinDefinition(module, factory10)
                val rootScopeQualifier11 = ScopeRegistry.Companion.rootScopeQualifier
                val factory11 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier11,
                        FirestoreSaleRemote::class,
                        null,
                        ServiceDefinitions(20),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory11)
                }
                KoinDefinition(module, factory11)
                val rootScopeQualifier12 = ScopeRegistry.Companion.rootScopeQualifier
                val factory12 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier12,
                        SaleSyncManager::class,
                        null,
                        ServiceDefinitions(21),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory12)
                }
                KoinDefinition(module, factory12)
                val rootScopeQualifier13 = ScopeRegistry.Companion.rootScopeQualifier
                val factory13 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier13,
                        FirestoreRefundRemote::class,
                        null,
                        ServiceDefinitions(22),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory13)
                }
                KoinDefinition(module, factory13)
                val rootScopeQualifier14 = ScopeRegistry.Companion.rootScopeQualifier
                val factory14 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier14,
                        RefundSyncManager::class,
                        null,
                        ServiceDefinitions(23),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory14)
                }
                KoinDefinition(module, factory14)
                val rootScopeQualifier15 = ScopeRegistry.Companion.rootScopeQualifier
                val factory15 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier15,
                        FirestoreUserRemote::class,
                        null,
                        ServiceDefinitions(24),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory15)
                }
                KoinDefinition(module, factory15)
                val rootScopeQualifier16 = ScopeRegistry.Companion.rootScopeQualifier
                val factory16 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier16,
                        UserRepository::class,
                        null,
                        ServiceDefinitions(25),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory16)
                }
                KoinDefinition(module, factory16)
                val rootScopeQualifier17 = ScopeRegistry.Companion.rootScopeQualifier
                val factory17 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier17,
                        UserSyncManager::class,
                        null,
                        ServiceDefinitions(26),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory17)
                }
                KoinDefinition(module, factory17)
                val rootScopeQualifier18 = ScopeRegistry.Companion.rootScopeQualifier
                // The lead remote and lead repository use ScopeLambda 27 and 28, while the lead
                // sync manager uses ServiceDefinitions(0). Across this branch, each
                // ServiceDefinitions index from 0 to 26 appears exactly once.
                val factory18 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier18,
                        FirestoreLeadRemote::class,
                        null,
                        ScopeLambda(27),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory18)
                }
                KoinDefinition(module, factory18)
                val rootScopeQualifier19 = ScopeRegistry.Companion.rootScopeQualifier
                val factory19 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier19,
                        LeadRepository::class,
                        null,
                        ScopeLambda(28),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory19)
                }
                KoinDefinition(module, factory19)
                val rootScopeQualifier20 = ScopeRegistry.Companion.rootScopeQualifier
                val factory20 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier20,
                        LeadSyncManager::class,
                        null,
                        ServiceDefinitions(0),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory20)
                }
                KoinDefinition(module, factory20)
                // The two view models use Kind.Factory, so each lookup builds a new instance and
                // no view model state is shared between callers.
                val factoryKind = Kind.Factory
                val rootScopeQualifier21 = ScopeRegistry.Companion.rootScopeQualifier
                // This factory is built directly, without the module argument. Factory definitions
                // are never created at start, so these two skip the createdAtStart check.
                val factory21 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier21,
                        ProductEditViewModel2::class,
                        null,
                        ServiceDefinitions(1),
                        factoryKind,
                        emptyList()
                    )
                )
                // indexPrimaryType registers the definition under its primary class in the module.
                // Without it, a lookup of ProductEditViewModel2 would find no definition.
                module.indexPrimaryType(factory21)
                KoinDefinition(module, factory21)
                val rootScopeQualifier22 = ScopeRegistry.Companion.rootScopeQualifier
                val factory22 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier22,
                        SaleRefundViewModel::class,
                        null,
                        ServiceDefinitions(2),
                        factoryKind,
                        emptyList()
                    )
                )
                module.indexPrimaryType(factory22)
                KoinDefinition(module, factory22)
                // The remaining activity-log, backup, export and configuration definitions go back
                // to the shared Kind.Singleton.
                val rootScopeQualifier23 = ScopeRegistry.Companion.rootScopeQualifier
                val factory23 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier23,
                        ActivityLogRepository::class,
                        null,
                        ServiceDefinitions(3),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory23)
                }
                KoinDefinition(module, factory23)
                val rootScopeQualifier24 = ScopeRegistry.Companion.rootScopeQualifier
                val factory24 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier24,
                        BackupManager::class,
                        null,
                        ServiceDefinitions(4),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory24)
                }
                KoinDefinition(module, factory24)
                val rootScopeQualifier25 = ScopeRegistry.Companion.rootScopeQualifier
                val factory25 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier25,
                        GoogleDriveBackupManager::class,
                        null,
                        ServiceDefinitions(5),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory25)
                }
                KoinDefinition(module, factory25)
                val rootScopeQualifier26 = ScopeRegistry.Companion.rootScopeQualifier
                val factory26 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier26,
                        BackupSchedulePreferences::class,
                        null,
                        ServiceDefinitions(6),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory26)
                }
                KoinDefinition(module, factory26)
                val rootScopeQualifier27 = ScopeRegistry.Companion.rootScopeQualifier
                val factory27 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier27,
                        BackupScheduler::class,
                        null,
                        ServiceDefinitions(8),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory27)
                }
                KoinDefinition(module, factory27)
                val rootScopeQualifier28 = ScopeRegistry.Companion.rootScopeQualifier
                val factory28 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier28,
                        DataExportManager::class,
                        null,
                        ServiceDefinitions(9),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory28)
                }
                KoinDefinition(module, factory28)
                val rootScopeQualifier29 = ScopeRegistry.Companion.rootScopeQualifier
                val factory29 = ComposeHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier29,
                        ConfigRepository::class,
                        null,
                        ServiceDefinitions(10),
                        kind,
                        emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory29)
                }
                KoinDefinition(module, factory29)
                Unit
            }
            28 -> {
                val module = p1 as Module
                // Passes the module to KoinApplicationExtKt.a and returns that call's result
                // unchanged.
                KoinApplicationExtKt.a(module)
            }
            else -> {
                // Fallback for every index not listed above. The argument must be the receiver of
                // a semantics block.
                val semantics = p1 as SemanticsPropertyReceiver
                // selectableGroup marks the node as a container of selectable children, such as
                // radio buttons, which accessibility services then present as one group.
                semantics.selectableGroup()
                Unit
            }
        }
    }

    /**
     * Both parameters are ignored. Every instance built through this constructor runs case 20,
     * whatever type and owner are passed.
     */
    constructor(type: Int, owner: LazyListOwner) : this(20)
}
