/*
 * Function2 adapter that, given a Composer and an Integer, calls one of two Koin composable
 * functions chosen by a, forwarding b, c and d unchanged.
 */
package org.koin.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import org.koin.compose.scope.KoinScopeKt;

public final class a_2 implements Function2 {

    public final int a;
    public final Function1 b;
    public final Function2 c;
    public final int d;

    public a_2(Function1 valueCallback, Function2 composableContent, int i, int i2) {
        this.a = i2;
        this.b = valueCallback;
        this.c = composableContent;
        this.d = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An a of 0 selects the KoinApplicationKt call and any other value the KoinScopeKt one;
        // obj must be a Composer and obj2 an Integer, or the casts throw.
        switch (this.a) {
            case 0:
                return KoinApplicationKt.a(this.b, this.c, this.d, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return KoinScopeKt.b(this.b, this.c, this.d, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
