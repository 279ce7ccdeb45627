/*
 * Final class that implements e_2 and declares no members of its own.
 */
package app.coroutine;

import N1.e_2;

public final class EmptyContinuation implements e_2 {
}
