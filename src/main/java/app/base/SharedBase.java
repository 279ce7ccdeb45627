/*
 * Abstract subclass of d_2 that adds only one shared SharedBaseCompanion, created when the class
 * initializes.
 */
package app.base;

import M0.d_2;

public abstract class SharedBase extends d_2 {
   public static final SharedBaseCompanion Companion = new SharedBaseCompanion();
}
