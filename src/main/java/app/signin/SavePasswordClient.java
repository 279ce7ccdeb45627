/*
 * Keyed Play services client with one call that submits a save-password request and returns a
 * Task.
 */
package app.signin;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface SavePasswordClient extends HasApiKey {
    Task savePassword(SavePasswordRequest request);
}
