// Stand-in for AndroidX lifecycle's ViewModelInitializer (not in lifecycle 2.3.1); only what TaggedHolder's dead kinds use (no app code creates them).
package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class ViewModelInitializer {
    public final KClass<?> modelClass;
    public final Function1<CreationExtras, Object> factory;

    public ViewModelInitializer(KClass<?> modelClass, Function1<CreationExtras, Object> factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
