/*
 * Single-method source of an android.os.Handler, returned by provideConsumer.
 */
package app.provider2;

import android.os.Handler;

public interface HandlerProvider {
    Handler provideConsumer();
}
