/*
 * Field-free optional API options; equality holds between any two NoSignInOptions instances, and
 * the hash code comes from the class alone.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class NoSignInOptions implements Api.ApiOptions.Optional {

    public final boolean equals(Object obj) {
        return obj instanceof NoSignInOptions;
    }

    public final int hashCode() {
        return Objects.hashCode(NoSignInOptions.class);
    }
}
