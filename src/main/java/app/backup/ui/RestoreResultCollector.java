/*
 * Collects RestoreResult values from a flow and mirrors each one into Compose state holders,
 * showing a Toast on success. Progress updates only the progress and message holders. Success,
 * Error and Cancelled each set restoreResult to false and clear selectedBackup and
 * showRestoreError, so every terminal result resets the same three holders.
 */
package app.backup.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult;

public final class RestoreResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Context context;
    public final MutableState errorMessage$delegate;
    public final MutableState message$delegate;
    public final MutableState progress$delegate;
    public final MutableState restoreResult$delegate;
    public final MutableState selectedBackup$delegate;
    public final MutableState showRestoreError$delegate;

    public RestoreResultCollector(Context c, MutableState ms, MutableState mm, MutableState mr, MutableState md, MutableState mi, MutableState me) {
        this.context = c;
        this.progress$delegate = ms;
        this.message$delegate = mm;
        this.restoreResult$delegate = mr;
        this.selectedBackup$delegate = md;
        this.showRestoreError$delegate = mi;
        this.errorMessage$delegate = me;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation c2) {
        RestoreResult result = (RestoreResult) obj;
        MutableState progress = this.progress$delegate;
        // A Progress result writes only progress and message; the selection and the flags stay as
        // they were.
        if (result instanceof RestoreResult.Progress) {
            RestoreResult.Progress progressResult = (RestoreResult.Progress) result;
            progress.setValue(progressResult.getProgress());
            this.message$delegate.setValue(progressResult.getMessage());
        } else if (result instanceof RestoreResult.Success) {
            this.restoreResult$delegate.setValue(Boolean.FALSE);
            // Success forces progress to 100 whatever the last Progress value was, and leaves the
            // message holder unchanged.
            progress.setValue(100);
            String text = "Restored " + ((RestoreResult.Success) result).getRecordCount() + " records successfully!";
            // Duration 1 is Toast.LENGTH_LONG. For a record count of 42, the text reads "Restored
            // 42 records successfully!".
            Toast.makeText(this.context, text, 1).show();
            this.selectedBackup$delegate.setValue(null);
            this.showRestoreError$delegate.setValue(null);
        } else if (result instanceof RestoreResult.Error) {
            this.restoreResult$delegate.setValue(Boolean.FALSE);
            String text = "Restore failed: " + ((RestoreResult.Error) result).getMessage();
            // An error is stored for display rather than shown as a Toast, and progress keeps its
            // last value. For example, a message of "timeout" becomes "Restore failed: timeout".
            this.errorMessage$delegate.setValue(text);
            this.selectedBackup$delegate.setValue(null);
            this.showRestoreError$delegate.setValue(null);
        } else {
            // Any RestoreResult subtype other than these four throws kotlin.NoWhenBranchMatchedException, so a new subtype
            // needs its own branch.
            if (!(result instanceof RestoreResult.Cancelled)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Cancelled resets the same holders as Error but sets no text.
            this.restoreResult$delegate.setValue(Boolean.FALSE);
            this.selectedBackup$delegate.setValue(null);
            this.showRestoreError$delegate.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
