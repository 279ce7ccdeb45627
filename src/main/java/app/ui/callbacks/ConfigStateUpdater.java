/*
 * Pushes each emitted app configuration into three Compose states, so anything reading those
 * states sees configuration changes. The mode set at construction decides what goes where. Mode 0
 * puts help-line number, help-line email and app link into the three states. Any other mode stores
 * the whole config in the first state, then the number and email in the other two.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Updates configuration-related state variables when app configuration changes.
 */
public final class ConfigStateUpdater implements FlowCollector {
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final int mode; // 0 = help line number/email/app link, otherwise = configuration/help line number/email

    public ConfigStateUpdater(MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, int mode) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.mode = mode;
    }

    @Override
    public Object emit(Object config, Continuation continuation) {
        // Both branches cast the emitted value to AppConfig, so any other type throws
        // ClassCastException. A null value throws on the first getter; in the non-zero mode that
        // happens after primaryState has already been set to null.
        if (mode == 0) {
            AppConfig appConfig = (AppConfig) config;
            primaryState.setValue(appConfig.getHelpLineNumber());
            secondaryState.setValue(appConfig.getHelpLineEmail());
            tertiaryState.setValue(appConfig.getAppLink());
        } else {
            AppConfig appConfig = (AppConfig) config;
            primaryState.setValue(appConfig);
            secondaryState.setValue(appConfig.getHelpLineNumber());
            tertiaryState.setValue(appConfig.getHelpLineEmail());
        }
        // Returning Unit directly means emit finishes without suspending; the continuation is not
        // touched.
        return Unit.INSTANCE;
    }
}
