/*
 * Keeps two saved values and the result of a ProfileSyncTask.merge call that has suspended;
 * invokeSuspend stores the result, sets the resume bit and calls merge with null inputs and this
 * frame.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public Object first;
    public Object second;
    public Object result;
    public ProfileSyncTask processor;
    public int label;

    public MergeContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.merge(null, null, this);
    }
}
