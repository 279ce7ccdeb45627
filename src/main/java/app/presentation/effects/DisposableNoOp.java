/*
 * Dispose handle for a Compose DisposableEffect; dispose does nothing for any variant value.
 */
package app.presentation.effects;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableNoOp implements DisposableEffectResult {
    public final int variant;

    public DisposableNoOp(int variant) {
        this.variant = variant;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        if (this.variant != 0) {
        }
    }
}
