/*
 * Flow collector that casts every emitted value to AppConfig and writes it into a Compose
 * MutableState, so anything reading that state sees the newest configuration.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

/**
 * Stores each emitted {@link com.solsavia.aizahboutiquekmm.domain.model.AppConfig} in
 * {@link #configState}.
 */
public final class ConfigStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final MutableState configState;

    public ConfigStateCollector(MutableState configState, int kind) {
        this.kind = kind;
        this.configState = configState;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Both branches cast and store the value the same way, so kind does not change the
        // outcome.
        switch (kind) {
            case 0: {
                configState.setValue((com.solsavia.aizahboutiquekmm.domain.model.AppConfig) value);
                // Returning Unit instead of suspending lets the flow move on to its next emission.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                configState.setValue((com.solsavia.aizahboutiquekmm.domain.model.AppConfig) value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
