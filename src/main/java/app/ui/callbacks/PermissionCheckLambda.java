/*
 * Makes sure image access is available. If the captured flag already says granted, or the current
 * permission check passes, it sets the captured state to TRUE; otherwise it asks the captured
 * launcher for the permissions that fit the running SDK level. It never suspends, so each run
 * finishes in one invokeSuspend call and returns Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

// Marks image access as granted, or requests the storage/media permissions matching the SDK level.
public final class PermissionCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final boolean granted;
    public final MutableState state;
    public final Context context;

    public PermissionCheckLambda(boolean granted, androidx.activity.result.ActivityResultLauncher permissionLauncher, MutableState state, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.granted = granted;
        this.permissionLauncher = permissionLauncher;
        this.state = state;
        this.context = context;
    }

    /**
     * Builds a fresh instance carrying the same flag, launcher, state and context but the new
     * continuation; the value argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        MutableState mutableState = this.state;
        Context context = this.context;
        return new PermissionCheckLambda(this.granted, this.permissionLauncher, mutableState, context, continuation);
    }

    /**
     * Starts a run by creating a new instance for the given continuation, then running its body
     * with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionCheckLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String[] permissions;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before any state is written or permission
        // requested.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.granted) {
            this.state.setValue(Boolean.TRUE);
        } else {
            int i = Build.VERSION.SDK_INT;
            Context context = this.context;
            // API level 33 and above checks READ_MEDIA_IMAGES, older levels READ_EXTERNAL_STORAGE;
            // zero is PackageManager.PERMISSION_GRANTED.
            if (i >= 33 ? androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0 : androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                this.state.setValue(Boolean.TRUE);
            } else {
                if (i >= 33) {
                    permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                } else {
                    permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                }
                // On SDK 34 this requests one permission, on SDK 30 two; the state is left
                // untouched on this path.
                this.permissionLauncher.launch(permissions);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
