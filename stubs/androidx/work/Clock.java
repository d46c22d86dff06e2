// Stand-in for WorkManager's Clock (work-runtime 2.8+, not in 2.7.1); only what dead code in work/delay/ references.
package androidx.work;

public interface Clock {
}
