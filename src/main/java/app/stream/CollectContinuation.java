/*
 * Stores the progress of a ProfileSyncTask.collect call that has suspended; invokeSuspend saves
 * the result, flags the frame as resuming and calls collect again with it.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public Object result;
    public ProfileSyncTask processor;
    public int label;

    public CollectContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.collect(this);
    }
}
