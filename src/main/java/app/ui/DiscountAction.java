/*
 * Click handler with two modes that share one callback and two states. Kind 0 builds a
 * DiscountInfo from the selected type and the entered amount and passes it to onResult. Any other
 * kind treats typeState as a text query and asks onResult whether it matched. It then either
 * clears both states or sets valueState to a no-match message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;

import kotlin.Unit;

public final class DiscountAction implements Function0 {
   public final int kind;
   public final Function1 onResult;
   public final MutableState typeState;
   public final MutableState valueState;

   public DiscountAction(Function1 onResult, MutableState typeState, MutableState valueState, int kind) {
      this.kind = kind;
      this.onResult = onResult;
      this.typeState = typeState;
      this.valueState = valueState;
   }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            // For example, typeState PERCENTAGE with the text "12.5" sends
            // DiscountInfo(PERCENTAGE, 12.5).
            case 0: {
                Double parsed;
                // When StringsKt.toDoubleOrNull gives null for the entered text, the discount amount falls back to
                // 0.0 rather than failing.
                this.onResult.invoke(new DiscountInfo((DiscountType) this.typeState.getValue(), (parsed = StringsKt.toDoubleOrNull((String) this.valueState.getValue())) != null ? parsed.doubleValue() : 0.0));
                return Unit.INSTANCE;
            }
                default: {
                // The length test runs before trimming, so whitespace-only text still reaches
                // onResult, trimmed. onResult must return a Boolean here or the cast fails.
                if(((String)this.typeState.getValue()).length() > 0) {
                    Boolean xv = (Boolean)this.onResult.invoke(StringsKt.trim((String) this.typeState.getValue()).toString());
                    if(xv.booleanValue()) {
                        this.valueState.setValue("");
                        this.typeState.setValue("");
                    } else {
                        this.valueState.setValue("No match found");
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
