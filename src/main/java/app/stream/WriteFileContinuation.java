/*
 * Keeps the target file, the main and backup output streams and the result of a
 * ProfileSyncTask.writeFile call that has suspended; invokeSuspend saves the result, marks the
 * frame as resuming and calls writeFile again with this frame.
 */
package app.stream;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteFileContinuation extends ContinuationImpl {
    public final ProfileSyncTask task;
    public File file;
    public FileOutputStream stream;
    public FileOutputStream backupStream;
    public Object result;
    public ProfileSyncTask processor;
    public int label;

    public WriteFileContinuation(ProfileSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.writeFile(null, this);
    }
}
