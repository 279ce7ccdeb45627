/*
 * No-argument action that writes a fixed value into a shared state holder, selected by kind.
 * Different kinds target different value types: kinds 0, 2, 6, 7 and 8 write SalesFilter values,
 * and 1, 3 and 5 write PaymentMethod values. The rest write null or Boolean values or flip a
 * Boolean. The holder is untyped, so the creator must pair each kind with a state of the matching
 * type.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

public final class StateValueSetter implements kotlin.jvm.functions.Function0
{
    public final int kind;
    /**
     * Holder written on every invoke; it is the same object the creating composable reads, so the
     * new value is seen there.
     */
    public final MutableState state;

    public StateValueSetter(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke()
    {
        // Each branch writes once and returns Unit; only kind 27 reads the state first.
        switch(this.kind){
            case 0:{
                this.state.setValue(SalesFilter.WEEK);
                return kotlin.Unit.INSTANCE;}
            case 1:{
                this.state.setValue(PaymentMethod.COMBINED);
                return kotlin.Unit.INSTANCE;}
            case 2:{
                this.state.setValue(SalesFilter.MONTH);
                return kotlin.Unit.INSTANCE;}
            case 3:{
                this.state.setValue(PaymentMethod.UPI);
                return kotlin.Unit.INSTANCE;}
            case 4:{
                // Kinds 4, 9, 13, 14 and 16 clear the holder to null.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;}
            case 5:{
                this.state.setValue(PaymentMethod.CASH);
                return kotlin.Unit.INSTANCE;}
            case 6:{
                this.state.setValue(SalesFilter.ALL);
                return kotlin.Unit.INSTANCE;}
            case 7:{
                this.state.setValue(SalesFilter.TODAY);
                return kotlin.Unit.INSTANCE;}
            case 8:{
                this.state.setValue(SalesFilter.REFUNDED);
                return kotlin.Unit.INSTANCE;}
            case 9:{
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;}
            case 10:{
                // Kinds 10, 11, 15, 19, 20, 28 and the default write true; kinds 12 and 21 through
                // 26 write false.
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            case 11:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            case 12:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 13:{
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;}
            case 14:{
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;}
            case 15:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            case 16:{
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;}
            case 17:{
                // Kinds 17 and 18 go through DeletedSalesScreenKt.setFlagState with false instead
                // of writing the state directly.
                DeletedSalesScreenKt.setFlagState(this.state, false);
                return kotlin.Unit.INSTANCE;}
            case 18:{
                DeletedSalesScreenKt.setFlagState(this.state, false);
                return kotlin.Unit.INSTANCE;}
            case 19:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            case 20:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            case 21:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 22:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 23:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 24:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 25:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 26:{
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;}
            case 27:{
                // Toggle reads the current value first, so true becomes false and false becomes
                // true; the holder must already hold a Boolean, since a null value fails on
                // unboxing.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;}
            case 28:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
            // Any kind outside 0 to 28 lands here and writes true.
            default:{
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;}
        }
    }
}
