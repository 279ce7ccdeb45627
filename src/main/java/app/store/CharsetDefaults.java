/*
 * Exposes Charsets.DEFAULT as a shared constant.
 */
package app.store;

import app.core.Charsets;

import java.nio.charset.Charset;

public abstract class CharsetDefaults {
    public static final Charset DEFAULT_CHARSET = Charsets.DEFAULT;

    static {
        Charset charset = Charsets.SECONDARY;
    }
}
