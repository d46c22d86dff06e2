/*
 * Declares an id lookup in Kotlin suspend form, with the result delivered through the Continuation
 * argument.
 */
package identity;

import kotlin.coroutines.Continuation;

public interface IdProvider {
    Object getId(Continuation continuation);
}
