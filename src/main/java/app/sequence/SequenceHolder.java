/*
 * Abstract subclass of j_2 that declares no members of its own.
 */
package app.sequence;

import N1.j_2;

public abstract class SequenceHolder extends j_2 {
}
