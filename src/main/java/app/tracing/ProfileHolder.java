package app.tracing;

import java.util.logging.Logger;

import mapping.CustomerRowMapper;

import scope.ScopedContext;

public abstract class ProfileHolder {

    /**
     * Built once during class initialization and shared by all callers.
     */
    public static final CustomerRowMapper holder;

    static {
        // Reading the logger makes sure ScopedContext is initialized first.
        Logger logger = ScopedContext.logger;
        holder = new CustomerRowMapper();
    }
}
