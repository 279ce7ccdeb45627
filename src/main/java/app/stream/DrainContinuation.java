/*
 * Keeps the locals of a ProfileSyncTask.drain call that has suspended, including its source,
 * collected data, stream state and iterator position, so the loop can continue where it stopped.
 * invokeSuspend records the result, sets the resume bit and calls drain again with this frame.
 */
package app.stream;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrainContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public ProfileSyncTask processor;
    public Object source;
    public Serializable collected;
    public StreamState state;
    public Iterator iterator;
    public Object value;
    public Object result;
    public int label;

    public DrainContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.drain(this);
    }
}
