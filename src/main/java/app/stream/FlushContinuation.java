/*
 * Holds two saved values and the result of a ProfileSyncTask.flush call that has suspended;
 * invokeSuspend records the result, marks the frame as resuming and calls flush again with it.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public Object first;
    public Object second;
    public Object result;
    public int label;

    public FlushContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.flush(this);
    }
}
