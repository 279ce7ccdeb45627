/*
 * Builds one Firebase component per factory instance, chosen by the id fixed at construction. Ids
 * 0 to 14 either hand the container to a registrar helper or return a shared executor. Every other
 * id builds a PlatformPublisher over the container's set of PlatformComponent values and a single
 * process-wide PlatformRegistry, which is created on first use.
 */
package app.firebase.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import executors.MainExecutor;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import platform.PlatformComponent;
import platform.PlatformPublisher;
import platform.PlatformRegistry;

// The id selects which registrar component this factory creates.
public final class RegistrarFactory implements ComponentFactory {
    /**
     * Read only by create; negative ids and ids above 14 all take the default branch.
     */
    public final int factoryId;

    public RegistrarFactory(int i) {
        this.factoryId = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.factoryId) {
            case 0:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 1:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 2:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 3:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 4:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 5:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 6:
                return AbtRegistrar.a(componentContainer);
            case 7:
                // Cases 7 to 9 read three different Lazy holders; each get() returns the value
                // that holder keeps, cast to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 10:
                Lazy lazy = ExecutorsRegistrar.a;
                // Returns the MainExecutor singleton directly and never consults the container.
                return MainExecutor.INSTANCE;
            case 11:
                return TransportRegistrar.a(componentContainer);
            case 12:
                return FirestoreRegistrar.a(componentContainer);
            case 13:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 14:
                return FirebasePerfRegistrar.a(componentContainer);
            default:
                // Asks the container for the set of PlatformComponent values before the registry
                // is obtained; the set goes to the new publisher.
                Set setOf = componentContainer.setOf(PlatformComponent.class);
                // Lazily creates the shared registry with double-checked locking.
                PlatformRegistry registry = PlatformRegistry.instance;
                if (registry == null) {
                    synchronized (PlatformRegistry.class) {
                        // Reads instance again under the class lock, so two threads that both saw
                        // null do not each create and publish a registry.
                        registry = PlatformRegistry.instance;
                        if (registry == null) {
                            registry = new PlatformRegistry(0);
                            PlatformRegistry.instance = registry;
                        }
                    }
                }
                // Each call returns a new publisher, but all publishers share the one registry.
                return new PlatformPublisher(setOf, registry);
        }
    }
}
