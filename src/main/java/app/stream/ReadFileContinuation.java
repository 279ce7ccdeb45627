/*
 * Keeps the input stream of a ProfileSyncTask.readFile call that has suspended, so reading
 * continues with the same stream; invokeSuspend saves the result, sets the resume bit and calls
 * readFile again.
 */
package app.stream;

import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadFileContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public FileInputStream input;
    public Object result;
    public ProfileSyncTask processor;
    public int label;

    public ReadFileContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.readFile(this);
    }
}
