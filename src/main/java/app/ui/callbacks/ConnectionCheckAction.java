/*
 * Runs one of two click actions, each of which starts by asking the captured AuthRepository
 * whether the network is available and then writes to three captured MutableStates whose roles
 * differ between the two branches.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.device.AuthRepository;
import app.device.DateFormatter;

// Shared click action that first checks connectivity; actionIndex selects the variant.
public final class ConnectionCheckAction implements kotlin.jvm.functions.Function0 {
    public final int actionIndex;
    public final AuthRepository connectivityChecker;
    public final MutableState errorMessage;
    public final MutableState retryCount;
    public final MutableState resultState;

    public ConnectionCheckAction(AuthRepository connectivityChecker, MutableState errorMessage, MutableState retryCount, MutableState resultState, int actionIndex) {
        this.actionIndex = actionIndex;
        this.connectivityChecker = connectivityChecker;
        this.errorMessage = errorMessage;
        this.retryCount = retryCount;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the first branch; every other value, negatives included, runs the default
        // branch.
        switch (this.actionIndex) {
            case 0:
                if (!this.connectivityChecker.isNetworkAvailable()) {
                    this.errorMessage.setValue("Check your internet connection!");
                    MutableState mutableState = this.retryCount;
                    // Reads the held value as a Number and stores it back plus one as a Long, so a
                    // held 2 becomes 3; a null or non-numeric value throws here.
                    mutableState.setValue(Long.valueOf(((Number) mutableState.getValue()).longValue() + 1));
                } else {
                    this.resultState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // In this branch the fields swap roles: errorMessage receives TRUE when online,
                // while when offline retryCount gets the message and resultState the current time
                // from DateFormatter.
                if (this.connectivityChecker.isNetworkAvailable()) {
                    this.errorMessage.setValue(Boolean.TRUE);
                } else {
                    this.retryCount.setValue("Check your internet connection!");
                    Long timestamp = DateFormatter.currentTimeMillis();
                    this.resultState.setValue(timestamp);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
