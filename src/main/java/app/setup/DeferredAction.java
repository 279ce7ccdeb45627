/*
 * Zero-argument callback that captures an int, a receiver and an extra object, then on invoke runs
 * one of five actions chosen by kind. Each kind reads receiver and extra as different types, so
 * the caller must pair the kind with matching objects or the cast in invoke fails. The third
 * constructor fixes kind 3 for a string plus driver.
 */
package app.setup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;

import app.reflect.ReflectClass;

import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;

import kotlinx.serialization.internal.EnumDescriptor;

import org.koin.viewmodel.factory.AndroidParametersHolder;

import kotlin.Unit;

public final class DeferredAction implements Function0 {
    /**
     * Values 0 to 3 select a case; any other value falls to the enum descriptor branch.
     */
    public final int kind;
    public final int argument;
    public final Object receiver;
    public final Object extra;

    public DeferredAction(int i, Object obj, Object obj2, int n) {
        this.kind = n;
        this.argument = i;
        this.receiver = obj;
        this.extra = obj2;
    }

    /**
     * Fills the same fields as the first constructor, with the int and receiver given in the other
     * order.
     */
    public DeferredAction(Object obj, int i, Object obj2, int n) {
        this.kind = n;
        this.receiver = obj;
        this.argument = i;
        this.extra = obj2;
    }

    public DeferredAction(String str, AndroidSqliteDriver androidSqliteDriver, int i) {
        this.kind = 3;
        this.receiver = str;
        this.extra = androidSqliteDriver;
        this.argument = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidParametersHolder.b((AndroidParametersHolder) this.receiver, this.argument, (ReflectClass) this.extra);
            // Passes the int to the first callback, then true to the second, in that order.
            case 1:
                ((Function1) this.receiver).invoke(Integer.valueOf(this.argument));
                ((Function1) this.extra).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                SaleItem saleItem = (SaleItem) this.receiver;
                Function1 callback = (Function1) this.extra;
                int quantity = saleItem.getQuantity();
                int argument = this.argument;
                // Steps up by one only while below the item quantity: with quantity 3, argument 2
                // calls back with 3, while argument 3 makes no call.
                if (argument < quantity) {
                    int argument2 = argument + 1;
                    callback.invoke(Integer.valueOf(argument2));
                }
                return Unit.INSTANCE;
            case 3:
                return AndroidSqliteDriver.c((String) this.receiver, (AndroidSqliteDriver) this.extra, this.argument);
            default:
                String str = (String) this.receiver;
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.extra;
                return EnumDescriptor.e(this.argument, str, enumDescriptor);
        }
    }
}
