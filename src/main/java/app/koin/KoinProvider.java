/*
 * Wraps a Koin lookup for a Java class, qualifier and parameter supplier as a Function0, so the
 * lookup runs only when invoke is called.
 */
package app.koin;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinProvider implements Function0 {
    public final int classId;
    public final Class $javaType;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public KoinProvider(Class cls, Qualifier qualifier, Function0 function0, int i) {
        this.classId = i;
        this.$javaType = cls;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        // classId 0 uses getOrNull, which yields null when no definition matches. Any other value
        // uses get, which fails instead.
        switch (this.classId) {
            case 0:
                return KoinJavaComponent.getOrNull(this.$javaType, this.$qualifier, this.$parameters);
            default:
                return KoinJavaComponent.get(this.$javaType, this.$qualifier, this.$parameters);
        }
    }
}
