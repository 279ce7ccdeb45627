/*
 * Holds whether data collection is enabled, resolving the startup value from a per-name
 * preferences file in device-protected storage first and the app manifest's meta-data second,
 * defaulting to true. Changes made through setDataCollectionEnabled are announced on the event
 * publisher.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import events.DataCollectionEvent;
import events.EventPublisher;

import storage.DeviceStorage;

public final class DataCollectionConfig {
    public boolean dataCollectionEnabled;
    public final Context protectedContext;
    public final SharedPreferences prefs;
    public final EventPublisher publisher;

    public DataCollectionConfig(Context context, String str, EventPublisher eventPublisher) {
        Context protectedContext = DeviceStorage.createDeviceProtectedStorageContext(context);
        this.protectedContext = protectedContext;
        this.prefs = protectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.publisher = eventPublisher;
        // A stored preference wins; only when the key is absent does the manifest decide.
        this.dataCollectionEnabled = this.prefs.contains("firebase_data_collection_default_enabled") ? this.prefs.getBoolean("firebase_data_collection_default_enabled", true) : readManifestDefault();
    }

    public final boolean readManifestDefault() {
        PackageManager packageManager;
        BaseBundle bundle;
        Context context = this.protectedContext;
        try {
            ApplicationInfo applicationInfo = null;
            if ((packageManager = context.getPackageManager()) != null) {
                // Flag 128 is PackageManager.GET_META_DATA, needed for applicationInfo.metaData to
                // be filled in.
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            }
            // A missing package manager, application info, meta-data or key, and an unknown
            // package name below, all fall back to enabled.
            if (applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled")) {
                return true;
            }
            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
        } catch (PackageManager.NameNotFoundException unused) {
            return true;
        }
    }

    public final synchronized void setDataCollectionEnabled(boolean z) {
        // Only an actual change updates the flag and publishes an event; calling again with the
        // current value publishes nothing.
        if (this.dataCollectionEnabled != z) {
            this.dataCollectionEnabled = z;
            this.publisher.publish(new DataCollectionEvent(new com.google.firebase.DataCollectionDefaultChange(z)));
        }
    }
}
