// Stand-in for AndroidX lifecycle's CreationExtras (not in lifecycle 2.3.1); only what TaggedHolder's dead kinds use (no app code creates them).
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
