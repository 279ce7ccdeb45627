/*
 * Keyed Play services client with two Task-returning calls, one starting the sign-in flow and one
 * fetching the sign-in intent for a request.
 */
package app.signin;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface SignInClient extends HasApiKey {
    Task beginSignIn(BeginSignInRequest request);
    Task getSignInIntent(GetSignInIntentRequest request);
}
