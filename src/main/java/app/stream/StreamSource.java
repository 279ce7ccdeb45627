/*
 * Declares a source that exposes a Flow of data and a suspending collect that takes a two-argument
 * callback.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public interface StreamSource {

    Flow getData();

    Object collect(Function2 collector, ContinuationImpl continuation);
}
