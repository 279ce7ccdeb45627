/*
 * Bundles several unrelated asynchronous callbacks behind one class. Each interface method casts
 * receiver and argument to the types its branch expects, then runs a short piece of event-store,
 * upload, camera or remote-config logic. apply, execute and then(Task) switch on kind, while
 * attachCompleter, onOptionMatched and then(Object) ignore it and always cast the same way.
 * Instances hold no mutable state, and any locking is done on the receiver objects. Whoever
 * creates an instance must pair kind, receiver and argument with the interface it will be called
 * through, or the casts fail.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class DispatchTask implements Config.OptionMatcher, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function, SuccessContinuation, Continuation {
    /**
     * Chooses the branch in apply (5, else default), execute (3, else default) and then(Task) (8,
     * 9, else default); any unmatched value falls to that method's default branch.
     */
    public final int kind;
    /**
     * receiver and argument are reinterpreted per branch, for example as SQLiteEventStore and
     * String for apply kind 5, or as ConfigRealtimeHttpClient and Task for the default branch of
     * then(Task).
     */
    public final Object receiver;
    public final Object argument;

    public DispatchTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.receiver;
                String str = (String) this.argument;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                eventStore.getClass();
                // Runs the caller-supplied statement first, so the count query that follows
                // already sees its effect.
                sQLiteDatabase.compileStatement(str).execute();
                // Yields one row per transport_name with the number of events at 16 or more
                // attempts; for example, three such events for one transport give a single row
                // with count 3, which is passed to h with MAX_RETRIES_REACHED.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        int i = rawQuery.getInt(0);
                        String string = rawQuery.getString(1);
                        eventStore.h(i, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if h throws.
                    rawQuery.close();
                }
                // Uses the same threshold of 16 as the SELECT above, so the rows just reported are
                // the rows removed; the two conditions must change together.
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            default:
                com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore2 = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.receiver;
                com.google.android.datatransport.runtime.TransportContext context = (com.google.android.datatransport.runtime.TransportContext) this.argument;
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) obj;
                com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig storeLimits = eventStore2.d;
                // The first batch comes from context itself, capped at storeLimits.b.
                ArrayList arrayList = eventStore2.d(sQLiteDatabase2, context, storeLimits.b);
                // Fill the remaining room with events of the other levels.
                for (com.google.android.datatransport.Priority level : com.google.android.datatransport.Priority.values()) {
                    // Skips the Priority equal to context.c, because the first batch was queried
                    // with context itself.
                    if (level != context.c) {
                        // Room left under the cap: with a cap of 200 and 150 events already
                        // loaded, the next level may add at most 50, and once nothing is left the
                        // loop stops.
                        int size = storeLimits.b - arrayList.size();
                        if (size <= 0) {
                            break;
                        }
                        arrayList.addAll(eventStore2.d(sQLiteDatabase2, context.b(level), size));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds a clause such as event_id IN (4,7,9) from each event's a field, with
                // commas only between entries; with no events it is event_id IN () and no metadata
                // rows return.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    sb.append(((com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) arrayList.get(i2)).a);
                    if (i2 < arrayList.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Metadata rows are grouped by event id into hashMap, each id mapping to a set of
                // name and value pairs.
                Cursor query = sQLiteDatabase2.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        // The long id is boxed to Long both here and in put, so later lookups by a
                        // boxed id match.
                        Set set = (Set) hashMap.get(j);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(j, set);
                        }
                        set.add(new com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata(query.getString(1), query.getString(2)));
                    }
                } finally {
                    query.close();
                }
                // Second pass: an event with metadata is rebuilt from its builder with every pair
                // added, then replaced in place, keeping its id, context and list position. Events
                // without metadata stay as loaded.
                ListIterator listIterator = arrayList.listIterator();
                while (listIterator.hasNext()) {
                    com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent storedEvent = (com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) listIterator.next();
                    long j2 = storedEvent.a;
                    if (hashMap.containsKey(j2)) {
                        com.google.android.datatransport.runtime.EventInternal.Builder eventBuilder = storedEvent.c.c();
                        Iterator it = ((Set) hashMap.get(j2)).iterator();
                        while (it.hasNext()) {
                            com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata eventMetadata = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata) it.next();
                            eventBuilder.a(eventMetadata.a, eventMetadata.b);
                        }
                        com.google.android.datatransport.runtime.TransportContext eventContext = storedEvent.b;
                        com.google.android.datatransport.runtime.EventInternal rebuiltEvent = eventBuilder.c();
                        listIterator.set(new com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent(j2, eventContext, rebuiltEvent));
                    }
                }
                return arrayList;
        }
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Hands completion of the future to ProcessCameraProvider.a together with the stored
        // provider and CameraX.
        return androidx.camera.lifecycle.ProcessCameraProvider.a((ProcessCameraProvider) this.receiver, completer, (CameraX) this.argument);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 3:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader owner = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.receiver;
                Iterable iterable = (Iterable) this.argument;
                com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) owner.c;
                eventStore.getClass();
                // An empty iterable skips the statement entirely, so no DELETE runs without ids.
                if (iterable.iterator().hasNext()) {
                    String ids = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.m(iterable);
                    // The text from m is appended directly after in, so it must already be a
                    // complete parenthesised list.
                    eventStore.a().compileStatement("DELETE FROM events WHERE _id in " + ids).execute();
                }
                return null;
            default:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader reporter = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.receiver;
                // Each entry's key is passed to h as the transport name and its Integer value as
                // the count, with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    ((com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) reporter.i).h(((Integer) entry.getValue()).intValue(), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        // Match decisions are delegated entirely to CaptureRequestOptions.Builder.a with the
        // stored builder and config.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.receiver, (Config) this.argument, option);
    }

    @Override
    public Task then(Object obj) {
        // The incoming Void result is ignored. The cached task is replaced under the holder's
        // lock, and a separate completed Task carrying the same container is returned.
        com.google.firebase.remoteconfig.internal.ConfigCacheClient holder = (com.google.firebase.remoteconfig.internal.ConfigCacheClient) this.receiver;
        com.google.firebase.remoteconfig.internal.ConfigContainer value = (com.google.firebase.remoteconfig.internal.ConfigContainer) this.argument;
        Void result = (Void) obj;
        synchronized (holder) {
            holder.cachedContainerTask = Tasks.forResult(value);
        }
        return Tasks.forResult(value);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 8:
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.receiver;
                Date date = (Date) this.argument;
                handler.getClass();
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = handler.frcMetadata;
                    synchronized (metadata.frcInfoLock) {
                        // Success stores status -1 together with the fetch time. Failures store
                        // only a status: 2 for a throttled fetch and 1 for any other exception.
                        metadata.frcSharedPrefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with a null exception writes no status at all, leaving the
                    // previous values in place.
                    if (exception != null) {
                        if (exception instanceof com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = handler.frcMetadata;
                            synchronized (metadata.frcInfoLock) {
                                metadata.frcSharedPrefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = handler.frcMetadata;
                            synchronized (metadata.frcInfoLock) {
                                metadata.frcSharedPrefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The incoming task is returned unchanged, so the chain continues with its
                // original result or failure.
                return task;
            case 9:
                // Passes 0L as the second argument of fetchIfCacheExpiredAndNotThrottled, along
                // with the stored HashMap.
                return ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.receiver).fetchIfCacheExpiredAndNotThrottled(task, 0L, (HashMap) this.argument);
            default:
                com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient client = (com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient) this.receiver;
                Task connectionTask = (Task) this.argument;
                Integer responseCode = null;
                HttpURLConnection connection = null;
                try {
                    if (!connectionTask.isSuccessful()) {
                        // A failed connection task becomes an IOException that the catch below
                        // logs, leaving responseCode null so the finally block treats it as
                        // retryable.
                        throw new IOException(connectionTask.getException());
                    }
                    synchronized (client) {
                        // b is true only while the connection is being examined; the finally block
                        // always sets it back to false.
                        client.b = true;
                    }
                    connection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = connection.getResponseCode();
                    // Only status 200 sets c to 8, clears the realtime backoff metadata with 0 and
                    // NO_BACKOFF_TIME, and calls f on the result of j(connection).
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.c = 8;
                        }
                        client.metadataClient.setRealtimeBackoffMetadata(0, com.google.firebase.remoteconfig.internal.ConfigMetadataClient.NO_BACKOFF_TIME);
                        client.j(connection).f();
                    }
                } catch (IOException e) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    // Always release the connection, then either retry or report the failed status.
                    com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.closeHttpConnectionInputStream(connection);
                    synchronized (client) {
                        client.b = false;
                    }
                    // Example: when the connection task failed, no code was read, so responseCode
                    // is null, retry is true, k gets the current time and h runs in the else
                    // branch.
                    boolean retry = responseCode == null || com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode);
                    if (retry) {
                        client.k(new Date(client.n.currentTimeMillis()));
                    }
                    // A code that is neither retryable nor 200 goes to g; for 403 the message is
                    // taken from the error stream by parseForbiddenErrorResponseMessage instead of
                    // the generic format.
                    if (!retry && responseCode != 200) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if (responseCode == 403) {
                            format = com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(connection.getErrorStream());
                        }
                        new com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException(responseCode, format, com.google.firebase.remoteconfig.FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                        client.g();
                    } else {
                        // Reached both for a retryable outcome and for status 200.
                        client.h();
                    }
                }
                // Whatever happened above, the caller gets a completed Task with a null result.
                return Tasks.forResult(null);
        }
    }
}
