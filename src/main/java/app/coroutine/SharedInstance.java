/*
 * Holds one INSTANCE created when the class initializes and no other state. Its implicit
 * constructor is public.
 */
package app.coroutine;

public final class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
