/*
 * Click handler that updates one MutableState in a way chosen by kind. Kinds 0 and 1 store step as
 * a String. Kinds 2, 4 and 6 add one to the stored number while it is below step minus one. Kinds
 * 3, 5 and 7, and every other kind, store step as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import java.util.List;

import kotlin.Unit;

public final class CounterStepAction implements Function0 {
   public final int kind;
   /**
    * Either the value written or, for the increment kinds, the exclusive bound: those kinds never
    * push the state past step - 1.
    */
   public final int step;
   public final MutableState state;

   public CounterStepAction(int $step, MutableState state, int kind) {
      this.kind = kind;
      this.step = $step;
      this.state = state;
   }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:{
                this.state.setValue(String.valueOf(this.step));
                return Unit.INSTANCE;
            }case 1:{
                this.state.setValue(String.valueOf(this.step));
                return Unit.INSTANCE;
            }case 2:{
                // With step 5, a value of 3 becomes 4, while 4 stays 4 because 4 < 4 is false; the
                // state must hold a Number or the cast throws.
                if(((Number) this.state.getValue()).intValue() < (this.step - 1)) {
                    this.state.setValue(((Number) this.state.getValue()).intValue() + 1);
                }

                return Unit.INSTANCE;
            }case 3:{
                this.state.setValue(this.step);
                return Unit.INSTANCE;
            }
            case 4:{
                if(((Number) this.state.getValue()).intValue() < (this.step - 1)) {
                    this.state.setValue(((Number) this.state.getValue()).intValue() + 1);
                }

                return Unit.INSTANCE;
            }case 5:{
                this.state.setValue(this.step);
                return Unit.INSTANCE;
            }case 6:{
                if(((Number) this.state.getValue()).intValue() < (this.step - 1)) {
                    this.state.setValue(((Number) this.state.getValue()).intValue() + 1);
                }

                return Unit.INSTANCE;
            }case 7:{
                this.state.setValue(this.step);
                return Unit.INSTANCE;
            }default:{
               // Reading the field makes sure ConfigurationScreenKt is initialised.
               List options = ConfigurationScreenKt.configurationOptions;
               this.state.setValue(this.step);
               return Unit.INSTANCE;
            }
        }
    }
}
