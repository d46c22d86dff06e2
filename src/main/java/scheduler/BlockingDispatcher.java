/*
 * Declares a final dispatcher class with no members of its own; all of its behaviour comes from
 * its superclass.
 */
package scheduler;

import kotlinx.coroutines.internal.j_2;

public final class BlockingDispatcher extends j_2 {
}
