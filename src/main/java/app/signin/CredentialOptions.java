/*
 * Optional API options carrying an account name that plays no part in equality: any two instances
 * are equal and share one class-based hash code.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class CredentialOptions implements Api.ApiOptions.Optional {
    public final String accountName;

    public CredentialOptions(String str) {
        this.accountName = str;
    }

    public final boolean equals(Object obj) {
        return obj instanceof CredentialOptions;
    }

    public final int hashCode() {
        return Objects.hashCode(CredentialOptions.class);
    }
}
