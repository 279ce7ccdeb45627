/*
 * When invoked, sends the captured text to the ActionSink's dial method and returns
 * kotlin.Unit.INSTANCE. Kinds 0 and 1 dial every time, while any other kind skips blank text.
 */
package app.ui.callbacks;

import app.device.ActionSink;

public final class SearchCallback implements kotlin.jvm.functions.Function0 {
    public final ActionSink sink;
    public final String text;
    public final int kind;

    /**
     * This constructor fixes kind 2, the branch that checks for blank text; for example, text made
     * of two spaces is never dialed.
     */
    public SearchCallback(String text, ActionSink sink) {
        this.kind = 2;
        this.text = text;
        this.sink = sink;
    }

    public SearchCallback(ActionSink sink, String text, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.sink.dial(this.text);
                break;
            case 1:
                this.sink.dial(this.text);
                break;
            default: {
                String text = this.text;
                // Only non-blank text is dispatched
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    this.sink.dial(text);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
