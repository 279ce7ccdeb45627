/*
 * Validates the quantity text and, if it parses to a non-negative number, submits it to onSubmit
 * with the selected movement type and the note. Otherwise it writes an error message into
 * errorState and no callback runs. The kind only chooses whether the quantity is parsed as an Int
 * or as a Long.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.MovementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/** Validates the entered quantity and submits a stock movement; a blank note is passed as null. */
public final class StockMovementSubmitAction implements Function0 {
   /**
    * 0 parses an Int and any other value parses a Long, so the callback receives a boxed Integer
    * or Long accordingly.
    */
   public final int kind;
   public final Function3 onSubmit;
   public final MutableState quantityText;
   public final MutableState errorState;
   public final MutableState movementTypeState;
   public final MutableState noteState;

   public StockMovementSubmitAction(Function3 onSubmit, MutableState quantityText, MutableState errorState, MutableState movementTypeState, MutableState noteState, int kind) {
      this.kind = kind;
      this.onSubmit = onSubmit;
      this.quantityText = quantityText;
      this.errorState = errorState;
      this.movementTypeState = movementTypeState;
      this.noteState = noteState;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            // toIntOrNull returns null for empty, non-numeric or out-of-range text. So "12"
            // submits 12, while "-1", "abc" and "3000000000" set the error instead.
            Integer quantity = StringsKt.toIntOrNull((String)this.quantityText.getValue());
            if (quantity != null && quantity.intValue() >= 0) {
               MovementType movementType = (MovementType)this.movementTypeState.getValue();
               String noteText = (String)this.noteState.getValue();
               String note = noteText;
               // A note made only of whitespace, such as "  ", is sent as null. Any other text is
               // sent untouched, including surrounding spaces.
               if (StringsKt.isBlank(noteText)) {
                  note = null;
               }

               this.onSubmit.invoke(quantity, movementType, note);
            } else {
               this.errorState.setValue("Please enter a valid quantity");
            }

            return Unit.INSTANCE;
         default:
            // The same rules apply with a Long, so "3000000000" is accepted in this branch.
            Long longQuantity = StringsKt.toLongOrNull((String)this.quantityText.getValue());
            if (longQuantity != null && longQuantity.longValue() >= 0L) {
               MovementType movementType = (MovementType)this.movementTypeState.getValue();
               String longNoteText = (String)this.noteState.getValue();
               String longNote = longNoteText;
               if (StringsKt.isBlank(longNoteText)) {
                  longNote = null;
               }

               this.onSubmit.invoke(longQuantity, movementType, longNote);
            } else {
               this.errorState.setValue("Please enter a valid quantity");
            }

            return Unit.INSTANCE;
      }
   }
}
