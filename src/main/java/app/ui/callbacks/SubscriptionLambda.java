/*
 * Replays one of three composable calls that share one shape: a long, two stored objects, a
 * changed bitmask, the Composer and the invocation's int. The first constructor fixes kind 0, for
 * the profile screen's subscription price content. The second takes any kind and is how kinds 1
 * and 2 are built: kind 1 goes to ListItemKt.e and every other kind goes to NavigationItemKt.l.
 */
package app.ui.callbacks;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import com.solsavia.aizahboutiquekmm.domain.model.Subscription;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;

/**
 * The field names match kind 0. For kind 1, subscription holds TypographyKeyTokens and price holds
 * an kotlin.jvm.functions.Function2. For other kinds they hold a Shape and an kotlin.jvm.functions.Function0.
 */
public final class SubscriptionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed through unchanged. For kind 1 and the default it is the callee's first argument,
     * while kind 0 passes it third, after subscription and price.
     */
    public final long amount;
    public final Object price;
    public final Object subscription;
    public final int changedFlags;
    public final int kind;

    /**
     * Kind 0 constructor; the price is a boxed Double and is stored without any check.
     */
    public SubscriptionLambda(Subscription subscription, Double price, long amount, int changedFlags) {
        this.kind = 0;
        this.subscription = subscription;
        this.price = price;
        this.amount = amount;
        this.changedFlags = changedFlags;
    }

    /**
     * The price parameter is typed kotlin.Function, so any Kotlin function can be stored. The cast
     * in the chosen branch must match, Function2 for kind 1 and Function0 for other non-zero
     * kinds, or invocation throws ClassCastException.
     */
    public SubscriptionLambda(long amount, Object subscription, kotlin.Function price, int changedFlags, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.subscription = subscription;
        this.price = price;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Subscription subscription = (Subscription) this.subscription;
                Double price = (Double) this.price;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Kind 0 passes changedFlags as stored and returns kotlin.Unit.INSTANCE. The other kinds also
                // pass the call's int and return the callee's result.
                UserProfileScreenKt.subscriptionPriceContent(subscription, price, amount, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                TypographyKeyTokens subscription = (TypographyKeyTokens) this.subscription;
                kotlin.jvm.functions.Function2 price = (kotlin.jvm.functions.Function2) this.price;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return ListItemKt.e(amount, subscription, price, this.changedFlags, composer, intValue);
            }
            default: {
                Shape subscription = (Shape) this.subscription;
                kotlin.jvm.functions.Function0 price = (kotlin.jvm.functions.Function0) this.price;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return NavigationItemKt.l(amount, subscription, price, this.changedFlags, composer, intValue);
            }
        }
    }
}
