/*
 * Stores the result and progress of a ProfileSyncTask.observe call that has suspended;
 * invokeSuspend saves the result, marks the frame as resuming and calls observe again with it.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public Object result;
    public ProfileSyncTask processor;
    public int label;

    public ObserveContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.observe(this);
    }
}
