/*
 * Sends text fixed at construction to the launcher's launch method, and the constructor's argument
 * order decides the variant.
 */
package app.ui.callbacks;

import app.device.EmailLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Hands the captured text to the launcher; the second form skips blank text.
 */
public final class TextCallbackAction implements Function0 {
    public final int variant;

    public final EmailLauncher callback;

    public final String text;

    /**
     * Launcher first gives variant 0, which always calls launch, even with empty text.
     */
    public TextCallbackAction(EmailLauncher emailLauncher, String str) {
        variant = 0;
        this.callback = emailLauncher;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                callback.launch(this.text);
                return Unit.INSTANCE;
            default:
                {
                    String text = this.text;
                    // Variant 1 skips empty or whitespace-only text such as "  " and returns Unit
                    // without calling launch.
                    if (!StringsKt.isBlank(text)) {
                        callback.launch(text);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Text first gives variant 1, the form that checks for blank text.
     */
    public TextCallbackAction(String str, EmailLauncher emailLauncher) {
        variant = 1;
        this.text = str;
        this.callback = emailLauncher;
    }
}
