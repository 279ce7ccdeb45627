/*
 * Chooses the process-wide ContextManager once, during class initialization: it loads the
 * OpenTelemetry shim class by name through ContextManager's class loader and falls back to a plain
 * ContextManager when that class is missing.
 */
package app.tracing;

import app.intent.PriceTagPdfUtils;

import handle.ContextHandle;

import java.util.logging.Level;
import java.util.logging.Logger;

import scope.ScopedContext;

public abstract class OpenTelemetryContext {

    public static final Logger logger = Logger.getLogger(OpenTelemetryContext.class.getName());

    public static final ContextManager manager;

    static {
        ClassLoader classLoader = ContextManager.class.getClassLoader();
        ContextManager contextManager;
        try {
            // Only ClassNotFoundException leads to the fallback; the true flag runs the shim's
            // static initializers as it loads.
            contextManager = (ContextManager)
                    PriceTagPdfUtils.newProviderInstance(
                            Class.forName(
                                    "io.opentelemetry.opencensusshim.OpenTelemetryContextManager",
                                    true,
                                    classLoader),
                            ContextManager.class);
        } catch (ClassNotFoundException e) {
            logger.log(
                    Level.FINE,
                    "Couldn't load full implementation for OpenTelemetry context manager, "
                            + "now loading original implementation.",
                    e);
            contextManager = new ContextManager();
        }
        manager = contextManager;
    }

    public static ContextHandle createContextHandle() {
        // Reads the ScopedContext current at call time, so each handle captures whatever context
        // is active when it is created.
        ScopedContext current = ScopedContext.current();
        return new ContextHandle(current, 7);
    }
}
