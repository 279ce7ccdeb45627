package app.ui;

import H4.a_2;
import H4.l;

import Q4.n_2;
import Q4.t_2;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;

import s4.L_2;

public final class DiscountAction implements a_2 {
   public final int kind;
   public final l onResult;
   public final MutableState typeState;
   public final MutableState valueState;

   public DiscountAction(l onResult, MutableState typeState, MutableState valueState, int kind) {
      this.kind = kind;
      this.onResult = onResult;
      this.typeState = typeState;
      this.valueState = valueState;
   }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Double parsed;
                // When t_2.Q gives null for the entered text, the discount amount falls back to
                // 0.0 rather than failing.
                this.onResult.invoke(new DiscountInfo((DiscountType) this.typeState.getValue(), (parsed = t_2.Q((String) this.valueState.getValue())) != null ? parsed.doubleValue() : 0.0));
                return L_2.a;
            }
                default: {
                // In this kind typeState holds the entered text, not a DiscountType. Empty text
                // does nothing.
                if(((String)this.typeState.getValue()).length() > 0) {
                    Boolean xv = (Boolean)this.onResult.invoke(n_2.L0((String) this.typeState.getValue()).toString());
                    // True clears both fields. False keeps the text and shows a message through
                    // valueState.
                    if(xv.booleanValue()) {
                        this.valueState.setValue("");
                        this.typeState.setValue("");
                    } else {
                        this.valueState.setValue("No match found");
                    }
                }

                return L_2.a;
            }
        }
    }
}
