/*
 * Single call that takes a Kotlin Continuation and returns an object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransform {
    Object transform(Continuation continuation);
}
