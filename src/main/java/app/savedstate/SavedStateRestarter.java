/*
 * Ties a saved-state component to its owner's lifecycle: the constructor creates an empty
 * component holder and provider map with ready true, and attach, which may run once and only while
 * the owner is still INITIALIZED, runs the provider and then keeps ready in step with start and
 * stop events.
 */
package app.savedstate;

import adapters.SaleRowQueryAdapter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import owners.SaleSyncStatusBinder;

import registry.RegistryHolder;

public final class SavedStateRestarter {

    private static final RestarterCompanion companion = new RestarterCompanion();
    public final RegistryHolder components;
    public Bundle savedBundle;
    public final SaleSyncStatusBinder owner;
    public final LinkedHashMap providers;
    public boolean ready;
    public boolean restoreAllowed;
    public boolean restored;
    public final SaleRowQueryAdapter provider;

    public SavedStateRestarter(SaleSyncStatusBinder owner, SaleRowQueryAdapter provider) {
        this.owner = owner;
        this.provider = provider;
        components = new RegistryHolder(27, false);
        providers = new LinkedHashMap();
        ready = true;
    }

    public final void attach() {
        // The owner's state is checked before anything else runs, so a late call fails without
        // side effects.
        LifecycleOwner owner = this.owner;
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.restored) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.provider.invoke();
        // ready becomes true on ON_START and false on ON_STOP; other events leave it unchanged.
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> { if (event == Lifecycle.Event.ON_START) this.ready = true; else if (event == Lifecycle.Event.ON_STOP) this.ready = false; });
        // Set last, so a second attach throws; if provider.invoke() throws, restored stays false.
        this.restored = true;
    }
}
