/*
 * Applies one of nine fixed updates to three captured MutableStates, picked by the variant given
 * at construction. The fields carry sign-in names, but each variant uses the three states for its
 * own purpose: auth completion, backup choices, dialog resets, a customer lookup and a settings
 * choice.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraphKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import app.backup.ui.BackupError;

import java.util.List;
import java.util.Set;

// Shared action that updates three captured states; variant selects the update.
public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 to 7 each have a case, and any other value runs the default settings branch.
     */
    public final int variant;
    public final MutableState loadingState;
    public final MutableState signInState;
    public final MutableState dialogState;

    public StateUpdateAction(MutableState loadingState, MutableState signInState, MutableState dialogState, int variant) {
        this.variant = variant;
        this.loadingState = loadingState;
        this.signInState = signInState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                System.out.println("\u2705 Firebase authentication successful");
                this.loadingState.setValue(null);
                this.signInState.setValue(AuthMode.InteractiveSignIn);
                // setStateFlag is given the state itself rather than a value, so how TRUE is
                // stored is left to that helper.
                AuthNavGraphKt.setStateFlag(this.dialogState, true);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.loadingState.setValue(Boolean.TRUE);
                this.signInState.setValue(null);
                this.dialogState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Cases 2 and 3 differ only in which BackupError value goes into the first state;
                // both set the second to FALSE and the third to TRUE.
                this.loadingState.setValue(BackupError.FULL_REPLACE);
                this.signInState.setValue(Boolean.FALSE);
                this.dialogState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.loadingState.setValue(BackupError.MERGE);
                this.signInState.setValue(Boolean.FALSE);
                this.dialogState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.loadingState.setValue(Boolean.FALSE);
                this.signInState.setValue(null);
                this.dialogState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Finds the customer whose id equals the first selected id.
                Object match = null;
                // The first state must hold a List of CustomerProfile and the second a non-empty
                // Set of numbers; an empty set makes first throw NoSuchElementException. The first
                // id is fetched again on every loop pass.
                for (Object item : (List) this.loadingState.getValue()) {
                    if (((CustomerProfile) item).getId() == ((Number) kotlin.collections.CollectionsKt.first((Iterable) (Set) this.signInState.getValue())).longValue()) {
                        match = item;
                        break;
                    }
                }
                // With ids 4 and 7 in the list and a set starting with 7, the second profile is
                // stored; with no match or an empty list, null is stored.
                this.dialogState.setValue((CustomerProfile) match);
                return kotlin.Unit.INSTANCE;
            case 6:
                DeletedSalesScreenKt.setDialogVisible(this.loadingState, false);
                this.signInState.setValue(null);
                this.dialogState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Same three steps as case 6, so the two indices behave identically.
                DeletedSalesScreenKt.setDialogVisible(this.loadingState, false);
                this.signInState.setValue(null);
                this.dialogState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                List configurationItems = ConfigurationScreenKt.configurationItems;
                // The first state must hold a Number; 0 sets the second state TRUE, 1 the third,
                // and any other value changes nothing.
                int selectedIndex = ((Number) this.loadingState.getValue()).intValue();
                if (selectedIndex == 0) {
                    this.signInState.setValue(Boolean.TRUE);
                } else if (selectedIndex == 1) {
                    this.dialogState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
