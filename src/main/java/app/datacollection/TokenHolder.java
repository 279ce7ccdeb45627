/*
 * Mutable wrapper around one token string whose equality, hash code and string form depend on that
 * token alone; a null token is compared and hashed without throwing.
 */
package app.datacollection;

import com.google.android.gms.common.internal.Objects;

public final class TokenHolder {

    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenHolder)) {
            return false;
        }
        TokenHolder tokenHolder = (TokenHolder) obj;
        return Objects.equal(this.token, tokenHolder.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
