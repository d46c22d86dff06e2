// Stand-in for AndroidX lifecycle's ViewModelInitializer (not in lifecycle 2.3.1); only what TaggedHolder's dead kinds use (no app code creates them).
package viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class Initializer {
    public final KClass<?> modelClass;
    public final Function1<Extras, Object> factory;

    public Initializer(KClass<?> modelClass, Function1<Extras, Object> factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
