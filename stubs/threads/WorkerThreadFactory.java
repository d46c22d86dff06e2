// Stand-in for a library's thread factory under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package threads;

import java.util.concurrent.ThreadFactory;

public interface WorkerThreadFactory extends ThreadFactory {
}
