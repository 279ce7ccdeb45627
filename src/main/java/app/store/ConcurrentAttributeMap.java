/*
 * Concurrent name-to-value store backed by a ConcurrentHashMap, usable as an AttributeSink.
 * Putting a null value deletes the name instead of storing it. toString returns the map's own text
 * whatever the type.
 */
package app.store;

import app.routing.RouteLimits;
import app.util.CloseableUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentAttributeMap implements AttributeSink, RouteLimits {

    public final ConcurrentHashMap attributes;
    public final int type;

    /**
     * The type is kept only for toString; the byte parameter is not used.
     */
    public ConcurrentAttributeMap(int i, byte b) {
        this.type = i;
        switch (i) {
            case 2:
                this.attributes = new ConcurrentHashMap();
                return;
            default:
                this.attributes = new ConcurrentHashMap();
                return;
        }
    }

    // A null value removes the key
    @Override // app.store.AttributeSink
    public void putAttribute(Object obj, String str) {
        ConcurrentHashMap concurrentHashMap = this.attributes;
        // ConcurrentHashMap rejects null values, so null is turned into a removal; a null name
        // still throws from either call.
        if (obj != null) {
            concurrentHashMap.put(str, obj);
        } else {
            concurrentHashMap.remove(str);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 0:
                return this.attributes.toString();
            case 1:
                return this.attributes.toString();
            default:
                return this.attributes.toString();
        }
    }

    /**
     * Fixes the type at 1 and passes i, labelled "Default max per route", to
     * CloseableUtils.checkArgument once the map exists.
     */
    public ConcurrentAttributeMap(int i) {
        this.type = 1;
        this.attributes = new ConcurrentHashMap();
        CloseableUtils.checkArgument(i, "Default max per route");
    }
}
