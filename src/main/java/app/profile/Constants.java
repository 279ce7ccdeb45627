/*
 * Two shared SharedDelegate instances, built with variants 0 and 27.
 */
package app.profile;

public final class Constants {

    public static final SharedDelegate ZERO = new SharedDelegate(0, false);

    public static final SharedDelegate DEFAULT = new SharedDelegate(27, false);
}
