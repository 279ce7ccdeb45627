/*
 * Enumerates log environments, each with a fixed integer returned by getNumber; the numbers run 0
 * to 3 in declaration order.
 */
package app.firebase.registry;

import encoding.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);
    
    public final int number;

    LogEnvironment(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
