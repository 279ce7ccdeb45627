/*
 * Holds a deferred and saved values for a ProfileSyncTask.switchTo call that has suspended;
 * invokeSuspend stores the incoming value, marks the frame as resuming and calls switchTo with
 * this task, a null argument and this frame.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwitchContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public Object value;
    public Object first;
    public kotlinx.coroutines.CompletableDeferred state;
    public ProfileSyncTask processor;
    public int label;

    public SwitchContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileSyncTask.switchTo(this.task, null, this);
    }
}
